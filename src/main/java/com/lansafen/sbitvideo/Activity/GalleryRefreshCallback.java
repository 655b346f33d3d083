package com.lansafen.sbitvideo.Activity;

import android.view.View;

import holder.ItemClickCallback;

/**
 * Ignores the clicked view and item and only refreshes the gallery's grid adapter.
 */
class GalleryRefreshCallback implements ItemClickCallback {
    final GalleryImageSelectActivity activity;

    /**
     * Instantiates a new Gallery refresh callback.
     *
     * @param galleryImageSelectActivity the activity
     */
    GalleryRefreshCallback(GalleryImageSelectActivity galleryImageSelectActivity) {
        this.activity = galleryImageSelectActivity;
    }

    @Override
    public void onItemClick(View view, Object obj) {
        this.activity.gridAdapter.notifyDataSetChanged();
    }
}

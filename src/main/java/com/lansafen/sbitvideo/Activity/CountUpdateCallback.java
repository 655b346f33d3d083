package com.lansafen.sbitvideo.Activity;

import android.view.View;

import holder.ItemClickCallback;

/**
 * Refreshes the "Image(n)" label from the number of selected images, so three selected shows
 * "Image(3)". It then refreshes the empty adapter.
 */
class CountUpdateCallback implements ItemClickCallback {
    final GalleryImageSelectActivity activity;

    /**
     * Instantiates a new Count update callback.
     *
     * @param galleryImageSelectActivity the activity
     */
    CountUpdateCallback(GalleryImageSelectActivity galleryImageSelectActivity) {
        this.activity = galleryImageSelectActivity;
    }

    @Override
    public void onItemClick(View view, Object obj) {
        this.activity.countText.setText(new StringBuilder("Image(").append(this.activity.appController.getSelectedImages().size()).append(")").toString());
        this.activity.emptyAdapter.notifyDataSetChanged();
    }
}

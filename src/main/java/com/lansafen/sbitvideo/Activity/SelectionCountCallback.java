package com.lansafen.sbitvideo.Activity;

import android.view.View;

import holder.ItemClickCallback;

/**
 * Sets the same "Image(n)" label as CountUpdateCallback, for example "Image(2)", but refreshes
 * the grid adapter instead.
 */
class SelectionCountCallback implements ItemClickCallback {
    final GalleryImageSelectActivity activity;

    /**
     * Instantiates a new Selection count callback.
     *
     * @param galleryImageSelectActivity the activity
     */
    SelectionCountCallback(GalleryImageSelectActivity galleryImageSelectActivity) {
        this.activity = galleryImageSelectActivity;
    }

    @Override
    public void onItemClick(View view, Object obj) {
        String text = new StringBuilder("Image(").append(this.activity.appController.getSelectedImages().size()).append(")").toString();
        this.activity.countText.setText(text);
        this.activity.gridAdapter.notifyDataSetChanged();
    }
}

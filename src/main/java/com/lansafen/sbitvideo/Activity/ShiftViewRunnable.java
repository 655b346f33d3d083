package com.lansafen.sbitvideo.Activity;

import android.widget.ImageView;

import app.ui.Utils;

/**
 * Moves the search view's reveal point 40 dp (in pixels for this screen) to the left, then opens
 * the search view with the current tag.
 */
class ShiftViewRunnable implements Runnable {

    final SearchdataActivity activity;

    final ImageView imageView;

    ShiftViewRunnable(SearchdataActivity searchdataActivity, ImageView imageView) {
        this.activity = searchdataActivity;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        this.activity.searchView.getRevealPoint().x -= Utils.dipToPx(40, this.activity);
        this.activity.searchView.openSearch(true);
        this.activity.searchView.setQuery(this.activity.searchTag, false);
    }
}

package com.lansafen.sbitvideo.Activity;

import android.widget.ImageView;

import app.ui.Utils;

/**
 * Opens the search view with the current tag. It then subtracts 40 dp, converted to pixels for
 * this screen, from the x of the position TabActivity returns for the image view.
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
        this.activity.searchView.showSearch(true);
        this.activity.searchView.setQuery(this.activity.searchTag);
        TabActivity.getViewPosition(this.imageView).x -= Utils.dipToPx(40, this.activity);
    }
}

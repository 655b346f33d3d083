package com.lansafen.sbitvideo.Activity;

import android.widget.ImageView;

import app.ui.Utils;

/**
 * Opens the search view with the current tag. It then subtracts 40 dp, converted to pixels for
 * this screen, from the x of the search view's reveal point.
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
        this.activity.searchView.openSearch(true);
        this.activity.searchView.setQuery(this.activity.searchTag, false);
        this.activity.searchView.getRevealPoint().x -= Utils.dipToPx(40, this.activity);
    }
}

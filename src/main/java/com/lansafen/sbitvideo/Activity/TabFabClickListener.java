/*
 * Opens the shared search view with its reveal animation, then moves its reveal point 40 dp left.
 * At 3x density, that is 120 px.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

import app.ui.Utils;

class TabFabClickListener implements View.OnClickListener {
    final TabActivity activity;

    TabFabClickListener(TabActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        TabActivity.searchView.openSearch(true);
        TabActivity.searchView.getRevealPoint().x -= Utils.dipToPx(40, this.activity);
    }
}

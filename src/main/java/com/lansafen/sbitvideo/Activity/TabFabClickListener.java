package com.lansafen.sbitvideo.Activity;

import android.view.View;

import app.ui.Utils;

class TabFabClickListener implements View.OnClickListener {
    final TabActivity activity;
    private boolean shifted;

    TabFabClickListener(TabActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(View view) {
        // The search view keeps its reveal point; it is moved left by 40 dp (converted to pixels)
        // once, before the first reveal.
        if (!this.shifted) {
            TabActivity.searchView.getRevealPoint().x -= Utils.dipToPx(40, this.activity);
            this.shifted = true;
        }
        TabActivity.searchView.openSearch(true);
    }
}

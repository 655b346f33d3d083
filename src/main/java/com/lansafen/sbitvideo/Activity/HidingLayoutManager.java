package com.lansafen.sbitvideo.Activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that hides the given image view whenever getVerticalSnapPreference() is called. SNAP_TO_START is
 * returned unchanged to LinearSmoothScroller.
 */
class HidingLayoutManager extends LinearSmoothScroller {

    final ImageView imageView;

    HidingLayoutManager(SearchdataActivity searchdataActivity, Context context, ImageView imageView) {
        super(context);
        this.imageView = imageView;
    }

    // Hides the scroll-to-top button while scrolling.
    @Override
    protected int getVerticalSnapPreference() {
        this.imageView.setVisibility(View.GONE);
        return SNAP_TO_START;
    }
}

package com.lansafen.sbitvideo.Activity;

import android.view.View;

import com.lansafen.sbitvideo.R;

/**
 * Runs after the fade started by LoadMoreScrollListener. The animation is cleared first so it
 * cannot keep drawing the view after it is set to GONE.
 */
class HideAnimationRunnable implements Runnable {

    final LoadMoreScrollListener scrollListener;

    HideAnimationRunnable(LoadMoreScrollListener loadMoreScrollListener) {
        this.scrollListener = loadMoreScrollListener;
    }

    @Override
    public void run() {
        this.scrollListener.activity.findViewById(R.id.bottomLayout).clearAnimation();
        this.scrollListener.activity.findViewById(R.id.bottomLayout).setVisibility(View.GONE);
    }
}

package com.lansafen.sbitvideo.Activity;

import android.view.View;
import android.view.animation.Animation;

/** Hides the timer while the play overlay fades in over the paused preview. */
class PreviewFadeInListener implements Animation.AnimationListener {
    final PreviewFadeController controller;

    PreviewFadeInListener(PreviewFadeController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        controller.activity.timerView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

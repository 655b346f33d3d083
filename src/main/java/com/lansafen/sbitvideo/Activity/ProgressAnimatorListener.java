/*
 * Keeps ProgressActivity.animationEnded in step with an animator. It is false once the animator
 * starts, and true after it ends or is cancelled, so the activity can tell whether one is running.
 */
package com.lansafen.sbitvideo.Activity;

import android.animation.Animator;

 class ProgressAnimatorListener implements android.animation.Animator.AnimatorListener{
    final ProgressActivity activity;

    ProgressAnimatorListener(ProgressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        activity.animationEnded = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.animationEnded = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.animationEnded = false;
    }
}

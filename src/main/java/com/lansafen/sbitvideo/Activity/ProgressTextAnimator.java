/*
 * On each animation frame, reads the animated value as a percent from 0 to 100. It moves three
 * values that far from startValues toward endValues and shows the percent as text.
 */
package com.lansafen.sbitvideo.Activity;

import android.animation.ValueAnimator;

 class ProgressTextAnimator implements ValueAnimator.AnimatorUpdateListener{
    final ProgressActivity activity;

    ProgressTextAnimator(ProgressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // With animated value 50, start 0 and end 200, this gives 50×200/100+0 = 100.
        activity.currentValues[0] = ((Float) animator.getAnimatedValue()).floatValue() * (activity.endValues[0] - activity.startValues[0]) / 100.0F + activity.startValues[0];
        activity.currentValues[1] = ((Float) animator.getAnimatedValue()).floatValue() * (activity.endValues[1] - activity.startValues[1]) / 100.0F + activity.startValues[1];
        activity.currentValues[2] = ((Float) animator.getAnimatedValue()).floatValue() * (activity.endValues[2] - activity.startValues[2]) / 100.0F + activity.startValues[2];
        // Zero-pads to width 5 with two decimals, so 7.5 shows as " 07.50%".
        activity.progressText.setText(String.format(" %05.2f%%", new Object[]{animator.getAnimatedValue()}));
    }
}

/*
 * Animation listener that makes the preview's timer view visible and resets its text to "00:00"
 * when the animation starts; animation end and repeat do nothing.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;
import android.view.animation.Animation;

class TimerAnimationListener implements Animation.AnimationListener{
	final PreviewFadeController controller;

	TimerAnimationListener(PreviewFadeController controller) {
		this.controller = controller;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		controller.activity.timerView.setVisibility(View.VISIBLE);
		controller.activity.timerText.setText(String.format("%02d:%02d", new Object[] { Integer.valueOf(0), Integer.valueOf(0)}));
	}
}

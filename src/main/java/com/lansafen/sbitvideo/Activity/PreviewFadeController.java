/*
 * showControls and hideControls pause or restart PreviewActivity's mediaPlayer and fade
 * playOverlay in or out over 500 ms, flipping the hidden flag that run checks. Frames are spaced
 * 50 × frameDuration ms, rounded; a frameDuration of 2 gives 100 ms. resetPlayback rewinds to
 * frame 0 and reloads the preview.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.animation.AlphaAnimation;

 /**
  * Drives the frame-by-frame preview loop. run() draws a frame and reposts playbackRunnable until
  * hidden is set.
  */
 class PreviewFadeController implements Runnable{
    boolean hidden;
    final PreviewActivity activity;

    PreviewFadeController(PreviewActivity activity) {
        this.activity = activity;
        this.hidden = false;
    }

    public void showControls() {
        // Setting hidden stops run from reposting, so the frame loop freezes on the current frame
        // while the overlay is visible.
        this.hidden = true;
        activity.controlEnterAnimator();

        // A failing player call is only printed, so the overlay fade still runs.
        try {
            activity.mediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        this.activity.playOverlay.startAnimation(animation);
        animation.setAnimationListener(new PreviewFadeInListener(this));
    }

    /**
     * Clearing hidden and posting playbackRunnable once restarts the loop. The overlay fades out over
     * 500 ms.
     */
    public void hideControls() {
        hidden = false;
        activity.controlLeaveAnimator();

        try {
            this.activity.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.handler.postDelayed(activity.playbackRunnable, Math.round(50.0f * activity.frameDuration));
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(500L);
        animation.setFillAfter(true);
        animation.setAnimationListener(new TimerAnimationListener(this));
        activity.playOverlay.startAnimation(animation);
    }

    public void resetPlayback() {
        // Pausing first stops the frame loop before the player is rewound, stopped and released.
        this.showControls();

        try {
            this.activity.mediaPlayer.seekTo(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.frameIndex = 0;
        // The null check covers stop and release; the earlier seekTo relies on the catch instead.
        if (this.activity.mediaPlayer != null) {
            this.activity.mediaPlayer.stop();
            this.activity.mediaPlayer.release();
        }

        this.activity.reloadPreview();
        this.activity.seekBar.setProgress(0);
    }

    @Override
    public void run() {
        activity.displayFrame();
        if (!this.hidden) {
            // Uses the same delay formula as hideControls, so the loop restarts at the same pace
            // it runs.
            activity.handler.postDelayed(this.activity.playbackRunnable, Math.round(50.0f * this.activity.frameDuration));
        }

    }
}

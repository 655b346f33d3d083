package com.lansafen.sbitvideo.Activity;

import android.content.Context;

import app.video.FFmpegRunner;
import holder.ProgressCallback;

/**
 * Runs ProgressVideoActivity's FFmpeg command off the UI thread and keeps its progress and end in
 * the activity, where the timer shows them.
 */
class RenderThread extends Thread implements ProgressCallback {
    final ProgressVideoActivity activity;

    RenderThread(ProgressVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        new FFmpegRunner(activity, 1).execute(activity, activity.buildCommand(), this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(float progress) {
        activity.progress = progress;
    }

    @Override
    public void onComplete(Context context) {
        activity.completed = true;
    }
}

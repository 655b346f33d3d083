/*
 * Glide target that receives a decoded bitmap and puts it straight into the preview activity's
 * image view. The transition argument is not used.
 */
package com.lansafen.sbitvideo.Activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Image target that shows loaded bitmaps on preview
 */
class BitmapImageTarget extends SimpleTarget<Bitmap> {
    final PreviewActivity activity;

    BitmapImageTarget(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> imageTransition) {
        this.activity.previewImageView.setImageBitmap(bitmap);
    }
}

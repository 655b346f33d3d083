package com.lansafen.sbitvideo.Activity;

import android.graphics.Bitmap;

import target.ImageTarget;
import effect.ImageTransition;

/**
 * Image target that shows loaded bitmaps on preview
 */
class BitmapImageTarget extends ImageTarget {
    final PreviewActivity activity;

    BitmapImageTarget(PreviewActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResourceReady(Object bitmap, ImageTransition imageTransition) {
        // The resource is cast to Bitmap. Any other type throws ClassCastException.
        this.activity.previewImageView.setImageBitmap((Bitmap) bitmap);
    }
}

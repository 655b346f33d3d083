package com.lansafen.sbitvideo.Activity;

import android.content.Intent;
import android.view.View;

/** Opens the gallery again to change the photos; the result comes back as request 1. */
class PreviewEditListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewEditListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, GalleryImageSelectActivity.class).putExtra("extra_from_preview", true), 1);
    }
}

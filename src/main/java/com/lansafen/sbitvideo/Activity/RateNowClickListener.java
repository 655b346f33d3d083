package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateNowClickListener implements View.OnClickListener {
    final Dialog dialog;
    final ShareVideoActivity activity;

    RateNowClickListener(ShareVideoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        // The flag is stored before the launch, so the rate prompt stays suppressed even when no
        // store app is installed.
        ShareVideoActivity.putPreference(this.activity, "Rate_Dialog", true);
        StringBuilder sb = new StringBuilder();
        sb.append("market://details?id=");
        sb.append(this.activity.getPackageName());
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}

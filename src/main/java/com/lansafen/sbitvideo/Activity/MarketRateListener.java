package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketRateListener implements View.OnClickListener {
    final Dialog dialog;
    final TabActivity activity;

    MarketRateListener(TabActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The dialog is dismissed before the store link is opened. Unlike the share screen's rate
        // button, no preference is stored here.
        this.dialog.dismiss();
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

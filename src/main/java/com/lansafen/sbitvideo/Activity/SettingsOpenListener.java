/*
 * Dialog button handler that opens the system Settings screen with request code 0, so the preview
 * activity receives onActivityResult when the user returns.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.DialogInterface;
import android.content.Intent;

class SettingsOpenListener implements DialogInterface.OnClickListener {
    final PreviewActivity activity;

    SettingsOpenListener(PreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        this.activity.startActivityForResult(new Intent("android.settings.SETTINGS"), 0);
    }
}

/*
 * Checks both storage permissions and asks for them together. needsStoragePermission is true as
 * soon as either one is not granted, so callers check it before calling requestPermission.
 */
package com.lansafen.sbitvideo.View;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks the user for the storage permission that the lists of made videos need. */
public class PermissionHelper {
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean needsStoragePermission() {
        for (String permission : STORAGE) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public void requestPermission() {
        // Request code 1; the answer arrives in the activity's onRequestPermissionsResult, not in
        // this class.
        ActivityCompat.requestPermissions(activity, STORAGE, 1);
    }
}

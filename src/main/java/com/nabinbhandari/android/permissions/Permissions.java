/*
 * Entry point of the permission flow. check either reports a grant at once, or stores the handler
 * in a static field of PermissionsActivity and starts that activity with the list and rationale as
 * extras. A second check before the first ends replaces the stored handler.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;

public class Permissions {

    /** Options for the permission request: none. */
    public static class Options {
    }

    /**
     * Calls the handler's onGranted() at once when every permission is held; otherwise asks for them
     * in PermissionsActivity, which reports to the handler.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        // Below Android 6.0, permissions are granted at install, so no request is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || allGranted(context, permissions)) {
            handler.onGranted();
            return;
        }
        PermissionsActivity.permissionHandler = handler;
        Intent intent = new Intent(context, PermissionsActivity.class)
                .putExtra(PermissionsActivity.EXTRA_PERMISSIONS, new ArrayList<>(Arrays.asList(permissions)))
                .putExtra(PermissionsActivity.EXTRA_RATIONALE, rationale);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * An empty array counts as all granted.
     */
    static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Runs the request in steps. onCreate shows the rationale dialog when any permission needs
 * explaining, or else requests at once under code 6937. onRequestPermissionsResult sorts the
 * refusals into denied and blocked, and blocked ones lead to the settings screen, whose return
 * under code 6739 is rechecked in onActivityResult. Each ending goes through grant or deny, which
 * finish the activity and then call the static handler.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lansafen.sbitvideo.R;

import java.util.ArrayList;

/** Asks for the permissions that Permissions.check found missing and tells the handler the outcome. */
public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";

    /**
     * Set by Permissions.check before the activity starts and read on every outcome, so it must be
     * non-null by then.
     */
    static PermissionHandler permissionHandler;

    ArrayList<String> allPermissions;
    /**
     * Refilled on each request result; while it is empty, deny reports allPermissions instead.
     */
    ArrayList<String> deniedPermissions = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allPermissions = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_PERMISSIONS);
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        boolean explain = false;
        for (String permission : allPermissions) {
            // An OR over all of them: one permission needing explanation is enough for the dialog.
            explain |= shouldShowRequestPermissionRationale(permission);
        }
        // Without a rationale text, the dialog is skipped even when an explanation is due.
        if (rationale != null && explain) {
            RationaleDialogListener listener = new RationaleDialogListener(this);
            new AlertDialog.Builder(this).setMessage(rationale).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener).show();
        } else {
            requestPermissions(toArray(allPermissions), 6937);
        }
    }

    String[] toArray(ArrayList<String> permissions) {
        return permissions.toArray(new String[0]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        deniedPermissions.clear();
        ArrayList<String> blocked = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
                // A refusal with no rationale to show is taken as "don't ask again".
                if (!shouldShowRequestPermissionRationale(permissions[i])) {
                    blocked.add(permissions[i]);
                }
            }
        }
        // Example: two asked, one refused and blocked; the base onBlocked returns false, so the
        // settings dialog shows.
        if (deniedPermissions.isEmpty()) {
            grant();
        } else if (!blocked.isEmpty() && !permissionHandler.onBlocked(blocked)) {
            // "Don't ask again" was chosen: only the app's settings can grant them now.
            new AlertDialog.Builder(this).setMessage(getString(R.string.permissions_blocked))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new OpenSettingsListener(this))
                    .setNegativeButton(android.R.string.cancel, new DenyListener(this)).show();
        } else {
            deny();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored; every permission is rechecked here, not only the denied
        // ones.
        if (requestCode == 6739) {
            if (Permissions.allGranted(this, toArray(allPermissions))) {
                grant();
            } else {
                deny();
            }
        }
    }

    void grant() {
        // finish comes first, so the handler runs while this activity is closing.
        finish();
        permissionHandler.onGranted();
    }

    void deny() {
        finish();
        permissionHandler.onDenied(this, deniedPermissions.isEmpty() ? allPermissions : deniedPermissions);
    }
}

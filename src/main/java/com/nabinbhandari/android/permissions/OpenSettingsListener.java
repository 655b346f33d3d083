/*
 * Dialog button handler that opens this app's details page in system settings, using a "package"
 * URI built from the activity's package name. The result comes back to the activity under request
 * code 6739.
 */
package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class OpenSettingsListener implements DialogInterface.OnClickListener {

	final PermissionsActivity activity;

	OpenSettingsListener(PermissionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
		intent.setData(uri);
		activity.startActivityForResult(intent, 6739);
	}
}

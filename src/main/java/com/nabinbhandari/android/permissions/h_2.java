package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class h_2 implements DialogInterface.OnClickListener {

	final PermissionsActivity b;

	h_2(PermissionsActivity activity) {
		b = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Opens the system app-details screen for this app's own package; the result comes back
		// under request code 6739.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", b.getPackageName(), null);
		intent.setData(uri);
		b.startActivityForResult(intent, 6739);
	}
}

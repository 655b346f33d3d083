package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;

class DenyListener implements DialogInterface.OnClickListener {

	final PermissionsActivity activity;

	DenyListener(PermissionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Every button leads to activity.deny(), whatever which holds.
		activity.deny();
	}
}

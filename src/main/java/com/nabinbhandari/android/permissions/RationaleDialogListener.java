package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;

class RationaleDialogListener implements DialogInterface.OnClickListener {

	final PermissionsActivity activity;

	RationaleDialogListener(PermissionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button asks for the permissions again, under request code 6937; every
		// other button goes to activity.deny().
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.requestPermissions(activity.toArray(activity.allPermissions), 6937);
		}else {
			activity.deny();
		}
	}

}

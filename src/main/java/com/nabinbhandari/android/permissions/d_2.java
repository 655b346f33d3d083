package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;

class d_2 implements DialogInterface.OnClickListener {

	final PermissionsActivity b;

	d_2(PermissionsActivity activity) {
		b = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button asks for the permissions again, under request code 6937; every
		// other button goes to b.deny().
		if (which == DialogInterface.BUTTON_POSITIVE) {
			PermissionsActivity permissionsActivity = b;
			String[] permissions = permissionsActivity.toArray(b.allPermissions);
			permissionsActivity.requestPermissions(permissions, 6937);
		}else {
			b.deny();
		}
	}

}

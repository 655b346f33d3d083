package com.nabinbhandari.android.permissions;

import android.content.DialogInterface;

class g_2 implements DialogInterface.OnClickListener {

	final PermissionsActivity b;

	g_2(PermissionsActivity activity) {
		b = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Every button leads to b.deny(), whatever which holds.
		b.deny();
	}
}

/*
 * Callback base for permission requests, where subclasses must handle denial and grant. By default
 * onBlocked builds a message listing the permissions set to not ask again and returns false.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

import util.StringUtils;

public abstract class PermissionHandler {

	public abstract void onDenied(Context context, ArrayList<String> permissions);

	public boolean onBlocked(ArrayList<String> permissions) {
		StringBuilder sb = StringUtils.newBuilder("Set not to ask again:");
		for (String permission : permissions) {
			sb.append(" ").append(permission);
		}
		// the message is built but not logged
		sb.toString();
		return false;
	}

	public abstract void onGranted();

}

/*
 * Dialog button handler that only dismisses the dialog; the preview activity passed in is not
 * kept.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

	DismissListener(PreviewActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

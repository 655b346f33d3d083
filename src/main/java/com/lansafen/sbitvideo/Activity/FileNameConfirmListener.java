/*
 * Confirm handler for the video-name dialog. It reads the typed name into the activity and rejects
 * an empty name, or one whose .mp4 already exists in the output directory, with a toast and
 * refocus. Otherwise it stops the playback runnable, hides the keyboard, dismisses the dialog and
 * calls createVideo with progress set to 100.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.Toast;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;

class FileNameConfirmListener implements DialogInterface.OnClickListener {

	final PreviewActivity activity;

	FileNameConfirmListener(PreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.videoName = String.valueOf(activity.nameInput.getText());
			if (activity.videoName.equals("")) {
				Toast.makeText(activity, R.string.video_name_empty, Toast.LENGTH_SHORT).show();
				activity.nameInput.setFocusable(true);
				activity.nameInput.setSelected(true);
				return;
			}
			// For example, the name "clip" is checked as clip.mp4 inside the output directory. If
			// that file exists, the dialog stays and nothing is created.
			if (new File(new File(FileUtils.outputDir.getAbsolutePath()), activity.videoName + ".mp4").exists()) {
				Toast.makeText(activity, R.string.video_name_exists, Toast.LENGTH_SHORT).show();
				activity.nameInput.setFocusable(true);
				activity.nameInput.setSelected(true);
			} else {
				// Pending playback callbacks are removed before creation starts, so the preview
				// stops posting updates.
				activity.handler.removeCallbacks(activity.playbackRunnable);
				((Dialog) dialog).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				dialog.dismiss();
				activity.progress = 100;
				activity.createVideo();
			}
		} catch (Exception e) {
		}
	}
}

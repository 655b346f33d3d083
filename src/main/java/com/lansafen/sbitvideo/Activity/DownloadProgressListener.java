package com.lansafen.sbitvideo.Activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.video.VideoUtils;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.View.FileUtils;

import model.VideoItem;
import util.StringUtils;

import java.io.File;

class DownloadProgressListener extends DownloadListener {

	final VideoPreviewActivity activity;
	final Context context;

	final CircleProgressBar progressBar;
	final VideoItem template;

	DownloadProgressListener(VideoPreviewActivity activity, CircleProgressBar progress, Context context,
			VideoItem video) {
		this.activity = activity;
		progressBar = progress;
		this.context = context;
		template = video;
	}

	@Override
	public void onFailed() {
		StringUtils.newBuilder("onFailed code=").append(getDownloadInfo().getErrorCode()).toString();
		// The download button comes back in place of the progress ring, so the user can try again.
		activity.downloadButton.setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
		Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onProgress(int progress) {
		// The value goes unchanged to the bar given in the constructor.
		progressBar.setProgress(progress);
	}

	@Override
	public void onSuccess() {
		// The path is set and the template saved before the file check, so both happen even when
		// the file is missing.
		AppController.videoUri = FileUtils.downloadPath;
		VideoUtils.saveTemplate(context, template);
		// File present: show the open text, hide progress and the download button. Missing: bring
		// the download button back and hide the rest.
		if (new File(FileUtils.downloadPath).exists()) {
			activity.openText.setVisibility(View.VISIBLE);
			activity.progressBar.setVisibility(View.GONE);
			activity.downloadButton.setVisibility(View.GONE);
			AppController.videoUri = FileUtils.downloadPath;
		} else {
			activity.downloadButton.setVisibility(View.VISIBLE);
			activity.openText.setVisibility(View.GONE);
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}

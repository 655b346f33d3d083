package com.lansafen.sbitvideo.Activity;

import holder.DownloadCallback;

class NoOpPlaybackCallback implements DownloadCallback {

	/**
	 * Success and failure are ignored; the activity argument is not kept.
	 */
	NoOpPlaybackCallback(VideoPreviewActivity activity) {
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onFailure() {
	}
}

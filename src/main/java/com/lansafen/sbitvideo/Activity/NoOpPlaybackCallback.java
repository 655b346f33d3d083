package com.lansafen.sbitvideo.Activity;

import player.PlaybackCallback;

class NoOpPlaybackCallback implements PlaybackCallback {

	/**
	 * Play and pause events are ignored; the activity argument is not kept.
	 */
	NoOpPlaybackCallback(VideoPreviewActivity activity) {
	}

	@Override
	public void onPlay() {
	}

	@Override
	public void onPause() {
	}
}

package com.lansafen.sbitvideo.Activity;

import android.view.View;

class DurationClickListener implements View.OnClickListener {

	final DurationAdapter adapter;

	DurationClickListener(DurationAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Rebinds every row so the checked marks are redrawn, then restarts playback.
		adapter.notifyDataSetChanged();
		adapter.activity.playbackRunnable.restart();
	}
}

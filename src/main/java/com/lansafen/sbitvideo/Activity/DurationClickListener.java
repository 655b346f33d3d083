package com.lansafen.sbitvideo.Activity;

import android.view.View;

class DurationClickListener implements View.OnClickListener {

	final DurationAdapter adapter;
	final int position;

	DurationClickListener(DurationAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Stores the tapped duration, rebinds every row so the checked marks are redrawn, then
		// restarts playback.
		adapter.activity.selectedDuration = adapter.activity.durations[position];
		adapter.notifyDataSetChanged();
		adapter.activity.playbackRunnable.resetPlayback();
	}
}

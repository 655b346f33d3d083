/*
 * Shows the preview activity's durations array as checkable rows and checks the row equal to
 * selectedDuration. Each bound row gets a DurationClickListener for its position, and the listener
 * passed to the constructor is not kept.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;

class DurationAdapter extends RecyclerView.Adapter {

	final PreviewActivity activity;

	DurationAdapter(PreviewActivity activity, SettingsOpenListener listener) {
		this.activity = activity;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		CheckedViewHolder checkedHolder = (CheckedViewHolder) holder;
		float duration = activity.durations[position];
		// One decimal place, so a duration of 3 shows as "3.0 Second".
		checkedHolder.label.setText(String.format("%.1f Second", duration));
		// This is an exact float comparison. It matches because DurationClickListener assigns
		// selectedDuration from this same array.
		checkedHolder.label.setChecked(duration == activity.selectedDuration);

		checkedHolder.label.setOnClickListener(new DurationClickListener(this, position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new CheckedViewHolder(this,
				activity.inflater.inflate(R.layout.row_duration, parent, false));
	}

	@Override
	public int getItemCount() {
		return activity.durations.length;
	}
}

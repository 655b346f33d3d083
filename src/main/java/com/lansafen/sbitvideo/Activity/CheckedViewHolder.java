/*
 * RecyclerView row holder that looks up the standard text1 view as a CheckedTextView label; the
 * adapter argument is not kept.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

public class CheckedViewHolder extends RecyclerView.ViewHolder {

	CheckedTextView label;

	public CheckedViewHolder(DurationAdapter adapter, View itemView) {
		super(itemView);
		label = itemView.findViewById(android.R.id.text1);
	}
}

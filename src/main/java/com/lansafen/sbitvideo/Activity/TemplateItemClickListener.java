/*
 * Opens VideoPreviewActivity for a tapped template. It reads the item at that position from the
 * static TemplateActivity.templates list and copies its fields into intent extras. The position
 * must be a valid index in that list.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.Intent;

import app.videolist.PositionListener;

class TemplateItemClickListener implements PositionListener {

	final TemplateActivity activity;

	TemplateItemClickListener(TemplateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int position){
		Intent intent = new Intent(activity, VideoPreviewActivity.class);
		// Turns encoded spaces back into spaces, so "My%20Clip" becomes "My Clip"; other escapes
		// stay as they are.
		intent.putExtra("name", TemplateActivity.templates.get(position).getName().replaceAll("%20", " "));
		intent.putExtra("videoUrl", TemplateActivity.templates.get(position).getVideoUrl());
		intent.putExtra("mp4Url", TemplateActivity.templates.get(position).getMp4Url());
		intent.putExtra("videoID", TemplateActivity.templates.get(position).getVideoId());
		intent.putExtra("Share", TemplateActivity.templates.get(position).getShare());
		intent.putExtra("Download", TemplateActivity.templates.get(position).getDownload());
		intent.putExtra("View", TemplateActivity.templates.get(position).getView());
		intent.putExtra("Extension", TemplateActivity.templates.get(position).getExtension());
		// The whole item is sent too.
		intent.putExtra("array", TemplateActivity.templates.get(position));
		activity.startActivity(intent);
	}
}

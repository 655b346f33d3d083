package com.lansafen.sbitvideo.Activity;

import android.view.View;

import app.video.VideoUtils;

class FavouriteAddListener implements View.OnClickListener {

	final VideoPreviewActivity activity;
	
	FavouriteAddListener(VideoPreviewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Saves videoItem as a favourite, then hides favouriteOnButton and shows
		// favouriteOffButton in its place.
		VideoUtils.addFavorite(activity, activity.videoItem);
		activity.favouriteOnButton.hide();
		activity.favouriteOffButton.show();
	}
}

/*
 * Click handler that adds the activity's current video to favourites, then hides the favourite-on
 * button and shows the favourite-off button.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

import app.video.VideoUtils;

class ActionClickListener implements View.OnClickListener {

	final VideoPreviewActivity activity;
	
	ActionClickListener(VideoPreviewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		VideoUtils.addFavorite(activity, activity.videoItem);
		activity.favouriteOnButton.hide();
		activity.favouriteOffButton.show();
	}
}

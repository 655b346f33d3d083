/*
 * Runnable whose only action is calling loadBannerAd on the video preview activity.
 */
package com.lansafen.sbitvideo.Activity;

class RefreshRunnable implements Runnable {
	
	final VideoPreviewActivity activity;	
	
	RefreshRunnable(VideoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadBannerAd();
	}
}

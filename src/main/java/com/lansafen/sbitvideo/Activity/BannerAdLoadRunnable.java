package com.lansafen.sbitvideo.Activity;

class BannerAdLoadRunnable implements Runnable {
	
	final VideoPreviewActivity activity;	
	
	BannerAdLoadRunnable(VideoPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadBannerAd();
	}
}

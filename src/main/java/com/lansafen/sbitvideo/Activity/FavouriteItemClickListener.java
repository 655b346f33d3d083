package com.lansafen.sbitvideo.Activity;

import android.content.Intent;

import app.videolist.OpenListener;

/**
 * Opens the preview for the tapped favourite. Position i must be within favourites.
 */
class FavouriteItemClickListener implements OpenListener {
    final FavouriteActivity activity;

    /**
     * Instantiates a new Favourite item click listener.
     *
     * @param favouriteActivity the activity
     */
    FavouriteItemClickListener(FavouriteActivity favouriteActivity) {
        this.activity = favouriteActivity;
    }

    /**
     * Opens the preview screen for the favourite at the given position.
     *
     * @param i the position
     */
    @Override
    public void onOpen(int i) {
        // The extra keys must match those read in VideoPreviewActivity.onCreate. "%20" in the name
        // becomes a space, and that name is used both for display and for the downloaded-file
        // check.
        Intent intent = new Intent(this.activity, VideoPreviewActivity.class);
        intent.putExtra("name", FavouriteActivity.favourites.get(i).getName().replaceAll("%20", " "));
        intent.putExtra("videoUrl", FavouriteActivity.favourites.get(i).getVideoUrl());
        intent.putExtra("mp4Url", FavouriteActivity.favourites.get(i).getMp4Url());
        intent.putExtra("videoID", FavouriteActivity.favourites.get(i).getVideoId());
        intent.putExtra("Share", FavouriteActivity.favourites.get(i).getShareCount());
        intent.putExtra("Download", FavouriteActivity.favourites.get(i).getDownloadCount());
        intent.putExtra("View", FavouriteActivity.favourites.get(i).getViewCount());
        intent.putExtra("Extension", FavouriteActivity.favourites.get(i).getExtension());
        intent.putExtra("array", FavouriteActivity.favourites.get(i));
        this.activity.startActivity(intent);
    }
}

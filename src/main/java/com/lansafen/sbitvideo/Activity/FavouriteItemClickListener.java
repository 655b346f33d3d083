package com.lansafen.sbitvideo.Activity;

import android.content.Intent;

import app.videolist.DeleteListener;

/**
 * Opens the preview for the tapped favourite. The position must be within favourites.
 */
class FavouriteItemClickListener implements DeleteListener {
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
     * @param position the position
     */
    @Override
    public void onOpen(int position) {
        // The extra keys must match those read in VideoPreviewActivity.onCreate. "%20" in the name
        // becomes a space, and that name is used both for display and for the downloaded-file
        // check.
        Intent intent = new Intent(this.activity, VideoPreviewActivity.class);
        intent.putExtra("name", FavouriteActivity.favourites.get(position).getName().replaceAll("%20", " "));
        intent.putExtra("videoUrl", FavouriteActivity.favourites.get(position).getVideoUrl());
        intent.putExtra("mp4Url", FavouriteActivity.favourites.get(position).getMp4Url());
        intent.putExtra("videoID", FavouriteActivity.favourites.get(position).getVideoId());
        intent.putExtra("Share", FavouriteActivity.favourites.get(position).getShareCount());
        intent.putExtra("Download", FavouriteActivity.favourites.get(position).getDownloadCount());
        intent.putExtra("View", FavouriteActivity.favourites.get(position).getViewCount());
        intent.putExtra("Extension", FavouriteActivity.favourites.get(position).getExtension());
        intent.putExtra("array", FavouriteActivity.favourites.get(position));
        this.activity.startActivity(intent);
    }
}

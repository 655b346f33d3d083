package com.lansafen.sbitvideo.Activity;

import android.content.Intent;

import java.io.Serializable;

import model.VideoItem;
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
        intent.putExtra("name", ((VideoItem) FavouriteActivity.favourites.get(i)).getName().replaceAll("%20", " "));
        intent.putExtra("videoUrl", ((VideoItem) FavouriteActivity.favourites.get(i)).getVideoUrl());
        intent.putExtra("mp4Url", ((VideoItem) FavouriteActivity.favourites.get(i)).getMp4Url());
        intent.putExtra("videoID", ((VideoItem) FavouriteActivity.favourites.get(i)).getVideoId());
        intent.putExtra("Share", ((VideoItem) FavouriteActivity.favourites.get(i)).getShareCount());
        intent.putExtra("Download", ((VideoItem) FavouriteActivity.favourites.get(i)).getDownloadCount());
        intent.putExtra("View", ((VideoItem) FavouriteActivity.favourites.get(i)).getViewCount());
        intent.putExtra("Extension", ((VideoItem) FavouriteActivity.favourites.get(i)).getExtension());
        intent.putExtra("array", (Serializable) FavouriteActivity.favourites.get(i));
        this.activity.startActivity(intent);
    }
}

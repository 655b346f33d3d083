package com.lansafen.sbitvideo.Activity;

import android.content.Intent;

import app.videolist.PositionListener2;

/**
 * Opens the preview for the tapped search result. The position must be within searchResults.
 */
class SearchItemClickListener implements PositionListener2 {
    final SearchdataActivity activity;

    /**
     * Instantiates a new Search item click listener.
     *
     * @param searchdataActivity the activity
     */
    SearchItemClickListener(SearchdataActivity searchdataActivity) {
        this.activity = searchdataActivity;
    }

    /**
     * Opens the preview screen for the search result at the given position.
     *
     * @param position the position
     */
    @Override
    public void onItemSelected(int position) {
        // The extra keys must match those read in VideoPreviewActivity.onCreate. "%20" in the name
        // becomes a space for display and for the downloaded-file check.
        Intent intent = new Intent(this.activity, VideoPreviewActivity.class);
        intent.putExtra("name", SearchdataActivity.searchResults.get(position).getName().replaceAll("%20", " "));
        intent.putExtra("videoUrl", SearchdataActivity.searchResults.get(position).getVideoUrl());
        intent.putExtra("mp4Url", SearchdataActivity.searchResults.get(position).getMp4Url());
        intent.putExtra("videoID", SearchdataActivity.searchResults.get(position).getVideoId());
        intent.putExtra("Share", SearchdataActivity.searchResults.get(position).getShareCount());
        intent.putExtra("Download", SearchdataActivity.searchResults.get(position).getDownloadCount());
        intent.putExtra("View", SearchdataActivity.searchResults.get(position).getViewCount());
        intent.putExtra("Extension", SearchdataActivity.searchResults.get(position).getExtension());
        intent.putExtra("array", SearchdataActivity.searchResults.get(position));
        this.activity.startActivity(intent);
    }
}

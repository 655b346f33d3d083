/*
 * Turns one page of JSON search results into VideoItem rows added to the shared
 * SearchdataActivity.searchResults list, inserting ad rows as it goes. It then switches the screen
 * to content, a toast or the error layout. The paging values are read first, then each data entry
 * is mapped field by field. A JSONException or NullPointerException ends the parse in the error
 * state, and any rows already added stay in the list. A failed request shows the same error
 * layout.
 */
package com.lansafen.sbitvideo.Activity;

import com.lansafen.sbitvideo.R;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.video.ResponseListener;
import model.VideoItem;

/**
 * Listener for response received
 */
class SearchResponseHandler implements ResponseListener {
    final SearchdataActivity activity;

    SearchResponseHandler(SearchdataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            JSONObject json = new JSONObject(response);
            // The paging values arrive as strings and are parsed to ints. A missing key throws
            // JSONException before any rows are added.
            this.activity.currentPage = Integer.parseInt(json.getString("page"));
            this.activity.lastPage = Integer.parseInt(json.getString("total_record"));
            this.activity.totalPages = Integer.parseInt(json.getString("limit"));
            JSONArray data = new JSONObject(response).getJSONArray("data");
            // Each entry needs all ten keys read below, including date, whose value is discarded.
            // A missing key stops the loop partway and shows the error layout.
            for (int index = 0; index < data.length(); index++) {
                JSONObject entry = data.getJSONObject(index);
                String id = entry.getString("id");
                String videoName = entry.getString("video_name");
                String thumbnail = entry.getString("video_thumbnail");
                String videoLink = entry.getString("video_link");
                String video = entry.getString("video");
                String videoMp4 = entry.getString("video_mp4");
                String viewStatus = entry.getString("viewstatus");
                String downloadStatus = entry.getString("downloadstatus");
                String shareStatus = entry.getString("sharestatus");
                entry.getString("date");
                VideoItem videoItem = new VideoItem();
                videoItem.setId(id);
                videoItem.setVideoName(videoName);
                videoItem.setVideoThumbnail(thumbnail);
                videoItem.setVideoLink(videoLink);
                videoItem.setVideo(video);
                videoItem.setVideoMp4(videoMp4);
                videoItem.setViewStatus(viewStatus);
                videoItem.setDownloadStatus(downloadStatus);
                videoItem.setShareStatus(shareStatus);
                // View type 1 marks a real video row, and ad placeholders use 2.
                videoItem.setViewType(1);
                // The extension depends only on the video field. A value such as a.mov, which does
                // not end in .webm, is recorded as .mp4.
                if (video.endsWith(".webm")) {
                    videoItem.setExtension(".webm");
                } else {
                    videoItem.setExtension(".mp4");
                }
                SearchdataActivity.searchResults.add(videoItem);
                // every tenth entry is followed by an ad placeholder; with the placeholders counted,
                // that is at sizes 10, 21, 32 and so on
                if (SearchdataActivity.searchResults.size() % 11 == 10) {
                    // Because searchResults keeps its rows across pages, the count carries on:
                    // after 22 rows, the next page gets its ad once the list reaches size 32.
                    VideoItem adItem = new VideoItem();
                    adItem.setViewType(2);
                    SearchdataActivity.searchResults.add(adItem);
                }
            }
            // This checks the whole list, so a later page with no entries still shows content when
            // earlier pages filled it.
            if (SearchdataActivity.searchResults.size() > 0) {
                this.activity.showContent();
                this.activity.footerLayout.setVisibility(View.GONE);
                this.activity.findViewById(R.id.errorLayout).setVisibility(View.GONE);
                this.activity.adapter.notifyDataSetChanged();
                return;
            }
            // With no results at all, the loader is hidden and the user gets a short toast; the
            // content is not shown.
            this.activity.loadingLayout.setVisibility(View.GONE);
            Toast.makeText(this.activity, "Try again..", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse or null error, loading is hidden and the error layout is made visible.
            this.activity.loadingLayout.setVisibility(View.GONE);
            this.activity.findViewById(R.id.errorLayout).setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
            this.activity.loadingLayout.setVisibility(View.GONE);
            this.activity.findViewById(R.id.errorLayout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int statusCode, String response) {
        // A request failure takes the same path as a parse error: the loader is hidden and the
        // error layout is shown. statusCode and response are not read.
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.findViewById(R.id.errorLayout).setVisibility(View.VISIBLE);
    }
}

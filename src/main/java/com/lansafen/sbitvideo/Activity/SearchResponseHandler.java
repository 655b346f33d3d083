package com.lansafen.sbitvideo.Activity;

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

    SearchResponseHandler(SearchdataActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSuccess(int i, String s) {
        try {
            JSONObject jSONObject = new JSONObject(s);
            // The response keys map to activity fields: page to currentPage, total_record to
            // lastPage, limit to totalPages.
            this.activity.currentPage = Integer.parseInt(jSONObject.getString("page"));
            this.activity.lastPage = Integer.parseInt(jSONObject.getString("total_record"));
            this.activity.totalPages = Integer.parseInt(jSONObject.getString("limit"));
            JSONArray jSONArray = new JSONObject(s).getJSONArray("data");
            // Every entry must carry all the keys read below, including "date". Any missing key
            // throws JSONException and ends the whole batch.
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                String string = jSONObject2.getString("id");
                String string2 = jSONObject2.getString("video_name");
                String string3 = jSONObject2.getString("video_thumbnail");
                String string4 = jSONObject2.getString("video_link");
                String string5 = jSONObject2.getString("video");
                String string6 = jSONObject2.getString("video_mp4");
                String string7 = jSONObject2.getString("viewstatus");
                String string8 = jSONObject2.getString("downloadstatus");
                String string9 = jSONObject2.getString("sharestatus");
                jSONObject2.getString("date");
                VideoItem videoItem = new VideoItem();
                videoItem.setId(string);
                videoItem.setVideoName(string2);
                videoItem.setVideoThumbnail(string3);
                videoItem.setVideoLink(string4);
                videoItem.setVideo(string5);
                videoItem.setVideoMp4(string6);
                videoItem.setViewStatus(string7);
                videoItem.setDownloadStatus(string8);
                videoItem.setShareStatus(string9);
                videoItem.setViewType(1);
                // Anything not ending in ".webm" is treated as ".mp4".
                if (string5.endsWith(".webm")) {
                    videoItem.setExtension(".webm");
                } else {
                    videoItem.setExtension(".mp4");
                }
                // Results build up across pages because this handler never clears the list.
                SearchdataActivity.searchResults.add(videoItem);
                // every tenth entry is followed by an ad placeholder; with the placeholders counted,
                // that is at sizes 10, 21, 32 and so on
                if (SearchdataActivity.searchResults.size() % 11 == 10) {
                    VideoItem videoItem2 = new VideoItem();
                    videoItem2.setViewType(2);
                    SearchdataActivity.searchResults.add(videoItem2);
                }
            }
            if (SearchdataActivity.searchResults.size() > 0) {
                this.activity.showContent();
                this.activity.footerLayout.setVisibility(View.GONE);
                this.activity.findViewById(2131296648).setVisibility(View.GONE);
                this.activity.adapter.notifyDataSetChanged();
                return;
            }
            // With no results at all, the loader is hidden and the user gets a short toast; the
            // content is not shown.
            this.activity.loadingLayout.setVisibility(View.GONE);
            Toast.makeText(this.activity, "Try again..", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse or null error, loading is hidden and view 2131296648 is made visible.
            this.activity.loadingLayout.setVisibility(View.GONE);
            this.activity.findViewById(2131296648).setVisibility(View.VISIBLE);
        } catch (NullPointerException e2) {
            e2.printStackTrace();
            this.activity.loadingLayout.setVisibility(View.GONE);
            this.activity.findViewById(2131296648).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int i, String s) {
        // A network failure gets the same handling as a parse error.
        this.activity.loadingLayout.setVisibility(View.GONE);
        this.activity.findViewById(2131296648).setVisibility(View.VISIBLE);
    }
}

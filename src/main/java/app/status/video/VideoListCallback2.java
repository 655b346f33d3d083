/*
 * Handles a portrait-list response for PortraitVideosFragment. It copies the paging fields into
 * the fragment and turns each entry of the data array into a VideoItem of view type 1, appended to
 * the shared static list. Whenever the list size reaches a multiple of nine, it adds an empty
 * view-type-2 item. Afterwards, a non-empty list swaps the loading layout for the content, hides
 * the bottom loader and redraws, while an empty list shows a toast; a failed request changes
 * nothing.
 */
package app.status.video;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.video.ResponseListener;
import model.VideoItem;

class VideoListCallback2 implements ResponseListener {
    final PortraitVideosFragment fragment;

    VideoListCallback2(PortraitVideosFragment portraitVideosFragment) {
        this.fragment = portraitVideosFragment;
    }

    @Override
    public void onFailure(int statusCode, String response) {
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            // Paging values arrive as strings and are parsed; PageScrollListener later compares
            // totalRecords with pageLimit times pageNumber.
            this.fragment.pageNumber = Integer.parseInt(jSONObject.getString("page"));
            this.fragment.totalRecords = Integer.parseInt(jSONObject.getString("total_record"));
            this.fragment.pageLimit = Integer.parseInt(jSONObject.getString("limit"));
            // The response is parsed a second time to reach data. A missing key or bad entry
            // throws a JSONException, which is caught below, and any items added before it stay in
            // the list.
            JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String videoId = object.getString("id");
                String videoName = object.getString("video_name");
                String videoThumb = object.getString("video_thumbnail");
                String videoLink = object.getString("video_link");
                String videoUrl = object.getString("video");
                String videoMp4 = object.getString("video_mp4");
                String viewCount = object.getString("viewstatus");
                String downloadCount = object.getString("downloadstatus");
                String shareCount = object.getString("sharestatus");
                String date = object.getString("date");
                VideoItem item = new VideoItem();
                item.setVideoId(videoId);
                item.setName(videoName);
                item.setThumbnail(videoThumb);
                item.setVideoLink(videoLink);
                item.setVideo(videoUrl);
                item.setVideoMp4(videoMp4);
                item.setViewStatus(viewCount);
                item.setDownloadStatus(downloadCount);
                item.setShareStatus(shareCount);
                item.setDate(date);
                item.setViewType(1);
                // Example: a video ending in ".webm" is tagged ".webm"; anything else, such as
                // ".mkv", is tagged ".mp4".
                if (videoUrl.endsWith(".webm")) {
                    item.setExtension(".webm");
                } else {
                    item.setExtension(".mp4");
                }
                PortraitVideosFragment.videos.add(item);
                // every ninth slot gets an extra item of view type 2
                if (PortraitVideosFragment.videos.size() % 9 == 0) {
                    VideoItem dummy = new VideoItem();
                    dummy.setViewType(2);
                    PortraitVideosFragment.videos.add(dummy);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        // The check covers the whole list, so once earlier pages are loaded, a failed or empty
        // page still shows content; with nothing loaded, the loading layout stays up and a toast
        // appears.
        if (PortraitVideosFragment.videos.size() > 0) {
            this.fragment.loadingLayout.setVisibility(View.GONE);
            this.fragment.contentLayout.setVisibility(View.VISIBLE);
            this.fragment.bottomLoader.setVisibility(View.GONE);
            this.fragment.videoAdapter.notifyDataSetChanged();
            return;
        }
        Toast.makeText(this.fragment.getActivity(), "Try again..", Toast.LENGTH_SHORT).show();
    }
}

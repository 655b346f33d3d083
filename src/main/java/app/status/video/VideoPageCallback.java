/*
 * Handles a portrait video page response. It stores page, total_record and limit on
 * VideoListFragment, appends one VideoItem per data entry to the static videos list, and then
 * shows the grid or a toast. It never clears the list. Callers empty it before requesting page 1,
 * so later pages accumulate after earlier ones.
 */
package app.status.video;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.VideoItem;
import app.video.ResponseListener;

class VideoPageCallback implements ResponseListener {
    final VideoListFragment fragment;

    VideoPageCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            // The numbers are stored before the items are read, so they stay updated even if a
            // later entry fails to parse.
            final JSONObject object = new JSONObject(response);
            this.fragment.page = Integer.parseInt(object.getString("page"));
            this.fragment.totalCount = Integer.parseInt(object.getString("total_record"));
            this.fragment.pageSize = Integer.parseInt(object.getString("limit"));
            final JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                final String id = jsonObject.getString("id");
                final String name = jsonObject.getString("video_name");
                final String thumbnail = jsonObject.getString("video_thumbnail");
                final String link = jsonObject.getString("video_link");
                final String video = jsonObject.getString("video");
                final String mp4 = jsonObject.getString("video_mp4");
                final String viewStatus = jsonObject.getString("viewstatus");
                final String downloadStatus = jsonObject.getString("downloadstatus");
                final String shareStatus = jsonObject.getString("sharestatus");
                final String date = jsonObject.getString("date");
                final VideoItem item = new VideoItem();
                item.setId(id);
                item.setName(name);
                item.setThumbnail(thumbnail);
                item.setVideoLink(link);
                item.setVideo(video);
                item.setVideoMp4(mp4);
                item.setViewStatus(viewStatus);
                item.setDownloadStatus(downloadStatus);
                item.setShareStatus(shareStatus);
                item.setDate(date);
                item.setItemType(1);
                // The extension comes from a case-sensitive suffix check: "a.webm" gives .webm,
                // and anything else gives .mp4.
                if (video.endsWith(".webm")) {
                    item.setExtension(".webm");
                } else {
                    item.setExtension(".mp4");
                }
                // Unlike VideoListCallback, this inserts no type-2 items between videos.
                VideoListFragment.videos.add(item);
            }
        } catch (JSONException e) {
            // Errors are only logged. Entries added before the failure are kept, and the display
            // step below still runs.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // With at least one item, the list is shown and the loading strip hidden. Otherwise only a
        // short toast appears.
        if (VideoListFragment.videos.size() > 0) {
            this.fragment.emptyLayout.setVisibility(View.GONE);
            this.fragment.contentFrame.setVisibility(View.VISIBLE);
            this.fragment.loadingLayout.setVisibility(View.GONE);
            this.fragment.adapter.notifyDataSetChanged();
            return;
        }
        // The toast appears only when the list holds nothing at all, so an empty later page after
        // earlier ones stays silent.
        Toast.makeText(this.fragment.getActivity(), "Try again..", Toast.LENGTH_SHORT).show();
    }

    /**
     * Request failures leave the loading strip and views as they are.
     */
    @Override
    public void onFailure(int statusCode, String response) {
    }
}

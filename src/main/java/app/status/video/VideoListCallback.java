/*
 * Handles a landscape video page response. It stores the paging numbers on LandscapeVideosFragment
 * and turns each data entry into a VideoItem appended to the static videos list. After every ten
 * videos it inserts an item of type 2. A non-empty list reveals the recycler, while an empty or
 * unreadable response brings a toast. The loading and progress layouts end hidden whether or not
 * items arrived.
 */
package app.status.video;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.VideoItem;
import app.video.ResponseListener;

class VideoListCallback implements ResponseListener {
    final LandscapeVideosFragment fragment;

    VideoListCallback(LandscapeVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            // The page numbers are set before the array is read, so a later parse error still
            // leaves them updated.
            final JSONObject object = new JSONObject(response);
            // ListScrollListener reads these to decide on a next page.
            this.fragment.page = Integer.parseInt(object.getString("page"));
            // total_record and limit go through getString and parseInt the same way, so 45 or "45"
            // in the JSON both give 45.
            this.fragment.totalRecords = Integer.parseInt(object.getString("total_record"));
            this.fragment.pageSize =Integer.parseInt(object.getString("limit"));
            final JSONArray jsonArray = new JSONObject(response).getJSONArray("data");
            // Every field is read with getString, which throws on a missing key, so one incomplete
            // entry ends the loop and keeps the earlier ones.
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
                // Only a lowercase ".webm" suffix counts: "clip.webm" gets .webm, while
                // "clip.WEBM" or "clip.mov" get .mp4.
                if (video.endsWith(".webm")) {
                    item.setExtension(".webm");
                } else {
                    item.setExtension(".mp4");
                }
                LandscapeVideosFragment.videos.add(item);
                // every tenth entry is followed by an item of type 2; with those items counted,
                // that is at sizes 10, 21, 32 and so on
                if (LandscapeVideosFragment.videos.size() % 11 == 10) {
                    // The type-2 item carries only its type; no video fields are set on it.
                    final VideoItem extraItem = new VideoItem();
                    extraItem.setItemType(2);
                    LandscapeVideosFragment.videos.add(extraItem);
                }
            }
            // This check sits inside the try, so a parse error skips both the view update and the
            // toast; the catch shows the toast instead.
            if (LandscapeVideosFragment.videos.size() > 0) {
                this.fragment.videoRecycler.setVisibility(View.VISIBLE);
                this.fragment.loadingLayout.setVisibility(View.GONE);
                this.fragment.progressLayout.setVisibility(View.GONE);
                this.fragment.videoAdapter.notifyDataSetChanged();
                return;
            }
                Toast.makeText(this.fragment.getActivity(), "Try again..", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // Parse failures are logged and reported with the same toast as an empty result.
            e.printStackTrace();
            Toast.makeText(this.fragment.getActivity(), "Try again..", Toast.LENGTH_SHORT).show();
        } catch (NullPointerException e) {
            // A null dereference is only logged, with no toast.
            e.printStackTrace();
        }
        // No rows, or a response that could not be read: the loading views go all the same.
        this.fragment.loadingLayout.setVisibility(View.GONE);
        this.fragment.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Failed requests change nothing, and the loading layouts stay as they were.
     */
    @Override
    public void onFailure(int statusCode, String response) {
    }
}

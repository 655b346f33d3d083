/*
 * Opens VideoPreviewActivity for a tapped item of the landscape list. The item's fields go in as
 * separate extras, plus the item itself under "array". The position indexes the static videos list
 * of LandscapeVideosFragment, so the adapter and that list must stay in step.
 */
package app.status.video;

import android.content.Intent;

import com.lansafen.sbitvideo.Activity.VideoPreviewActivity;

import app.videolist.OnGridItemListener;

class VideoClickListener implements OnGridItemListener {
    final LandscapeVideosFragment fragment;

    VideoClickListener(LandscapeVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        final Intent intent = new Intent(this.fragment.getActivity(), VideoPreviewActivity.class);
        // URL-encoded spaces in the name are turned back into spaces, so "My%20Clip" becomes "My
        // Clip".
        intent.putExtra("name", LandscapeVideosFragment.videos.get(position).getName().replaceAll("%20", " "));
        intent.putExtra("videoUrl", LandscapeVideosFragment.videos.get(position).getVideoUrl());
        intent.putExtra("mp4Url", LandscapeVideosFragment.videos.get(position).getMp4Url());
        intent.putExtra("videoID", LandscapeVideosFragment.videos.get(position).getVideoId());
        intent.putExtra("Share", LandscapeVideosFragment.videos.get(position).getShareStatus());
        intent.putExtra("Download", LandscapeVideosFragment.videos.get(position).getDownloadStatus());
        intent.putExtra("View", LandscapeVideosFragment.videos.get(position).getViewStatus());
        intent.putExtra("Extension", LandscapeVideosFragment.videos.get(position).getExtension());
        // Passing the whole item relies on VideoItem being a type putExtra accepts, such as
        // Serializable or Parcelable.
        intent.putExtra("array", LandscapeVideosFragment.videos.get(position));
        this.fragment.startActivity(intent);
    }
}

/*
 * Opens VideoPreviewActivity for the tapped video. The intent extras are read from
 * PortraitVideosFragment's static list at the adapter position, which is the same list the grid
 * shows, including its view-type-2 items.
 */
package app.status.video;

import android.content.Intent;

import com.lansafen.sbitvideo.Activity.VideoPreviewActivity;

import app.videolist.PlayListener;

class VideoClickListener2 implements PlayListener {
    final PortraitVideosFragment fragment;

    VideoClickListener2(PortraitVideosFragment portraitVideosFragment) {
        this.fragment = portraitVideosFragment;
    }

    @Override
    public void onPlay(int position) {
        Intent intent = new Intent(this.fragment.getActivity(), VideoPreviewActivity.class);
        // Each "%20" in the name becomes a space; replaceAll reads it as a regex, but it has no
        // special characters, so it matches literally.
        intent.putExtra("name", PortraitVideosFragment.videos.get(position).getName().replaceAll("%20", " "));
        intent.putExtra("videoUrl", PortraitVideosFragment.videos.get(position).getVideoUrl());
        intent.putExtra("mp4Url", PortraitVideosFragment.videos.get(position).getMp4Url());
        intent.putExtra("videoID", PortraitVideosFragment.videos.get(position).getVideoId());
        intent.putExtra("Share", PortraitVideosFragment.videos.get(position).getShareStatus());
        intent.putExtra("Download", PortraitVideosFragment.videos.get(position).getDownloadStatus());
        intent.putExtra("View", PortraitVideosFragment.videos.get(position).getViewStatus());
        intent.putExtra("Extension", PortraitVideosFragment.videos.get(position).getExtension());
        // The whole item is passed as well, alongside its separate fields.
        intent.putExtra("array", PortraitVideosFragment.videos.get(position));
        this.fragment.startActivity(intent);
    }
}

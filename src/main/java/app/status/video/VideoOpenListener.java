/*
 * Opens VideoPreviewActivity when a video in the portrait grid is played. It copies the item at
 * the given position of VideoListFragment's static list into named extras, and puts the whole item
 * under "array".
 */
package app.status.video;

import android.content.Intent;

import com.lansafen.sbitvideo.Activity.VideoPreviewActivity;

import app.videolist.OnPlayListener;

class VideoOpenListener implements OnPlayListener {
    final VideoListFragment fragment;

    VideoOpenListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        final Intent intent = new Intent(this.fragment.getActivity(), VideoPreviewActivity.class);
        // "%20" sequences in the name become spaces before it is passed on.
        intent.putExtra("name", VideoListFragment.videos.get(position).getName().replaceAll("%20", " "));
        intent.putExtra("videoUrl", VideoListFragment.videos.get(position).getVideoUrl());
        intent.putExtra("mp4Url", VideoListFragment.videos.get(position).getMp4Url());
        intent.putExtra("videoID", VideoListFragment.videos.get(position).getVideoId());
        intent.putExtra("Share", VideoListFragment.videos.get(position).getShareStatus());
        intent.putExtra("Download", VideoListFragment.videos.get(position).getDownloadStatus());
        intent.putExtra("View", VideoListFragment.videos.get(position).getViewStatus());
        intent.putExtra("Extension", VideoListFragment.videos.get(position).getExtension());
        // The position must be a valid index of the static list, or get throws
        // IndexOutOfBoundsException.
        intent.putExtra("array", VideoListFragment.videos.get(position));
        this.fragment.startActivity(intent);
    }
}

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
    public void onItemSelected(int item) {
        final Intent intent = new Intent(this.fragment.getActivity(), VideoPreviewActivity.class);
        // Encoded spaces in the name become spaces. For example, "A%20B" becomes "A B".
        intent.putExtra("name", LandscapeVideosFragment.videos.get(item).getName().replaceAll("%20", " "));
        intent.putExtra("videoUrl", LandscapeVideosFragment.videos.get(item).getVideoUrl());
        intent.putExtra("mp4Url", LandscapeVideosFragment.videos.get(item).getMp4Url());
        intent.putExtra("videoID", LandscapeVideosFragment.videos.get(item).getVideoId());
        intent.putExtra("Share", LandscapeVideosFragment.videos.get(item).getShareStatus());
        intent.putExtra("Download", LandscapeVideosFragment.videos.get(item).getDownloadStatus());
        intent.putExtra("View", LandscapeVideosFragment.videos.get(item).getViewStatus());
        intent.putExtra("Extension", LandscapeVideosFragment.videos.get(item).getExtension());
        intent.putExtra("array", LandscapeVideosFragment.videos.get(item));
        this.fragment.startActivity(intent);
    }
}

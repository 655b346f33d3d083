package app.status.video;

import android.content.Intent;

import com.lansafen.sbitvideo.Activity.VideoPreviewActivity;

import java.io.Serializable;

import app.videolist.PlayListener;
import model.VideoItem;

class VideoClickListener2 implements PlayListener {
    final PortraitVideosFragment fragment;

    VideoClickListener2(PortraitVideosFragment portraitVideosFragment) {
        this.fragment = portraitVideosFragment;
    }

    @Override
    public void onPlay(int i) {
        Intent intent = new Intent(this.fragment.getActivity(), VideoPreviewActivity.class);
        // "%20" in names is shown as a space.
        intent.putExtra("name", ((VideoItem) PortraitVideosFragment.videos.get(i)).getName().replaceAll("%20", " "));
        intent.putExtra("videoUrl", ((VideoItem) PortraitVideosFragment.videos.get(i)).getVideoUrl());
        intent.putExtra("mp4Url", ((VideoItem) PortraitVideosFragment.videos.get(i)).getMp4Url());
        intent.putExtra("videoID", ((VideoItem) PortraitVideosFragment.videos.get(i)).getVideoId());
        intent.putExtra("Share", ((VideoItem) PortraitVideosFragment.videos.get(i)).getShareStatus());
        intent.putExtra("Download", ((VideoItem) PortraitVideosFragment.videos.get(i)).getDownloadStatus());
        intent.putExtra("View", ((VideoItem) PortraitVideosFragment.videos.get(i)).getViewStatus());
        intent.putExtra("Extension", ((VideoItem) PortraitVideosFragment.videos.get(i)).getExtension());
        // The cast to Serializable throws ClassCastException unless VideoItem implements it.
        intent.putExtra("array", (Serializable) PortraitVideosFragment.videos.get(i));
        this.fragment.startActivity(intent);
    }
}

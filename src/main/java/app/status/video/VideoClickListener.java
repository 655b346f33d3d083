package app.status.video;

import android.content.Intent;

import com.lansafen.sbitvideo.Activity.VideoPreviewActivity;

import java.io.Serializable;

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
        intent.putExtra("name", LandscapeVideosFragment.categoryItems.get(item).getName().replaceAll("%20", " "));
        intent.putExtra("videoUrl", LandscapeVideosFragment.categoryItems.get(item).getVideoUrl());
        intent.putExtra("mp4Url", LandscapeVideosFragment.categoryItems.get(item).getMp4Url());
        intent.putExtra("videoID", LandscapeVideosFragment.categoryItems.get(item).getVideoId());
        intent.putExtra("Share", LandscapeVideosFragment.categoryItems.get(item).getShareStatus());
        intent.putExtra("Download", LandscapeVideosFragment.categoryItems.get(item).getDownloadStatus());
        intent.putExtra("View", LandscapeVideosFragment.categoryItems.get(item).getViewStatus());
        intent.putExtra("Extension", LandscapeVideosFragment.categoryItems.get(item).getExtension());
        // The cast throws unless the item is Serializable.
        intent.putExtra("array", (Serializable) LandscapeVideosFragment.categoryItems.get(item));
        this.fragment.startActivity(intent);
    }
}

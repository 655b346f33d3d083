/*
 * Shares a video from the second video list, first looking in the .ShareVideo folder for a file
 * named after the item plus .mp4. For an item named Trip, that is the folder path string with
 * Trip.mp4 appended, and an existing file is shared at once. Otherwise the adapter's
 * downloadForShare receives the item's name, share URL and id, plus the row's share button and
 * progress bar.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;

import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;

class ShareTapListener implements View.OnClickListener {
    final VideoListAdapter2 adapter;
    final int position;
    final VideoViewHolder2 viewHolder;

    ShareTapListener(VideoListAdapter2 adapter, int position, VideoViewHolder2 holder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        String sharePath = FileUtils.getFolderPath(".ShareVideo") + ((VideoItem) this.adapter.items.get(this.position)).getName() + ".mp4";
        File shareFile = new File(sharePath);
        if (shareFile.exists()) {
            this.adapter.shareVideo(this.adapter.context, sharePath);
            return;
        }
        String name = ((VideoItem) this.adapter.items.get(this.position)).getName();
        String shareUrl = ((VideoItem) this.adapter.items.get(this.position)).getShareUrl();
        this.adapter.downloadForShare(this.adapter.context, name, shareUrl, this.viewHolder.shareButton, this.viewHolder.shareProgress, ((VideoItem) this.adapter.items.get(this.position)).getId());
    }
}

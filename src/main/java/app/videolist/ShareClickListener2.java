/*
 * Shares a downloaded-video row's video, reusing a copy already in the .ShareVideo folder when one
 * exists. The file name is the item's name plus .mp4, so for a video named Trip the path is the
 * folder path string with Trip.mp4 appended. When that file is missing, the item's name, share URL
 * and id go to the adapter's downloadForShare, together with the row's share icon and progress
 * bar.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;

import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;

class ShareClickListener2 implements View.OnClickListener {
    final DownloadVideoAdapter owner;
    final int position;
    final DownloadedVideoHolder viewHolder;

    ShareClickListener2(DownloadVideoAdapter adapter, int position, DownloadedVideoHolder holder) {
        this.owner = adapter;
        this.position = position;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        String sharePath = FileUtils.getFolderPath(".ShareVideo") + ((VideoItem) this.owner.items.get(this.position)).getName() + ".mp4";
        File shareFile = new File(sharePath);
        if (shareFile.exists()) {
            this.owner.shareVideo(this.owner.context, sharePath);
            return;
        }
        String name = ((VideoItem) this.owner.items.get(this.position)).getName();
        String shareUrl = ((VideoItem) this.owner.items.get(this.position)).getShareUrl();
        this.owner.downloadForShare(this.owner.context, name, shareUrl, this.viewHolder.shareIcon, this.viewHolder.shareProgress, ((VideoItem) this.owner.items.get(this.position)).getId());
    }
}

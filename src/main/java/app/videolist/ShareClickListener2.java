package app.videolist;

import android.content.Context;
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
        // An existing copy in ".ShareVideo" is shared at once. Otherwise the share URL is
        // downloaded first, and sharing happens after the download.
        String sharePath;
        String shareFolder = FileUtils.getFolderPath(".ShareVideo");
        sharePath = shareFolder + ((VideoItem) this.owner.items.get(this.position)).getName() + ".mp4";
        File shareFile = new File(sharePath);
        if (shareFile.exists()) {
            DownloadVideoAdapter adapter = this.owner;
            adapter.shareVideo(adapter.context, sharePath);
            // Returning here keeps an existing copy from being downloaded again.
            return;
        }
        DownloadVideoAdapter adapter = this.owner;
        Context context = adapter.context;
        String name = ((VideoItem) this.owner.items.get(this.position)).getName();
        String shareUrl = ((VideoItem) this.owner.items.get(this.position)).getShareUrl();
        DownloadedVideoHolder holder = this.viewHolder;
        // The item is read at the position captured when the listener was created.
        adapter.downloadForShare(context, name, shareUrl, holder.shareIcon, holder.shareProgress, ((VideoItem) this.owner.items.get(this.position)).getId());
    }
}

/*
 * Receives a Pump download's callbacks for one video row. Progress percentages go to the row's
 * circular bar, and finishing, whether it succeeds or fails, rebinds the whole list. On success
 * the item is also saved through VideoUtils.saveTemplate; on failure a short toast appears.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import model.VideoItem;
import util.StringUtils;
import app.video.VideoUtils;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

class ItemDownloadListener extends DownloadListener {
    final DownloadVideoAdapter owner;
    final CircleProgressBar progressBar;
    final Context context;
    final VideoItem item;

    ItemDownloadListener(DownloadVideoAdapter adapter, CircleProgressBar circleProgressBar, Context context, VideoItem videoItem) {
        this.owner = adapter;
        this.progressBar = circleProgressBar;
        this.context = context;
        this.item = videoItem;
    }

    @Override
    public void onSuccess() {
        this.owner.notifyDataSetChanged();
        VideoUtils.saveTemplate(this.context, this.item);
    }

    @Override
    public void onProgress(int percent) {
        // The bar is the one captured when the download started, and it receives the value
        // unchanged.
        this.progressBar.setProgress(percent);
    }

    @Override
    public void onFailed() {
        StringUtils.newBuilder("onFailed code=").append(getDownloadInfo().getErrorCode()).toString();
        this.owner.notifyDataSetChanged();
        Toast.makeText(this.context, "Download failed", Toast.LENGTH_SHORT).show();
    }
}

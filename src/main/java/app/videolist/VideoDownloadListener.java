/*
 * Pump DownloadListener made by startDownload for one VideoItem. onProgress moves the circular bar
 * passed in. onSuccess rebinds the adapter first, so onBindViewHolder finds the file and shows the
 * play label in place of the bar, and then passes the item to VideoUtils.saveTemplate. onFailed
 * rebinds and shows a short toast. The context is used for both the toast and saveTemplate.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

import model.VideoItem;
import util.StringUtils;
import app.video.VideoUtils;

class VideoDownloadListener extends DownloadListener {
    final VideoListAdapter adapter;
    final CircleProgressBar progressBar;
    final Context context;
    final VideoItem item;

    VideoDownloadListener(VideoListAdapter videoListAdapter, CircleProgressBar bar, Context context, VideoItem videoItem) {
        this.adapter = videoListAdapter;
        this.progressBar = bar;
        this.context = context;
        this.item = videoItem;
    }

    @Override
    public void onSuccess() {
        adapter.notifyDataSetChanged();
        VideoUtils.saveTemplate(context, item);
    }

    @Override
    public void onFailed() {
        StringUtils.newBuilder("onFailed code=").append(getDownloadInfo().getErrorCode()).toString();
        // The card is rebound, so the download icon is back in place of the progress bar, and a
        // toast tells of the failure.
        adapter.notifyDataSetChanged();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(int percent) {
        this.progressBar.setProgress(percent);
    }
}

/*
 * Pump DownloadListener for one grid video download. onProgress moves the circular bar given at
 * construction. onSuccess rebinds the adapter first and then passes the item to
 * VideoUtils.saveTemplate. onFailed rebinds and shows a short toast. It matches
 * VideoDownloadListener but reports to a VideoAdapter.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

import model.VideoItem;
import util.StringUtils;
import app.video.VideoUtils;

class GridVideoDownloadListener extends DownloadListener {
    final VideoAdapter adapter;
    final CircleProgressBar progressBar;
    final Context context;
    final VideoItem item;

    GridVideoDownloadListener(VideoAdapter videosAdapter, CircleProgressBar bar, Context context, VideoItem videoItem) {
        this.adapter = videosAdapter;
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
        // Rebinding brings the download icon back in place of the progress bar.
        adapter.notifyDataSetChanged();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(int percent) {
        this.progressBar.setProgress(percent);
    }
}

/*
 * Handles a Pump download started for sharing from the downloaded-video list. Percentages go to
 * the row's circular bar; on success the list is rebound and the saved path is passed to the
 * adapter's share method, and on failure the list is rebound and a toast appears.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import util.StringUtils;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

class ShareFileDownloadListener extends DownloadListener {
    final DownloadVideoAdapter owner;
    final Context context;
    final String filePath;
    final CircleProgressBar progressBar;

    ShareFileDownloadListener(DownloadVideoAdapter adapter, CircleProgressBar circleProgressBar, Context context, String path) {
        this.owner = adapter;
        this.progressBar = circleProgressBar;
        this.context = context;
        this.filePath = path;
    }

    @Override
    public void onSuccess() {
        this.owner.notifyDataSetChanged();
        // The path is the one captured when the download began, so the file just written is the
        // one shared.
        this.owner.shareVideo(this.context, this.filePath);
    }

    @Override
    public void onProgress(int percent) {
        this.progressBar.setProgress(percent);
    }

    @Override
    public void onFailed() {
        StringUtils.newBuilder("onFailed code=").append(getDownloadInfo().getErrorCode()).toString();
        this.owner.notifyDataSetChanged();
        Toast.makeText(this.context, "Download failed", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles a Pump download started for sharing from the second video list. It reports percentages
 * to the row's circular bar; once the file is saved, it rebinds the list and hands the saved path
 * to the adapter's share method.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import util.StringUtils;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

class ShareDownloadListener2 extends DownloadListener {
    final VideoListAdapter2 adapter;
    final Context context;
    final String filePath;
    final CircleProgressBar progressBar;

    ShareDownloadListener2(VideoListAdapter2 adapter, CircleProgressBar circleProgressBar, Context context, String path) {
        this.adapter = adapter;
        this.progressBar = circleProgressBar;
        this.context = context;
        this.filePath = path;
    }

    @Override
    public void onSuccess() {
        // The path is the one fixed when the download began, so the shared file is the one just
        // written.
        this.adapter.notifyDataSetChanged();
        this.adapter.shareVideo(this.context, this.filePath);
    }

    @Override
    public void onProgress(int percent) {
        this.progressBar.setProgress(percent);
    }

    @Override
    public void onFailed() {
        StringUtils.newBuilder("onFailed code=").append(getDownloadInfo().getErrorCode()).toString();
        // Rebinding brings the share button back in place of the progress bar; a short toast
        // tells of the failure.
        this.adapter.notifyDataSetChanged();
        Toast.makeText(this.context, "Download failed", Toast.LENGTH_SHORT).show();
    }
}

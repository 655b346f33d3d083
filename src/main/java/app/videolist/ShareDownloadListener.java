/*
 * Pump DownloadListener made by downloadForShare. onProgress moves the share progress bar passed
 * in. onSuccess rebinds the adapter, whose bind hides that bar and shows the share icon again, and
 * then opens the share chooser for filePath through shareVideo. onFailed rebinds and shows a short
 * toast.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

import util.StringUtils;

class ShareDownloadListener extends DownloadListener {
    final VideoListAdapter adapter;
    final CircleProgressBar progressBar;
    final Context context;
    final String filePath;

    ShareDownloadListener(VideoListAdapter videoListAdapter, CircleProgressBar bar, Context context, String filePath) {
        this.adapter = videoListAdapter;
        this.progressBar = bar;
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess() {
        adapter.notifyDataSetChanged();
        adapter.shareVideo(context, filePath);
    }

    @Override
    public void onFailed() {
        StringUtils.newBuilder("onFailed code=").append(getDownloadInfo().getErrorCode()).toString();
        // The rebind hides the progress bar and brings the share icon back.
        adapter.notifyDataSetChanged();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(int percent) {
        this.progressBar.setProgress(percent);
    }
}

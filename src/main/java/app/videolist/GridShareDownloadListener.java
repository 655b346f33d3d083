/*
 * Pump DownloadListener for a grid share download. onProgress moves the circular bar passed in.
 * onSuccess rebinds the adapter and then hands filePath to adapter.shareFile. onFailed rebinds and
 * shows a short toast. The bar, context and path are all fixed when the listener is built, so
 * progress goes to that bar even if the list has scrolled.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

import util.StringUtils;

class GridShareDownloadListener extends DownloadListener {
    final VideoAdapter adapter;
    final CircleProgressBar progressBar;
    final Context context;
    final String filePath;

    GridShareDownloadListener(VideoAdapter videosAdapter, CircleProgressBar bar, Context context, String filePath) {
        this.adapter = videosAdapter;
        this.progressBar = bar;
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess() {
        adapter.notifyDataSetChanged();
        adapter.shareFile(context, filePath);
    }

    @Override
    public void onFailed() {
        StringUtils.newBuilder("onFailed code=").append(getDownloadInfo().getErrorCode()).toString();
        // Rebinding brings the share icon back in place of the progress bar.
        adapter.notifyDataSetChanged();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(int percent) {
        this.progressBar.setProgress(percent);
    }
}

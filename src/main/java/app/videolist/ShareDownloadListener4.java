/*
 * Follows a VideoListAdapter3 share download: progress goes to the circle bar, failure refreshes
 * the list and shows a toast, and success refreshes the list and then shares the downloaded file.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

class ShareDownloadListener4 extends DownloadListener {
    final VideoListAdapter3 adapter;
    final CircleProgressBar progressBar;
    final Context context;
    final String path;

    ShareDownloadListener4(VideoListAdapter3 adapter, CircleProgressBar progressBar, Context context, String path) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.context = context;
        this.path = path;
    }

    @Override
    public void onProgress(int percent) {
        this.progressBar.setProgress(percent);
    }

    @Override
    public void onFailed() {
        String message = "onFailed code=" + getDownloadInfo().getErrorCode();
        adapter.notifyDataSetChanged();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        adapter.notifyDataSetChanged();
        // path is the file just downloaded, so the share started by the first click finishes here
        // without a second tap.
        adapter.shareVideo(context, path);
    }
}

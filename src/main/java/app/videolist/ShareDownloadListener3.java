/*
 * Follows a Pump download that VideoAdapter2 started for sharing. Progress goes to the row's
 * circular bar. Success refreshes the list and then shares the file at the stored path, while
 * failure refreshes the list and shows a short toast.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import util.StringUtils;

class ShareDownloadListener3 extends DownloadListener {
    final VideoAdapter2 adapter;
    final Context context;
    final String path;
    final CircleProgressBar progressBar;

    ShareDownloadListener3(VideoAdapter2 videoAdapter2, CircleProgressBar circleProgressBar, Context context, String path) {
        this.adapter = videoAdapter2;
        this.progressBar = circleProgressBar;
        this.context = context;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        // The refresh runs first, then the share uses the path that was fixed when this listener
        // was created.
        this.adapter.notifyDataSetChanged();
        this.adapter.shareVideo(this.context, this.path);
    }

    @Override
    public void onProgress(int percent) {
        // The percent value goes straight to the bar without any scaling.
        this.progressBar.setProgress(percent);
    }

    @Override
    public void onFailed() {
        StringUtils.newBuilder("onFailed code=").append(getDownloadInfo().getErrorCode()).toString();
        // The user sees no error code.
        this.adapter.notifyDataSetChanged();
        Toast.makeText(this.context, "Download failed", Toast.LENGTH_SHORT).show();
    }
}

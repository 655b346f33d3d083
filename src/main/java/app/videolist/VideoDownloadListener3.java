/*
 * Follows a VideoAdapter2 save download: each percent goes straight to the row's circle bar,
 * failure refreshes the list and shows a toast, and success refreshes the list and then saves the
 * video through VideoUtils.saveTemplate.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

import model.VideoItem;
import app.video.VideoUtils;

class VideoDownloadListener3 extends DownloadListener {
    final VideoAdapter2 adapter;
    final CircleProgressBar progressBar;
    final Context context;
    final VideoItem video;

    VideoDownloadListener3(VideoAdapter2 adapter, CircleProgressBar progressBar, Context context, VideoItem videoItem) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.context = context;
        this.video = videoItem;
    }

    @Override
    public void onProgress(int percent) {
        this.progressBar.setProgress(percent);
    }

    @Override
    public void onFailed() {
        String message = "onFailed code=" + getDownloadInfo().getErrorCode();
        // After a failure the rebind hides the progress bar, and the download button returns
        // whenever no file is at the path.
        adapter.notifyDataSetChanged();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        // Rebinding runs onBindViewHolder's file check, so the finished row shows its open button
        // and hides the download button and progress bar.
        adapter.notifyDataSetChanged();
        VideoUtils.saveTemplate(context, video);
    }
}

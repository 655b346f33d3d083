/*
 * Follows one Pump download started by VideoListAdapter2.downloadVideo. It moves the row's
 * progress bar as the download runs. On success it refreshes the list and saves the video through
 * VideoUtils.saveTemplate, and on failure it refreshes the list and shows a short toast.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import app.video.VideoUtils;
import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import model.VideoItem;
import util.StringUtils;

class VideoDownloadListener2 extends DownloadListener {
    final VideoListAdapter2 adapter;
    final Context context;
    final CircleProgressBar progressBar;
    final VideoItem video;

    VideoDownloadListener2(VideoListAdapter2 videoListAdapter2, CircleProgressBar circleProgressBar, Context context, VideoItem videoItem) {
        this.adapter = videoListAdapter2;
        this.progressBar = circleProgressBar;
        this.context = context;
        this.video = videoItem;
    }

    @Override
    public void onSuccess() {
        // Rebinding finds the file on disk, so the row's progress bar is replaced by the play
        // button.
        this.adapter.notifyDataSetChanged();
        VideoUtils.saveTemplate(this.context, this.video);
    }

    @Override
    public void onProgress(int percent) {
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

/*
 * Reports a VideoListAdapter3 save download to the UI: each progress percent goes to the row's
 * circle bar, and either outcome refreshes the whole list. Success also stores the video through
 * VideoUtils.saveTemplate, and failure shows a short toast.
 */
package app.videolist;

import android.content.Context;
import android.widget.Toast;

import com.huxq17.download.message.DownloadListener;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

import model.VideoItem;
import app.video.VideoUtils;

class SavedVideoDownloadListener extends DownloadListener {
    final VideoListAdapter3 adapter;
    final CircleProgressBar progressBar;
    final Context context;
    final VideoItem video;

    SavedVideoDownloadListener(VideoListAdapter3 adapter, CircleProgressBar progressBar, Context context, VideoItem videoItem) {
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
        // Rebinding every row lets this row redraw from its new state.
        adapter.notifyDataSetChanged();
        Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        adapter.notifyDataSetChanged();
        VideoUtils.saveTemplate(context, video);
    }
}

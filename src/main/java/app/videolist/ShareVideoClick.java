/*
 * Shares a VideoAdapter2 video, using the copy in ".ShareVideo" when present and otherwise
 * downloading it there first.
 */
package app.videolist;

import android.view.View;

import com.lansafen.sbitvideo.View.FileUtils;

import model.VideoItem;

import java.io.File;

class ShareVideoClick implements View.OnClickListener {
    final VideoAdapter2 adapter;
    final int position;
    final VideoViewHolder3 holder;

    ShareVideoClick(VideoAdapter2 adapter, int position, VideoViewHolder3 holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;

    }

    @Override
    public void onClick(View view) {
        // The name is title plus ".mp4", the name downloadShareVideo also saves under in this
        // folder, so once a download finishes a later tap shares the file directly.
        String path = FileUtils.getFolderPath(".ShareVideo") + ((VideoItem) adapter.items.get(position)).getTitle() + ".mp4";
        if (new File(path).exists()) {
            adapter.shareVideo(adapter.context, path);
        } else {
            adapter.downloadShareVideo(adapter.context, ((VideoItem) adapter.items.get(position)).getTitle(), ((VideoItem) adapter.items.get(position)).getShareUrl(), this.holder.shareButton, this.holder.shareProgressBar, ((VideoItem) adapter.items.get(position)).getId());
        }
    }
}

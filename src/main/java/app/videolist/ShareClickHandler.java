/*
 * Shares a VideoListAdapter3 video from the ".ShareVideo" folder, first downloading it there when
 * no copy exists.
 */
package app.videolist;

import android.view.View;

import com.lansafen.sbitvideo.View.FileUtils;

import model.VideoItem;

import java.io.File;

class ShareClickHandler implements View.OnClickListener {
    final VideoListAdapter3 adapter;
    final int position;
    final ItemViewHolder holder;

    ShareClickHandler(VideoListAdapter3 adapter, int position, ItemViewHolder itemViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = itemViewHolder;

    }

    @Override
    public void onClick(View view) {
        // The cached name is the folder path plus title plus ".mp4"; a title "Sunset" looks for
        // "Sunset.mp4" there.
        String path = FileUtils.getFolderPath(".ShareVideo") + ((VideoItem) adapter.videos.get(position)).getTitle() + ".mp4";
        if (new File(path).exists()) {
            adapter.shareVideo(adapter.context, path);
        } else {
            // Otherwise it downloads from the share URL, passing the share button and its progress
            // bar so the row can show progress.
            adapter.downloadForShare(adapter.context, ((VideoItem) adapter.videos.get(position)).getTitle(), ((VideoItem) adapter.videos.get(position)).getShareUrl(), this.holder.shareButton, this.holder.shareProgressBar, ((VideoItem) adapter.videos.get(position)).getId());
        }
    }
}

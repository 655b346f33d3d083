/*
 * Share icon tap handler for VideoListAdapter. It joins the .ShareVideo folder path, the item's
 * title and .mp4. When that file exists it is shared at once through shareVideo, reusing an
 * earlier download. Otherwise the title, download URL, this holder's share icon and share progress
 * bar, and the item id go to downloadForShare, which shares once the download ends.
 */
package app.videolist;

import android.view.View;

import com.lansafen.sbitvideo.View.FileUtils;

import model.VideoItem;

import java.io.File;

class ShareClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;
    final VideoViewHolder holder;

    ShareClickListener(VideoListAdapter videoListAdapter, int position, VideoViewHolder videoViewHolder) {
        this.adapter = videoListAdapter;
        this.position = position;
        this.holder = videoViewHolder;
    }

    @Override
    public void onClick(View view) {
        String filePath = FileUtils.getFolderPath(".ShareVideo") + ((VideoItem) adapter.items.get(position)).getTitle() + ".mp4";
        if (new File(filePath).exists()) {
            adapter.shareVideo(adapter.context, filePath);
            return;
        }
        String title = ((VideoItem) adapter.items.get(position)).getTitle();
        String mp4Url = ((VideoItem) adapter.items.get(position)).getDownloadUrl();
        adapter.downloadForShare(adapter.context, title, mp4Url, holder.shareIcon, holder.shareProgressBar, ((VideoItem) adapter.items.get(position)).getId());
    }
}

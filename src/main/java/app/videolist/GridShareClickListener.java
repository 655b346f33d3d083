/*
 * On tap, looks in the .ShareVideo folder for the item's title plus .mp4. If that file is there it
 * goes straight to adapter.shareFile, so an earlier download is reused. Otherwise the title,
 * download URL, share icon, share progress bar and item id go to adapter.downloadAndShare, as
 * ShareClickListener does for the list.
 */
package app.videolist;

import android.view.View;

import com.lansafen.sbitvideo.View.FileUtils;

import model.VideoItem;

import java.io.File;

class GridShareClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;
    final GridViewHolder holder;

    GridShareClickListener(VideoAdapter videosAdapter, int position, GridViewHolder gridViewHolder) {
        this.adapter = videosAdapter;
        this.position = position;
        this.holder = gridViewHolder;
    }

    @Override
    public void onClick(View view) {
        String filePath = FileUtils.getFolderPath(".ShareVideo") + ((VideoItem) adapter.items.get(position)).getTitle() + ".mp4";
        if (new File(filePath).exists()) {
            adapter.shareFile(adapter.context, filePath);
            return;
        }
        String title = ((VideoItem) adapter.items.get(position)).getTitle();
        String mp4Url = ((VideoItem) adapter.items.get(position)).getDownloadUrl();
        adapter.downloadAndShare(adapter.context, title, mp4Url, holder.shareIcon, holder.shareProgressBar, ((VideoItem) adapter.items.get(position)).getId());
    }
}

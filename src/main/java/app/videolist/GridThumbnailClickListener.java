package app.videolist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import model.VideoItem;

class GridThumbnailClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;
    final GridViewHolder holder;

    GridThumbnailClickListener(VideoAdapter videosAdapter, int i, GridViewHolder gridViewHolder) {
        this.adapter = videosAdapter;
        this.position = i;
        this.holder = gridViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Starts the grid adapter's download for the item at the bound position. It passes this
        // card's download icon and progress bar.
        VideoItem item = (VideoItem) adapter.items.get(position);
        VideoAdapter videosAdapter = adapter;
        Context context = adapter.context;
        ImageView imageView = holder.downloadIcon;
        TextView textView = holder.likesView;
        videosAdapter.downloadVideo(context, item, imageView, holder.progressBar);
    }
}

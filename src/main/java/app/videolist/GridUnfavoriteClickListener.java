/*
 * Grid counterpart of UnfavoriteClickListener: on tap it passes the VideoItem at the position
 * fixed at bind time to VideoUtils.removeFavorite, then shows favoriteButton and hides
 * unfavoriteButton on the given GridViewHolder.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;
import app.video.VideoUtils;

class GridUnfavoriteClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;
    final GridViewHolder holder;

    GridUnfavoriteClickListener(VideoAdapter videosAdapter, int position, GridViewHolder gridViewHolder) {
        this.adapter = videosAdapter;
        this.position = position;
        this.holder = gridViewHolder;
    }

    @Override
    public void onClick(View view) {
        VideoUtils.removeFavorite(adapter.context, (VideoItem) adapter.items.get(position));
        holder.favoriteButton.show();
        holder.unfavoriteButton.hide();
    }
}

/*
 * Grid counterpart of FavoriteClickListener: on tap it passes the VideoItem at the position fixed
 * at bind time to VideoUtils.addFavorite, then hides favoriteButton and shows unfavoriteButton on
 * the given GridViewHolder.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;
import app.video.VideoUtils;

class GridFavoriteClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int position;
    final GridViewHolder holder;

    GridFavoriteClickListener(VideoAdapter videosAdapter, int position, GridViewHolder gridViewHolder) {
        this.adapter = videosAdapter;
        this.position = position;
        this.holder = gridViewHolder;
    }

    @Override
    public void onClick(View view) {
        VideoUtils.addFavorite(adapter.context, (VideoItem) adapter.items.get(position));
        holder.favoriteButton.hide();
        holder.unfavoriteButton.show();
    }
}

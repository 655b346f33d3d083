/*
 * On tap, hands the VideoItem at the bound position to VideoUtils.addFavorite, then hides the
 * favorite button and shows the unfavorite one, the same pairing onBindViewHolder sets for items
 * found in DB_FAVORITE.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;
import app.video.VideoUtils;

class FavoriteClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;
    final VideoViewHolder holder;

    FavoriteClickListener(VideoListAdapter videoListAdapter, int position, VideoViewHolder videoViewHolder) {
        this.adapter = videoListAdapter;
        this.position = position;
        this.holder = videoViewHolder;
    }

    @Override
    public void onClick(View view) {
        VideoUtils.addFavorite(adapter.context, (VideoItem) adapter.items.get(position));
        holder.favoriteButton.hide();
        holder.unfavoriteButton.show();
    }
}

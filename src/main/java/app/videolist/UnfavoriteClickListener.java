/*
 * On tap, passes the VideoItem at the bound position to VideoUtils.removeFavorite, then shows the
 * favorite button and hides the unfavorite one, the pairing onBindViewHolder sets for items absent
 * from DB_FAVORITE.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;
import app.video.VideoUtils;

class UnfavoriteClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;
    final int position;
    final VideoViewHolder holder;

    UnfavoriteClickListener(VideoListAdapter videoListAdapter, int position, VideoViewHolder videoViewHolder) {
        this.adapter = videoListAdapter;
        this.position = position;
        this.holder = videoViewHolder;
    }

    @Override
    public void onClick(View view) {
        VideoUtils.removeFavorite(adapter.context, (VideoItem) adapter.items.get(position));
        holder.favoriteButton.show();
        holder.unfavoriteButton.hide();
    }
}

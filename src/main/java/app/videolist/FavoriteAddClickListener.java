/*
 * Marks the row's video as a favorite through VideoUtils, then swaps the row's buttons directly
 * instead of rebinding the list.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;
import app.video.VideoUtils;

class FavoriteAddClickListener implements View.OnClickListener {
    final VideoListAdapter2 adapter;
    final int position;
    final VideoViewHolder2 viewHolder;

    FavoriteAddClickListener(VideoListAdapter2 adapter, int position, VideoViewHolder2 holder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        VideoUtils.addFavorite(this.adapter.context, (VideoItem) this.adapter.items.get(this.position));
        // Only this holder's buttons change, so neither the other rows nor the adapter's data are
        // rebound.
        this.viewHolder.addFavoriteButton.hide();
        this.viewHolder.removeFavoriteButton.show();
    }
}

/*
 * Removes the row's video from favorites through VideoUtils, then swaps the row's buttons itself
 * instead of rebinding the list.
 */
package app.videolist;

import android.view.View;

import model.VideoItem;
import app.video.VideoUtils;

class FavoriteRemoveClickListener implements View.OnClickListener {
    final VideoListAdapter2 adapter;
    final int position;
    final VideoViewHolder2 viewHolder;

    FavoriteRemoveClickListener(VideoListAdapter2 adapter, int position, VideoViewHolder2 holder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View view) {
        VideoUtils.removeFavorite(this.adapter.context, (VideoItem) this.adapter.items.get(this.position));
        // The swap touches only this holder, leaving the other rows and the adapter's data as they
        // were.
        this.viewHolder.addFavoriteButton.show();
        this.viewHolder.removeFavoriteButton.hide();
    }
}

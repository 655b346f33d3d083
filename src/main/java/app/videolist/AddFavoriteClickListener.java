/*
 * Click handler for a VideoAdapter2 row's favorite button: it saves the row's video as a favorite
 * and swaps the button for the unfavorite one.
 */
package app.videolist;

import android.view.View;

import app.video.VideoUtils;
import model.VideoItem;

class AddFavoriteClickListener implements View.OnClickListener {
    final VideoAdapter2 adapter;
    final VideoViewHolder3 holder;
    final int position;

    AddFavoriteClickListener(VideoAdapter2 videoAdapter2, int position, VideoViewHolder3 videoViewHolder3) {
        this.adapter = videoAdapter2;
        this.position = position;
        this.holder = videoViewHolder3;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured at bind time, so it must still index the same item in
        // the adapter's list when the click happens.
        VideoUtils.addFavorite(this.adapter.context, (VideoItem) this.adapter.items.get(this.position));
        this.holder.favoriteButton.hide();
        this.holder.unfavoriteButton.show();
    }
}

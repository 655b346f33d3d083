/*
 * Caches the views of one saved-video row, each found once by id when the holder is created, so
 * that every later bind reuses them instead of searching the layout again.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;

public class CompactVideoViewHolder extends RecyclerView.ViewHolder {
    ImageView deleteButton;
    TextView date;
    RelativeLayout container;
    TextView subtitle;
    TextView title;
    ImageView thumbnail;
    ImageView shareButton;

    public CompactVideoViewHolder(SavedVideoAdapter savedVideoAdapter, View view) {
        super(view);
        this.thumbnail = view.findViewById(R.id.item_thumb);
        this.title = view.findViewById(R.id.item_title);
        this.subtitle = view.findViewById(R.id.item_subtitle);
        this.date = view.findViewById(R.id.item_date);
        this.deleteButton = view.findViewById(R.id.delete);
        // The share button is looked up under the id imageIcon, so a layout change must keep that
        // id on the share icon.
        this.shareButton = view.findViewById(R.id.imageIcon);
        this.container = view.findViewById(R.id.row_container);
    }
}

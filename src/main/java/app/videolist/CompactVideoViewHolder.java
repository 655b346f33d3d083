package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;

public class CompactVideoViewHolder extends RecyclerView.ViewHolder {
    ImageView moreButton;
    TextView date;
    RelativeLayout container;
    TextView subtitle;
    TextView title;
    ImageView thumbnail;
    ImageView icon;

    /**
     * Looks up the row's views once per holder. findViewById returns null for an id missing from
     * the inflated layout, so such a field stays null.
     */
    public CompactVideoViewHolder(SavedVideoAdapter savedVideoAdapter, View view) {
        super(view);
        view.findViewById(2131296636);
        this.thumbnail = (ImageView) view.findViewById(2131296639);
        this.title = (TextView) view.findViewById(2131296638);
        this.subtitle = (TextView) view.findViewById(2131296640);
        this.date = (TextView) view.findViewById(2131296637);
        this.moreButton = (ImageView) view.findViewById(2131296472);
        this.icon = (ImageView) view.findViewById(R.id.imageIcon);
        this.container = (RelativeLayout) view.findViewById(2131296747);
    }
}

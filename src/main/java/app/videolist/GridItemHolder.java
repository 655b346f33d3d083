/*
 * Holds one cell of ImageGridAdapter, made of a background frame, a thumbnail, a title strip and a
 * click area. The constructor sizes the frame by writing to its existing layout params, and that
 * size takes effect when the cell is laid out.
 */
package app.videolist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;

public class GridItemHolder extends RecyclerView.ViewHolder {
    View clickArea;
    FrameLayout container;
    private final int itemWidth;
    ImageView thumbnail;
    TextView titleView;

    public GridItemHolder(ImageGridAdapter adapter, View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.item_background);
        this.thumbnail = itemView.findViewById(R.id.gif_image);
        this.titleView = itemView.findViewById(R.id.gif_title);
        this.clickArea = itemView.findViewById(R.id.filter_click_area);
        // square cells, three per screen width
        this.itemWidth = itemView.getResources().getDisplayMetrics().widthPixels / 3;
        // Integer division, so a 1080 px wide screen gives 360 px sides and a 1081 px screen still
        // gives 360, leaving one pixel over.
        this.container.getLayoutParams().width = this.itemWidth;
        this.container.getLayoutParams().height = this.itemWidth;
    }
}

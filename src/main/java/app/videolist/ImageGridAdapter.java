/*
 * Shows the items that AppController.filterItems returns for the current source as square grid
 * cells, each with a thumbnail and a check mark when selected. getItemCount and onBindViewHolder
 * both recompute that list on every call instead of keeping a copy, so the current source must not
 * change between a count and its binds without a notify call. Taps go to ImageClickListener, which
 * receives the adapter, holder, item and position.
 */
package app.videolist;

import android.content.Context;
import android.graphics.Color;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.R;

import holder.ItemClickCallback;
import model.Language;

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemClickCallback callback;
    public AppController appController = AppController.instance;
    private LayoutInflater inflater;
    /**
     * Glide RequestManager made once from the constructor's context and reused for every cell.
     */
    private RequestManager imageLoader;

    public ImageGridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = Glide.with(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridItemHolder(this, this.inflater.inflate(R.layout.grid_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridItemHolder gridItemHolder = (GridItemHolder) holder;
        Language image = (Language) this.appController.filterItems(this.appController.getCurrentSource()).get(position);
        // A TextView set to marquee ellipsizing scrolls its text only while selected.
        gridItemHolder.titleView.setSelected(true);
        // Selected items show a check mark on a highlighted strip. Unselected items show no text
        // on a transparent background.
        gridItemHolder.titleView.setText(image.selected == 0 ? "" : "\u2713");
        this.imageLoader.load(image.imagePath).into(gridItemHolder.thumbnail);
        // Context.getColor exists from API 23 (M), so older releases fall back to
        // Resources.getColor for the same colour resource.
        gridItemHolder.titleView.setBackgroundColor(image.selected == 0 ? Color.TRANSPARENT : VERSION.SDK_INT >= VERSION_CODES.M ? gridItemHolder.titleView.getContext().getColor(R.color.navigation_background2) : gridItemHolder.titleView.getResources().getColor(R.color.navigation_background2));
        // A new listener is attached on each bind, so it carries the item and position of the
        // current bind.
        gridItemHolder.clickArea.setOnClickListener(new ImageClickListener(this, gridItemHolder, image, position));
    }

    @Override
    public int getItemCount() {
        return this.appController.filterItems(this.appController.getCurrentSource()).size();
    }
}

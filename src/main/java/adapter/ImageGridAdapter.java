/*
 * Binds MediaItem albums to grid cells that hold a name TextView and a thumbnail ImageView, with
 * Glide loading the item's image path into the thumbnail. A tap reports only the cell's position
 * to the ItemSelectListener set through setListener. Every list element must be a MediaItem, since
 * getView casts it.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lansafen.sbitvideo.R;

import java.util.ArrayList;

import listener.ItemSelectListener;
import model.MediaItem;

/** The photo picker's album grid: each cell shows an album's first image and name; a tap selects it. */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final int layout;
    private final ArrayList items;
    /**
     * The click handler calls this directly, so it must be set before a cell is tapped.
     */
    private ItemSelectListener listener;

    public ImageGridAdapter(Context context, int layout, ArrayList items) {
        this.context = context;
        this.layout = layout;
        this.items = items;
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Only a new cell is inflated. Both child views are looked up again on every bind, since
        // no holder keeps them.
        if (view == null) {
            view = View.inflate(context, layout, null);
        }
        MediaItem item = (MediaItem) items.get(position);
        ((TextView) view.findViewById(R.id.album_name)).setText(item.getName());
        Glide.with(context).load(item.getImagePath()).into((ImageView) view.findViewById(R.id.album_thumb));
        // position is final so the anonymous handler can capture it. Rebinding replaces the
        // handler, so a recycled cell reports its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(position);
            }
        });
        return view;
    }
}

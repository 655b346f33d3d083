/*
 * Binds a list of MediaItem entries to grid cells whose inflated root is itself an ImageView, into
 * which Glide loads each item's image path. Each bind sets a new click handler that starts
 * SavePicActivity with that path through the ImageItemListener given to setListener. The list is
 * raw, so every element must be a MediaItem. The listener must be set before any cell is tapped.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lansafen.sbitvideo.NewGallery.activity.SavePicActivity;

import java.util.ArrayList;

import listener.ImageItemListener;
import model.MediaItem;

/**
 * The photo picker's image grid. A tap opens SavePicActivity for request 555, which hands the
 * saved copy of the image back to the picker.
 */
public class FolderGridAdapter extends BaseAdapter {
    private final Context context;
    private final int layout;
    /**
     * Untyped list. getView casts each element to MediaItem, so anything else fails when its cell
     * is bound.
     */
    private final ArrayList items;
    /**
     * Set through setListener. The click handler calls it directly, so it has to be set before the
     * first tap.
     */
    private ImageItemListener listener;

    public FolderGridAdapter(Context context, int layout, ArrayList items) {
        this.context = context;
        this.layout = layout;
        this.items = items;
    }

    public void setListener(ImageItemListener listener) {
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
        // The position doubles as the id, so ids change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused as it is and only a new one is inflated. The layout's root
        // must be an ImageView for the cast below.
        if (view == null) {
            view = View.inflate(context, layout, null);
        }
        final MediaItem item = (MediaItem) items.get(position);
        Glide.with(context).load(item.getImagePath()).into((ImageView) view);
        // The handler is replaced on every bind and captures the final item, so a recycled cell
        // opens the image it shows now, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SavePicActivity.class);
                intent.putExtra(SavePicActivity.EXTRA_PATH, item.getImagePath());
                listener.startActivityForResult(intent, 555);
            }
        });
        return view;
    }
}

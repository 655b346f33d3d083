/*
 * Shows the images in the shared AppController selection list as a grid, reading that list afresh
 * on every count, type and bind call. While complete is false, 20 hidden placeholder cells follow
 * the real images. Each real cell loads its thumbnail with Glide and wires its check view to a
 * SelectImageClick that carries the position and image. The check view is hidden whenever
 * hasFewImages holds.
 */
package app.videolist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.Activity.GalleryImageSelectActivity;
import com.lansafen.sbitvideo.R;

import model.Language;
import holder.ItemClickCallback;

import java.util.ArrayList;

public class GalleryImageAdapter extends RecyclerView.Adapter {
    /**
     * While false, the item count includes the placeholders, and positions past the selection
     * report view type 1.
     */
    public boolean complete = false;
    GalleryImageSelectActivity activity;
    public ItemClickCallback listener;
    private LayoutInflater inflater;
    private RequestManager imageLoader;
    public AppController appController;

    /**
     * AppController.instance must already be set; the adapter keeps it and reads its selection on
     * each call.
     */
    public GalleryImageAdapter(GalleryImageSelectActivity activity) {
        this.activity = activity;
        this.appController = AppController.instance;
        this.inflater = LayoutInflater.from(activity);
        this.imageLoader = Glide.with(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // Placeholders are INVISIBLE rather than GONE, so they keep their grid space but show
        // nothing.
        if (getItemViewType(position) == 1) {
            viewHolder.rootView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.rootView.setVisibility(View.VISIBLE);
            Language language;
            ArrayList<Language> imageList = this.appController.getSelectedImages();
            // If the selection has shrunk below this position, an empty Language is bound instead
            // of an exception being thrown.
            if (imageList.size() <= position) {
                language = new Language();
            } else {
                language = imageList.get(position);
            }
            imageLoader.load(language.imagePath).into(viewHolder.thumbnailView);
            if (hasFewImages()) {
                viewHolder.checkView.setVisibility(View.GONE);
            } else {
                viewHolder.checkView.setVisibility(View.VISIBLE);
            }
            // A new listener on each bind captures this position and image, so cells must be
            // rebound after the list changes.
            viewHolder.checkView.setOnClickListener(new SelectImageClick(this, position, language));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(R.layout.gallery_item_layout, parent, false);
        ImageViewHolder viewHolder = new ImageViewHolder(this, itemView);
        // Visibility is set once at creation, and onBindViewHolder sets the same visibility again
        // on every bind.
        if (viewType == 1) {
            itemView.setVisibility(View.INVISIBLE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
        return viewHolder;
    }

    // Until the list is complete, 20 extra placeholder cells are shown.
    @Override
    public int getItemCount() {
        ArrayList<Language> list = this.appController.getSelectedImages();
        return complete ? list.size() : list.size() + 20;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 images and complete false, positions 0 to 4 are type 0 and positions 5 to 24 are
        // type 1, for a count of 25; once complete is true, every position is type 0.
        return (complete || position < this.appController.getSelectedImages().size()) ?  0 : 1;
    }

    /**
     * True only when at most three images are selected and the activity's fromPreview flag is set.
     */
    public boolean hasFewImages() {
        return this.appController.getSelectedImages().size() <= 3 && this.activity.fromPreview;
    }
}

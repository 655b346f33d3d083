/*
 * Holds one grid cell of GalleryImageAdapter: a thumbnail sized to a square one third of the
 * screen width, plus a check mark view.
 */
package app.videolist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView checkView;
    public ImageView thumbnailView;
    // One third of the screen width, so three thumbnails fit per row
    private final int itemSize = (itemView.getResources().getDisplayMetrics().widthPixels / 3);
    View rootView;

    public ImageViewHolder(GalleryImageAdapter imageAdapter, View view) {
        super(view);
        this.rootView = view;
        this.thumbnailView = view.findViewById(R.id.image);
        this.checkView = view.findViewById(R.id.check_view);
        // itemView is already set when itemSize is computed, because field initializers run after
        // super(view); a 1080 px wide screen gives 1080 / 3 = 360 px squares.
        ViewGroup.LayoutParams layoutParams = this.thumbnailView.getLayoutParams();
        layoutParams.width = this.itemSize;
        layoutParams.height = this.itemSize;
        this.thumbnailView.setLayoutParams(layoutParams);
    }
}

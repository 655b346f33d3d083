/*
 * Caches the views of one video row of VideoListAdapter2, each found once by id when the holder is
 * created; the adapter then switches which of them are visible on every bind.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.R;

class VideoViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Play is a TextView, and it is visible only when the video file exists at bind time.
     */
    TextView playButton;
    /**
     * Hidden on every bind, and made visible by downloadVideo when this bar is passed in while a
     * download runs.
     */
    CircleProgressBar downloadProgress;
    ImageView downloadButton;
    /**
     * The add and remove favorite buttons are switched with hide and show rather than
     * setVisibility, and each bind shows exactly one of the two.
     */
    FloatingActionButton addFavoriteButton;
    TextView date;
    FloatingActionButton removeFavoriteButton;
    TextView details;
    TextView subtitle;
    TextView title;
    ImageView thumbnail;
    ImageView shareButton;
    CircleProgressBar shareProgress;
    CardView card;

    VideoViewHolder2(VideoListAdapter2 videoListAdapter2, View view) {
        super(view);
        this.title = view.findViewById(R.id.name_text);
        this.thumbnail = view.findViewById(R.id.video_thumb);
        this.subtitle = view.findViewById(R.id.txt_views);
        this.details = view.findViewById(R.id.details);
        this.date = view.findViewById(R.id.txt_date);
        this.downloadButton = view.findViewById(R.id.download);
        this.card = view.findViewById(R.id.card);
        this.downloadProgress = view.findViewById(R.id.downloadProgress);
        this.playButton = view.findViewById(R.id.play);
        this.shareButton = view.findViewById(R.id.img_share);
        this.shareProgress = view.findViewById(R.id.shareProgress);
        this.addFavoriteButton = view.findViewById(R.id.addFavoriteButton);
        // The remove button's id is spelled removeFavouriteButton, which differs from
        // addFavoriteButton.
        this.removeFavoriteButton = view.findViewById(R.id.removeFavouriteButton);
    }
}

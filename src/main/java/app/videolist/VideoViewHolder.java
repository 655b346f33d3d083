/*
 * Caches the views of one video card from the video_item layout so onBindViewHolder and the
 * listeners can set them directly. After each bind, one of playLabel and downloadIcon is visible,
 * chosen by whether the file is on disk. Likewise one of favoriteButton and unfavoriteButton is
 * visible, chosen by the favorites table. startDownload and downloadForShare show progressBar and
 * shareProgressBar, and the next bind hides them again. Every bind resizes actionsLayout to a
 * square half the screen wide.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.R;

class VideoViewHolder extends RecyclerView.ViewHolder {
    LinearLayout actionsLayout;
    CardView card;
    TextView dateView;
    ImageView downloadIcon;
    FloatingActionButton favoriteButton;
    TextView likesView;
    TextView playLabel;
    CircleProgressBar progressBar;
    ImageView shareIcon;
    CircleProgressBar shareProgressBar;
    TextView viewsView;
    TextView title;
    FloatingActionButton unfavoriteButton;
    ImageView thumbnail;

    /**
     * The adapter argument is not used, and ids absent from the inflated layout leave their fields
     * null.
     */
    VideoViewHolder(VideoListAdapter videoListAdapter, View view) {
        super(view);
        this.title = view.findViewById(R.id.title);
        this.thumbnail = view.findViewById(R.id.image);
        this.viewsView = view.findViewById(R.id.viewsView);
        this.likesView = view.findViewById(R.id.likesView);
        this.dateView = view.findViewById(R.id.dateView);
        this.downloadIcon = view.findViewById(R.id.downloadIcon);
        this.card = view.findViewById(R.id.video_card);
        this.progressBar = view.findViewById(R.id.progress_bar);
        this.playLabel = view.findViewById(R.id.play_label);
        this.shareIcon = view.findViewById(R.id.shareIcon);
        this.actionsLayout = view.findViewById(R.id.actionsLayout);
        this.shareProgressBar = view.findViewById(R.id.share_progress_bar);
        this.favoriteButton = view.findViewById(R.id.favorite_button);
        this.unfavoriteButton = view.findViewById(R.id.unfavorite_button);
    }
}

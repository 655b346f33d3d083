/*
 * Holds one video row of VideoAdapter2, looking up every view by id once in the constructor.
 * onBindViewHolder fills in the texts and thumbnail, toggles the button pairs and attaches click
 * listeners to them.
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

class VideoViewHolder3 extends RecyclerView.ViewHolder {
    TextView dateView;
    TextView openButton;
    CircleProgressBar shareProgressBar;
    TextView durationView;
    FloatingActionButton favoriteButton;
    CardView cardView;
    ImageView downloadButton;
    CircleProgressBar progressBar;
    ImageView shareButton;
    TextView sizeView;
    TextView titleView;
    ImageView thumbnailView;
    FloatingActionButton unfavoriteButton;

    VideoViewHolder3(VideoAdapter2 videoViewAdapter, View view) {
        super(view);
        this.titleView = view.findViewById(R.id.title);
        this.thumbnailView = view.findViewById(R.id.thumbnail);
        this.durationView = view.findViewById(R.id.duration);
        this.dateView = view.findViewById(R.id.date);
        this.sizeView = view.findViewById(R.id.size1);
        // downloadButton is the play_button view and openButton below is the delete_button view;
        // onBindViewHolder shows one of them, depending on whether the file is saved.
        this.downloadButton = view.findViewById(R.id.play_button);
        // Clicks on this card go to the adapter's PositionListener2.
        this.cardView = view.findViewById(R.id.cardView);
        // Shows progress for the save download, in place of the download button.
        this.progressBar = view.findViewById(R.id.download_progress_bar);
        this.openButton = view.findViewById(R.id.delete_button);
        this.shareButton = view.findViewById(R.id.share);
        // Shown in place of shareButton while downloadShareVideo runs.
        this.shareProgressBar = view.findViewById(R.id.share_download_progress_bar);
        // Exactly one of favorite and unfavorite shows, chosen by whether the item's id is in the
        // "DB_FAVORITE" table.
        this.favoriteButton = view.findViewById(R.id.favorite);
        this.unfavoriteButton = view.findViewById(R.id.unfavorite);

    }
}

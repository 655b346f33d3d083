/*
 * Holds the views of one VideoListAdapter3 video row, each looked up once by id in the
 * constructor. DownloadClick uses the download button and progress bar pair, and ShareClickHandler
 * uses the share button and share progress bar pair.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.R;

class ItemViewHolder extends RecyclerView.ViewHolder {
    TextView dateView;
    TextView openButton;
    CircleProgressBar shareProgressBar;
    TextView durationView;
    RelativeLayout layout;
    ImageView downloadButton;
    CircleProgressBar progressBar;
    ImageView shareButton;
    TextView sizeView;
    TextView titleView;
    ImageView thumbnailView;

    ItemViewHolder(VideoListAdapter3 videoViewAdapter, View view) {
        super(view);
        this.titleView = view.findViewById(R.id.title);
        this.thumbnailView = view.findViewById(R.id.thumbnail);
        this.durationView = view.findViewById(R.id.duration);
        this.dateView = view.findViewById(R.id.date);
        this.sizeView = view.findViewById(R.id.size1);
        // Field names and layout ids differ here: downloadButton is the play_button view, and
        // openButton below is the delete_button view.
        this.downloadButton = view.findViewById(R.id.play_button);
        this.layout = view.findViewById(R.id.cardView);
        // Progress for the save download, shown in place of the download button.
        this.progressBar = view.findViewById(R.id.download_progress_bar);
        this.openButton = view.findViewById(R.id.delete_button);
        this.shareButton = view.findViewById(R.id.share);
        // ShareClickHandler passes this bar with shareButton to the adapter's downloadForShare.
        this.shareProgressBar = view.findViewById(R.id.share_download_progress_bar);
    }
}

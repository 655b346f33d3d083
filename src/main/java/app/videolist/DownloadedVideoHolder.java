/*
 * Holds the views of one downloaded-video row, looked up once by id when the row is inflated so
 * each bind reuses them. The download icon and its progress bar, and the share icon and its
 * progress bar, are handed together as pairs to the adapter's download and share methods by the
 * row's click listeners.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.R;

class DownloadedVideoHolder extends RecyclerView.ViewHolder {
    ImageView downloadIcon;
    CircleProgressBar downloadProgress;
    TextView detailsText;
    ImageView shareIcon;
    CircleProgressBar shareProgress;
    ImageView thumbView;
    TextView titleText;
    TextView subtitleText;
    RelativeLayout overlayLayout;
    TextView openText;
    TextView dateText;

    DownloadedVideoHolder(DownloadVideoAdapter adapter, View view) {
        super(view);
        // Each lookup gives null if the layout lacks that id, which would only surface later as a
        // NullPointerException when the field is used.
        this.titleText = view.findViewById(R.id.name_text);
        this.thumbView = view.findViewById(R.id.video_thumb);
        this.subtitleText = view.findViewById(R.id.txt_views);
        this.detailsText = view.findViewById(R.id.details);
        this.dateText = view.findViewById(R.id.txt_date);
        this.downloadIcon = view.findViewById(R.id.download_icon);
        this.overlayLayout = view.findViewById(R.id.overlay);
        this.downloadProgress = view.findViewById(R.id.download_progress);
        this.openText = view.findViewById(R.id.open_text);
        this.shareIcon = view.findViewById(R.id.img_share);
        this.shareProgress = view.findViewById(R.id.share_progress);
    }
}

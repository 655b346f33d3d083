package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;

/**
 * Caches every view of a downloaded-video row. Download and share each pair an icon with a
 * circular progress bar that take turns being visible. The adapter argument is not stored.
 */
class DownloadedVideoHolder extends RecyclerView.ViewHolder {
    ImageView downloadIcon;
    CircleProgressBar downloadProgress;
    TextView dateText;
    ImageView shareIcon;
    CircleProgressBar shareProgress;
    ImageView thumbView;
    TextView titleText;
    TextView subtitleText;
    RelativeLayout overlayLayout;
    TextView statusText;
    TextView sizeText;

    DownloadedVideoHolder(DownloadVideoAdapter adapter, View view) {
        super(view);
        this.titleText = (TextView) view.findViewById(2131296697);
        this.thumbView = (ImageView) view.findViewById(2131296925);
        this.subtitleText = (TextView) view.findViewById(2131296908);
        this.dateText = (TextView) view.findViewById(2131296904);
        this.sizeText = (TextView) view.findViewById(2131296907);
        this.downloadIcon = (ImageView) view.findViewById(2131296463);
        this.overlayLayout = (RelativeLayout) view.findViewById(2131296452);
        this.downloadProgress = (CircleProgressBar) view.findViewById(2131296453);
        this.statusText = (TextView) view.findViewById(2131296461);
        this.shareIcon = (ImageView) view.findViewById(2131296597);
        this.shareProgress = (CircleProgressBar) view.findViewById(2131296454);
    }
}

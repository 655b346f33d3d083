/*
 * Binds a list of VideoItem objects to cards that can be played, downloaded, shared and marked as
 * favorites, with ad rows mixed in by view type. onBindViewHolder decides each card's state from
 * the disk and the favorites table, then attaches listeners tied to that position. Those listeners
 * call back into startDownload, downloadForShare and shareVideo. The Pump download listeners call
 * notifyDataSetChanged when done, so the next bind shows the new file. Playback and selection go
 * to the OnPlayListener set through setOnPlayListener.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.huxq17.download.Pump;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import model.VideoItem;
import util.StringUtils;
import app.video.VideoDao;
import app.video.VideoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Raw list in which every element, ad rows included, is cast to VideoItem. The constructor
     * keeps the caller's list object, so later changes to it show only after a notify call.
     */
    ArrayList items = new ArrayList();
    OnPlayListener itemSelectListener;
    /**
     * Highest position that has played the slide-up animation so far; starting at -1 lets position
     * 0 animate.
     */
    private int lastAnimatedPosition = -1;

    @Override
    public int getItemCount() {
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }

    }

    public VideoListAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        try {
            // Each position animates only the first time it is reached going down. After binding
            // 0, 1 and 2, a rebind of 1 skips the animation because 1 > 2 is false.
            // notifyDataSetChanged never resets the counter.
            if (position > this.lastAnimatedPosition) {
                itemView.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.slide_up_anim));
                this.lastAnimatedPosition = position;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        // A square half the screen wide, for example 540 by 540 px on a 1080 px screen, later
        // applied to actionsLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 2, screenWidth / 2);
        // Only type 1 rows are bound here; ad rows load their content once, in the AdViewHolder
        // constructor.
        if (holder.getItemViewType() == 1) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.title.setText(((VideoItem) this.items.get(position)).getTitle());
            Glide.with(this.context).load(((VideoItem) this.items.get(position)).getThumbnailUrl()).into(videoViewHolder.thumbnail);
            videoViewHolder.viewsView.setText(((VideoItem) this.items.get(position)).getViewCount());
            videoViewHolder.likesView.setText(((VideoItem) this.items.get(position)).getLikeCount());
            videoViewHolder.dateView.setText(((VideoItem) this.items.get(position)).getDate());
            videoViewHolder.actionsLayout.setLayoutParams(params);
            FloatingActionButton shownButton;
            String extension = ((VideoItem) this.items.get(position)).getExtension();
            String filePath = FileUtils.getFolderPath(this.context, ".MP4") + ((VideoItem) this.items.get(position)).getTitle() + extension;
            // Both branches hide the progress bar, which is how a rebind from a download listener
            // clears it.
            if (new File(filePath).exists()) {
                videoViewHolder.playLabel.setVisibility(View.VISIBLE);
                videoViewHolder.progressBar.setVisibility(View.GONE);
                videoViewHolder.downloadIcon.setVisibility(View.GONE);
            } else {
                videoViewHolder.downloadIcon.setVisibility(View.VISIBLE);
                videoViewHolder.playLabel.setVisibility(View.GONE);
                videoViewHolder.progressBar.setVisibility(View.GONE);
            }
            // One button is hidden and the other shown. The favorite and unfavorite listeners
            // apply the same pairing on tap.
            if (VideoDao.existsInTable(this.context, ((VideoItem) this.items.get(position)).getId(), "DB_FAVORITE")) {
                videoViewHolder.favoriteButton.hide();
                shownButton = videoViewHolder.unfavoriteButton;
            } else {
                videoViewHolder.unfavoriteButton.hide();
                shownButton = videoViewHolder.favoriteButton;
            }
            shownButton.show();
            // Fresh listeners on each bind replace the old ones and capture this position and
            // holder.
            videoViewHolder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, position, videoViewHolder));
            videoViewHolder.unfavoriteButton.setOnClickListener(new UnfavoriteClickListener(this, position, videoViewHolder));
            videoViewHolder.playLabel.setOnClickListener(new PlayClickListener(this, filePath, position));
            videoViewHolder.downloadIcon.setOnClickListener(new ThumbnailClickListener(this, position, videoViewHolder));
            videoViewHolder.card.setOnClickListener(new ItemSelectListener(this, position));
            videoViewHolder.shareProgressBar.setVisibility(View.GONE);
            videoViewHolder.shareIcon.setVisibility(View.VISIBLE);
            videoViewHolder.shareIcon.setOnClickListener(new ShareClickListener(this, position, videoViewHolder));
            return;
        }
    }

    /**
     * Checks the target path, reports the download through postVideoAction with a callback that
     * ignores the result, and swaps the download icon for the progress bar. It then records the
     * path in the static FileUtils.downloadPath and submits a Pump request. The folder comes from
     * the adapter's context, and the context argument goes to the listener.
     */
    public void startDownload(Context context, VideoItem item, ImageView downloadIcon, CircleProgressBar progressBar) {
        String folderPath = FileUtils.getFolderPath(this.context, ".MP4");
        File target = new File(folderPath, item.getTitle() + item.getExtension());
        // A title that resolves outside the .MP4 folder ends the method before any request or UI
        // change.
        if (!isInsideFolder(folderPath, target)) {
            return;
        }
        VideoUtils.postVideoAction("download_video", item.getId(), new EmptyCallback(this));
        downloadIcon.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        FileUtils.downloadPath = target.getAbsolutePath();
        // An item with a .webm extension downloads from the webm URL and any other item from the
        // mp4 URL. forceReDownload(true) fetches the file again even when it already exists.
        Pump.newRequest((item.getExtension().equals(".webm") ? item.getWebmUrl() : item.getMp4Url()), FileUtils.downloadPath).listener(new VideoDownloadListener(this, progressBar, context, item)).forceReDownload(true).threadNum(1).setRetry(3, 200).submit();
    }

    /**
     * Resolves both paths canonically, then requires the file's path to start with the folder plus
     * a separator. With folder /a/.MP4, the name x.mp4 gives /a/.MP4/x.mp4 and passes, while
     * ../x.mp4 gives /a/x.mp4 and fails. The added separator stops /a/.MP4b/x.mp4 from passing. An
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, File file) {
        try {
            String base = new File(folder).getCanonicalPath();
            return file.getCanonicalPath().startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns unless path lies in .ShareVideo. Otherwise it sends a video/mp4 share intent through
     * a chooser, carrying the share_text string, a store link built from the package name and a
     * content URI for the file.
     */
    void shareVideo(Context context,String path) {
        if (!isInsideFolder(FileUtils.getFolderPath(".ShareVideo"), new File(path))) {
            return;
        }
        String appLink = StringUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(context.getPackageName()).toString();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_text) + " " + "Created By : " + appLink);
        // The authority, the package name plus .provider, must match a FileProvider declared in
        // the manifest, or getUriForFile throws IllegalArgumentException.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Share Video using"));
    }

    /**
     * Same steps as startDownload but for sharing. The target is always title plus .mp4 in
     * .ShareVideo, whatever the source format. The action is reported as share_video, id is used
     * only for that report, and ShareDownloadListener shares the finished file.
     */
    public void downloadForShare(Context context, String title, String url, ImageView shareIcon, CircleProgressBar progressBar, String id) {
        String folderPath = FileUtils.getFolderPath(".ShareVideo");
        File target = new File(folderPath, StringUtils.concat(title, ".mp4"));
        if (!isInsideFolder(folderPath, target)) {
            return;
        }
        VideoUtils.postVideoAction("share_video", id, new NoopCallback(this));
        shareIcon.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String filePath = target.getAbsolutePath();
        Pump.newRequest(url, filePath).listener(new ShareDownloadListener(this, progressBar, context, filePath)).forceReDownload(true).threadNum(1).setRetry(3, 200).submit();
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.itemSelectListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item carries its own view type; onCreateViewHolder treats 1 as a video card and any
        // other value as an ad row.
        return ((VideoItem) this.items.get(position)).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 1) {
            return new VideoViewHolder(this, StringUtils.inflate(parent, R.layout.video_item, parent, false));
        }
        return new AdViewHolder(this, StringUtils.inflate(parent, R.layout.layout_ads, parent, false));
    }
}

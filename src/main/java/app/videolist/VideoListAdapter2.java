/*
 * Feeds a video list that mixes video rows and ad rows, chosen by each VideoItem's view type. A
 * video row shows the item's text and thumbnail, a play or download control depending on whether
 * its file exists in the .MP4 folder, and a favorite or unfavorite button depending on the
 * DB_FAVORITE table. Rows slide in the first time a position further down is bound. Clicks go to
 * listener objects built with the adapter and the bound position, and downloads run as Pump
 * requests whose listeners, such as VideoDownloadListener2, update the row's progress and call
 * notifyDataSetChanged when they end.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.video.VideoDao;
import app.video.VideoUtils;
import com.bumptech.glide.Glide;
import com.huxq17.download.Pump;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;
import model.VideoItem;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The highest position animated so far; starting at -1 lets position 0 animate on its first
     * bind.
     */
    private int lastPosition = -1;
    Context context;
    /**
     * Stays null until setListener is called.
     */
    PlayListener listener;

    ArrayList items = new ArrayList();

    /**
     * Stores the caller's list itself, so later changes to it show on screen after a notify call.
     */
    public VideoListAdapter2(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The try turns a null list into an adapter with zero rows.
        try {
            return this.items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Starts a download into the .MP4 folder and swaps the row's download button for its progress
     * bar; VideoDownloadListener2 handles the progress and the result.
     */
    public void downloadVideo(final Context context, VideoItem video, final ImageView downloadBtn, final CircleProgressBar progressBar) {
        // Goes on only when FileUtils.isInsideFolder returns true for the title plus extension in
        // the .MP4 folder.
        if (!FileUtils.isInsideFolder(".MP4", video.getTitle() + video.getExtension())) {
            return;
        }
        VideoUtils.postVideoAction("download_video", video.getId(), new DownloadNoOpCallback(this));
        downloadBtn.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String downloadsDirectory = FileUtils.getFolderPath(this.context, ".MP4");
        // The target path goes into the static FileUtils.downloadPath, so each new download
        // overwrites the previous value.
        FileUtils.downloadPath = new File(downloadsDirectory, video.getTitle() + video.getExtension()).getAbsolutePath();
        // Items with the extension .webm use the webm URL and all others use the video URL; the
        // download always starts again, uses one thread, and is set to retry three times with a
        // delay of 200.
        Pump.newRequest(video.getExtension().equals(".webm") ? video.getWebmUrl() : video.getVideoUrl(), FileUtils.downloadPath).listener(new VideoDownloadListener2(this, progressBar, context, video)).forceReDownload(true).threadNum(1).setRetry(3, 200).submit();
    }

    /**
     * Opens a share chooser for the file at path through the package's .provider FileProvider,
     * with the app name and a store link as the text.
     */
    void shareVideo(Context context, String path) {
        String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        String appName = context.getResources().getString(R.string.app_name);
        File file = new File(path);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/mp4");
        intent.putExtra("android.intent.extra.TEXT", appName + " Created By : " + appLink);
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
        // NEW_TASK lets the chooser start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the chosen app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share Video using"));
    }

    /**
     * Downloads into the .ShareVideo folder as the title plus .mp4, keeps the path local, and
     * gives it to ShareDownloadListener2.
     */
    public void downloadForShare(final Context context, String title, String videoUrl, final ImageView shareBtn, final CircleProgressBar progressBar, String id) {
        if (!FileUtils.isInsideFolder(".ShareVideo", StringUtils.concat(title, ".mp4"))) {
            return;
        }
        VideoUtils.postVideoAction("share_video", id, new ShareNoOpCallback(this));
        shareBtn.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String downloadsDirectory = FileUtils.getFolderPath(".ShareVideo");
        String path = new File(downloadsDirectory, StringUtils.concat(title, ".mp4")).getAbsolutePath();


        Pump.newRequest(videoUrl, path).listener(new ShareDownloadListener2(this, progressBar, context, path)).forceReDownload(true).threadNum(1).setRetry(3, 200).submit();
    }

    public void setListener(PlayListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(final int position) {
        // Each item decides its own row type; the cast fails if the list holds anything other than
        // VideoItem.
        return ((VideoItem) this.items.get(position)).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 1 gets a video row, and every other value, not just one ad type, gets an ad row.
        if (viewType == 1) {
            return new VideoViewHolder2(this, StringUtils.inflate(viewGroup, R.layout.video_list_item, viewGroup, false));
        }
        return new AdViewHolder2(this, StringUtils.inflate(viewGroup, R.layout.item_ads, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;

        try {
            // Only positions further down than any seen before are animated, so scrolling back up
            // shows no animation; for example, after binding positions 0 to 5, position 3 does not
            // animate but position 6 does.
            if (position > lastPosition) {
                Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.up_from_bottom);
                itemView.startAnimation(anim);
                lastPosition = position;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ad rows are left as they were created, because their ad load happens in AdViewHolder2's
        // constructor.
        if (viewHolder.getItemViewType() == 1) {

            final VideoViewHolder2 videoViewHolder = (VideoViewHolder2) viewHolder;
            videoViewHolder.title.setText(((VideoItem) items.get(position)).getTitle());
            Glide.with(context).load(((VideoItem) items.get(position)).getThumbnail()).into(videoViewHolder.thumbnail);
            videoViewHolder.subtitle.setText(((VideoItem) items.get(position)).getSubtitle());
            videoViewHolder.details.setText(((VideoItem) items.get(position)).getDetails());
            videoViewHolder.date.setText(((VideoItem) items.get(position)).getDate());

            // Built by plain string concatenation of the folder path, the title and the extension.
            String filePath = FileUtils.getFolderPath(context, ".MP4") + ((VideoItem) items.get(position)).getTitle() + ((VideoItem) items.get(position)).getExtension();
            File file = new File(filePath);
            if (file.exists()) {
                videoViewHolder.playButton.setVisibility(View.VISIBLE);
                videoViewHolder.downloadProgress.setVisibility(View.GONE);
                videoViewHolder.downloadButton.setVisibility(View.GONE);
            } else {
                videoViewHolder.downloadButton.setVisibility(View.VISIBLE);
                videoViewHolder.playButton.setVisibility(View.GONE);
                videoViewHolder.downloadProgress.setVisibility(View.GONE);
            }
            // The favorite state comes from a DB_FAVORITE lookup by item id that runs on every
            // bind, so it follows changes made since the last bind.
            if (VideoDao.existsInTable(this.context, ((VideoItem) this.items.get(position)).getId(), "DB_FAVORITE")) {
                videoViewHolder.addFavoriteButton.hide();
                videoViewHolder.removeFavoriteButton.show();
            } else {
                videoViewHolder.removeFavoriteButton.hide();
                videoViewHolder.addFavoriteButton.show();
            }
            // Each listener captures this bind's position, so the list must be rebound after its
            // items move.
            videoViewHolder.addFavoriteButton.setOnClickListener(new FavoriteAddClickListener(this, position, videoViewHolder));
            videoViewHolder.removeFavoriteButton.setOnClickListener(new FavoriteRemoveClickListener(this, position, videoViewHolder));
            videoViewHolder.playButton.setOnClickListener(new ExistingFileTapListener(this, filePath, position));
            videoViewHolder.downloadButton.setOnClickListener(new DownloadTapListener(this, position, videoViewHolder));
            videoViewHolder.card.setOnClickListener(new PositionCallbackListener(this, position));
            // The share controls are reset on every bind, because a recycled holder may still show
            // a previous share's progress.
            videoViewHolder.shareProgress.setVisibility(View.GONE);
            videoViewHolder.shareButton.setVisibility(View.VISIBLE);
            videoViewHolder.shareButton.setOnClickListener(new ShareTapListener(this, position, videoViewHolder));
            return;
        }
    }
}

/*
 * Lists downloaded videos in a RecyclerView with one layout for every row, showing each item's
 * text and thumbnail. Depending on whether the item's file already exists in the .MP4 folder, a
 * row shows either an open label or a download icon. Row clicks go to small listener objects that
 * capture the adapter and the bound position. Downloads run as Pump requests whose listeners drive
 * the row's progress bar; downloadVideo stores its target in the static FileUtils.downloadPath,
 * while downloadForShare keeps its path local, and shareVideo hands a file to other apps through a
 * FileProvider URI.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Collections;

public class DownloadVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Stays null until setListener is called.
     */
    PositionListener listener;

    ArrayList items = new ArrayList();

    public DownloadVideoAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
        try {
            // Reverses the caller's list in place, so the caller sees the new order too and the
            // last item shows first; a null list throws here, the error is caught, and the adapter
            // is left with a null list.
            Collections.reverse(this.items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The try turns a null list into an adapter with zero rows instead of a crash.
        try {
            return this.items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Starts downloading one video into the .MP4 folder and swaps the row's button for the
     * progress bar; ItemDownloadListener receives the progress and the result.
     */
    public void downloadVideo(final Context context, VideoItem video, final ImageView downloadBtn, final CircleProgressBar progressBar) {
        // Goes on only when FileUtils.isInsideFolder returns true for the title plus extension in
        // the .MP4 folder; otherwise nothing changes on screen.
        if (!FileUtils.isInsideFolder(".MP4", video.getTitle() + video.getExtension())) {
            return;
        }
        // Reports the download action for the video's id, with EmptyCallbackOne receiving the
        // reply.
        VideoUtils.postVideoAction("download_video", video.getId(), new EmptyCallbackOne(this));
        downloadBtn.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String downloadsDirectory = FileUtils.getFolderPath(this.context, ".MP4");
        // The target path goes into the static FileUtils.downloadPath, so each new download
        // overwrites the value set by the one before.
        FileUtils.downloadPath = new File(downloadsDirectory, video.getTitle() + video.getExtension()).getAbsolutePath();
        // Items with the extension .webm download from their webm URL and all others from the
        // video URL; the request always downloads again over an existing file, uses one thread,
        // and is set to retry three times with a delay of 200.
        Pump.newRequest(video.getExtension().equals(".webm") ? video.getWebmUrl() : video.getVideoUrl(), FileUtils.downloadPath).listener(new ItemDownloadListener(this,progressBar,context,video)).forceReDownload(true).threadNum(1).setRetry(3, 200).submit();
    }

    /**
     * Opens a share chooser for the file at path, typed as video/mp4, with the app name and a
     * store link built from the package name as its text; the file URI comes from the FileProvider
     * whose authority is the package name plus .provider.
     */
    public void shareVideo(Context context, String path) {
        String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        String appName = context.getResources().getString(R.string.app_name);
        File file = new File(path);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/mp4");
        intent.putExtra("android.intent.extra.TEXT", appName + " Created By : " + appLink);
        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
        // NEW_TASK lets the chooser start even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without it the receiving app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share Video using"));
    }

    /**
     * Downloads a video into the .ShareVideo folder as the title plus .mp4 and gives that path to
     * ShareFileDownloadListener; the same isInsideFolder check gates it.
     */
    public void downloadForShare(final Context context, String title, String videoUrl, final ImageView shareBtn, final CircleProgressBar progressBar, String id) {
        if (!FileUtils.isInsideFolder(".ShareVideo", StringUtils.concat(title, ".mp4"))) {
            return;
        }
        VideoUtils.postVideoAction("share_video", id, new EmptyCallbackTwo(this));
        shareBtn.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // This folder lookup takes no context, unlike the one in downloadVideo.
        String downloadsDirectory = FileUtils.getFolderPath(".ShareVideo");
        String path = new File(downloadsDirectory, StringUtils.concat(title, ".mp4")).getAbsolutePath();


        Pump.newRequest(videoUrl, path).listener(new ShareFileDownloadListener(this,progressBar,context,path)).forceReDownload(true).threadNum(1).setRetry(3, 200).submit();
    }

    public void setListener(PositionListener positionListener) {
        this.listener = positionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the finished-video layout, because this adapter has a single view type.
        return new DownloadedVideoHolder(this, StringUtils.inflate(viewGroup, R.layout.item_video_done, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final DownloadedVideoHolder videoViewHolder = (DownloadedVideoHolder) viewHolder;
        videoViewHolder.titleText.setText(((VideoItem) items.get(position)).getTitle());
        Glide.with(context).load(((VideoItem) items.get(position)).getThumbnail()).into(videoViewHolder.thumbView);
        videoViewHolder.subtitleText.setText(((VideoItem) items.get(position)).getSubtitle());
        videoViewHolder.detailsText.setText(((VideoItem) items.get(position)).getDetails());
        videoViewHolder.dateText.setText(((VideoItem) items.get(position)).getDate());


        // Row state depends only on whether this file exists at bind time. An existing file shows
        // the open text; otherwise the download icon shows.
        final String filePath = FileUtils.getFolderPath(context, ".MP4") + ((VideoItem) items.get(position)).getTitle() + ((VideoItem) items.get(position)).getExtension();
        File file = new File(filePath);

        if (file.exists()) {
            videoViewHolder.openText.setVisibility(View.VISIBLE);
            videoViewHolder.downloadProgress.setVisibility(View.GONE);
            videoViewHolder.downloadIcon.setVisibility(View.GONE);
        } else {
            videoViewHolder.downloadIcon.setVisibility(View.VISIBLE);
            videoViewHolder.openText.setVisibility(View.GONE);
            videoViewHolder.downloadProgress.setVisibility(View.GONE);
        }

        // The open, download, overlay and share handlers each capture this bind's position, so the
        // list must be rebound after its items move.
        videoViewHolder.openText.setOnClickListener(new ExistingFileClickListener(this, filePath, position));


        videoViewHolder.downloadIcon.setOnClickListener(new DownloadClickListener(this, position, videoViewHolder));


        videoViewHolder.overlayLayout.setOnClickListener(new PositionClickListener(this, position));
        // The share controls are reset on every bind, because a recycled holder can still show the
        // state left by an earlier share.
        videoViewHolder.shareProgress.setVisibility(View.GONE);
        videoViewHolder.shareIcon.setVisibility(View.VISIBLE);
        videoViewHolder.shareIcon.setOnClickListener(new ShareClickListener2(this, position, videoViewHolder));
    }
}

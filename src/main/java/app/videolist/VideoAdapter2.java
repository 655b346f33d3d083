/*
 * Binds a list of VideoItem objects into a RecyclerView where each item's view type picks a video
 * row (1) or an ad row (any other value). Video rows show metadata and a thumbnail, and choose
 * between the open and download buttons by whether the file already sits in the ".MP4" folder.
 * Downloads go through Pump with listeners that update the row's circle bar and call
 * notifyDataSetChanged when done, so the rebind redraws the buttons from what is on disk. Sharing
 * uses a copy in ".ShareVideo" or downloads one first.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huxq17.download.Pump;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import model.VideoItem;
import app.video.VideoDao;
import app.video.VideoUtils;

import java.io.File;
import java.util.ArrayList;

public class VideoAdapter2 extends RecyclerView.Adapter {
    /**
     * Told of card clicks by ItemClickListener; it may stay null, which that listener checks.
     */
    PositionListener2 listener;
    /**
     * Elements are cast to VideoItem wherever they are read; the constructor replaces this empty
     * list with the one passed in.
     */
    ArrayList items = new ArrayList();
    /**
     * Highest position that has faded in; starting at -1 lets position 0 animate. After rows 0 to
     * 5 have animated, scrolling back to row 2 shows no fade.
     */
    private int lastAnimatedPosition = -1;
    Context context;

    public VideoAdapter2(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return viewType == 1 ? new VideoViewHolder3(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_list, viewGroup, false)) : new AdViewHolder3(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_recycler_parent, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        View itemView = holder.itemView;

        // A failed animation load is only logged, so binding still goes on.
        try {

            if (position > lastAnimatedPosition) {
                itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
                lastAnimatedPosition = position;
            }

        } catch (Exception e) {

            e.printStackTrace();
        }


        // Ad rows get nothing more here, since AdViewHolder3 loads its ad when it is created.
        if (holder.getItemViewType() == 1) {
            final VideoViewHolder3 videoViewHolder = (VideoViewHolder3) holder;
            videoViewHolder.titleView.setText(((VideoItem) this.items.get(position)).getTitle());
            Glide.with(this.context).load(((VideoItem) this.items.get(position)).getThumbnailUrl()).into(videoViewHolder.thumbnailView);
            videoViewHolder.durationView.setText(((VideoItem) this.items.get(position)).getDuration());
            videoViewHolder.dateView.setText(((VideoItem) this.items.get(position)).getDate());
            videoViewHolder.sizeView.setText(((VideoItem) this.items.get(position)).getSize());
            // For title "Clip" and extension ".mp4" this is the ".MP4" folder path plus
            // "Clip.mp4"; downloadVideo saves under that folder and name, so a finished download
            // shows as open.
            final String path = FileUtils.getFolderPath(context, ".MP4") + ((VideoItem) this.items.get(position)).getTitle() + ((VideoItem) this.items.get(position)).getExtension();
            // An existing file shows open and hides download; otherwise download shows. Both
            // branches hide the progress bar.
            if (new File(path).exists()) {
                videoViewHolder.openButton.setVisibility(View.VISIBLE);
                videoViewHolder.progressBar.setVisibility(View.GONE);
                videoViewHolder.downloadButton.setVisibility(View.GONE);
            } else {
                videoViewHolder.downloadButton.setVisibility(View.VISIBLE);
                videoViewHolder.openButton.setVisibility(View.GONE);
                videoViewHolder.progressBar.setVisibility(View.GONE);
            }
            if (VideoDao.existsInTable(this.context, ((VideoItem) this.items.get(position)).getId(), "DB_FAVORITE")) {
                videoViewHolder.favoriteButton.hide();
                videoViewHolder.unfavoriteButton.show();
            } else {
                videoViewHolder.unfavoriteButton.hide();
                videoViewHolder.favoriteButton.show();
            }

            // Listeners are set again on every bind because holders are recycled and each listener
            // captures this position.
            videoViewHolder.favoriteButton.setOnClickListener(new AddFavoriteClickListener(this, position, videoViewHolder));
            videoViewHolder.unfavoriteButton.setOnClickListener(new RemoveFavoriteClickListener(this, position, videoViewHolder));

            videoViewHolder.openButton.setOnClickListener(new PlayClickListener2(this, path, position));

            videoViewHolder.downloadButton.setOnClickListener(new AdapterDownloadClick(this, position, videoViewHolder));

            videoViewHolder.cardView.setOnClickListener(new ItemClickListener(this, position));


            // Resets share controls that downloadShareVideo switched to progress, so a recycled or
            // refreshed row starts with its share button.
            videoViewHolder.shareProgressBar.setVisibility(View.GONE);
            videoViewHolder.shareButton.setVisibility(View.VISIBLE);
            videoViewHolder.shareButton.setOnClickListener(new ShareVideoClick(this, position, videoViewHolder));
            return;
        }

    }


    @Override
    public int getItemCount() {
        // A null list makes size() throw, which is caught here so the count is 0.
        try {
            return this.items.size();
        } catch (Exception e) {
            return 0;

        }
    }

    /**
     * Posts a "download_video" action, swaps the download button for progress, then downloads into the app's
     * ".MP4" folder.
     */
    public void downloadVideo(Context context, VideoItem video, ImageView downloadButton, CircleProgressBar progressBar) {
        // When FileUtils.isInsideFolder rejects the name, nothing is posted, shown or downloaded.
        if (!FileUtils.isInsideFolder(".MP4", video.getTitle() + video.getExtension())) {
            return;
        }
        VideoUtils.postVideoAction("download_video", video.getId(), new EmptyDownloadCallback(this));
        downloadButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String directoryPath = FileUtils.getFolderPath(this.context, ".MP4");
        // The path is kept in FileUtils's static downloadPath, so starting another download
        // replaces it.
        FileUtils.downloadPath = new File(directoryPath, video.getTitle() + video.getExtension()).getAbsolutePath();
        // Items with extension ".webm" download from the webm URL and all others from the video
        // URL, using one thread.
        Pump.newRequest(video.getExtension().equals(".webm") ? video.getWebmUrl() : video.getVideoUrl(), FileUtils.downloadPath).listener(new VideoDownloadListener3(this, progressBar, context, video)).forceReDownload(true).threadNum(1).setRetry(3, 200).submit();
    }

    void shareVideo(Context context, String videoFile) {
        String appLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");

        intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.text) + " Created By : " + appLink);


        // The authority, package name plus ".provider", must match a FileProvider declared in the
        // manifest, or getUriForFile throws IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(videoFile)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the app picked in the chooser read the content URI; NEW_TASK permits starting from
        // a context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share Video using"));
    }

    public void downloadShareVideo(Context context, String videoTitle, String videoUrl, ImageView shareButton, CircleProgressBar progressBar, String videoId) {
        if (!FileUtils.isInsideFolder(".ShareVideo", videoTitle + ".mp4")) {
            return;
        }
        VideoUtils.postVideoAction("share_video", videoId, new EmptyShareCallback(this));
        shareButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String shareDirectoryPath = FileUtils.getFolderPath(".ShareVideo");
        // Title plus ".mp4" is the name ShareVideoClick checks for, so a finished download is
        // reused on later share taps.
        String videoFilePath = new File(shareDirectoryPath, videoTitle + ".mp4").getAbsolutePath();
        Pump.newRequest(videoUrl, videoFilePath).listener(new ShareDownloadListener3(this, progressBar, context, videoFilePath)).forceReDownload(true).threadNum(1).setRetry(3, 200).submit();
    }

    public void setListener(PositionListener2 listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // This value drives onCreateViewHolder and onBindViewHolder, where 1 means a video row.
        return ((VideoItem) this.items.get(position)).getViewType();
    }
}

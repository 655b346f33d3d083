/*
 * Lists saved videos newest-first and lets each row be opened, downloaded or shared. Binding
 * checks whether the video's file already exists in the ".MP4" folder, shows the open or download
 * button to match, and attaches click handlers that carry the position. downloadVideo and
 * downloadForShare both check the target path with isInsideFolder and post an action through
 * VideoUtils. Each then swaps its button for a progress bar and starts a single-threaded Pump
 * download whose listener receives that bar. shareVideo sends a file through a chooser.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huxq17.download.Pump;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import model.VideoItem;
import util.StringUtils;
import app.video.VideoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public class VideoListAdapter3 extends RecyclerView.Adapter {
    /**
     * Set through setListener and null until then.
     */
    DeleteListener listener;
    ArrayList<VideoItem> videos = new ArrayList<>();
    Context context;
    public VideoListAdapter3(Context context, ArrayList<VideoItem> videos) {
        // The caller's own list is kept and reversed in place below, so the caller sees the new
        // order too.
        this.videos = videos;
        this.context = context;
        try {
            // A null list makes reverse throw; the exception is printed, and getItemCount then
            // reports 0 through its own catch.
            Collections.reverse(this.videos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        try {
            return videos.size();
        } catch (Exception e) {
            return 0;
        }
    }


    public void downloadVideo(Context context, VideoItem item, ImageView downloadButton, CircleProgressBar progressBar) {
        // The file name is title plus extension, and the folder comes from the context-taking
        // overload, the same one onBindViewHolder checks.
        String downloadDir = FileUtils.getFolderPath(this.context, ".MP4");
        File downloadFile = new File(downloadDir, item.getTitle() + item.getExtension());
        // A name that resolves outside the folder, such as a title containing "../", ends the
        // method before any UI change or request.
        if (!isInsideFolder(downloadDir, downloadFile)) {
            return;
        }
        // The action is posted before the download starts, whatever the download's outcome.
        VideoUtils.postVideoAction("download_video", item.getId(), new EmptyFetchCallback(this));
        downloadButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The path is stored in the static FileUtils.downloadPath, which all callers share, so a
        // second download replaces it.
        FileUtils.downloadPath = downloadFile.getAbsolutePath();
        // A ".webm" item downloads from its WebM URL and any other item from its video URL;
        // forceReDownload overwrites an existing file.
        Pump.newRequest(item.getExtension().equals(".webm") ? item.getWebmUrl() : item.getVideoUrl(),
                        FileUtils.downloadPath).listener(new SavedVideoDownloadListener(this, progressBar, context, item)).forceReDownload(true)
                .threadNum(1).setRetry( 3, 200 ).submit();
    }

    public void shareVideo(Context context, String path) {
        String myAppLink = StringUtils.newBuilder("https://play.google.com/store/apps/details?id=").append(context.getPackageName()).toString();
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("video/mp4");
        // The message is the string resource followed by the store link for this package.
        shareIntent.putExtra("android.intent.extra.TEXT", context.getResources().getString(R.string.vid_share_massage) + " Created By : " + myAppLink);
        // The authority is the package name plus ".provider", so a FileProvider with that
        // authority must be declared for getUriForFile to succeed.
        shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));
        // NEW_TASK lets the chooser start from a context that isn't an Activity.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the receiving app open the shared content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Share Video using"));
    }

    public void downloadForShare(Context context, String title, String downloadUrl, ImageView shareButton, CircleProgressBar progressBar, String videoId) {
        // Uses a ".ShareVideo" folder from the overload without a context, and always a ".mp4"
        // name whatever the source format.
        String downloadDir = FileUtils.getFolderPath(".ShareVideo");
        File downloadedFile = new File(downloadDir, StringUtils.concat(title, ".mp4"));
        if (!isInsideFolder(downloadDir, downloadedFile)) {
            return;
        }
        // Posts a share_video action for videoId before downloading; ShareDownloadListener4
        // receives the path of the downloaded file.
        VideoUtils.postVideoAction("share_video", videoId, new EmptyDownloadCallbackB(this));
        shareButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        String downloadedFilePath = downloadedFile.getAbsolutePath();
        Pump.newRequest(downloadUrl, downloadedFilePath).listener(new ShareDownloadListener4(this, progressBar, context, downloadedFilePath)).forceReDownload(true)
                .threadNum(1).setRetry( 3, 200 ).submit();
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first, and adds a
     * trailing separator so that a sibling such as /x/.MP4other doesn't match /x/.MP4. For
     * example, /x/.MP4/../a.mp4 becomes /x/a.mp4 and is rejected. An IOException also gives false.
     */
    private static boolean isInsideFolder(String folder, File file) {
        try {
            String base = new File(folder).getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this, StringUtils.inflate(parent, R.layout.layout_saved_videolist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.titleView.setText(videos.get(position).getTitle());
        Glide.with(context).load(videos.get(position).getThumbnail()).into(viewHolder.thumbnailView);
        viewHolder.durationView.setText(videos.get(position).getDuration());
        viewHolder.dateView.setText(videos.get(position).getDate());
        viewHolder.sizeView.setText(videos.get(position).getSize());
        // The path is built by string concatenation, so it equals the one downloadVideo writes
        // only if folderPath ends with a separator.
        final String folderPath = FileUtils.getFolderPath(context, ".MP4");
        final String fileName = folderPath + videos.get(position).getTitle() + videos.get(position).getExtension();
        // An existing file shows the open button, and a missing one shows the download button. The
        // progress bar is hidden on every bind.
        if (isInsideFolder(folderPath, new File(fileName)) && new File(fileName).exists()) {
            viewHolder.openButton.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.downloadButton.setVisibility(View.GONE);
        } else {
            viewHolder.downloadButton.setVisibility(View.VISIBLE);
            viewHolder.openButton.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);
        }
        viewHolder.openButton.setOnClickListener(new FileExistsClickListener(this, fileName, position));
        viewHolder.downloadButton.setOnClickListener(new DownloadClick(this, position, viewHolder));
        viewHolder.layout.setOnClickListener(new SelectClickListener2(this, position));
        // The share controls are reset on every bind, so a share in progress is no longer shown
        // once the row is rebound.
        viewHolder.shareProgressBar.setVisibility(View.GONE);
        viewHolder.shareButton.setVisibility(View.VISIBLE);
        viewHolder.shareButton.setOnClickListener(new ShareClickHandler(this, position, viewHolder));
    }
}

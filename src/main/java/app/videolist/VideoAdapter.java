/*
 * Drives a grid of videos mixed with ad rows, and each item's view type picks the layout. A video
 * row shows the item's text and thumbnail, a play label or a download icon depending on whether
 * the file is already in the .MP4 folder, a favorite or unfavorite button chosen from the
 * DB_FAVORITE table, and a share icon. Downloads for playing and for sharing go through Pump with
 * a listener that gets the row's progress bar, and both first check that the target file resolves
 * inside its folder.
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

import model.VideoItem;
import util.StringUtils;
import app.video.VideoDao;
import app.video.VideoUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.huxq17.download.Pump;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter {
    Context context;
    OnGridItemListener listener;
    ArrayList items = new ArrayList();
    /**
     * The highest position animated so far; it starts at -1 so row 0 animates on its first bind.
     */
    private int lastAnimatedPosition = -1;

    public VideoAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return ((VideoItem) this.items.get(position)).getViewType();
    }

    @Override
    public int getItemCount() {
        // Any exception while reading the size, such as one from a null list passed to the
        // constructor, reports zero rows instead of throwing.
        try {
            return this.items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Downloads an item's video into the .MP4 folder as its name plus extension, and swaps the
     * download icon for the progress bar while it runs.
     */
    public void downloadVideo(Context context, VideoItem item, ImageView downloadIcon, CircleProgressBar bar) {
        final String path = FileUtils.getFolderPath(this.context, ".MP4");
        final File target = new File(path, item.getName() + item.getExtension());
        // A name that resolves outside the folder, such as one holding ../, ends the call before
        // any request is posted or any view is changed.
        if (!isInsideFolder(path, target)) {
            return;
        }

        VideoUtils.postVideoAction("download_video", item.getId(), new GridNoopCallback(this));
        // INVISIBLE rather than GONE, so the icon keeps its space while the bar shows in its place.
        downloadIcon.setVisibility(View.INVISIBLE);
        bar.setVisibility(View.VISIBLE);

        // Stored in the static FileUtils.downloadPath, which the next call replaces, and passed
        // from there to the request.
        FileUtils.downloadPath = target.getAbsolutePath();

        String url;

        if(item.getExtension().equals(".webm")){
            url = item.getWebmUrl();
        } else {
            url = item.getVideoUrl();
        }

        // forceReDownload fetches the file again even if it exists; the download uses one thread
        // and up to 3 retries, 200 ms apart.
        Pump.newRequest(url, FileUtils.downloadPath)
                .listener(new GridVideoDownloadListener(this, bar, context, item))
                .forceReDownload(true)
                .threadNum(1)
                .setRetry(3, 200)
                .submit();
    }

    /**
     * Opens the system chooser to send an mp4 file, with text made of the app name and a store
     * address built from the package name.
     */
    void shareFile(Context context, String path) {

        String storeUrl = "https://play.google.com/store/apps/details?id=";
        storeUrl += context.getPackageName();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");

        intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.app_name) + " Created By : " + storeUrl);
        // The FileProvider authority is the package name plus .provider and must match the
        // manifest; getUriForFile throws IllegalArgumentException for a file outside the
        // configured paths.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path)));

        // NEW_TASK lets a context that is not an activity start the chooser, and the read grant
        // lets the receiving app open the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        context.startActivity(Intent.createChooser(intent, "Share Video using"));
    }

    /**
     * Compares canonical paths, so . and .. segments are resolved first. The appended separator
     * keeps folder /x/.MP4 from matching /x/.MP4old/a.mp4, and an IOException counts as outside.
     */
    private static boolean isInsideFolder(String folder, File file) {
        try {
            String base = new File(folder).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Downloads a share copy into .ShareVideo as the template name plus .mp4, with the same
     * containment check and icon swap as downloadVideo; the listener receives the final path.
     */
    public void downloadAndShare(Context context, String templateName, String url, ImageView shareIcon, CircleProgressBar bar, String id) {
        final String path = FileUtils.getFolderPath(".ShareVideo");
        final File target = new File(path, StringUtils.concat(templateName, ".mp4"));
        if (!isInsideFolder(path, target)) {
            return;
        }

        VideoUtils.postVideoAction("share_video", id, new AdNoopCallback(this));
        shareIcon.setVisibility(View.INVISIBLE);
        bar.setVisibility(View.VISIBLE);

        final String filePath = target.getAbsolutePath();

        Pump.newRequest(url, filePath)
                .listener(new GridShareDownloadListener(this, bar, context, filePath))
                .forceReDownload(true)
                .threadNum(1)
                .setRetry(3, 200)
                .submit();
    }

        public void setListener(OnGridItemListener listener) {
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) {
                return new GridViewHolder(this, StringUtils.inflate(parent, R.layout.video_item, parent, false));
            } else {
                return new GridAdViewHolder(this, StringUtils.inflate(parent, R.layout.layout_ads, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View toAnimate = holder.itemView;
            try {
                // Only positions past the last animated one animate, so scrolling back up does not
                // replay the entry animation.
                if (position > this.lastAnimatedPosition) {
                    Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.item_enter);
                        toAnimate.startAnimation(animation);
                    this.lastAnimatedPosition = position;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            FloatingActionButton shownButton;

            if (holder.getItemViewType() == 1) {
                GridViewHolder itemHolder = (GridViewHolder) holder;
                itemHolder.title.setText(((VideoItem) this.items.get(position)).getName());
                Glide.with(this.context).load(((VideoItem) this.items.get(position)).getThumbnail()).into(itemHolder.thumbnail);
                // The subtitle, date and size go into the views, likes and date labels, in that
                // order.
                itemHolder.viewsView.setText(((VideoItem) this.items.get(position)).getSubtitle());
                itemHolder.likesView.setText(((VideoItem) this.items.get(position)).getDate());
                itemHolder.dateView.setText(((VideoItem) this.items.get(position)).getSize());

                // Whether this file exists decides between play and download; the progress bar is
                // hidden either way, so a rebind clears any progress display.
                final String path = FileUtils.getFolderPath(this.context, ".MP4") + ((VideoItem) this.items.get(position)).getName() + ((VideoItem) this.items.get(position)).getExtension();

                if (new File(path).exists()) {
                    itemHolder.playLabel.setVisibility(View.VISIBLE);
                    itemHolder.progressBar.setVisibility(View.GONE);
                    itemHolder.downloadIcon.setVisibility(View.GONE);

                } else {
                    itemHolder.downloadIcon.setVisibility(View.VISIBLE);
                    itemHolder.playLabel.setVisibility(View.GONE);
                    itemHolder.progressBar.setVisibility(View.GONE);
                }

                // Exactly one of the two favorite buttons is shown, chosen by whether the id is in
                // the DB_FAVORITE table.
                if (VideoDao.existsInTable(this.context, ((VideoItem) this.items.get(position)).getId(), "DB_FAVORITE")) {
                    itemHolder.favoriteButton.hide();
                    shownButton = itemHolder.unfavoriteButton;
                } else {
                    itemHolder.unfavoriteButton.hide();
                    shownButton = itemHolder.favoriteButton;
                }
                shownButton.show();

                // Listeners are created anew on each bind, so they capture this row's current
                // position and holder.
                itemHolder.favoriteButton.setOnClickListener(new GridFavoriteClickListener(this, position, itemHolder));
                itemHolder.unfavoriteButton.setOnClickListener(new GridUnfavoriteClickListener(this, position, itemHolder));

                itemHolder.playLabel.setOnClickListener(new GridPlayClickListener(this, path, position));
                itemHolder.downloadIcon.setOnClickListener(new GridThumbnailClickListener(this, position, itemHolder));
                itemHolder.card.setOnClickListener(new GridItemSelectListener(this, position));

                itemHolder.shareProgressBar.setVisibility(View.GONE);
                itemHolder.shareIcon.setVisibility(View.VISIBLE);
                itemHolder.shareIcon.setOnClickListener(new GridShareClickListener(this, position, itemHolder));

            } else {
            }
        }
    }

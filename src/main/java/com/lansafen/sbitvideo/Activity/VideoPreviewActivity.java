/*
 * Shows one video picked from a list: it plays the stream in a looping player, shows its name and
 * counts, and lets the user mark it as a favourite, download it, or open a copy already on disk.
 * onCreate reads the values that FavouriteItemClickListener and SearchItemClickListener put into
 * the intent. It chooses the favourite button from the DB_FAVORITE table, and it shows either the
 * download button or the open text depending on whether the file exists. downloadVideo runs the
 * fetch and publishes its target in FileUtils.downloadPath. The banner follows the lifecycle, and
 * back press gives the interstitial its chance.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.huxq17.download.Pump;
import com.lansafen.sbitvideo.ProgressBar.CircleProgressBar;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;

import util.StringUtils;
import model.VideoItem;
import app.video.VideoDao;
import app.video.VideoUtils;


public class VideoPreviewActivity extends AppCompatActivity {
    /**
     * Static, so the name of the last opened preview stays readable from other classes; each
     * onCreate overwrites it.
     */
    public static String videoName;
    private String videoUrl;
    private TextView nameText;
    private TextView shareText;
    private TextView viewText;
    private TextView downloadText;
    ImageView downloadButton;
    CircleProgressBar progressBar;
    TextView openText;
    FloatingActionButton favouriteOnButton;
    FloatingActionButton favouriteOffButton;
    public VideoView videoView;
    InterstitialAd interstitialAd;
    private AdView bannerAd;
    private FrameLayout adContainer;
    int pressCount = 0;
    public Activity activity;
    VideoItem videoItem;

    /**
     * Builds a fresh adaptive banner that replaces whatever the container held, and sizes it to
     * the container width in dp. Example: a 1080 px container at density 2.75 gives 1080 / 2.75 =
     * 392.7, which is truncated to 392 dp. A container not yet laid out reports 0, and the full
     * screen width is used instead.
     */
    final void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.setAdListener(new VideoPreviewAdListener(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        activity = this;

        // Intialisation of InterstitialAd
        if (interstitialAd == null) {
            // Requested here so the load can finish while the user watches; onBackPressed shows
            // the ad only if isLoaded() is true by then.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_id_unit));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new VideoPreviewAdCloseListener(this));
        }

        adContainer = this.findViewById(R.id.ad_view_container);
        // View.post queues RefreshRunnable on the UI thread instead of running it during onCreate.
        adContainer.post(new RefreshRunnable(this));


        nameText = this.findViewById(R.id.name_text);
        viewText = this.findViewById(R.id.view_count);
        shareText = this.findViewById(R.id.share_count);
        downloadText = this.findViewById(R.id.download_count);

        downloadButton = findViewById(R.id.action_download);
        progressBar = findViewById(R.id.download_progressbar);
        openText = findViewById(R.id.open_text);
        favouriteOnButton = this.findViewById(R.id.action_favorite_on);
        favouriteOffButton = this.findViewById(R.id.action_favorite_off);
        videoItem = (VideoItem) getIntent().getSerializableExtra("array");

        Bundle video = getIntent().getExtras();
        videoUrl = video.getString("videoUrl");
        videoName = video.getString("name");
        // getString returns null for a missing key or for a value that is not a String; the + ""
        // below then shows the text "null" instead of throwing.
        String share = video.getString("Share");
        String view = video.getString("View");
        String count = video.getString("Download");
        String id = video.getString("videoID");
        String extension = video.getString("Extension");

        // The Extension extra must be present, or equals throws NullPointerException. The shared
        // AppController.isWebm flag is true only for exactly ".webm" and false for anything else,
        // including ".WEBM".
        if (extension.equals(".webm")) {
            AppController.isWebm = true;
            videoItem.getMp4Url();
        } else {
            AppController.isWebm = false;
            videoItem.getWebmUrl();
        }
        // Exactly one of the two favourite buttons ends up shown: the off button when the id is
        // already stored in DB_FAVORITE, and the on button otherwise.
        boolean isFavorite = VideoDao.existsInTable(this, id, "DB_FAVORITE");
        FloatingActionButton shownButton;
        if (isFavorite) {
            favouriteOnButton.hide();
            shownButton = favouriteOffButton;
        } else {
            favouriteOffButton.hide();
            shownButton = favouriteOnButton;
        }
        shownButton.show();
        favouriteOnButton.setOnClickListener(new ActionClickListener(this));

        favouriteOffButton.setOnClickListener(new VideoPreviewStopListener(this));

        nameText.setText(videoName + "");
        viewText.setText(view + "");
        shareText.setText(share + "");
        downloadText.setText(count + "");

        // Uses the same ".MP4" folder that downloadVideo writes to, so a finished download is
        // found here on a later visit.
        String filePath = StringUtils.buildFileName(new StringBuilder().append(FileUtils.getFolderPath(this, ".MP4")), videoName, extension);
        // Reports a view for this id as soon as the screen opens, before any playback.
        VideoUtils.postVideoAction("view_video", id, new VideoPreviewEmptyListener(this));

        // When the file exists, its path goes to AppController.videoUri and only the open text
        // shows; otherwise only the download button shows. The progress bar starts hidden in both
        // cases.
        if (new File(filePath).exists()) {
            openText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            downloadButton.setVisibility(View.GONE);
            AppController.videoUri = filePath;
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            openText.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        downloadButton.setOnClickListener(new VideoPreviewPlayListener(this));
        openText.setOnClickListener(new VideoPreviewPickListener(this));


        videoView = findViewById(R.id.player_container);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setRepeatMode(1);
        videoView.setOnPreparedListener(new VideoPreviewPreparedListener(this));
    }

    /**
     * Reports the download, swaps the download icon for the progress bar, and fetches the file
     * into the download directory as name plus extension. The target path is set in
     * FileUtils.downloadPath before the request is submitted. forceReDownload overwrites an
     * existing file. The download uses one thread and up to 3 retries with a 200 delay. A name that
     * would resolve outside that directory downloads nothing.
     */
    public void downloadVideo(Context context, VideoItem videoItem, ImageView button, CircleProgressBar progressBar)

    {
        if (!FileUtils.isInsideFolder(".MP4", videoItem.getName() + videoItem.getExtension())) {
            return;
        }
        // The preview is paused before the download starts; a player that is not playing is left
        // as it is.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        VideoUtils.postVideoAction("download_video", videoItem.getVideoId(), new NoOpPlaybackCallback(this));
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        button.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);


        String path = FileUtils.getFolderPath(this, ".MP4");
        FileUtils.downloadPath = new File(path, videoItem.getName() + videoItem.getExtension()).getAbsolutePath();


        // A ".webm" item is fetched from getWebmUrl and any other item from getMp4Url, as the
        // lists do, so the file holds what its extension says.
        boolean iswebm = videoItem.getExtension().equals(".webm");
        Pump.newRequest(iswebm ? videoItem.getWebmUrl() : videoItem.getMp4Url(), FileUtils.downloadPath).
                listener(new DownloadProgressListener(this, progressBar, context, videoItem)).forceReDownload(true).threadNum(1).setRetry(3, 200).submit();
    }

    @Override
    public void onBackPressed() {
        // pressCount is set to zero on every back press, whichever branch follows.
        pressCount = 0;
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        // Playback is already paused at this point. When a loaded interstitial is shown, finish()
        // is not called here; otherwise the screen closes at once.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        // bannerAd stays null until loadBannerAd runs, so onResume, onPause and onDestroy skip it
        // until then.
        if (bannerAd != null) {
            bannerAd.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        // videoView is assigned in onCreate, so this call assumes onCreate completed.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The isPlaying check makes this do nothing when onPause has already paused the player.
        if (videoView.isPlaying()) {
            videoView.pause();
        }

    }
}

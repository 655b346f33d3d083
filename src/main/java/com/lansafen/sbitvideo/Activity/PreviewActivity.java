/*
 * Wires every control to a small listener class in onCreate, then starts paused, resets the theme
 * and starts AudioFileLoader on its own thread. onAudioLoaded builds a looping MediaPlayer and
 * shows the first frame through reloadPreview. displayFrame reads the shared
 * AppController.imageList, which ImageCreatorService fills, so the preview can run while frames
 * are still being rendered. updatePreview posts PreviewRefreshTask 500 ms later to widen the seek
 * bar as the list grows. A theme change in refreshPreview clears that list, and new photos in
 * onActivityResult reset it. createVideo copies the name and duration into AppController before
 * the interstitial.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.Service.ImageCreatorService;
import com.lansafen.sbitvideo.View.FileUtils;
import com.lansafen.sbitvideo.View.WaveformView;

import java.io.File;
import java.util.Locale;

import app.videolist.ThemeAdapter;

/**
 * Slideshow preview: plays the frames ImageCreatorService renders with the theme's music; theme,
 * seconds per photo, the photos themselves and the music sheet can be changed; Save asks for a
 * name and goes on to ProgressActivity.
 */
public class PreviewActivity extends AppCompatActivity {
    AppController application;
    /**
     * Fallback music in the temp directory. reloadPreview plays it when no AudioInfo has been
     * chosen.
     */
    String audioPath = new File(FileUtils.tempDir, "temp.mp3").getAbsolutePath();
    WaveformView waveformView;
    ImageView previewImageView;
    float[] durations = {1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 4.0f, 5.0f};
    /** Seconds per photo. */
    float selectedDuration;
    /** The frame delay in units of 50 ms: the frames of a photo take selectedDuration seconds. */
    float frameDuration;
    LayoutInflater inflater;
    /**
     * Plays, pauses and shows or hides the controls. Its hidden flag is true while the preview is
     * paused.
     */
    PreviewFadeController playbackRunnable;
    /**
     * Main-thread handler for the refresh task. onDestroy removes all its callbacks so no task
     * runs after the activity is gone.
     */
    Handler handler = new Handler();
    EditText nameInput;
    String videoName;
    int progress;
    MediaPlayer mediaPlayer;
    View playOverlay;
    View timerView;
    TextView timerText;
    /**
     * Index of the next frame to show. displayFrame wraps it to 0 once it passes the last rendered
     * frame.
     */
    int frameIndex;
    SeekBar seekBar;
    int adAction;
    private View controls;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideshow_preview);
        application = AppController.instance;
        inflater = LayoutInflater.from(this);
        selectedDuration = application.photoDuration;
        previewImageView = findViewById(R.id.preview_image);
        playOverlay = findViewById(R.id.play_overlay);
        controls = findViewById(R.id.controls);
        timerView = findViewById(R.id.timer_view);
        timerText = findViewById(R.id.timer_text);
        seekBar = findViewById(R.id.seek_bar);
        waveformView = findViewById(R.id.waveform);
        RecyclerView themeList = findViewById(R.id.theme_list);
        themeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        themeList.setAdapter(new ThemeAdapter(this));
        playbackRunnable = new PreviewFadeController(this);
        previewImageView.setOnClickListener(new PreviewImageClickListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new PreviewCloseListener(this));
        findViewById(R.id.btn_edit).setOnClickListener(new PreviewEditListener(this));
        findViewById(R.id.btn_duration).setOnClickListener(new PreviewDurationListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new PreviewSaveListener(this));
        BottomSheetBehavior.from(findViewById(R.id.bottom_sheet)).addBottomSheetCallback(new PreviewBottomSheetCallback(this));
        findViewById(R.id.btn_music).setOnClickListener(new PreviewSheetExpandListener(this));
        findViewById(R.id.btn_sheet_close).setOnClickListener(new PreviewSheetCollapseListener(this));
        AdView adView = findViewById(R.id.adMobView);
        adView.setAdListener(new PreviewAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new PreviewInterstitialListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // paused until the music is loaded
        playbackRunnable.hidden = true;
        // run() is called directly, so the theme reset finishes on the UI thread before the music
        // loader thread starts.
        new ThemeResetRunnable(this).run();
        new AudioFileLoader(this).start();
        updatePreview();
    }

    /** Keeps the seek bar in step with the frames rendered so far. */
    void updatePreview() {
        // The range follows the frames rendered so far. Math.max keeps it at 0 rather than -1
        // while the list is empty.
        seekBar.setMax(Math.max(0, AppController.imageList.size() - 1));
        // Nothing is posted once the activity is finishing, so the refresh chain stops there.
        if (!isFinishing()) {
            handler.postDelayed(new PreviewRefreshTask(this), 500);
        }
    }

    /** Shows the next frame, from the first again after the last. */
    void displayFrame() {
        int frames = AppController.imageList.size();
        // No frame rendered yet: the call does nothing and frameIndex stays where it is.
        if (frames == 0) {
            return;
        }
        // Past the last frame the preview loops, and the music is rewound with it so sound and
        // picture start together. With 10 frames, index 10 becomes 0.
        if (frameIndex >= frames) {
            frameIndex = 0;
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(0);
            }
        }
        Glide.with(this).asBitmap().load(AppController.imageList.get(frameIndex)).into(new BitmapImageTarget(this));
        seekBar.setProgress(frameIndex);
        // Elapsed time from the frame index, since FRAMES_PER_PHOTO frames make up one photo of
        // selectedDuration seconds. For example, frame 90 at 2.5 s with 30 frames per photo gives
        // 90 * 2.5 / 30 = 7.5, which the cast cuts to 7 and shows as 00:07.
        int seconds = (int) (frameIndex * selectedDuration / ImageCreatorService.FRAMES_PER_PHOTO);
        timerText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        // Advanced after showing, so the next call shows the following frame.
        frameIndex++;
    }

    /** Back to the first frame, with the music from its start. */
    void reloadPreview() {
        // For example, at 2.0 s per photo with FRAMES_PER_PHOTO of 40, 2.0 * 20 / 40 = 1 unit of
        // 50 ms per frame, and 40 frames then last 2 s.
        frameDuration = selectedDuration * 20 / ImageCreatorService.FRAMES_PER_PHOTO;
        // Cleared first so that a failed prepare leaves no player; displayFrame and onDestroy skip
        // a null one.
        mediaPlayer = null;
        try {
            MediaPlayer player = new MediaPlayer();
            // Music the user chose takes precedence; otherwise the temp.mp3 in the temp directory
            // is used.
            player.setDataSource(application.getAudioInfo() != null ? application.getAudioInfo().path : audioPath);
            // Looping keeps the music going for as long as the preview runs. displayFrame rewinds
            // it at each wrap.
            player.setLooping(true);
            // prepare() blocks until the file is ready. Any failure is printed and the preview
            // carries on silent.
            player.prepare();
            mediaPlayer = player;
        } catch (Exception e) {
            e.printStackTrace();
        }
        frameIndex = 0;
        displayFrame();
    }

    /** The theme changed: its frames and its music are loaded afresh. */
    public void refreshPreview() {
        // Dropping the old theme's frames makes displayFrame show nothing until new ones arrive.
        AppController.imageList.clear();
        playbackRunnable.resetPlayback();
        new AudioFileLoader(this).start();
    }

    void onAudioLoaded() {
        reloadPreview();
        // Still paused: hideControls starts playback, the same as tapping a paused preview.
        if (playbackRunnable.hidden) {
            playbackRunnable.hideControls();
        }
    }

    void controlEnterAnimator() {
        controls.setVisibility(View.VISIBLE);
    }

    void controlLeaveAnimator() {
        controls.setVisibility(View.INVISIBLE);
    }

    void showDurations() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_duration);
        RecyclerView list = dialog.findViewById(R.id.duration_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new DurationAdapter(this, null));
        dialog.findViewById(R.id.btn_duration_close).setOnClickListener(new PreviewDialogDismissListener(this, dialog));
        dialog.show();
    }

    void showNameDialog() {
        // A new field for each dialog, reachable through the activity that FileNameConfirmListener
        // is given.
        nameInput = new EditText(this);
        nameInput.setHint(R.string.video_name_hint);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.save_video)
                .setView(nameInput)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, new DialogCancelListener(this))
                .show();
        // set after show(), so that a refused name leaves the dialog open; the listener closes it
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new NameConfirmClickListener(new FileNameConfirmListener(this), dialog));
    }

    /** Makes the video named videoName: after the interstitial, if one is loaded. */
    void createVideo() {
        // ProgressActivity reads these two fields from AppController for the file name and the
        // frame rate.
        application.videoName = videoName;
        application.photoDuration = selectedDuration;
        adAction = 0;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // No ad is ready, so the close handler is called directly and the same path follows
            // either way.
            new PreviewInterstitialListener(this).onAdClosed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the photo edit that PreviewEditListener starts.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // the photos changed: their frames are rendered anew, under the same file names
            Glide.get(this).clearMemory();
            new GlideCacheClearThread(this).start();
            new ThemeResetRunnable(this).run();
            playbackRunnable.resetPlayback();
            // The reset preview is set playing again.
            playbackRunnable.hideControls();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            // Frees the player's native resources.
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}

/*
 * Runs makeVideo on a worker thread. It polls ImageCreatorService.progress every 200 ms and posts
 * stage-one updates to the UI thread. It then writes an FFmpeg concat list of the frames in
 * AppController.imageList, each lasting 1/fps, and runs FFmpegRunner with the music looped and cut
 * to the slideshow's length. Progress and completion come back as runnables on the UI thread.
 * onVideoCreated checks the file, has the media scanner index it and opens ShareVideoActivity.
 */
package com.lansafen.sbitvideo.Activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.Service.ImageCreatorService;
import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import app.video.FFmpegRunner;
import holder.ProgressCallback;

/**
 * Makes the slideshow video: stage one waits for ImageCreatorService's frames (0 to 25 %), stage
 * two encodes them with the music into outputDir/name.mp4 through FFmpeg (25 to 100 %). Then the
 * share screen opens on the video.
 */
public class ProgressActivity extends AppCompatActivity {
    boolean animationEnded = true;
    UnifiedNativeAd nativeAd;
    float[] startValues = {0, 0, 0};
    float[] endValues = {100, 100, 100};
    float[] currentValues = new float[3];
    TextView progressText;
    /**
     * The last target given to updateProgress; the next animation starts from it.
     */
    private float shownPercent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        progressText = findViewById(R.id.progress_text);
        new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new ProgressNativeAdListener(this))
                .withAdListener(new ProgressAdListener(this))
                .build().loadAd(new AdRequest.Builder().build());
        new Thread(this::makeVideo).start();
    }

    /** Animates the shown percentage to percent. */
    void updateProgress(float percent) {
        // Starts from the previous target, not from the value shown on screen at this moment.
        ValueAnimator animator = ValueAnimator.ofFloat(shownPercent, percent);
        animator.addUpdateListener(new ProgressTextAnimator(this));
        animator.addListener(new ProgressAnimatorListener(this));
        animator.setDuration(300).start();
        shownPercent = percent;
    }

    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setNativeAd(ad);
    }

    private void makeVideo() {
        // progress is read without a lock and the loop ends once it reaches 100. An interrupt
        // abandons the video altogether.
        while (ImageCreatorService.progress < 100) {
            runOnUiThread(new ProgressStageOneRunnable(this, ImageCreatorService.progress));
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
        // One final update at 100, since the loop exits without posting it.
        runOnUiThread(new ProgressStageOneRunnable(this, 100));
        AppController app = AppController.instance;
        FileUtils.outputDir.mkdirs();
        File output = new File(FileUtils.outputDir, app.videoName + ".mp4");
        File list = new File(FileUtils.tempDir, "frames.txt");
        // For example, with 30 frames per photo at 2.0 s per photo this is 15 fps, so each frame
        // lasts 1/15 s.
        float fps = ImageCreatorService.FRAMES_PER_PHOTO / app.photoDuration;
        ArrayList<String> frames;
        // Copied under the list's own lock, as Collections.synchronizedList requires for
        // iteration, so the service can't change it mid-copy.
        synchronized (AppController.imageList) {
            frames = new ArrayList<>(AppController.imageList);
        }
        try (FileWriter writer = new FileWriter(list)) {
            for (String frame : frames) {
                // Each entry gives a quoted frame path and how long it lasts.
                writer.write("file '" + frame + "'\nduration " + (1 / fps) + "\n");
            }
            // the concat demuxer takes the last entry's duration only from an entry after it
            writer.write("file '" + frames.get(frames.size() - 1) + "'\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        String audio = app.getAudioInfo() != null ? app.getAudioInfo().path : new File(FileUtils.tempDir, "temp.mp3").getPath();
        // Output length in seconds is frames / fps: 150 frames at 15 fps gives 10.000. Locale.US
        // keeps a dot as the decimal mark.
        String seconds = String.format(Locale.US, "%.3f", frames.size() / fps);
        // -safe 0 allows absolute paths in the list. -stream_loop -1 repeats the music without
        // end, and -t cuts the output at the slideshow's length.
        String[] command = {"ffmpeg", "-y", "-f", "concat", "-safe", "0", "-i", list.getPath(),
                "-stream_loop", "-1", "-i", audio, "-t", seconds, "-r", String.format(Locale.US, "%.3f", fps),
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", output.getPath()};
        new FFmpegRunner(this, 1).execute(this, command, new ProgressCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(float progress) {
                // FFmpeg's progress comes as a fraction and is scaled to a percentage.
                runOnUiThread(new ProgressStageTwoRunnable(ProgressActivity.this, progress * 100));
            }

            @Override
            public void onComplete(Context context) {
                runOnUiThread(new VideoCreatedRunnable(ProgressActivity.this, output));
            }
        });
    }

    void onVideoCreated(File output) {
        // A missing file counts as failure: a toast is shown and the screen closes.
        if (!output.exists()) {
            Toast.makeText(this, "Video creation failed.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Indexes the new video so that MediaStore lists it.
        MediaScannerConnection.scanFile(this, new String[]{output.getPath()}, null, null);
        Intent intent = new Intent(this, ShareVideoActivity.class);
        intent.putExtra("isFromProcess", true);
        intent.putExtra(Intent.EXTRA_TEXT, output.getPath());
        startActivity(intent);
        // Finished, so Back from the share screen does not return here.
        finish();
    }
}

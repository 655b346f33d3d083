package com.lansafen.sbitvideo.Activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lansafen.sbitvideo.NewGallery.activity.PickImageActivity;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

/**
 * Makes the template video with the picked photo: FFmpeg puts the photo (AppController
 * .selectedImagePath, pulsing when the beat effect is on) under the template (AppController
 * .videoUri: a webm is laid over it by its transparency, an mp4 blended in "screen" mode), keeps
 * the template's sound, stamps the watermark, at the template's size and length, into
 * FileUtils.outputDir. A timer shows the progress; at the end the share screen opens with the
 * video.
 */
public class ProgressVideoActivity extends AppCompatActivity {
    UnifiedNativeAd nativeAd;
    TextView progressText;
    ProgressBar progressBar;
    Timer timer;
    String outputPath;
    volatile float progress;
    volatile boolean completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_video);
        progressText = findViewById(R.id.progress_text);
        progressBar = findViewById(R.id.render_progress);
        new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new UnifiedNativeAdLoadedListener(this))
                .withAdListener(new AdFailedListener(this))
                .build().loadAd(new AdRequest.Builder().build());
        FileUtils.makeDirectory(FileUtils.outputDir);
        outputPath = new File(FileUtils.outputDir, "Video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        timer = new Timer();
        timer.schedule(new UiTimerTask(this), 0, 250);
        new RenderThread(this).start();
    }

    String[] buildCommand() {
        String size = AppController.videoWidth + ":" + AppController.videoHeight;
        String photo = "[0:v]scale=" + size + ":force_original_aspect_ratio=increase,crop=" + size + ",setsar=1";
        if (PickImageActivity.beatEffectEnabled) {
            photo += ",zoompan=z='1+0.06*abs(sin(PI*on/12))':x='iw/2-iw/zoom/2':y='ih/2-ih/zoom/2':d=1:fps=25:s="
                    + AppController.videoWidth + "x" + AppController.videoHeight;
        }
        String template = "[1:v]scale=" + size + ",setsar=1";
        String graph = AppController.isWebm
                ? photo + "[bg];" + template + "[fg];[bg][fg]overlay=shortest=1[v0]"
                : photo + ",format=gbrp[bg];" + template + ",format=gbrp[fg];[bg][fg]blend=all_mode=screen:shortest=1[v0]";
        graph += ";[v0][2:v]overlay=main_w-overlay_w-16:main_h-overlay_h-16,format=yuv420p[v]";
        String watermark = AppController.videoHeight > AppController.videoWidth ? "watermark_2.png" : "watermark.png";
        List<String> cmd = new ArrayList<>(Arrays.asList("-y", "-loop", "1", "-framerate", "25", "-i", AppController.selectedImagePath));
        if (AppController.isWebm) {
            // the libvpx decoder keeps the webm's alpha channel
            cmd.addAll(Arrays.asList("-c:v", "libvpx-vp9"));
        }
        cmd.addAll(Arrays.asList("-i", AppController.videoUri, "-i", new File(getFilesDir(), watermark).getAbsolutePath(),
                "-filter_complex", graph, "-map", "[v]", "-map", "1:a?", "-c:v", "libx264", "-preset", "ultrafast",
                "-c:a", "aac", "-t", String.valueOf(AppController.videoDuration), outputPath));
        return cmd.toArray(new String[0]);
    }

    /** A timer tick, on the UI thread: shows the progress and, once FFmpeg has ended, the result. */
    void updateProgress() {
        int percent = (int) (progress * 100);
        progressText.setText(percent + "%");
        progressBar.setProgress(percent);
        if (completed) {
            timer.cancel();
            showResult();
        }
    }

    void showResult() {
        File output = new File(outputPath);
        if (!output.exists() || output.length() == 0) {
            Toast.makeText(this, "Video creation failed", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // My Creations lists the output folder through MediaStore
        MediaScannerConnection.scanFile(this, new String[]{outputPath}, null, null);
        Intent intent = new Intent(this, ShareVideoActivity.class);
        intent.putExtra("isFromProcess", true);
        intent.putExtra(Intent.EXTRA_TEXT, outputPath);
        startActivity(intent);
        finish();
    }

    public void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setNativeAd(ad);
        ad.getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}

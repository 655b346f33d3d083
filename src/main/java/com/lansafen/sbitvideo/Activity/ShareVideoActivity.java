/*
 * Plays the video at the EXTRA_TEXT path in a loop and shares it through a FileProvider content
 * URI. It also loads a native ad. One second after opening, it posts RateDialogCheckTask on a
 * main-thread handler. onDestroy drops that post if it has not run yet. The static helpers read
 * and write booleans in the default shared preferences.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.lansafen.sbitvideo.R;

import java.io.File;

/**
 * Plays a made video and offers to share it; a moment after it opens it asks for a rating, until the
 * user has rated. Opened by My Creations and by the renderers (extras isFromProcess, EXTRA_TEXT = the
 * video's path).
 */
public class ShareVideoActivity extends AppCompatActivity {
    /**
     * False when the caller did not put "isFromProcess".
     */
    boolean fromProcess;
    /** Background of the native ad's template. */
    Drawable backgroundDrawable = new ColorDrawable(Color.WHITE);
    String videoPath;
    VideoView videoView;
    /**
     * Bound to the main looper so posted tasks run on the UI thread. It is kept in a field so
     * onDestroy can cancel what it posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_video);
        fromProcess = getIntent().getBooleanExtra("isFromProcess", false);
        videoPath = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(new ShareLoopPreparedListener());
        videoView.setVideoPath(videoPath);
        videoView.start();
        findViewById(R.id.btn_share).setOnClickListener(new ShareVideoClickListener(this));
        new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .build().loadAd(new AdRequest.Builder().build());
        // The rate check runs 1000 ms after onCreate unless onDestroy comes first.
        handler.postDelayed(new RateDialogCheckTask(this), 1000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message of this handler, including a
        // rate check that has not run yet.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    void shareVideo() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared for the app. getUriForFile throws IllegalArgumentException for a file outside
        // the provider's configured paths.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(videoPath)));
        // Lets the app that receives the intent read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Video"));
    }

    /** The rate dialog: "Rate Now" opens the store and is remembered, "Later" closes it. */
    void showRateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate);
        dialog.findViewById(R.id.btn_rate_now).setOnClickListener(new RateNowClickListener(this, dialog));
        dialog.findViewById(R.id.btn_later).setOnClickListener(new ShareDialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Returns false for a key that was never written.
     */
    static boolean getPreference(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    static void putPreference(Context context, String key, boolean value) {
        // apply() commits in the background; the new value is visible to later reads at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}

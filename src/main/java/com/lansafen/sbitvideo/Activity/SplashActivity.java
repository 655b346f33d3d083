package com.lansafen.sbitvideo.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.PermissionHelper;

/** The launcher: shows the app's name for a moment, then the tabs or, without storage permission, the intro. */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigationTask(this), 1500);
    }

    boolean hasStoragePermission() {
        return !new PermissionHelper(this).needsStoragePermission();
    }
}

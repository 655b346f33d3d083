package com.lansafen.sbitvideo.NewGallery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the image picked in PickImageActivity's image grid into the ".SavedPic" folder and
 * returns the copy's path in the "MESSAGE" extra (PickImageActivity's request 555). No screen.
 */
public class SavePicActivity extends Activity {
    public static final String EXTRA_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File source = new File(getIntent().getStringExtra(EXTRA_PATH));
        File target = new File(FileUtils.getFolderPath(".SavedPic"), System.currentTimeMillis() + "_" + source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            setResult(RESULT_OK, new Intent().putExtra("MESSAGE", target.getAbsolutePath()));
        } catch (IOException e) {
            // no "MESSAGE": the picker asks for another image
            setResult(RESULT_OK);
        }
        finish();
    }
}

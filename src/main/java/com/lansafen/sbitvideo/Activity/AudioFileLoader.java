/*
 * Runs on a background thread to set up the theme's audio for the preview screen, then hands
 * control back to the UI thread. When the application's isDownloaded flag is set, it copies the
 * theme's raw audio resource into temp.mp3 under FileUtils.tempDir, prepares a MediaPlayer on the
 * activity's audioPath, and stores a new AudioInfo that points at the copy. Otherwise it reuses
 * the application's existing AudioInfo and names it "temp". Either way the AudioInfo is written
 * back through application.setAudioInfo, and AudioLoadCompletionTask is then posted to the UI
 * thread.
 */
package com.lansafen.sbitvideo.Activity;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lansafen.sbitvideo.View.FileUtils;

import transition.MediaResource;
import model.AudioInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Thread that copies the bundled audio to a temp file and loads its info
 */
class AudioFileLoader extends Thread {
    final PreviewActivity activity;

    AudioFileLoader(PreviewActivity activity) {
        this.activity = activity;
    }

    public void run() {
        MediaResource mediaResource = this.activity.application.selectedTheme;
        boolean isDownloaded = this.activity.application.isDownloaded;
        try {
            if (isDownloaded) {
                // mkdirs creates the temp directory and any missing parents, and does nothing if
                // it already exists.
                FileUtils.tempDir.mkdirs();
                File output = new File(FileUtils.tempDir, "temp.mp3");
                // Any previous copy is removed so each run starts from a new, empty temp.mp3.
                if (output.exists()) {
                    FileUtils.deleteFile(output);
                }
                output.createNewFile();
                InputStream inputStream = this.activity.getResources().openRawResource(mediaResource.getAudioResId());
                FileOutputStream fileOutputStream = new FileOutputStream(output);
                byte[] bytes = new byte[1024];
                // Copies in 1 KB chunks until read returns -1. For example, a 2500-byte resource
                // is written as 1024, 1024 and 452 bytes.
                while (true) {
                    int read = inputStream.read(bytes);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bytes, 0, read);
                }
                inputStream.close();
                fileOutputStream.close();
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this.activity.audioPath);
                // prepare() blocks this thread, not the UI thread.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();
                AudioInfo audioInfo = new AudioInfo();
                audioInfo.path = output.getAbsolutePath();
                mediaPlayer.setOnPreparedListener(new DownloadedAudioPreparedListener(this, audioInfo));
                this.activity.application.setAudioInfo(audioInfo);
            } else {
                // In this branch the application must already hold an AudioInfo, because it is
                // reused and renamed rather than created.
                AudioInfo audioInfo = this.activity.application.getAudioInfo();
                MediaPlayer mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this.activity.audioPath);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new TempAudioPreparedListener(this, audioInfo));
                audioInfo.name = "temp";
                this.activity.application.setAudioInfo(audioInfo);
            }
        } catch (Exception e) {
        }
        // Posted after the try block, so onAudioLoaded runs even when an exception above was
        // swallowed before anything was stored.
        this.activity.runOnUiThread(new AudioLoadCompletionTask(this));
    }
}

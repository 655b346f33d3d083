package com.lansafen.sbitvideo.Service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.View.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import model.Language;
import transition.MediaResource;
import transition.PageTransition;

/**
 * Turns the selected photos, in their order, into the slideshow's frames for the theme named by
 * the "selected_theme" extra: per photo PageTransition.frameCount frames of the photo, then as
 * many of the theme's transition to the next photo (the last photo stays instead). The frames
 * are JPEG files in the theme's folder; their paths go into AppController.imageList in order.
 */
public class ImageCreatorService extends IntentService {
    /** Frames (entries of AppController.imageList) per photo. */
    public static final int FRAMES_PER_PHOTO = 2 * (int) PageTransition.frameCount;
    /** Share of the photos rendered so far, 0 to 100. */
    public static volatile float progress;

    public ImageCreatorService() {
        super("ImageCreatorService");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // a render is due from now on, before its turn comes on the worker thread
        progress = 0;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String theme = intent.getStringExtra("selected_theme");
        AppController app = AppController.instance;
        ArrayList<Language> images = new ArrayList<>(app.getSelectedImages());
        File folder = FileUtils.getThemeFolder(theme);
        folder.mkdirs();
        AppController.imageList.clear();
        progress = 0;
        try {
            for (int i = 0; i < images.size(); i++) {
                // a newer theme was chosen meanwhile: its own run renders it
                if (!theme.equals(app.getCurrentTheme())) {
                    return;
                }
                Bitmap photo = scaledPhoto(images.get(i).imagePath);
                String still = save(photo, new File(folder, "photo_" + i + ".jpg"));
                int stillFrames = i + 1 < images.size() ? FRAMES_PER_PHOTO / 2 : FRAMES_PER_PHOTO;
                for (int k = 0; k < stillFrames; k++) {
                    AppController.imageList.add(still);
                }
                if (i + 1 < images.size()) {
                    Bitmap next = scaledPhoto(images.get(i + 1).imagePath);
                    for (int k = 0; k <= PageTransition.lastFrame; k++) {
                        Bitmap frame = Bitmap.createBitmap(AppController.width, AppController.height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(frame);
                        canvas.drawColor(Color.BLACK);
                        MediaResource.valueOf(theme).getTransition(i).drawFrame(photo, next, canvas, k);
                        AppController.imageList.add(save(frame, new File(folder, "frame_" + i + "_" + k + ".jpg")));
                    }
                }
                progress = 100f * (i + 1) / images.size();
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        progress = 100;
    }

    /** The photo cropped to fill the frame size. */
    private static Bitmap scaledPhoto(String path) {
        Bitmap scaled = AppController.imageCache.get(path);
        if (scaled == null) {
            Bitmap photo = BitmapFactory.decodeFile(path);
            scaled = Bitmap.createBitmap(AppController.width, AppController.height, Bitmap.Config.ARGB_8888);
            float scale = Math.max((float) AppController.width / photo.getWidth(), (float) AppController.height / photo.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((AppController.width - photo.getWidth() * scale) / 2, (AppController.height - photo.getHeight() * scale) / 2);
            new Canvas(scaled).drawBitmap(photo, matrix, null);
            AppController.imageCache.put(path, scaled);
        }
        return scaled;
    }

    private static String save(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getAbsolutePath();
    }
}

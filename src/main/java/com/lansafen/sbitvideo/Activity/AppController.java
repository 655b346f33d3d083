package com.lansafen.sbitvideo.Activity;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.AudioInfo;
import model.Language;
import transition.MediaResource;

public class AppController extends Application {

    public static AppController instance;
    public static Context context;

    /** Local path of the downloaded template that the template maker renders into. */
    public static String videoUri;
    /** The template's length in seconds and its frame size, read by the photo picker. */
    public static int videoDuration;
    public static int videoWidth;
    public static int videoHeight;
    /** The template is a webm with transparency, laid over the photo. */
    public static boolean isWebm;
    /** The photo the template video is made with. */
    public static String selectedImagePath;

    /** Frame size of the slideshow. */
    public static int width = 720;
    public static int height = 720;
    /** Photos scaled to the frame size, by path. */
    public static final Map<String, Bitmap> imageCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    /** The slideshow's frames in playing order, as ImageCreatorService renders them. */
    public static final List<String> imageList = Collections.synchronizedList(new ArrayList<String>());
    public static boolean themeChanging;

    public MediaResource selectedTheme = MediaResource.getAll()[0];
    public int selectionLimit = Integer.MAX_VALUE;
    public int currentIndex;
    /** True: the theme's own music plays; false: the music in getAudioInfo(). */
    public boolean isDownloaded = true;
    /** Name and seconds per photo of the slideshow being made. */
    public String videoName;
    public float photoDuration = 2.0f;

    private final ArrayList<Language> selectedImages = new ArrayList<>();
    private final Map<String, ArrayList<Language>> albums = new LinkedHashMap<>();
    private String selectedFolder = "";
    private AudioInfo audioInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
    }

    public ArrayList<Language> getSelectedImages() {
        return selectedImages;
    }

    public void addSelectedImage(Language image) {
        selectedImages.add(image);
        image.selected++;
    }

    public void removeSelectedImage(int position) {
        selectedImages.remove(position).selected--;
    }

    public void clearAllSelection() {
        for (int i = selectedImages.size() - 1; i >= 0; i--) {
            removeSelectedImage(i);
        }
    }

    /** Fills the albums, unless they are filled already. */
    public void initSelection() {
        if (albums.isEmpty()) {
            onPermissionsGranted();
        }
    }

    /** With storage allowed: the photos of MediaStore, by album. */
    public void onPermissionsGranted() {
        albums.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "bucket_display_name"}, null, null, "date_added DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            Language image = new Language();
            image.imagePath = cursor.getString(0);
            image.name = cursor.getString(1);
            if (image.imagePath != null && new File(image.imagePath).exists()) {
                if (!albums.containsKey(image.name)) {
                    albums.put(image.name, new ArrayList<Language>());
                }
                albums.get(image.name).add(image);
            }
        }
        cursor.close();
    }

    public Map<String, ArrayList<Language>> getLanguageMap() {
        return albums;
    }

    /** The photos of the album. */
    public ArrayList<Language> filterItems(String album) {
        ArrayList<Language> images = albums.get(album);
        return images == null ? new ArrayList<Language>() : images;
    }

    public void setSelectedFolder(String album) {
        selectedFolder = album;
    }

    public String getCurrentSource() {
        return selectedFolder;
    }

    public void setCurrentTheme(String theme) {
        selectedTheme = MediaResource.valueOf(theme);
    }

    public String getCurrentTheme() {
        return selectedTheme.toString();
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }
}

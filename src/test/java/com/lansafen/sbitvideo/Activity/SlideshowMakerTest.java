/*
 * Builds a slideshow end to end. Six one-colour JPEGs made with ffmpeg are added to MediaStore and
 * picked in the gallery grid, then passed through SwapImageActivity to PreviewActivity. There the
 * test changes the theme, makes the edit round trip, picks a one-second duration and checks the
 * name rules. ProgressActivity then encodes the video and hands it to ShareVideoActivity, and
 * ffprobe inspects the result. ImageCreatorService is started by hand from the intent the app
 * recorded. ffmpeg and ffprobe must be on the PATH.
 */
package com.lansafen.sbitvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.Service.ImageCreatorService;
import com.lansafen.sbitvideo.View.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.status.video.TemplateTabsTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowMakerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A 48x48 frame size keeps the rendered frames and the encode small.
        AppController.width = 48;
        AppController.height = 48;
    }

    /** Six photos -> reorder -> preview (theme change, edit photos, one second a photo, name checks) -> encoded video. */
    @Test
    public void makesTheSlideshowOfTheSelectedPhotos() throws Exception {
        String[] colours = {"red", "green", "blue", "yellow", "cyan", "magenta"};
        for (int i = 0; i < 6; i++) {
            // One frame of a solid lavfi colour at 64x48, written to the file path MediaStore
            // assigned.
            ffmpeg("-f", "lavfi", "-i", "color=c=" + colours[i] + ":size=64x48", "-frames:v", "1", mediaStore("p" + i + ".jpg").getPath());
        }
        // Gives temp.mp3 a 2000 ms duration in ShadowMediaPlayer so a player opening that path
        // reports a length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(FileUtils.tempDir, "temp.mp3").getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));

        GalleryImageSelectActivity gallery = Robolectric.buildActivity(GalleryImageSelectActivity.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.select_grid);
        // Waits until all six thumbnails have drawables, so every cell can be clicked.
        TemplateTabsTest.waitFor(() -> grid.getChildCount() == 6 && loaded(grid));
        for (int i = 0; i < 5; i++) {
            grid.getChildAt(i).findViewById(R.id.filter_click_area).performClick();
        }
        gallery.findViewById(R.id.button_create).performClick();
        // Five selections are refused with a toast, and no screen starts.
        assertEquals("Select atleast 6 images to create video.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gallery).getNextStartedActivity());
        grid.getChildAt(5).findViewById(R.id.filter_click_area).performClick();
        assertEquals("Image(6)", ((android.widget.TextView) gallery.findViewById(R.id.project_count)).getText().toString());
        gallery.findViewById(R.id.button_create).performClick();

        SwapImageActivity swap = Robolectric.buildActivity(SwapImageActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        swap.findViewById(R.id.btn_next).performClick();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(swap).getNextStartedActivity()).setup().get();
        render("Zoom");
        RecyclerView themes = preview.findViewById(R.id.theme_list);
        // Picks the theme in list position 2, and the next render must be for "Roll".
        themes.getChildAt(2).findViewById(R.id.container).performClick();
        render("Roll");
        // each photo holds FRAMES_PER_PHOTO frames: itself, then the 22 frames of its transition to the next
        assertEquals(6 * ImageCreatorService.FRAMES_PER_PHOTO, AppController.imageList.size());
        File folder = FileUtils.getThemeFolder("Roll");
        // photo_0 fills indices 0 to 21 and frame_0_0 to frame_0_21 fill 22 to 43, so photo_1
        // begins at 44.
        for (int k = 0; k < 22; k++) {
            assertEquals(new File(folder, "photo_0.jpg").getPath(), AppController.imageList.get(k));
            assertEquals(new File(folder, "frame_0_" + k + ".jpg").getPath(), AppController.imageList.get(22 + k));
            assertTrue(new File(folder, "frame_0_" + k + ".jpg").length() > 0);
        }
        assertEquals(new File(folder, "photo_1.jpg").getPath(), AppController.imageList.get(44));
        // Only 22 transition frames exist per photo (0 to 21), and the last photo, index 5, has no
        // transition after it.
        assertTrue(!new File(folder, "frame_0_22.jpg").exists() && !new File(folder, "frame_5_0.jpg").exists());

        preview.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(preview).getNextStartedActivityForResult().intent;
        GalleryImageSelectActivity editor = Robolectric.buildActivity(GalleryImageSelectActivity.class, edit).setup().get();
        editor.findViewById(R.id.button_create).performClick();
        // Hands the editor's result code back to the preview as the return from that screen, after
        // which another render is started.
        shadowOf(preview).receiveResult(edit, shadowOf(editor).getResultCode(), null);
        render("Roll");

        preview.findViewById(R.id.btn_duration).performClick();
        RecyclerView durations = ShadowDialog.getLatestDialog().findViewById(R.id.duration_list);
        TemplateTabsTest.waitFor(() -> durations.getChildCount() > 0);
        durations.getChildAt(0).performClick();
        // The first duration entry is one second a photo.
        assertEquals(1.0f, preview.selectedDuration, 0);

        preview.findViewById(R.id.btn_save).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.video_name_empty), saveAs(preview, dialog, ""));
        FileUtils.outputDir.mkdirs();
        // A file already named taken.mp4 makes that name clash.
        new File(FileUtils.outputDir, "taken.mp4").createNewFile();
        assertEquals(app.getString(R.string.video_name_exists), saveAs(preview, dialog, "taken"));
        assertTrue(dialog.isShowing());
        saveAs(preview, dialog, "trip");
        // A valid name closes the dialog and starts ProgressActivity.
        assertTrue(!dialog.isShowing());

        ProgressActivity progress = Robolectric.buildActivity(ProgressActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        // Polls until ProgressActivity finishes itself after encoding.
        TemplateTabsTest.waitFor(progress::isFinishing);
        Intent share = shadowOf(progress).getNextStartedActivity();
        assertEquals("com.lansafen.sbitvideo.Activity.ShareVideoActivity", share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("isFromProcess", false));
        assertEquals(new File(FileUtils.outputDir, "trip.mp4").getPath(), share.getStringExtra(Intent.EXTRA_TEXT));
        String[] probe = ffprobe(new File(FileUtils.outputDir, "trip.mp4"), "stream=codec_type:format=duration").split("\n");
        // With csv=p=0 the first two lines are the codec types of the two streams, and the third
        // is the format duration.
        assertEquals("[video, audio]", Arrays.toString(Arrays.copyOf(probe, 2)));
        // Six photos at 1.0 s each give 6.0 s, checked within 0.2 s.
        assertEquals(6.0, Double.parseDouble(probe[2]), 0.2);
    }

    private boolean loaded(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((android.widget.ImageView) grid.getChildAt(i).findViewById(R.id.gif_image)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /** Runs the frame rendering that was asked for last, for the named theme. */
    private void render(String theme) throws Exception {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(theme, intent.getStringExtra("selected_theme"));
        // Creates the service and delivers the recorded intent with flags 0 and start id 1.
        Robolectric.buildService(ImageCreatorService.class, intent).create().startCommand(0, 1);
        // The static progress value reaching 100 marks the render as complete.
        TemplateTabsTest.waitFor(() -> ImageCreatorService.progress == 100);
    }

    /** Confirms the name in the name dialog; returns the toast shown. */
    private String saveAs(PreviewActivity preview, AlertDialog dialog, String name) {
        // Cleared first so that the toast returned is from this confirmation, or null when none
        // was shown.
        ShadowToast.reset();
        preview.nameInput.setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Puts a photo of that name into MediaStore (DCIM/Trip); returns where its file goes. */
    private File mediaStore(String name) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Trip/");
        row.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // Column 0, "_data", is the file path assigned to the new row; "bucket_display_name" is
        // queried but not read.
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{"_data", "bucket_display_name"}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            // The parent folders are created so ffmpeg can write the file there.
            file.getParentFile().mkdirs();
            return file;
        }
    }

    public static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(Arrays.asList(args));
        // inheritIO puts ffmpeg's errors in the test output, and a nonzero exit code fails the
        // assertion.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** The video's entries as ffprobe tells them: a line a stream, then the format's. */
    public static String ffprobe(File video, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", video.getPath()).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        StringBuilder text = new StringBuilder();
        // Reads stdout to its end before waitFor, so a full pipe cannot block the process.
        for (String line; (line = out.readLine()) != null; ) {
            text.append(line).append('\n');
        }
        p.waitFor();
        // trim drops the final newline, so split("\n") gives no empty last entry.
        return text.toString().trim();
    }
}

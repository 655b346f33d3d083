/*
 * Drives PickImageActivity under Robolectric through picking a photo, sorting albums and images,
 * and pressing Done with nothing picked. The main test uses the SlideshowMakerTest helpers to
 * build a template video and a photo with ffmpeg. It registers the template's length and size with
 * Robolectric's media shadows. Then it clicks through the album grid, the image grid, the
 * SavePicActivity round trip, Done and ProgressVideoActivity, and probes the video that comes out.
 * The photos sit under Pictures on external storage, and TemplateTabsTest.waitFor holds each step
 * until the activity's loading has caught up.
 */
package com.lansafen.sbitvideo.NewGallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.Activity.ProgressVideoActivity;
import com.lansafen.sbitvideo.Activity.ShareVideoActivity;
import com.lansafen.sbitvideo.Activity.SlideshowMakerTest;
import com.lansafen.sbitvideo.MediaStoreHost;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.status.video.TemplateTabsTest;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
public class PickImageActivityTest {
    private Application app;
    private File photos;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tests keep their photos on external storage, so read permission is granted before
        // any activity is built.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        photos = new File(Environment.getExternalStorageDirectory(), "Pictures");
        MediaStoreHost.install();
    }

    /** Template + photo picked through the album and image grids -> FFmpeg -> share screen. */
    @Test
    public void makesTheTemplateVideoWithThePickedPhoto() throws Exception {
        File template = new File(app.getCacheDir(), "template.mp4");
        SlideshowMakerTest.ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=25", "-f", "lavfi", "-i", "sine", "-t", "2", "-pix_fmt", "yuv420p", template.getPath());
        File photo = new File(photos, "Camera/photo.jpg");
        photo.getParentFile().mkdirs();
        // Writes one 200x300 frame as a JPEG in Pictures/Camera, which is why the album grid is
        // expected to hold exactly one album.
        SlideshowMakerTest.ffmpeg("-f", "lavfi", "-i", "testsrc=size=200x300", "-frames:v", "1", photo.getPath());
        AppController.videoUri = template.getPath();
        // Robolectric's MediaPlayer and MediaMetadataRetriever do not read the file, so the length
        // (2000 ms) and size (160x120) are registered against the same DataSource the app opens.
        DataSource source = DataSource.toDataSource(app, Uri.parse(template.getPath()));
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");

        final PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class).setup().get();
        final GridView albums = picker.findViewById(R.id.gridViewAlbum);
        TemplateTabsTest.waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 1);
        // 2000 ms registered above is expected back as 2, and the width as the registered 160.
        assertEquals(2, AppController.videoDuration);
        assertEquals(160, AppController.videoWidth);
        // getView builds a fresh cell for position 0, so the click reaches only a listener that
        // the adapter sets on the cell itself.
        cell(albums).performClick();
        final GridView images = picker.findViewById(R.id.gridViewListAlbum);
        TemplateTabsTest.waitFor(() -> images.getAdapter().getCount() == 1);
        cell(images).performClick();

        // Picking an image starts SavePicActivity for a result; it is run with that same intent
        // and its result is fed back to the picker by hand.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        SavePicActivity saver = Robolectric.buildActivity(SavePicActivity.class, pick).setup().get();
        shadowOf(picker).receiveResult(pick, shadowOf(saver).getResultCode(), shadowOf(saver).getResultIntent());
        // Clears the SavePicActivity launch, so the wait after Done sees only the next activity
        // started.
        shadowOf(picker).clearNextStartedActivities();
        assertEquals(1, ((LinearLayout) picker.findViewById(R.id.layoutListItemSelect)).getChildCount());
        assertEquals("1 selected", ((TextView) picker.findViewById(R.id.txtTotalImage)).getText().toString());

        picker.findViewById(R.id.btnDone).performClick();
        TemplateTabsTest.waitFor(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(ProgressVideoActivity.class.getName(), next.getComponent().getClassName());

        final ProgressVideoActivity progress = Robolectric.buildActivity(ProgressVideoActivity.class, next).setup().get();
        // The share intent is read only after ProgressVideoActivity has finished, once its work is
        // done.
        TemplateTabsTest.waitFor(() -> progress.isFinishing());
        Intent share = shadowOf(progress).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("isFromProcess", false));
        // The share screen gets the output path in EXTRA_TEXT, and the file must sit in
        // FileUtils.outputDir.
        File video = new File(share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(FileUtils.outputDir, video.getParentFile());
        // The first probe line is the stream's "width,height" and the last is the format duration.
        // Getting 160,120 and 2.0 (within 0.05 s) shows the video kept the template's size and
        // length, not the photo's 200x300.
        String[] probe = SlideshowMakerTest.ffprobe(video, "stream=width,height:format=duration").split("\n");
        assertEquals("160,120", probe[0]);
        assertEquals(2.0, Double.parseDouble(probe[probe.length - 1]), 0.05);
    }

    @Test
    public void doneWithoutAPhotoAsksForOne() {
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class).setup().get();
        picker.findViewById(R.id.btnDone).performClick();
        assertEquals("Please select at least 1 image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    /** Both sort dialogs offer Name, Date, Count: albums by image count and folder date, images by file date. */
    @Test
    public void sortDialogsOrderByTheChosenLabel() throws Exception {
        // A holds 2 images dated 1000, B holds 3 dated 3000, and C holds 1 dated 2000. Sorting by
        // Count gives B, A, C, and sorting by Date (newest first) gives B, C, A.
        File a = album("A", 2, 1000L), b = album("B", 3, 3000L), c = album("C", 1, 2000L);
        final PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class).setup().get();
        final GridView albums = picker.findViewById(R.id.gridViewAlbum);
        TemplateTabsTest.waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 3);
        assertEquals("[A, B, C]", names(picker.imageItems));

        sort(picker, 2);
        assertEquals("[B, A, C]", names(picker.imageItems));
        sort(picker, 1);
        TemplateTabsTest.waitFor(() -> names(picker.imageItems).equals("[B, C, A]"));

        // Opens the first album in the current date order, which is B. Its files b0, b1 and b2 are
        // dated 3000, 3100 and 3200, so they list newest first as b2, b1, b0.
        picker.onItemSelected(0);
        TemplateTabsTest.waitFor(() -> picker.folderItems.size() == 3 && picker.findViewById(R.id.loadingProgress).getVisibility() == View.GONE);
        assertEquals("[b2.jpg, b1.jpg, b0.jpg]", names(picker.folderItems));
        sort(picker, 0);
        TemplateTabsTest.waitFor(() -> names(picker.folderItems).equals("[b0.jpg, b1.jpg, b2.jpg]"));
        sort(picker, 1);
        TemplateTabsTest.waitFor(() -> names(picker.folderItems).equals("[b2.jpg, b1.jpg, b0.jpg]"));
    }

    /**
     * Each file is 100 ms newer than the one before. The folder's own time is set last because
     * adding files to it changes its modification time.
     */
    private File album(String name, int count, long time) throws Exception {
        File folder = new File(photos, name);
        folder.mkdirs();
        for (int i = 0; i < count; i++) {
            File image = new File(folder, name.toLowerCase() + i + ".jpg");
            FileOutputStream out = new FileOutputStream(image);
            out.write(new byte[]{1, 2, 3});
            out.close();
            image.setLastModified(time + i * 100);
        }
        folder.setLastModified(time);
        return folder;
    }

    /**
     * Option is the item index in the sort dialog: 0 Name, 1 Date, 2 Count. Idling the main looper
     * runs the work the click posts.
     */
    private void sort(PickImageActivity picker, int option) {
        picker.findViewById(R.id.btnSort).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Casts each item to MediaItem and returns the names in list form, such as "[A, B, C]", so
     * whole orders compare as one string.
     */
    private String names(List items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(((MediaItem) item).getName());
        }
        return names.toString();
    }

    private static View cell(GridView grid) {
        return grid.getAdapter().getView(0, null, grid);
    }
}

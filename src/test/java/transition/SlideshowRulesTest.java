/*
 * Checks two slideshow rules under Robolectric with native graphics, so bitmaps hold real pixels
 * and compress to real PNGs. The first test fills the selection with 15 photos and shows that
 * GalleryImageSelectActivity refuses one more, with a toast. The second calls
 * PageTransition.prepareStrips on two 48x48 bitmaps and checks which axis the strips are cut
 * along. The photo helper writes a solid-colour PNG to the cache and wraps its path in a Language
 * object, the type the app's selection holds.
 */
package transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.Activity.GalleryImageSelectActivity;
import com.lansafen.sbitvideo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import model.Language;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlideshowRulesTest {
    private AppController app;

    @Before
    public void setUp() {
        app = AppController.instance;
        // Both dimensions are set to 48, matching the 48x48 bitmaps given to prepareStrips.
        AppController.width = 48;
        AppController.height = 48;
    }

    @Test
    public void aSixteenthPhotoIsRefused() {
        // Inserts one MediaStore image row under DCIM, reads back its "_data" path and moves a
        // real PNG there, so the gallery grid has a photo to click.
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, "one.jpg");
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            new File(photo("green").imagePath).renameTo(file);
        }
        // Fifteen photos, each with its own file name, fill the selection up to the limit before
        // the gallery opens.
        for (int i = 0; i < 15; i++) {
            app.addSelectedImage(photo("p" + i));
        }
        GalleryImageSelectActivity gallery = Robolectric.buildActivity(GalleryImageSelectActivity.class).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.select_grid);
        // Lets the RecyclerView lay out its children, so getChildAt(0) is not null.
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).findViewById(R.id.filter_click_area).performClick();
        assertEquals("Select maximum 15 images to create video.", ShadowToast.getTextOfLatestToast());
        // The refused click leaves the selection at 15.
        assertEquals(15, app.getSelectedImages().size());
    }

    /** Roll-in-turn strips are columns for orientation 1 (rows for Jalousie), as their draw methods place them. */
    @Test
    public void stripsAreCutAlongTheAxisTheyAreDrawnOn() {
        Bitmap first = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        PageTransition.orientation = 1;
        PageTransition.prepareStrips(first, second, TransitionType.RollInTurn_BT);
        // strips[1][7] must be 6 wide and 48 tall, a column across the full height. Index 7
        // existing means each bitmap has at least eight strips.
        assertEquals("6x48", PageTransition.strips[1][7].getWidth() + "x" + PageTransition.strips[1][7].getHeight());
        PageTransition.prepareStrips(first, second, TransitionType.Jalousie_BT);
        // For Jalousie the same strip is 48 wide and 6 tall, a row.
        assertEquals("48x6", PageTransition.strips[1][7].getWidth() + "x" + PageTransition.strips[1][7].getHeight());
    }

    private static Language photo(String colour) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), colour + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // OR with 0xFF000000 makes the colour fully opaque, whatever the name's hashCode. The same
        // name always gives the same colour and rewrites the same file.
        bitmap.eraseColor(colour.hashCode() | 0xFF000000);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            // A failed write fails the test at once instead of leaving a missing file for later
            // steps.
            throw new AssertionError(e);
        }
        Language image = new Language();
        image.imagePath = file.getPath();
        return image;
    }
}

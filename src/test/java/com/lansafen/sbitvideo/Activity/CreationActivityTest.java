/*
 * Drives the saved-videos screen over real files on Robolectric's external storage: two videos of
 * different sizes and ages go into the output folder and one more goes into the .MP4 folder. The
 * test then checks the row order and labels, deleting through the confirm dialog, sharing through
 * FileProvider, opening through the row's popup menu, and the empty view on a later visit.
 * freshStorage must run before any file is written, because it repoints the static FileUtils
 * folders and clears FileProvider's cached roots, so that content URIs are built against this
 * test's storage.
 */
package com.lansafen.sbitvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.MediaStoreHost;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {

    /**
     * Reads the shown text of a TextView inside a list row; a ClassCastException follows if the id
     * names a view of another type.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The app's folders on this test's external storage, and FileProvider's roots found again. */
    static void freshStorage() throws Exception {
        FileUtils.baseDirectory = new File(Environment.getExternalStorageDirectory(), "SbitVideo");
        FileUtils.outputDir = new File(FileUtils.baseDirectory, "My Creations");
        // FileProvider keeps its path roots in a static cache keyed by authority, and reflection
        // clears it so the next URI is resolved against the storage of this run rather than roots
        // cached by an earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void listsDeletesSharesAndOpensTheMadeVideos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartTest.STORAGE);
        freshStorage();
        MediaStoreHost.install();
        FileUtils.makeDirectory(FileUtils.outputDir);
        File older = new File(FileUtils.outputDir, "first.mp4");
        Files.write(older.toPath(), new byte[2048]);
        // Only the older file gets an earlier timestamp, while second.mp4 keeps its write time, so
        // seeing second in row 0 shows that the list is ordered newest first.
        older.setLastModified(1000000000000L);
        File newer = new File(FileUtils.outputDir, "second.mp4");
        Files.write(newer.toPath(), new byte[10]);
        // A file outside outputDir: the item count of 2 below shows that it is not listed.
        Files.write(new File(FileUtils.getFolderPath(".MP4"), "template.mp4").toPath(), new byte[1]);

        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Runs the work posted to the main looper so the rows are laid out and getChildAt returns
        // bound views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("10 B second", text(list.getChildAt(0), R.id.item_title) + " " + text(list.getChildAt(0), R.id.item_subtitle));
        // 2048 bytes is shown as "2.0 KB" (2048 / 1024 = 2.0), while 10 bytes stays in bytes; the
        // subtitle is the file name without ".mp4".
        assertEquals("2.0 KB first", text(list.getChildAt(1), R.id.item_title) + " " + text(list.getChildAt(1), R.id.item_subtitle));

        // Delete the first row after the confirm: its file goes, the other row moves up and acts on its own file.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 held second.mp4, so only that file may be gone.
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        // After the removal the remaining row sits at index 0, and both the share and the open
        // below must act on first.mp4, not on the deleted file.
        View row = list.getChildAt(0);
        row.findViewById(R.id.imageIcon).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real send intent, so the stream URI is read from inside
        // EXTRA_INTENT.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().endsWith("/first.mp4"));

        row.findViewById(R.id.row_container).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with its first item instead of clicking a rendered
        // menu entry.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // This start is read from the application's shadow, not from the activity's shadow as the
        // share above was.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareVideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(older.getPath(), open.getStringExtra(Intent.EXTRA_TEXT));

        // With none left, the next visit shows the empty view.
        older.delete();
        // A freshly built activity reads the now empty folder again.
        activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_empty).getVisibility());
    }
}

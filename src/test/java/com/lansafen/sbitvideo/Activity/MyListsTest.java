/*
 * One shared check covers both saved-video screens. When nothing is stored, the screen shows its
 * empty view with the given message. After the Runnable saves item(), a newly built screen hides
 * that view and lists exactly one row, and tapping that row starts VideoPreviewActivity with the
 * item's name and id.
 */
package com.lansafen.sbitvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.video.VideoUtils;

import com.lansafen.sbitvideo.R;

import model.VideoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My Favourites and My Template: empty view, then the saved row, whose tap opens the preview. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    /**
     * The name is stored percent-encoded, and the preview must receive "Sea Waves", so the tap
     * path decodes "%20" to a space.
     */
    static VideoItem item() {
        VideoItem item = new VideoItem();
        item.setId("7");
        item.setName("Sea%20Waves");
        item.setWebm("http://127.0.0.1:8080/media/7.webm");
        item.setMp4("http://127.0.0.1:8080/media/7.mp4");
        item.setExtension(".webm");
        return item;
    }

    static void emptyThenOpens(Class<? extends Activity> screen, Runnable save, String empty) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView_portrait).getVisibility());
        assertEquals(empty, ((TextView) activity.findViewById(R.id.empty_text)).getText().toString());

        // The save runs between two builds because the first activity has already read the empty
        // store; only a new build shows the saved row.
        save.run();
        activity = Robolectric.buildActivity(screen).setup().get();
        // Lets the posted binding run so getChildAt(0) returns the row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView_portrait).getVisibility());
        RecyclerView list = activity.findViewById(R.id.coursesList_portrait);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("Sea Waves", preview.getStringExtra("name"));
        assertEquals("7", preview.getStringExtra("videoID"));
    }

    @Test
    public void favourites() {
        // Each test pairs a screen with the call that saves into its store and with the text its
        // empty view must show.
        emptyThenOpens(FavouriteActivity.class, () -> VideoUtils.addFavorite(RuntimeEnvironment.getApplication(), item()), "No Favorite Added");
    }

    @Test
    public void templates() {
        emptyThenOpens(TemplateActivity.class, () -> VideoUtils.saveTemplate(RuntimeEnvironment.getApplication(), item()), "No Template Downloaded");
    }
}

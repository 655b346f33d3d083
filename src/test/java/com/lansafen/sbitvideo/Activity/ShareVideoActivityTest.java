/*
 * Opens ShareVideoActivity as it is opened after processing, with "isFromProcess" set and a
 * three-byte file in My Creations passed as the path. The test checks that the VideoView starts on
 * that path with my_template hidden, and that sharing builds a content URI of the app's
 * FileProvider. It also checks that the rating dialog's rate button closes the dialog and starts
 * the store page, and that a second open shows no new dialog once rated.
 */
package com.lansafen.sbitvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShareVideoActivityTest {

    static ShareVideoActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareVideoActivity.class)
                .putExtra("isFromProcess", true).putExtra(Intent.EXTRA_TEXT, path);
        ShareVideoActivity activity = Robolectric.buildActivity(ShareVideoActivity.class, intent).setup().get();
        // Advances the main looper two seconds of clock so work posted with a delay has run, which
        // getLatestDialog below relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void playsSharesAndAsksForARatingUntilRated() throws Exception {
        // Repoints the folders and clears FileProvider's cache so the URI path below is built from
        // this run's storage.
        CreationActivityTest.freshStorage();
        FileUtils.makeDirectory(FileUtils.outputDir);
        File video = new File(FileUtils.outputDir, "made.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        ShareVideoActivity activity = open(video.getPath());

        VideoView player = activity.findViewById(R.id.video_view);
        assertEquals(video.getPath(), shadowOf(player).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
        assertEquals(View.GONE, activity.findViewById(R.id.my_template).getVisibility());

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The space in "My Creations" is percent-encoded as "%20" in the URI string.
        assertEquals("content://com.lansafen.sbitvideo.provider/external/SbitVideo/My%20Creations/made.mp4", stream.toString());

        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.btn_rate_now).performClick();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=com.lansafen.sbitvideo", shadowOf(activity).getNextStartedActivity().getDataString());

        open(video.getPath());
        // The latest dialog is still the one from the first open, so the second open showed none.
        assertSame(rate, ShadowDialog.getLatestDialog());
    }
}

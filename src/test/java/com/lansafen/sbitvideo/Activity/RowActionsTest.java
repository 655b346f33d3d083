/*
 * Runs one action sequence on the first downloadable row of each template list. The favourite is
 * toggled on and off, the video is downloaded until progress reaches 100 with one extra template
 * record, the preview is opened, and the video is shared twice. Each test passes its own adapter
 * class and view ids because the row layouts differ. A VideoPreviewTest instance starts and stops
 * the media server around each test. Tests that drive two screens delete the base directory
 * between them, so that files(".MP4")[0] and files(".ShareVideo")[0] refer to the second screen's
 * download.
 */
package com.lansafen.sbitvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.status.video.TemplateTabsTest;
import app.video.VideoDao;
import app.video.VideoUtils;
import app.videolist.DownloadVideoAdapter;
import app.videolist.VideoAdapter;
import app.videolist.VideoAdapter2;
import app.videolist.VideoListAdapter;
import app.videolist.VideoListAdapter2;
import app.videolist.VideoListAdapter3;
import model.VideoItem;

/** The row actions of every template list: favourite, download then open, share through the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class RowActionsTest {
    /**
     * Kept for its server lifecycle and for its server field, which favouriteAndTemplateRows uses
     * to build a media URL.
     */
    VideoPreviewTest preview = new VideoPreviewTest();

    @Before
    public void startServer() throws Exception {
        preview.startServer();
    }

    @After
    public void stopServer() {
        preview.stopServer();
    }

    /** The list below root whose adapter is of the given type. */
    static RecyclerView list(View root, Class<?> adapter) {
        // A depth-first search that returns the first match in child order, or null when none is
        // attached yet, so the caller can poll until the list exists.
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        // The instanceof test in the loop condition ends the search at leaf views without casting
        // them.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static File[] files(String folder) {
        // listFiles gives null for a folder that does not exist, so callers index [0] only after a
        // download has written there.
        return new File(FileUtils.getFolderPath(folder)).listFiles();
    }

    /** Finds the first video row of the host's list and runs its actions (favourite ids 0 where the row has none). */
    static void rowActions(Activity host, Class<?> adapter, int download, int ring, int open, int share, int favourite, int unfavourite) throws Exception {
        // The lambda looks the list up again on every poll because the list may be added to the
        // window later.
        TemplateTabsTest.waitFor(() -> list(host.getWindow().getDecorView(), adapter) != null
                && list(host.getWindow().getDecorView(), adapter).findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = list(host.getWindow().getDecorView(), adapter);
        int position = 0;
        // Skips rows that lack the download view; a row that has it must be bound among the first
        // positions, or the lookup reaches a null holder.
        while (list.findViewHolderForAdapterPosition(position).itemView.findViewById(download) == null) {
            position++;
        }
        // An effectively final copy, so that the polling lambdas below can capture it.
        int row = position;
        View view = list.findViewHolderForAdapterPosition(row).itemView;
        // An id of 0 marks a screen whose rows have no favourite buttons, and the whole toggle
        // check is skipped.
        if (favourite != 0) {
            view.findViewById(favourite).performClick();
            assertEquals(1, VideoDao.queryVideos(host, "DB_FAVORITE").size());
            assertEquals(View.VISIBLE, view.findViewById(unfavourite).getVisibility());
            view.findViewById(unfavourite).performClick();
            assertEquals(0, VideoDao.queryVideos(host, "DB_FAVORITE").size());
        }

        // Counted before the click so the check holds even when records already exist, as in
        // favouriteAndTemplateRows, which saves one first.
        int templates = VideoDao.queryVideos(host, "DB_TEMPLATE").size();
        ProgressBar bar = view.findViewById(ring);
        view.findViewById(download).performClick();
        // The holder is fetched again on each poll because the row may be rebound while the
        // download runs.
        TemplateTabsTest.waitFor(() -> list.findViewHolderForAdapterPosition(row).itemView.findViewById(open).getVisibility() == View.VISIBLE);
        assertEquals(100, bar.getProgress());
        assertTrue(files(".MP4")[0].length() > 0);
        assertEquals(templates + 1, VideoDao.queryVideos(host, "DB_TEMPLATE").size());
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(open).performClick();
        assertEquals(VideoPreviewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // share downloads into .ShareVideo first; a second share finds the file there and goes straight to the chooser
        for (int time = 0; time < 2; time++) {
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(share).performClick();
            if (time == 0) {
                // Only the first share has to download before the chooser starts, so only it
                // waits; the second share must start the chooser within the click itself.
                TemplateTabsTest.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
            }
            Intent chooser = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
            // The stream must be a content URI under the app's FileProvider authority.
            assertEquals("content://com.lansafen.sbitvideo.provider", stream.getScheme() + "://" + stream.getAuthority());
            assertTrue(stream.getPath().endsWith("/.ShareVideo/" + files(".ShareVideo")[0].getName()));
            assertTrue(files(".ShareVideo")[0].length() > 0);
        }
    }

    @Test
    public void landscapeTabRowFavouritesDownloadsOpensAndShares() throws Exception {
        Activity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        rowActions(tabs, VideoAdapter.class, R.id.downloadIcon, R.id.progress_bar, R.id.play_label, R.id.shareIcon,
                R.id.favorite_button, R.id.unfavorite_button);
    }

    @Test
    public void portraitAndSquareTabRows() throws Exception {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        // Tabs 1 and 2 host other lists; the adapter class passed in picks out the list of the tab
        // that is showing.
        tabs.viewPager.setCurrentItem(1);
        rowActions(tabs, VideoListAdapter2.class, R.id.download, R.id.downloadProgress, R.id.play, R.id.img_share,
                R.id.addFavoriteButton, R.id.removeFavouriteButton);
        FileUtils.deleteFile(FileUtils.baseDirectory);
        tabs.viewPager.setCurrentItem(2);
        rowActions(tabs, VideoListAdapter.class, R.id.downloadIcon, R.id.progress_bar, R.id.play_label, R.id.shareIcon,
                R.id.favorite_button, R.id.unfavorite_button);
    }

    @Test
    public void searchResultRow() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchdataActivity.class).putExtra("tag", "Birthday");
        rowActions(Robolectric.buildActivity(SearchdataActivity.class, intent).setup().get(), VideoAdapter2.class,
                R.id.play_button, R.id.download_progress_bar, R.id.delete_button, R.id.share, R.id.favorite, R.id.unfavorite);
    }

    @Test
    public void favouriteAndTemplateRows() throws Exception {
        // The server URL ends in "/api", and replacing that part points at a media file on the
        // same server.
        VideoItem item = VideoPreviewTest.template(preview.server.getUrl().replace("/api", "/media/landscape.mp4"));
        VideoUtils.saveTemplate(RuntimeEnvironment.getApplication(), item);
        rowActions(Robolectric.buildActivity(TemplateActivity.class).setup().get(), DownloadVideoAdapter.class,
                R.id.download_icon, R.id.download_progress, R.id.open_text, R.id.img_share, 0, 0);
        FileUtils.deleteFile(FileUtils.baseDirectory);
        // The same item is stored straight into the favourites table, so the favourites screen
        // shows one row.
        VideoDao.saveVideo(RuntimeEnvironment.getApplication(), item, "DB_FAVORITE");
        rowActions(Robolectric.buildActivity(FavouriteActivity.class).setup().get(), VideoListAdapter3.class,
                R.id.play_button, R.id.download_progress_bar, R.id.delete_button, R.id.share, 0, 0);
    }

    @Test
    public void rowDownloadFromUnreachableUrlToastsFailure() throws Exception {
        // A URL on port 1, for which the test expects the download to fail.
        VideoUtils.saveTemplate(RuntimeEnvironment.getApplication(), VideoPreviewTest.template("http://localhost:1/media/landscape.mp4"));
        Activity templates = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        RecyclerView list = templates.findViewById(R.id.coursesList_portrait);
        list.getChildAt(0).findViewById(R.id.download_icon).performClick();
        TemplateTabsTest.waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download leaves the template record in place.
        assertEquals(1, VideoDao.queryVideos(templates, "DB_TEMPLATE").size());
        // the row is bound again: the download icon is back, for another try
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.download_icon).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.download_progress).getVisibility());
    }
}

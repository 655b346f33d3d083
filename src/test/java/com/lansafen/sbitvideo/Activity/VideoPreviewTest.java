/*
 * Tests the template preview screen against a local template server that is started fresh for each
 * test, with its URL stored in the default preferences. The screen is opened either from a real
 * tab row or from an intent built by open, which carries the same extras. Playback, favouriting,
 * downloading to the ".MP4" folder, the saved DB_TEMPLATE row, and the hand-off to the image
 * picker are each checked through the activity's public views and VideoDao.
 */
package com.lansafen.sbitvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.VideoView;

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
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import app.status.video.TemplateTabsTest;
import app.video.VideoDao;
import app.videolist.VideoAdapter;
import model.VideoItem;
import server.TemplateServer;

@RunWith(RobolectricTestRunner.class)
public class VideoPreviewTest {
    TemplateServer server;

    @Before
    public void startServer() throws Exception {
        // Storage is prepared through the helper CreationActivityTest provides, before any file or
        // database row is made.
        CreationActivityTest.freshStorage();
        // Port 0 lets the system choose a free port; getUrl then reports the address the server
        // actually got.
        server = TemplateServer.start(0, new File("stubs/server"));
        // commit writes synchronously, so the app reads this server_url as soon as its first
        // activity is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("server_url", server.getUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A template as the server lists it: id 1, "Happy Birthday", served at videoUrl. */
    static VideoItem template(String videoUrl) {
        // The download and the favourite are matched by these values: id "1" is the key checked in
        // the database tables, and name plus extension form the file name that downloaded()
        // expects.
        VideoItem item = new VideoItem();
        item.setId("1");
        item.setName("Happy Birthday");
        item.setVideo(videoUrl);
        // The plain and mp4 URLs start out the same; the webm test changes the mp4 one to show
        // which URL the download uses.
        item.setVideoMp4(videoUrl);
        item.setViewStatus("5355");
        item.setDownloadStatus("622");
        item.setShareStatus("405");
        item.setExtension(".mp4");
        item.setViewType(1);
        return item;
    }

    /** The extras a tab row puts when it opens the preview. */
    static Intent open(VideoItem item) {
        // The whole item also goes in under "array"; this putExtra only compiles because VideoItem
        // is Serializable or Parcelable.
        return new Intent(RuntimeEnvironment.getApplication(), VideoPreviewActivity.class)
                .putExtra("name", item.getName()).putExtra("videoUrl", item.getVideoUrl())
                .putExtra("mp4Url", item.getMp4Url()).putExtra("videoID", item.getVideoId())
                .putExtra("Share", item.getShareStatus()).putExtra("Download", item.getDownloadStatus())
                .putExtra("View", item.getViewStatus()).putExtra("Extension", item.getExtension())
                .putExtra("array", item);
    }

    static File downloaded() {
        // The file a finished download of template() should produce: the item's name plus its
        // ".mp4" extension, inside the ".MP4" folder.
        return new File(FileUtils.getFolderPath(".MP4"), "Happy Birthday.mp4");
    }

    @Test
    public void previewPlaysFavouritesDownloadsAndOpensThePicker() throws Exception {
        // opened from the first row of the landscape tab
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The tab fills its list from the server asynchronously, so the test waits for at least
        // one row before clicking.
        TemplateTabsTest.waitFor(() -> RowActionsTest.list(tabs.getWindow().getDecorView(), VideoAdapter.class) != null
                && RowActionsTest.list(tabs.getWindow().getDecorView(), VideoAdapter.class).getChildCount() > 0);
        RowActionsTest.list(tabs.getWindow().getDecorView(), VideoAdapter.class).getChildAt(0).findViewById(R.id.video_card).performClick();
        // The preview is built from the intent the row really started, so the extras the row sends
        // are covered here as well.
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        assertEquals("Happy Birthday", ((android.widget.TextView) preview.findViewById(R.id.name_text)).getText().toString());
        assertEquals("5355", ((android.widget.TextView) preview.findViewById(R.id.view_count)).getText().toString());

        // The playing view is the first child of the preview's videoView, and its URI comes from
        // the server's listing for the first landscape row.
        ShadowVideoView player = shadowOf((VideoView) preview.videoView.getChildAt(0));
        assertTrue(player.getVideoURIString().endsWith("/media/landscape.mp4"));
        // Robolectric does not prepare media by itself, so the prepared callback is fired by hand;
        // after it the wrapper reports playing.
        player.getOnPreparedListener().onPrepared(null);
        assertTrue(preview.videoView.isPlaying());

        preview.favouriteOnButton.performClick();
        assertTrue(VideoDao.existsInTable(preview, "1", "DB_FAVORITE"));
        assertEquals(View.VISIBLE, preview.favouriteOffButton.getVisibility());
        preview.favouriteOffButton.performClick();
        assertTrue(!VideoDao.existsInTable(preview, "1", "DB_FAVORITE"));

        preview.downloadButton.performClick();
        // The download runs in the background, and the open text only appears once it is done, at
        // which point the bar shows 100.
        TemplateTabsTest.waitFor(() -> preview.openText.getVisibility() == View.VISIBLE);
        assertEquals(100, preview.progressBar.getProgress());
        assertTrue(downloaded().length() > 0);
        // A finished download stores the saved file's path in AppController.videoUri, and the item
        // is recorded in DB_TEMPLATE.
        assertEquals(downloaded().getPath(), AppController.videoUri);
        List<?> templates = VideoDao.queryVideos(preview, "DB_TEMPLATE");
        assertEquals("1", ((VideoItem) templates.get(0)).getId());

        preview.openText.performClick();
        assertEquals("com.lansafen.sbitvideo.NewGallery.activity.PickImageActivity",
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        // Opening the picker also finishes the preview, so back will not return to it.
        assertTrue(preview.isFinishing());
    }

    @Test
    public void templateAlreadyDownloadedAndFavouredShowsOpenAndRemove() throws Exception {
        VideoItem item = template(server.getUrl().replace("/api", "/media/landscape.mp4"));
        // createNewFile returns true only if the file was not there before; an empty file is
        // enough for the screen to treat the template as downloaded.
        assertTrue(downloaded().createNewFile());
        VideoDao.saveVideo(RuntimeEnvironment.getApplication(), item, "DB_FAVORITE");
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, open(item)).setup().get();
        assertEquals(View.VISIBLE, preview.openText.getVisibility());
        assertEquals(View.GONE, preview.downloadButton.getVisibility());
        assertEquals(downloaded().getPath(), AppController.videoUri);
        assertEquals(View.VISIBLE, preview.favouriteOffButton.getVisibility());
        // Because the item is already a favourite, the "off" button is shown and the "on" button
        // is not visible.
        assertTrue(preview.favouriteOnButton.getVisibility() != View.VISIBLE);
    }

    @Test
    public void downloadFromUnreachableUrlToastsFailure() throws Exception {
        int port;
        // The socket is bound only to get a free port and is closed again, so the URL points at a
        // port with no listener and the connection fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class,
                open(template("http://localhost:" + port + "/media/landscape.mp4"))).setup().get();
        preview.downloadButton.performClick();
        TemplateTabsTest.waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download adds no row to DB_TEMPLATE.
        assertTrue(VideoDao.queryVideos(preview, "DB_TEMPLATE").isEmpty());
    }

    @Test
    public void webmTemplateIsFetchedFromItsWebmUrl() throws Exception {
        VideoItem item = template(server.getUrl().replace("/api", "/media/landscape.mp4"));
        item.setExtension(".webm");
        // The mp4 URL points at port 1, which is not expected to answer. A finished download
        // therefore shows that a ".webm" template is fetched from its plain video URL and saved
        // with that extension.
        item.setVideoMp4("http://localhost:1/none.mp4");
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, open(item)).setup().get();
        preview.downloadButton.performClick();
        TemplateTabsTest.waitFor(() -> preview.openText.getVisibility() == View.VISIBLE);
        assertTrue(new File(FileUtils.getFolderPath(".MP4"), "Happy Birthday.webm").length() > 0);
    }
}

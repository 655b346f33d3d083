package app.status.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.lansafen.sbitvideo.Activity.TabActivity;
import com.lansafen.sbitvideo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.video.VideoUtils;
import server.TemplateServer;

/** The three template tabs of TabActivity against the server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTabsTest {
    TemplateServer server;
    TabActivity activity;

    @Before
    public void startServer() throws Exception {
        VideoUtils.squareSort = "normal";
        server = TemplateServer.start(0, new File("stubs/server"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("server_url", server.getUrl()).commit();
    }

    void open() {
        activity = Robolectric.buildActivity(TabActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (timers included) until the condition holds, for at most 60 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    static String firstTitle(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    /** The list of the tab showing fragment type, once it has rows. */
    RecyclerView list(Class<?> type, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(id);
                return list.getChildCount() > 0 ? list : null;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsTheServersRows() throws Exception {
        open();
        waitFor(() -> list(LandscapeVideosFragment.class, R.id.landscape_list) != null);
        RecyclerView categories = activity.findViewById(R.id.category_list);
        assertEquals("Birthday", ((TextView) categories.getChildAt(0).findViewById(R.id.labelText)).getText().toString());
        RecyclerView landscape = list(LandscapeVideosFragment.class, R.id.landscape_list);
        assertEquals("Happy Birthday", firstTitle(landscape));
        // the end of the list asks for page 2 of the category (14 templates), then shows the end strip
        landscape.scrollToPosition(10);
        waitFor(() -> LandscapeVideosFragment.videos.size() == 14 + 1);
        View end = ((View) landscape.getParent()).findViewById(R.id.loadItemsLayout_recyclerView);
        landscape.scrollToPosition(14);
        waitFor(end::isShown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(end.isShown());

        // picking a category reloads page 1 of that category
        categories.getChildAt(1).findViewById(R.id.option_layout).performClick();
        waitFor(() -> list(LandscapeVideosFragment.class, R.id.landscape_list) != null
                && firstTitle(list(LandscapeVideosFragment.class, R.id.landscape_list)).equals("Love Story"));
        // its end strip, still showing when the tab is left two tabs behind, is not hidden on a destroyed view
        RecyclerView love = list(LandscapeVideosFragment.class, R.id.landscape_list);
        View loveEnd = ((View) love.getParent()).findViewById(R.id.loadItemsLayout_recyclerView);
        love.scrollToPosition(love.getAdapter().getItemCount() - 1);
        waitFor(loveEnd::isShown);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> list(PortraitVideosFragment.class, R.id.coursesList_portrait) != null);
        assertEquals(10 + 1, PortraitVideosFragment.videos.size());
        // the item of view type 2 at position 9 spans the grid's two columns, the first video one
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list(PortraitVideosFragment.class, R.id.coursesList_portrait).getLayoutManager()).getSpanSizeLookup();
        assertEquals(1, spans.getSpanSize(0));
        assertEquals(2, spans.getSpanSize(9));
        // the bottom loader shows while a later page is on its way, not for page 1
        PortraitVideosFragment portrait = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            portrait = fragment instanceof PortraitVideosFragment ? (PortraitVideosFragment) fragment : portrait;
        }
        View loader = portrait.getView().findViewById(R.id.loadItemsLayout_grid);
        portrait.loadVideos("2", "normal");
        assertEquals(View.VISIBLE, loader.getVisibility());
        waitFor(() -> PortraitVideosFragment.videos.size() > 11 && loader.getVisibility() == View.GONE);
        portrait.loadVideos("1", "normal");
        assertEquals(View.GONE, loader.getVisibility());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> VideoListFragment.videos.size() == 10);
        assertEquals("Insta Frame", VideoListFragment.videos.get(1).getName());
    }

    /** The square tab asks for the next page at the end of the list while the server has one, then flashes the end strip. */
    @Test
    public void scrollingPagesUntilTheEndAndASortStartsOver() throws Exception {
        open();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> list(VideoListFragment.class, R.id.coursesList_portrait) != null);
        RecyclerView grid = list(VideoListFragment.class, R.id.coursesList_portrait);
        grid.scrollToPosition(9);
        waitFor(() -> VideoListFragment.videos.size() == 20);
        grid.scrollToPosition(19);
        waitFor(() -> VideoListFragment.videos.size() == 22);
        View end = ((View) grid.getParent().getParent()).findViewById(R.id.loadItemsLayout_recyclerView);
        grid.scrollToPosition(21);
        waitFor(end::isShown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(end.isShown());
        assertEquals(22, VideoListFragment.videos.size());

        // the scroll-to-top button shows past row 3 and takes the list back up
        View top = ((View) grid.getParent()).findViewById(R.id.fab);
        assertTrue(top.isShown());
        top.performClick();
        waitFor(() -> !top.isShown() && ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition() == 0);

        // a new sort starts again at page 1, and paging works again after it
        ((View) grid.getParent().getParent().getParent()).findViewById(R.id.nice_spinner).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        waitFor(() -> !VideoListFragment.videos.isEmpty() && VideoListFragment.videos.get(0).getName().equals("Heart Frame"));
        grid.scrollToPosition(9);
        waitFor(() -> VideoListFragment.videos.size() == 20);

        // the end strip, still showing when the tab is left two tabs behind, is not hidden on a destroyed view
        grid.scrollToPosition(19);
        waitFor(() -> VideoListFragment.videos.size() == 22);
        grid.scrollToPosition(21);
        waitFor(end::isShown);
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** Offline, a tab shows the no-internet dialog: a key goes back (to the exit dialog), OK retries. */
    @Test
    public void offlineTabAsksToRetry() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open();
        Dialog portraitDialog = ShadowDialog.getLatestDialog();
        assertNotNull(portraitDialog.findViewById(R.id.okButton));
        portraitDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(portraitDialog.isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.exit_button));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        Dialog landscapeDialog = ShadowDialog.getLatestDialog();
        assertTrue(landscapeDialog.isShowing());
        assertEquals(0, LandscapeVideosFragment.categories.size());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        landscapeDialog.findViewById(R.id.okButton).performClick();
        assertFalse(landscapeDialog.isShowing());
        waitFor(() -> LandscapeVideosFragment.categories.size() == 4);
    }
}

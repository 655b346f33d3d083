/*
 * Exercises search from two ends. TabActivity's search button opens a bar whose keyboard search
 * action starts SearchdataActivity. The results screen pages in matches from a TemplateServer
 * serving stubs/server, and that server's URL is committed to the default preferences as
 * "server_url" before any screen is built. The results are read from the static
 * SearchdataActivity.searchResults and kept to view type 1. The expected names are taken from
 * catalogue.tsv.
 */
package com.lansafen.sbitvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lansafen.sbitvideo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.status.video.TemplateTabsTest;
import model.VideoItem;
import server.TemplateServer;

/** The search box on the tabs, the results screen against the server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    TemplateServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and getUrl then reports the one in use.
        server = TemplateServer.start(0, new File("stubs/server"));
        // commit writes synchronously, so the value is stored before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("server_url", server.getUrl()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The video rows of the results (ad rows left out). */
    static List<VideoItem> rows() {
        List<VideoItem> rows = new ArrayList<>();
        for (VideoItem item : SearchdataActivity.searchResults) {
            if (item.getViewType() == 1) {
                rows.add(item);
            }
        }
        return rows;
    }

    /** Types the query into a search bar and presses the keyboard's search key. */
    static void submit(View bar, String query) {
        EditText input = bar.findViewById(R.id.searchEditText);
        input.setText(query);
        // Fires the EditText's editor action as the keyboard's search key would, which the bar's
        // listener handles.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchShowsTheMatchesPagedAndSortedAndATapOpensThePreview() throws Exception {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.search_fab).performClick();
        assertTrue(TabActivity.searchView.isOpen());
        submit(TabActivity.searchView, "AR");
        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(SearchdataActivity.class.getName(), intent.getComponent().getClassName());
        tabs.viewPager.setCurrentItem(1);
        // Switching tabs must close the open search bar.
        assertFalse(TabActivity.searchView.isOpen());

        SearchdataActivity search = Robolectric.buildActivity(SearchdataActivity.class, intent).setup().get();
        // The first page holds 10 video rows.
        TemplateTabsTest.waitFor(() -> rows().size() == 10);
        // the end of the list asks for page 2
        search.resultList.scrollToPosition(search.adapter.getItemCount() - 1);
        // The second page adds 6 rows, for 16 in all, which must be every match in the catalogue.
        TemplateTabsTest.waitFor(() -> rows().size() == 16);
        List<String> expected = new ArrayList<>();
        for (String line : Files.readAllLines(new File("stubs/server/catalogue.tsv").toPath())) {
            // The fourth tab-separated column is the name; lines starting with "#" are skipped,
            // and the match ignores case by lowering with Locale.ROOT.
            String name = line.split("\t")[3];
            if (!line.startsWith("#") && name.toLowerCase(Locale.ROOT).contains("ar")) {
                expected.add(name);
            }
        }
        List<String> shown = new ArrayList<>();
        for (VideoItem row : rows()) {
            shown.add(row.getName());
        }
        // Both lists are sorted because the shown order depends on the chosen sort, so only the
        // set of names is compared.
        Collections.sort(expected);
        Collections.sort(shown);
        assertEquals(expected, shown);

        // "Most Views": page 1 again, most viewed first
        search.findViewById(R.id.sortSpinner).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        TemplateTabsTest.waitFor(() -> rows().size() == 10);
        // View counts must not increase down the first page; for example 500, 500, 320 passes.
        for (int i = 1; i < 10; i++) {
            assertTrue(Integer.parseInt(rows().get(i - 1).getViewCount()) >= Integer.parseInt(rows().get(i).getViewCount()));
        }

        // Scrolls back so that position 0 has a bound holder to click.
        search.resultList.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        search.resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(rows().get(0).getName(), preview.getStringExtra("name"));
    }

    @Test
    public void aWordThatMatchesNothingShowsNoRowsAndNoSpinner() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchdataActivity.class).putExtra("tag", "birthday");
        SearchdataActivity search = Robolectric.buildActivity(SearchdataActivity.class, intent).setup().get();
        // The "birthday" tag yields 8 video rows.
        TemplateTabsTest.waitFor(() -> rows().size() == 8);

        submit(search.searchView, "xyzzy");
        TemplateTabsTest.waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Try again..", ShadowToast.getTextOfLatestToast());
        assertEquals(0, search.adapter.getItemCount());
        // 8 is View.GONE: the loading layout must not keep spinning after an empty answer.
        assertEquals(8, search.loadingLayout.getVisibility());

        // a sort change reloads the new word, not the old one
        search.findViewById(R.id.sortSpinner).performClick();
        // The second toast shows that the reload ran again for "xyzzy" and again found nothing.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        TemplateTabsTest.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(0, search.adapter.getItemCount());
        assertEquals(8, search.loadingLayout.getVisibility());

        // with the server gone, the refused request ends in the error view, not an endless spinner
        server.stop();
        submit(search.searchView, "love");
        TemplateTabsTest.waitFor(() -> search.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(8, search.loadingLayout.getVisibility());
    }
}

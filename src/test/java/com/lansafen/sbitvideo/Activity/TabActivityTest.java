/*
 * Drives the built TabActivity with Robolectric. The first test switches the pager pages and reads
 * the shared title. It then has back undo one layer at a time: first the drawer, then the search
 * box, then a dialog whose buttons rate or exit. The second test clicks each of the drawer's seven
 * rows and checks the intent each one starts. Both tests reach the drawer and menu through the
 * activity's navigationMenu fields and read started intents from the activity's shadow.
 */
package com.lansafen.sbitvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.lansafen.sbitvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's chrome: page titles, the drawer, the search box and the exit dialog on back. */
@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    @Test
    public void pageTitlesAndBackClosingTheDrawerOrSearchThenAskingToExitOrRate() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        assertEquals("Landscape Video", TabActivity.titleView.getText().toString());
        // Page 0 is the landscape page shown at start; page 2 is square and page 1 is portrait, so
        // the title follows the page index and not the order of the calls.
        activity.viewPager.setCurrentItem(2);
        assertEquals("Square Video", TabActivity.titleView.getText().toString());
        activity.viewPager.setCurrentItem(1);
        assertEquals("Portrait Video", TabActivity.titleView.getText().toString());

        // The drawer toggle is found by type: every ImageButton in the toolbar is clicked except
        // the search button, which would otherwise open the search box here.
        for (int i = 0; i < activity.navigationMenu.toolbar.getChildCount(); i++) {
            if (activity.navigationMenu.toolbar.getChildAt(i) instanceof ImageButton
                    && activity.navigationMenu.toolbar.getChildAt(i).getId() != R.id.search_fab) {
                activity.navigationMenu.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.navigationMenu.drawerLayout.isDrawerOpen());
        assertEquals(View.VISIBLE, activity.navigationMenu.menuView.getVisibility());
        // The first back only closes the drawer; a null latest dialog shows that the exit dialog
        // did not appear yet.
        activity.onBackPressed();
        assertFalse(activity.navigationMenu.drawerLayout.isDrawerOpen());
        assertNull(ShadowDialog.getLatestDialog());

        // back first closes an open search box
        activity.findViewById(R.id.search_fab).performClick();
        // With the search box open, back closes it and still shows no dialog, so the dialog needs
        // a third back with nothing left open.
        activity.onBackPressed();
        assertFalse(TabActivity.searchView.isOpen());
        assertNull(ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Rate dismisses the dialog and opens the app's store page through an ACTION_VIEW intent,
        // while the activity keeps running.
        dialog.findViewById(R.id.rate_button).performClick();
        assertFalse(dialog.isShowing());
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lansafen.sbitvideo", rate.getDataString());
        assertFalse(activity.isFinishing());

        // A new back shows the dialog again; its exit button is the only path in this test that
        // finishes the activity.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerRowsDoWhatTheySay() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        ViewGroup menu = activity.navigationMenu.menuView;
        // The row indexes below depend on this count: row 0 stays on this screen, rows 1 to 3 open
        // screens, row 4 shares, and rows 5 and 6 open web pages.
        assertEquals(7, menu.getChildCount());
        activity.navigationMenu.drawerLayout.openDrawer();
        // Row 0 closes the drawer and starts nothing, so the started-intent queue is still empty.
        menu.getChildAt(0).performClick();
        assertFalse(activity.navigationMenu.drawerLayout.isDrawerOpen());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Class<?>[] screens = {CreationActivity.class, FavouriteActivity.class, TemplateActivity.class};
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // from that row; row 1 maps to screens[0], up to row 3 and screens[2].
        for (int row = 1; row <= 3; row++) {
            menu.getChildAt(row).performClick();
            assertEquals(screens[row - 1].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        menu.getChildAt(4).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the app's name, a newline, and the same store URL that row 5 opens.
        assertEquals("SbitVideo\nDownload at : https://play.google.com/store/apps/details?id=com.lansafen.sbitvideo", share.getStringExtra(Intent.EXTRA_TEXT));
        menu.getChildAt(5).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.lansafen.sbitvideo", shadowOf(activity).getNextStartedActivity().getDataString());
        menu.getChildAt(6).performClick();
        assertEquals("https://sites.google.com/view/photolyricalstudio", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}

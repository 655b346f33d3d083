package com.lansafen.sbitvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.lansafen.sbitvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's chrome: page titles, the drawer and the exit dialog on back. */
@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    @Test
    public void pageTitlesAndBackClosingTheDrawerThenAskingToExitOrRate() {
        TabActivity activity = Robolectric.buildActivity(TabActivity.class).setup().get();
        assertEquals("Landscape Video", TabActivity.titleView.getText().toString());
        activity.viewPager.setCurrentItem(2);
        assertEquals("Square Video", TabActivity.titleView.getText().toString());
        activity.viewPager.setCurrentItem(1);
        assertEquals("Portrait Video", TabActivity.titleView.getText().toString());

        for (int i = 0; i < activity.navigationMenu.toolbar.getChildCount(); i++) {
            if (activity.navigationMenu.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.navigationMenu.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.navigationMenu.drawerLayout.isDrawerOpen());
        assertEquals(View.VISIBLE, activity.navigationMenu.menuView.getVisibility());
        activity.onBackPressed();
        assertFalse(activity.navigationMenu.drawerLayout.isDrawerOpen());
        assertNull(ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_button).performClick();
        assertFalse(dialog.isShowing());
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.lansafen.sbitvideo", rate.getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Holds the TabActivity and, on each click, opens the drawerLayout held by that activity's
 * navigationMenu.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.View;

/** The toolbar's menu button opens the drawer. */
class DrawerOpenListener implements View.OnClickListener {
    final TabActivity activity;

    DrawerOpenListener(TabActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.navigationMenu.drawerLayout.openDrawer();
    }
}

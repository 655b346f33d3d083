/*
 * Looks up the drawer layout, its menu view and the toolbar from the tab activity once, at
 * construction. The activity's content view must already be set, and the drawer's menu view must
 * be a DuoMenuView, or the cast fails.
 */
package com.lansafen.sbitvideo.Activity;

import androidx.appcompat.widget.Toolbar;

import com.lansafen.sbitvideo.NavigationDrawer.duonavigationdrawer.views.DuoDrawerLayout;
import com.lansafen.sbitvideo.NavigationDrawer.duonavigationdrawer.views.DuoMenuView;
import com.lansafen.sbitvideo.R;

class DrawerHolder {

	DuoDrawerLayout drawerLayout;
	DuoMenuView menuView;
	Toolbar toolbar;

	DrawerHolder(TabActivity activity) {
		drawerLayout = activity.findViewById(R.id.drawer);
		menuView = (DuoMenuView) drawerLayout.getMenuView();
		toolbar = activity.findViewById(R.id.toolbar);
	}
}

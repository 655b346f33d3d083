package com.lansafen.sbitvideo.Activity;

import androidx.appcompat.widget.Toolbar;

import com.lansafen.sbitvideo.NavigationDrawer.duonavigationdrawer.views.DuoDrawerLayout;
import com.lansafen.sbitvideo.NavigationDrawer.duonavigationdrawer.views.DuoMenuView;

class DrawerHolder {

	DuoDrawerLayout drawerLayout;
	DuoMenuView menuView;
	Toolbar toolbar;

	DrawerHolder(TabActivity activity) {
		// The drawer layout must be found first, since its menu view is read from it.
		drawerLayout = activity.findViewById(2131296495);
		menuView = (DuoMenuView) drawerLayout.getMenuView();
		toolbar = activity.findViewById(2131296879);
	}
}

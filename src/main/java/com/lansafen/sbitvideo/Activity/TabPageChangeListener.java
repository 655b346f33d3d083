/*
 * When a new page is selected, this unfocuses and closes the shared search view, then sets the
 * shared title by position: 0 landscape, 1 portrait, 2 square. Any other position keeps the
 * previous title.
 */
package com.lansafen.sbitvideo.Activity;

import androidx.viewpager.widget.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    TabPageChangeListener(TabActivity activity) {
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageSelected(int position) {
        TabActivity.searchView.clearFocus();
        TabActivity.searchView.closeSearch(true);
        if (position == 0) {
            TabActivity.titleView.setText("Landscape Video");
        } else if (position == 1) {
            TabActivity.titleView.setText("Portrait Video");
        } else if (position == 2) {
            TabActivity.titleView.setText("Square Video");
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}

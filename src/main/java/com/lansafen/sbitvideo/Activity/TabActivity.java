/*
 * Builds the main screen. A drawer holder's toolbar gets a menu icon that opens the drawer. A
 * three-page ViewPager has a page-change listener. A search view and a fab are also set up. The
 * title text starts at "Landscape Video". Back is handled in order: the search view may consume
 * it, an open drawer is closed, and otherwise an exit dialog with exit and rate buttons appears.
 * openSearch starts SearchdataActivity with the query as its "tag" extra.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.SearchView.SimpleSearchView;

import app.status.video.LandscapeVideosFragment;
import app.status.video.PortraitVideosFragment;
import app.status.video.VideoListFragment;

/**
 * The main screen: the drawer menu, and the template tabs under a toolbar whose title follows the
 * page. Back closes an open search box, else asks whether to exit.
 */
public class TabActivity extends AppCompatActivity {

    /**
     * Static, so these hold the views of the most recently created TabActivity and are shared by
     * all instances.
     */
    static TextView titleView;
    static SimpleSearchView searchView;
    ViewPager viewPager;
    DrawerHolder navigationMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        navigationMenu = new DrawerHolder(this);
        setSupportActionBar(navigationMenu.toolbar);
        // The action bar's own title is hidden; titleView shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        navigationMenu.toolbar.setNavigationIcon(R.drawable.ic_menu);
        navigationMenu.toolbar.setNavigationOnClickListener(new DrawerOpenListener(this));
        navigationMenu.menuView.setAdapter(new NavigationMenuAdapter(this));
        titleView = findViewById(R.id.title_text);
        titleView.setText("Landscape Video");
        viewPager = findViewById(R.id.view_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed,
        // and the others stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives landscape and 1 gives portrait; any other position, here 2,
                // gives VideoListFragment.
                return position == 0 ? new LandscapeVideosFragment() : position == 1 ? new PortraitVideosFragment() : new VideoListFragment();
            }

            @Override
            public int getCount() {
                // Must agree with the cases in getItem; three pages, positions 0 to 2.
                return 3;
            }
        });
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        searchView = findViewById(R.id.searchView);
        searchView.setSearchListener(new SearchQueryListener2(this));
        findViewById(R.id.search_fab).setOnClickListener(new TabFabClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // True means the search view used the press itself, for example to close an open box.
        if (searchView.handleBackPressed()) {
            return;
        }
        if (navigationMenu.drawerLayout.isDrawerOpen()) {
            navigationMenu.drawerLayout.closeDrawer();
            return;
        }
        // super.onBackPressed is not called, so a back press alone never closes the activity.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.findViewById(R.id.exit_button).setOnClickListener(new ExitDialogListener(this, dialog));
        dialog.findViewById(R.id.rate_button).setOnClickListener(new MarketRateListener(this, dialog));
        dialog.show();
    }

    /** Shows the search results for the submitted query. */
    public void openSearch(String query) {
        Intent intent = new Intent(this, SearchdataActivity.class);
        // "tag" is the key SearchdataActivity.onCreate reads.
        intent.putExtra("tag", query);
        startActivity(intent);
    }
}

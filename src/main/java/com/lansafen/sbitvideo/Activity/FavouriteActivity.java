/*
 * Screen that shows favourite videos in a two-column staggered grid. onCreate loads the
 * "DB_FAVORITE" rows through VideoDao into the static favourites list and wraps that list in
 * VideoListAdapter3. When the list is null or empty it shows the empty view with "No Favorite
 * Added". Item taps are routed to FavouriteItemClickListener.
 */
package com.lansafen.sbitvideo.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lansafen.sbitvideo.R;

import app.video.VideoDao;
import app.videolist.VideoListAdapter3;

import model.VideoItem;

import java.util.ArrayList;

public class FavouriteActivity extends AppCompatActivity {
	/**
	 * Public and static, and replaced on each onCreate, so it holds the result of the most recent
	 * load rather than a live view of the database.
	 */
	public static ArrayList<VideoItem> favourites;
	LinearLayout emptyView;
	private VideoListAdapter3 adapter;
	private RecyclerView recyclerView;

	static {
		favourites = new ArrayList<>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favourite);
		final Toolbar toolbar = this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setDisplayShowHomeEnabled(true);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);

		emptyView = findViewById(R.id.emptyView_portrait);
		recyclerView = findViewById(R.id.coursesList_portrait);

		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

		TextView title = findViewById(R.id.empty_text);
		title.setText("No Favorite Added");

		favourites = VideoDao.queryVideos(this, "DB_FAVORITE");
		adapter = new VideoListAdapter3(this, FavouriteActivity.favourites);
		if (favourites == null || favourites.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
		recyclerView.setAdapter(adapter);

		adapter.setListener(new FavouriteItemClickListener(this));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menu) {
		// The toolbar's up arrow acts like the back button; the event is still passed on to the
		// superclass.
		if (menu.getItemId() == android.R.id.home) {
			this.onBackPressed();
		}
		return super.onOptionsItemSelected(menu);
	}
}

/*
 * Loads the videos stored under "DB_TEMPLATE" through VideoDao into the static templates list. It
 * shows them in a two-column staggered grid through DownloadVideoAdapter and passes taps to
 * TemplateItemClickListener. An empty view appears when the result is null or empty. The toolbar's
 * up arrow acts like back.
 */
package com.lansafen.sbitvideo.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.video.VideoDao;
import app.videolist.DownloadVideoAdapter;

import com.lansafen.sbitvideo.R;

import model.VideoItem;

import java.util.ArrayList;

/** My Template: the downloaded templates (DB_TEMPLATE), newest first; a tap opens the preview. */
public class TemplateActivity extends AppCompatActivity {
	/**
	 * Static and replaced on each onCreate, so it holds the list of the last opened screen.
	 */
	public static ArrayList<VideoItem> templates = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_template);
		setSupportActionBar(findViewById(R.id.toolbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		RecyclerView recyclerView = findViewById(R.id.coursesList_portrait);
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		((TextView) findViewById(R.id.empty_text)).setText("No Template Downloaded");

		// The result may be null, and the visibility check below allows for that; the adapter
		// receives it either way.
		templates = VideoDao.queryVideos(this, "DB_TEMPLATE");
		DownloadVideoAdapter adapter = new DownloadVideoAdapter(this, templates);
		// For example, zero templates or null shows the empty view; one or more hides it.
		findViewById(R.id.emptyView_portrait).setVisibility(templates == null || templates.isEmpty() ? View.VISIBLE : View.GONE);
		recyclerView.setAdapter(adapter);
		adapter.setListener(new TemplateItemClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// android.R.id.home is the up arrow enabled above. The item is still passed on to
			// super afterwards.
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}

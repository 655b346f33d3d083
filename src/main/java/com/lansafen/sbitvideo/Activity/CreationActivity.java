/*
 * Screen that lists saved videos from the app's output directory in a two-column staggered grid.
 * onCreate broadcasts MEDIA_MOUNTED for that directory, then queries the MediaStore for videos
 * whose path contains it, newest first, and keeps only entries whose file still exists. It then
 * checks storage permission, cancels notification 1001, and hands the list to SavedVideoAdapter
 * together with an empty view. The list is built once per onCreate; onResume only asks the adapter
 * to redraw.
 */
package com.lansafen.sbitvideo.Activity;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.videolist.SavedVideoAdapter;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.EmptyRecyclerView;
import com.lansafen.sbitvideo.View.FileUtils;
import com.lansafen.sbitvideo.View.PermissionHelper;

import model.LocalVideo;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class CreationActivity extends AppCompatActivity {

	private SavedVideoAdapter adapter;

	PermissionHelper permissionHelper;
	private EmptyRecyclerView recyclerView;
	private ArrayList<LocalVideo> videos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			// Any exception from sending this broadcast is printed and ignored, so the rest of the
			// screen still builds.
			sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.fromFile(FileUtils.outputDir)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onCreate(savedInstanceState);
		getIntent().hasExtra("EXTRA_FROM_VIDEO");

		setContentView(R.layout.activity_creation);

		recyclerView = findViewById(R.id.recycler_view);
		final Toolbar toolbar = this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.getSupportActionBar().setDisplayShowHomeEnabled(true);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);

		videos = new ArrayList<>();

		// Select videos

		final String columns[] =
				new String[] { MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns._ID,
						MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION,
						MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATE_TAKEN,
						MediaStore.Video.VideoColumns.DISPLAY_NAME };
		final String directoryPath = FileUtils.outputDir.getAbsolutePath();
		final Uri allvideosuri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		// A LIKE pattern with a wildcard on both sides, so it matches any DATA path that contains
		// the directory path anywhere, such as the directory itself followed by "/a.mp4".
		final StringBuilder selection =
				StringUtils.newBuilder(MediaStore.Video.Media.DATA + " like '%").append(directoryPath).append("%'");

		final ContentResolver cr = this.getContentResolver();

		// Rows come back sorted newest DATE_TAKEN first, and that order is kept in the list and
		// the grid.
		Cursor cursor = cr.query(allvideosuri, columns, selection.toString(), null,
				MediaStore.Video.Media.DATE_TAKEN + " DESC");

		if (cursor.moveToFirst()) {
			do {
				int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
				int dataColumn = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
				int titleId = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
				int dateTakenId = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);

				LocalVideo localVideo = new LocalVideo();
				localVideo.duration = cursor.getLong(durationColumn);
				localVideo.path = cursor.getString(dataColumn);
				localVideo.name = cursor.getString(titleId);
				localVideo.date = cursor.getLong(dateTakenId);

				File vidFile = new File(localVideo.path);
				// The size is read before the existence check. File.length gives 0 for a missing
				// file, but such entries are dropped on the next line anyway.
				localVideo.size = vidFile.length();
				// MediaStore rows whose file is no longer on disk are skipped, so the list holds
				// only files that exist at load time.
				if (vidFile.exists()) {
					videos.add(localVideo);
				}
			} while (cursor.moveToNext());
		}
		cursor.close();

		this.permissionHelper = new PermissionHelper(CreationActivity.this);
		// When storage permission is already held, the app-wide controller is told at once;
		// otherwise the helper asks for it.
		if (!permissionHelper.needsStoragePermission()) {
			AppController.instance.onPermissionsGranted();
		} else {
			permissionHelper.requestPermission();
		}
		NotificationManager mNotificationManager =
				(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes any shown notification with id 1001 as soon as this screen is created.
		mNotificationManager.cancel(1001);

		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		adapter = new SavedVideoAdapter(this, videos);
		recyclerView.setEmptyView(findViewById(R.id.list_empty));
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The adapter is only assigned at the end of onCreate. notifyDataSetChanged rebinds the
		// same in-memory list and does not query the MediaStore again.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}

/*
 * Supplies the navigation drawer's seven rows, pairing each icon in iconIds with the title at the
 * same index. Each row gets a NavigationItemClickListener that carries its index. getItem returns
 * the icon resource id, and getItemId is always 0.
 */
package com.lansafen.sbitvideo.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lansafen.sbitvideo.R;

public class NavigationMenuAdapter extends BaseAdapter implements ListAdapter {
	/**
	 * Must keep the same length and order as titles: getCount uses this array, and getView reads
	 * titles at the same position.
	 */
	int[] iconIds = new int[] { R.drawable.ic_nav_home, R.drawable.ic_nav_creation,
			R.drawable.ic_nav_favourite, R.drawable.ic_nav_template, R.drawable.ic_nav_share,
			R.drawable.ic_nav_rate, R.drawable.ic_nav_privacy };
	final TabActivity activity;

	LayoutInflater inflater;
	String[] titles = new String[] { "Home", "My Creation", "My Favourites", "My Template", "Share App",
			"Rate Us", "Privacy Policy"};

	public NavigationMenuAdapter(TabActivity activity) {
		this.activity = activity;
		this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
	}

	public int getCount() {
		return iconIds.length;
	}

	public Object getItem(int index) {
		return iconIds[index];
	}

	public long getItemId(int index) {
		return 0;
	}

	public View getView(int index, View view, ViewGroup parent) {
		// Recycled rows are reused. Icon, title and click listener are set on every call, so a
		// reused view shows its new position.
		if (view == null) {
			view = this.inflater.inflate(R.layout.row_navigation, null);
		}
		ImageView image = view.findViewById(R.id.menu_icon);
		TextView txtView = view.findViewById(R.id.menu_title);
		txtView.setText(titles[index]);

		image.setImageResource(iconIds[index]);
		view.setOnClickListener(new NavigationItemClickListener(this, index));
		return view;
	}
}

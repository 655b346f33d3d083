package com.lansafen.sbitvideo.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

public class NavigationMenuAdapter extends BaseAdapter implements ListAdapter {
	/**
	 * iconIds and titles are parallel: entry i of each makes row i, so both must keep the same
	 * order and length.
	 */
	int[] iconIds = new int[] { 2131230981, 2131230979,
			2131230980, 2131230986, 2131230985,
			2131230984, 2131230982 };
	final TabActivity activity;

	LayoutInflater inflater;
	String[] titles = new String[] { "Home", "My Creation", "My Favourites", "My Template", "Share App",
			"Rate Us", "Privacy Policy"};

	public NavigationMenuAdapter(TabActivity activity) {
		this.activity = activity;
		this.inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
	}

	/**
	 * The count comes from iconIds alone; titles needs at least as many entries.
	 */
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
		if (view == null) {
			view = this.inflater.inflate(2131493003, null);
		}
		ImageView image = view.findViewById(2131296614);
		TextView txtView = view.findViewById(2131296906);
		txtView.setText(titles[index]);

		image.setImageResource(iconIds[index]);
		// A new listener is set on every bind, so a recycled row reports its current index.
		view.setOnClickListener(new NavigationItemClickListener(this, index));
		return view;
	}
}

/*
 * Switches the app to the tapped theme and does nothing if that theme is already selected. In
 * order, it deletes the old theme's folder in the background, clears the image cache, stores and
 * records the new theme, refreshes the preview, and starts the image-creator service with the
 * theme under "selected_theme", then rebinds the list to move the check mark.
 */
package app.videolist;

import android.content.Intent;
import android.view.View;

import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.Service.ImageCreatorService;

import transition.MediaResource;

class ThemeClickListener implements View.OnClickListener {

	final ThemeAdapter adapter;
	final int position;

	ThemeClickListener(ThemeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.themes.get(position) != adapter.appController.selectedTheme) {
			// This must come before the reassignment below, because it reads the old selection.
			adapter.deleteInBackground(adapter.appController.selectedTheme.toString());
			AppController.imageCache.clear();
			adapter.appController.selectedTheme = ((MediaResource) adapter.themes.get(position));
			adapter.appController.setCurrentTheme(adapter.appController.selectedTheme.toString());
			adapter.activity.refreshPreview();
			Intent intent = new Intent(adapter.appController, ImageCreatorService.class);
			intent.putExtra("selected_theme", adapter.appController.getCurrentTheme());
			adapter.appController.startService(intent);
			adapter.notifyDataSetChanged();
		}
	}
}

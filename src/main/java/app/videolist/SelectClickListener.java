/*
 * Selects an album by storing its name as the controller's selected folder, telling the adapter's
 * item listener about the tapped language entry, and rebinding the list.
 */
package app.videolist;

import android.view.View;

import model.Language;
import holder.ItemClickCallback;

class SelectClickListener implements View.OnClickListener {
    final Language item;
    final LanguageAdapter owner;
    final String albumName;

    SelectClickListener(LanguageAdapter adapter, String albumName, Language language) {
        this.owner = adapter;
        this.albumName = albumName;
        this.item = language;
    }

    @Override
    public void onClick(View view) {
        // The folder is stored first, so the callback and the rebind both see the new selection.
        this.owner.appController.setSelectedFolder(this.albumName);
        ItemClickCallback callback = this.owner.listener;
        if (callback != null) {
            callback.onItemClick(view, this.item);
        }
        this.owner.notifyDataSetChanged();
    }
}

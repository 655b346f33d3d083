/*
 * Removes a selected image from AppController when its cell is clicked, then tells
 * GalleryImageAdapter's listener, warns when too few images remain, and redraws the grid.
 */
package app.videolist;

import android.view.View;
import android.widget.Toast;

import com.lansafen.sbitvideo.Activity.AppController;

import model.Language;

class SelectImageClick implements View.OnClickListener {
    final GalleryImageAdapter owner;
    final int position;
    final Language item;

    SelectImageClick(GalleryImageAdapter imageAdapter, int position, Language language) {
        this.owner = imageAdapter;
        this.position = position;
        this.item = language;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.activity.fromPreview) {
            AppController appController = this.owner.appController;
            // When coming from the preview, the current index is pulled back to at most one before
            // the removed position; index 6 with position 4 becomes min(6, 3) = 3, and position 0
            // gives 0.
            appController.currentIndex = Math.min(appController.currentIndex, Math.max(0, this.position - 1));
        }
        this.owner.appController.removeSelectedImage(this.position);

        if (this.owner.listener != null) {
            this.owner.listener.onItemClick(view, this.item);
        }
        if (this.owner.hasFewImages()) {
            Toast.makeText(this.owner.activity, "At least 3 images require \nif you want to remove this images than add more images.", Toast.LENGTH_SHORT).show();
        }
        this.owner.notifyDataSetChanged();
    }
}

/*
 * Handles a tap on a grid image. It caps the shared selection at 15 and adds the tapped image only
 * when its thumbnail holds a drawable. After adding, it refreshes that cell and notifies the
 * adapter's callback; in the other cases it shows a short toast.
 */
package app.videolist;

import android.view.View;
import android.widget.Toast;

import com.lansafen.sbitvideo.Activity.AppController;

import model.Language;

class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    final GridItemHolder holder;
    final Language language;
    final int position;


    ImageClickListener(ImageGridAdapter adapter, GridItemHolder holder, Language language, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.language = language;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppController appController;
        String toast;
        // The cap is checked before adding, so with 14 selected a tap adds a fifteenth image, and
        // at 15 a tap only shows the warning.
        if (this.adapter.appController.getSelectedImages().size() >= 15) {
            appController = this.adapter.appController;
            toast = "Select maximum 15 images to create video.";
        } else if (holder.thumbnail.getDrawable() != null) {
            this.adapter.appController.addSelectedImage(language);
            // The cell is refreshed before the callback so it reflects the new selection; the
            // callback is optional and skipped when null.
            this.adapter.notifyItemChanged(position);
            if (this.adapter.callback != null) {
                this.adapter.callback.onItemClick(v, this.language);
                return;
            }
            return;
        } else {
            appController = this.adapter.appController;
            toast = "Image currpted or not support.";
        }
        // The application instance serves as the Toast context.
        Toast.makeText(appController, toast, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Builds its rows from the keys of AppController's language map, taken once in the constructor,
 * and for each key binds the first item that AppController.filterItems returns, read as a Language
 * with a name and an image. Taps are handed to SelectClickListener together with the key and that
 * Language.
 */
package app.videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.R;
import holder.ItemClickCallback;
import model.Language;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One row per album name, sorted case-insensitively. The selected album gets a checked box
 * and its own title colour.
 */
public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read from AppController.instance when the field is initialised, so that instance must exist
     * before the adapter is built.
     */
    public AppController appController = AppController.instance;
    private ArrayList<String> albumNames = new ArrayList<>();
    public ItemClickCallback listener;
    private LayoutInflater inflater;
    RequestManager requestManager;

    public LanguageAdapter(Context context) {
        this.requestManager = Glide.with(context);
        // The names are copied into a new list, so later changes to the map reach the rows only
        // when a new adapter is made.
        this.albumNames = new ArrayList<>(this.appController.getLanguageMap().keySet());
        Collections.sort(this.albumNames, new CaseInsensitiveComparator(this));
        try {
            // Marks the first sorted name as the selected folder; on an empty map get(0) throws,
            // the catch skips the selection, and the inflater is still created.
            this.appController.setSelectedFolder(this.albumNames.get(0));
            this.inflater = LayoutInflater.from(context);
        } catch (Exception e) {
            this.inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        String albumName = this.albumNames.get(position);
        // Assumes filterItems returns at least one item for every name and that the first of them
        // is a Language.
        Language language = (Language) this.appController.filterItems(albumName).get(0);
        languageViewHolder.title.setSelected(true);
        languageViewHolder.title.setText(language.name);
        this.requestManager.load(language.imagePath).dontAnimate().into(languageViewHolder.image);
        // The box is checked only when this name equals getCurrentSource(), and the title colour
        // below follows the box.
        languageViewHolder.checkBox.setChecked(albumName.equals(this.appController.getCurrentSource()));
        if (languageViewHolder.checkBox.isChecked()) {
            languageViewHolder.title.setTextColor(this.appController.getResources().getColor(R.color.album_text_selected));
        } else {
            languageViewHolder.title.setTextColor(this.appController.getResources().getColor(R.color.album_text));
        }
        languageViewHolder.container.setOnClickListener(new SelectClickListener(this,albumName,language));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LanguageViewHolder(this,inflater.inflate(R.layout.item_lang, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.albumNames.size();
    }
}

/*
 * Lists every theme resource as a card with a thumbnail, title and check box, and checks the box
 * only for the theme the app controller holds as selected. Taps go to a per-row listener that
 * changes the selection, and an old theme's files are deleted on a separate thread.
 */
package app.videolist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import util.StringUtils;

import com.bumptech.glide.Glide;
import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.Activity.PreviewActivity;
import com.lansafen.sbitvideo.R;

import transition.MediaResource;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeAdapter extends RecyclerView.Adapter {
    AppController appController = AppController.instance;
    PreviewActivity activity;
    ArrayList themes;
    private LayoutInflater inflater;

    public ThemeAdapter(PreviewActivity previewActivity) {
        this.activity = previewActivity;
        // Copying the array into an ArrayList gives the adapter its own list, fixed at
        // construction.
        this.themes = new ArrayList(Arrays.asList(MediaResource.getAll()));
        this.inflater = LayoutInflater.from(previewActivity);
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeHolder themeHolder = (ThemeHolder) holder;
        MediaResource theme = (MediaResource) themes.get(position);
        Glide.with(appController).asBitmap().load(theme.getThumbnailRes()).into(themeHolder.thumbView);
        // Themes are compared by reference, so only the instance the controller holds is checked.
        themeHolder.checkBox.setChecked(theme == appController.selectedTheme);
        themeHolder.nameText.setText(StringUtils.newBuilder("").append(theme.getTitle()).toString());
        themeHolder.selectorView.setOnClickListener(new ThemeClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ThemeHolder(this, this.inflater.inflate(R.layout.item_theme, viewGroup, false));
    }

    void deleteInBackground(String path) {
        // Starts a new thread on each call, so the caller returns before the folder is deleted.
        new DeleteFileThread(this, path).start();
    }
}

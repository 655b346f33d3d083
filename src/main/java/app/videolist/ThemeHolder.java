/*
 * Holds the views of one theme card: the selection check box, the thumbnail, the name, and the
 * container the adapter makes clickable.
 */
package app.videolist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;

public class ThemeHolder extends RecyclerView.ViewHolder {
    CheckBox checkBox;
    TextView nameText;
    View selectorView;
    ImageView thumbView;

    public ThemeHolder(ThemeAdapter adapter, View view) {
        super(view);
        this.checkBox = view.findViewById(R.id.check_theme);
        this.thumbView = view.findViewById(R.id.thumbnail);
        this.nameText = view.findViewById(R.id.txt_theme_name);
        // The container, not the whole item view, gets the tap listener, so only taps inside it
        // switch themes.
        this.selectorView = view.findViewById(R.id.container);
    }
}

/*
 * Caches the check box, name text, round image and click container of one language row, each found
 * once by id; LanguageAdapter binds them and puts its click handler on the container.
 */
package app.videolist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class LanguageViewHolder extends RecyclerView.ViewHolder {
    CheckBox checkBox;
    public View container;
    CircleImageView image;
    TextView title;

    public LanguageViewHolder(LanguageAdapter languageAdapter, View view) {
        super(view);
        this.checkBox = view.findViewById(R.id.checkBox);
        this.title = view.findViewById(R.id.txt_album_name);
        this.image = view.findViewById(R.id.image_album);
        this.container = view.findViewById(R.id.container);
    }
}

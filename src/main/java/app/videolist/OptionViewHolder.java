/*
 * Caches the label and the row layout of one category row; OptionAdapter sets the text, colour and
 * background and puts the click handler on the layout.
 */
package app.videolist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;

public class OptionViewHolder extends RecyclerView.ViewHolder {
    LinearLayout container;
    TextView label;

    public OptionViewHolder(OptionAdapter optionAdapter, View view) {
        super(view);
        this.label = view.findViewById(R.id.labelText);
        this.container = view.findViewById(R.id.option_layout);
    }
}

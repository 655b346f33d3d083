package app.videolist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Theme row: checkbox, name, thumbnail, and a selector view that receives the click. The adapter
 * argument is not stored.
 */
public class ThemeHolder extends RecyclerView.ViewHolder {
    CheckBox checkBox;
    TextView nameText;
    View selectorView;
    ImageView thumbView;

    public ThemeHolder(ThemeAdapter adapter, View view) {
        super(view);
        this.checkBox = (CheckBox) view.findViewById(2131296413);
        this.thumbView = (ImageView) view.findViewById(2131296613);
        this.nameText = (TextView) view.findViewById(2131296899);
        this.selectorView = view.findViewById(2131296435);
    }
}

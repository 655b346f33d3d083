package holder;

import android.view.View;

/** Told which item of a list was tapped. */
public interface ItemClickCallback {
    void onItemClick(View view, Object item);
}

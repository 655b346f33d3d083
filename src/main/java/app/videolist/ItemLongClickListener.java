/*
 * Passes the long-pressed TextImageHolder to the reorder adapter's callback.onItemLongClick and
 * returns true, which consumes the press so no click follows it.
 */
package app.videolist;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final ReorderAdapter adapter;
    final TextImageHolder holder;

    ItemLongClickListener(ReorderAdapter reorderAdapter, TextImageHolder textImageHolder) {
        this.adapter = reorderAdapter;
        this.holder = textImageHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.callback.onItemLongClick(this.holder);
        return true;
    }
}

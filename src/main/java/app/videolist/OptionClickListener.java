/*
 * Handles a tap on a category row by making that row the selected one and then telling the
 * adapter's listener which category was chosen.
 */
package app.videolist;

import android.view.View;

import model.CategoryItem;

class OptionClickListener implements View.OnClickListener {
    final OptionAdapter adapter;
    final int position;

    OptionClickListener(OptionAdapter optionAdapter, int position) {
        this.adapter = optionAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.selectedPosition = this.position;
        // notifyDataSetChanged rebinds every row so the old selection loses its highlight; when no
        // listener is set, the only thing skipped is the report.
        this.adapter.notifyDataSetChanged();
        CategoryClickListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onCategorySelected(((CategoryItem) this.adapter.items.get(this.position)).getId(), ((CategoryItem) this.adapter.items.get(this.position)).getName());
        }
    }
}

package com.lansafen.sbitvideo.Spinner;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/** A tap on the spinner opens its list; a pick from the list goes back to the spinner. */
class NiceSpinnerClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    final NiceSpinner spinner;

    NiceSpinnerClickListener(NiceSpinner niceSpinner) {
        this.spinner = niceSpinner;
    }

    public void onClick(View view) {
        this.spinner.showItems();
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        return this.spinner.pick(menuItem);
    }
}

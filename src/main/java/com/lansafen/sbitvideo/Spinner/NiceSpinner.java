package com.lansafen.sbitvideo.Spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner drawn as a text view: it shows the picked item; a tap opens the list, and picking an
 * item shows it and tells the listener its index. Setting the items picks the first one without
 * telling the listener.
 */
public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private AdapterView.OnItemSelectedListener listener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new NiceSpinnerClickListener(this));
    }

    public void setItems(List list) {
        items.clear();
        items.addAll(list);
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    void showItems() {
        PopupMenu popup = new PopupMenu(getContext(), this);
        for (int i = 0; i < items.size(); i++) {
            popup.getMenu().add(0, i, i, String.valueOf(items.get(i)));
        }
        popup.setOnMenuItemClickListener(new NiceSpinnerClickListener(this));
        popup.show();
    }

    boolean pick(MenuItem item) {
        setText(item.getTitle());
        if (listener != null) {
            listener.onItemSelected(null, this, item.getItemId(), item.getItemId());
        }
        return true;
    }
}

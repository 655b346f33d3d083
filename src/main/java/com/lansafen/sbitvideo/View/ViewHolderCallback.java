package com.lansafen.sbitvideo.View;

import androidx.recyclerview.widget.RecyclerView;

/** Told that a row was long-pressed, so its drag can start. */
public interface ViewHolderCallback {
    void onItemLongClick(RecyclerView.ViewHolder holder);
}

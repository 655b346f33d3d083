/*
 * Shows AppController's selected images in a three-column grid through ReorderAdapter. Images are
 * reordered by dragging. A drag starts only from onItemLongClick, which the adapter calls through
 * ViewHolderCallback. Each move hands both adapter positions to the adapter, and the end of a drag
 * clears the holder's state and commits the adapter's changes. openPreview starts a caching
 * thread, opens PreviewActivity and finishes this screen.
 */
package com.lansafen.sbitvideo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.ViewHolderCallback;

import app.videolist.ReorderAdapter;
import holder.Recyclable;

/** Puts the selected photos in order: a long press starts dragging a photo to its place. */
public class SwapImageActivity extends AppCompatActivity implements ViewHolderCallback {
    View nextButton;
    View progressBar;
    private ItemTouchHelper touchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_image);
        RecyclerView list = findViewById(R.id.swap_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // the adapter moves the selection itself
        ReorderAdapter adapter = new ReorderAdapter(this, this, AppController.instance.getSelectedImages());
        list.setAdapter(adapter);
        // Drags are allowed in all four directions. Swipe directions are 0, so onSwiped is never
        // needed.
        touchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // The helper moves the item view only when the adapter returns true.
                return adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Turned off so a drag begins only through touchHelper.startDrag in
                // onItemLongClick.
                return false;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                super.clearView(recyclerView, holder);
                ((Recyclable) holder).clearState();
                // clearView runs when a drag ends. The holder must implement Recyclable, or the
                // cast throws ClassCastException. The adapter commits once per finished drag.
                adapter.commitChanges();
            }
        });
        touchHelper.attachToRecyclerView(list);
        nextButton = findViewById(R.id.btn_next);
        progressBar = findViewById(R.id.swap_progress);
        nextButton.setOnClickListener(new SwapImageResetListener(this));
        findViewById(R.id.btn_back).setOnClickListener(new SwapImageCloseListener(this));
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder) {
        touchHelper.startDrag(holder);
    }

    void openPreview() {
        // The caching thread is not awaited; it runs alongside the preview's start.
        new Thread(new SwapImageCacheTask(this)).start();
        startActivity(new Intent(this, PreviewActivity.class));
        // Finishing removes this screen, so back from the preview does not return here.
        finish();
    }
}

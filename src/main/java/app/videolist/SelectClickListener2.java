package app.videolist;

import android.view.View;

class SelectClickListener2 implements View.OnClickListener {
    final VideoListAdapter3 adapter;
    final int position;

    SelectClickListener2(VideoListAdapter3 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Does nothing when no listener is set; otherwise reports the captured position to be
        // opened.
        if (adapter.listener != null)
            adapter.listener.onOpen(position);
    }
}

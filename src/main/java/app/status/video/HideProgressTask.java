package app.status.video;

import android.view.View;

import com.lansafen.sbitvideo.R;

class HideProgressTask implements Runnable {
    final ListScrollListener scrollListener;

    HideProgressTask(ListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Runs 2000 ms after ListScrollListener shows the loading strip. The animation is cleared
     * before the view is hidden; a view destroyed meanwhile has nothing to hide.
     */
    @Override
    public void run() {
        if (this.scrollListener.fragment.getView() == null) {
            return;
        }
        this.scrollListener.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).clearAnimation();
        this.scrollListener.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).setVisibility(View.GONE);
    }
}

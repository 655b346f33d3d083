package app.status.video;

import android.view.View;

import com.lansafen.sbitvideo.R;

class PortraitHideProgressTask implements Runnable {
    final ScrollVisibilityListener scrollListener;

    PortraitHideProgressTask(ScrollVisibilityListener scrollVisibilityListener) {
        this.scrollListener = scrollVisibilityListener;
    }

    @Override
    public void run() {
        // The fragment's view may have been destroyed in the 2000 ms since the strip was shown.
        if (this.scrollListener.fragment.getView() == null) {
            return;
        }
        this.scrollListener.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).clearAnimation();
        this.scrollListener.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).setVisibility(View.GONE);
    }
}

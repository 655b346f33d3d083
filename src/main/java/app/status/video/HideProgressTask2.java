/*
 * Runs after PageScrollListener's 2000 ms delay. It stops the animation on the fragment's loading
 * strip and removes the strip from layout, reaching the view through the listener's fragment
 * field.
 */
package app.status.video;

import android.view.View;

import com.lansafen.sbitvideo.R;

class HideProgressTask2 implements Runnable {
    final PageScrollListener scrollListener;

    HideProgressTask2(PageScrollListener pageScrollListener) {
        this.scrollListener = pageScrollListener;
    }

    @Override
    public void run() {
        this.scrollListener.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).clearAnimation();
        this.scrollListener.fragment.getView().findViewById(R.id.loadItemsLayout_recyclerView).setVisibility(View.GONE);
    }
}

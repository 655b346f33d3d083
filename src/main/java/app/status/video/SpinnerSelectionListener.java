package app.status.video;

import android.view.View;
import android.widget.AdapterView;

import app.video.VideoUtils;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final VideoListFragment fragment;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    SpinnerSelectionListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes sortValues, which runs in parallel with the sortLabels shown in the
        // spinner. The static squareSort keeps later pages on the same order.
        VideoUtils.squareSort = VideoUtils.sortValues[position];
        this.fragment.contentFrame.setVisibility(View.GONE);
        this.fragment.emptyLayout.setVisibility(View.VISIBLE);
        // Old results are dropped before page 1 is requested, because responses are appended to
        // this list.
        VideoListFragment.videos.clear();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.smoothScroller.setTargetPosition(0);
        this.fragment.layoutManager.startSmoothScroll(this.fragment.smoothScroller);
        this.fragment.loadPage(1, VideoUtils.squareSort);
    }
}

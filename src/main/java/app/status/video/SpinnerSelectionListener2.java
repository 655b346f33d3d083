/*
 * Applies a new sort chosen in the portrait spinner. It stores the matching sort value globally,
 * clears and redraws the list behind the loading layout, scrolls to the top and requests page 1.
 */
package app.status.video;

import android.view.View;
import android.widget.AdapterView;

import app.video.VideoUtils;

class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
    final PortraitVideosFragment fragment;

    SpinnerSelectionListener2(PortraitVideosFragment portraitVideosFragment) {
        this.fragment = portraitVideosFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // sortValues is indexed by the same position as the sortLabels shown in the spinner, so
        // the two arrays must stay in matching order.
        VideoUtils.portraitSort = VideoUtils.sortValues[position];
        this.fragment.contentLayout.setVisibility(View.GONE);
        this.fragment.loadingLayout.setVisibility(View.VISIBLE);
        // The list is cleared and redrawn before page 1 is requested, so the new sort's items are
        // not appended after the old ones.
        PortraitVideosFragment.videos.clear();
        this.fragment.videoAdapter.notifyDataSetChanged();
        this.fragment.scroller.setTargetPosition(0);
        this.fragment.gridManager.startSmoothScroll(this.fragment.scroller);
        this.fragment.loadVideos("1", VideoUtils.portraitSort);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}

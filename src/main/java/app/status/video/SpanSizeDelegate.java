/*
 * Span lookup for the portrait grid that forwards each position to
 * PortraitVideosFragment.spanSizeFor and returns its 1 or 2 unchanged.
 */
package app.status.video;

import androidx.recyclerview.widget.GridLayoutManager;

class SpanSizeDelegate extends GridLayoutManager.SpanSizeLookup {
    final PortraitVideosFragment fragment;

    SpanSizeDelegate(PortraitVideosFragment portraitVideosFragment) {
        this.fragment = portraitVideosFragment;
    }

    @Override
    public int getSpanSize(int position) {
        return this.fragment.spanSizeFor(position);
    }
}

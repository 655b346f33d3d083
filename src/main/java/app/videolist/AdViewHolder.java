/*
 * Holds an ad row for VideoListAdapter and starts the native ad load once, when the holder is
 * created rather than on each bind. The adapter's context is cast to Activity, so the adapter must
 * be built with one whenever ad rows exist.
 */
package app.videolist;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.BlurUtils;

class AdViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout adContainer;
    CardView card;

    AdViewHolder(VideoListAdapter videoListAdapter, View view) {
        super(view);
        this.adContainer = view.findViewById(R.id.ad_native_container);
        this.card = view.findViewById(R.id.ad_card);
        BlurUtils.loadNativeAd((Activity) videoListAdapter.context, this.adContainer);
    }
}

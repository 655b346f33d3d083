/*
 * Holds one ad row of the video list: it finds the portrait ad container and card by id, and asks
 * BlurUtils to load a native ad into that container as soon as the holder is created.
 */
package app.videolist;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.BlurUtils;

class AdViewHolder2 extends RecyclerView.ViewHolder {
    RelativeLayout adContainer;
    CardView adCard;

    AdViewHolder2(VideoListAdapter2 videoListAdapter2, View view) {
        super(view);
        this.adContainer = view.findViewById(R.id.ad_container_portrait);
        this.adCard = view.findViewById(R.id.ad_card_portrait);
        // The adapter's context is cast to Activity, so VideoListAdapter2 must be built with an
        // Activity context or this cast throws.
        BlurUtils.loadNativeAdVariant((Activity) videoListAdapter2.context, this.adContainer);
    }
}

/*
 * Holds one ad row of VideoAdapter2's list and loads a native ad into its container as soon as the
 * holder is created.
 */
package app.videolist;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.BlurUtils;

class AdViewHolder3 extends RecyclerView.ViewHolder {
    CardView cardView;
    RelativeLayout relativeLayout;

    AdViewHolder3(VideoAdapter2 adapter, View view) {
        super(view);
        this.relativeLayout = view.findViewById(R.id.native_ad_container);
        this.cardView = view.findViewById(R.id.cardView);
        // The adapter's context is cast to Activity, so VideoAdapter2 must be built with an
        // Activity or this line throws ClassCastException.
        BlurUtils.loadNativeAdVariant((Activity) adapter.context, relativeLayout);
    }
}

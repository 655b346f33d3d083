package com.lansafen.sbitvideo.View;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.lansafen.sbitvideo.R;

/** Native ads for the ad rows of the template lists, and a bitmap blur. */
public class BlurUtils {
    /** Loads a native ad for the ad unit and puts it into the row's container once it arrives. */
    public static void loadNativeAd(Activity activity, RelativeLayout container) {
        loadNativeAd(activity, container, R.layout.ad_unified);
    }

    /** The same, shown in the second ad layout. */
    public static void loadNativeAdVariant(Activity activity, RelativeLayout container) {
        loadNativeAd(activity, container, R.layout.twobuttons_nativead);
    }

    private static void loadNativeAd(Activity activity, RelativeLayout container, int layout) {
        new AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new RowNativeAdListener(activity, container, layout))
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Blurs with a box of 2 * radius + 1 pixels, across and then down. With canReuseInBitmap a
     * mutable bitmap is blurred in place; otherwise a mutable copy is blurred and returned.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            boxBlur(pixels, y * width, 1, width, radius);
        }
        for (int x = 0; x < width; x++) {
            boxBlur(pixels, x, width, height, radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // Replaces each of the count pixels at start, start + step, ... by the mean of its neighbours
    // within radius, channel by channel.
    private static void boxBlur(int[] pixels, int start, int step, int count, int radius) {
        int[] line = new int[count];
        for (int i = 0; i < count; i++) {
            line[i] = pixels[start + i * step];
        }
        for (int i = 0; i < count; i++) {
            int from = Math.max(0, i - radius);
            int to = Math.min(count - 1, i + radius);
            int a = 0, r = 0, g = 0, b = 0;
            for (int j = from; j <= to; j++) {
                a += line[j] >>> 24;
                r += (line[j] >> 16) & 0xFF;
                g += (line[j] >> 8) & 0xFF;
                b += line[j] & 0xFF;
            }
            int n = to - from + 1;
            pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
        }
    }
}

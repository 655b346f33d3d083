/*
 * Shares a saved video from the static SavedVideoAdapter list: a click builds a send intent for
 * the file at the row's stored path and opens a chooser for it.
 */
package app.videolist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lansafen.sbitvideo.R;

import java.io.File;
import model.LocalVideo;

class ShareClickListener3 implements View.OnClickListener {
    final SavedVideoAdapter adapter;
    final int position;

    ShareClickListener3(SavedVideoAdapter savedVideoAdapter, int position) {
        this.adapter = savedVideoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://play.google.com/store/apps/details?id=");
        sb.append(this.adapter.context.getPackageName());
        // A store page link for the app, built from the package name.
        String appLink = sb.toString();
        String appName = this.adapter.context.getString(R.string.app_name);
        File file = new File(((LocalVideo) SavedVideoAdapter.items.get(this.position)).path);
        Intent intent = new Intent("android.intent.action.SEND");
        // Declares any video type, so receiving apps are not limited to MP4.
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.TEXT", appName + "\nDownload at : " + appLink);
        intent.putExtra("android.intent.extra.TITLE", appName);
        // The file must lie under a path that the package's .provider FileProvider serves, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this.adapter.context, this.adapter.context.getPackageName() + ".provider", file);
        intent.putExtra("android.intent.extra.STREAM", uri);
        this.adapter.context.startActivity(Intent.createChooser(intent, "Share Video"));
    }
}

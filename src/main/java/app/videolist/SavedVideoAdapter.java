/*
 * Lists locally saved videos; each row shows a thumbnail, formatted size, name and date over one
 * of three rotating backgrounds. Each bind attaches separate listeners to the row, its delete
 * button and its share button, each capturing the bound position. shareVideo opens
 * ShareVideoActivity for the item at the adapter's position field, and showPopupMenu offers a
 * single "Open" entry.
 */
package app.videolist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lansafen.sbitvideo.Activity.ShareVideoActivity;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.FileUtils;

import model.LocalVideo;

import java.text.DateFormat;
import java.util.ArrayList;

public class SavedVideoAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every instance and any other code reading SavedVideoAdapter.items sees the list
     * passed to the most recent constructor.
     */
    public static ArrayList items;
    Context context;
    /**
     * shareVideo picks both its item and its position extra from this field, so it must hold the
     * chosen row before shareVideo runs.
     */
    protected int position;

    public SavedVideoAdapter(Context context, ArrayList items) {
        SavedVideoAdapter.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CompactVideoViewHolder(this, LayoutInflater.from(context).inflate(R.layout.savedvideolist, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompactVideoViewHolder compactVideoViewHolder = (CompactVideoViewHolder) holder;
        // The title view gets the file size as formatted by FileUtils.formatSize; the subtitle
        // below gets the name.
        compactVideoViewHolder.title.setText(FileUtils.formatSize(((LocalVideo) items.get(position)).size));
        Glide.with(context).load(((LocalVideo) items.get(position)).path).into(compactVideoViewHolder.thumbnail);
        // Rotate through three row backgrounds
        switch (position % 3) {
            // Position 4 gives 4 % 3 = 1 and so row_bg2, while positions 0, 3 and 6 all get
            // row_bg1.
            case 0:
                compactVideoViewHolder.container.setBackgroundResource(R.drawable.row_bg1);
                break;
            case 1:
                compactVideoViewHolder.container.setBackgroundResource(R.drawable.row_bg2);
                break;
            case 2:
                compactVideoViewHolder.container.setBackgroundResource(R.drawable.row_bg3);
                break;
        }
        compactVideoViewHolder.subtitle.setText(((LocalVideo) items.get(position)).name);
        compactVideoViewHolder.date.setText(DateFormat.getDateInstance().format(((LocalVideo) items.get(position)).date));
        compactVideoViewHolder.container.setOnClickListener(new VideoMenuClickListener(this, position));

        compactVideoViewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        compactVideoViewHolder.shareButton.setOnClickListener(new ShareClickListener3(this, position));

    }


    final void shareVideo() {
        Intent intent = new Intent(context, ShareVideoActivity.class);
        // NEW_TASK allows starting the activity from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isFromProcess", false);
        intent.putExtra(Intent.EXTRA_TEXT, (((LocalVideo) items.get(position)).path));
        intent.putExtra(context.getResources().getString(R.string.position), position);
        context.startActivity(intent);
    }

    /** The row's menu: "Open" shows the video on the share screen. */
    static void showPopupMenu(final SavedVideoAdapter adapter, View view) {
        PopupMenu menu = new PopupMenu(adapter.context, view);
        menu.getMenu().add("Open");
        menu.setOnMenuItemClickListener(new OpenMenuItemListener(adapter));
        menu.show();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}

/*
 * Shows a numbered, reorderable list of images and edits its backing list as rows are moved or
 * dismissed. The row count comes from the list passed in, while each image is read by position
 * from the controller's selected images. commitChanges rebinds every row once after a move, so the
 * numbers follow the new order.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import model.Language;
import util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lansafen.sbitvideo.Activity.AppController;
import com.lansafen.sbitvideo.R;
import com.lansafen.sbitvideo.View.ViewHolderCallback;

import java.util.ArrayList;

public class ReorderAdapter extends RecyclerView.Adapter {
    public final ViewHolderCallback callback;
    /**
     * Set by each onItemMove call, and true only when that move changed the order; commitChanges
     * reads it.
     */
    Boolean changed = false;
    private Activity activity;
    private ArrayList entries;
    private AppController controller = AppController.instance;

    public ReorderAdapter(Activity activity, ViewHolderCallback callback, ArrayList entries) {
        this.callback = callback;
        this.entries = entries;
        this.activity = activity;
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextImageHolder textImageHolder = (TextImageHolder) holder;
        RequestManager requestManager = Glide.with(this.activity);
        ArrayList list = controller.getSelectedImages();
        Language image;
        // Positions past the end of the selected images bind an empty Language instead of
        // throwing.
        if (list.size() <= position) {
            image = new Language();
        } else {
            image = (Language) list.get(position);
        }
        requestManager.load(image.imagePath).into(textImageHolder.thumbView);
        // Positions 0 to 8 get a leading zero: 0 shows 01, 8 shows 09, and 9 shows 10.
        if (position <= 8) {
            textImageHolder.titleView.setText(StringUtils.newBuilder("0").append(position + 1).toString());
        } else {
            textImageHolder.titleView.setText(String.valueOf(position + 1));
        }

        textImageHolder.thumbView.setOnLongClickListener(new ItemLongClickListener(this, textImageHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextImageHolder(StringUtils.inflate(parent, R.layout.item_reorder, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }

    /**
     * Inserts a copy at the target, then removes the original, whose index shifts when it sat
     * after the insert. From 3 to 1 on A,B,C,D: add D at 1, remove index 4, giving A,D,B,C. From 1
     * to 3: add B at 4, remove index 1, giving A,C,D,B. Always returns true.
     */
    public boolean onItemMove(int from, int to) {
        if (from == to) {
            changed = false;
        } else {
            if (from > to) {
                entries.add(to, entries.get(from));
                entries.remove(from + 1);
            } else {
                entries.add(to + 1, entries.get(from));
                entries.remove(from);
            }

            notifyItemMoved(from, to);
            changed = true;
        }
        return true;
    }

    public void onItemDismiss(int position) {
        entries.remove(position);
        notifyItemRemoved(position);
    }

    public ArrayList getEntries() {
        return entries;
    }

    public void commitChanges() {
        if (changed) {
            notifyDataSetChanged();
        }
    }
}

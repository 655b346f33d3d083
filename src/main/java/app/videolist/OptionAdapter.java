/*
 * Shows a single-choice list of categories. Each row shows a CategoryItem's name, and the row at
 * selectedPosition gets the selected background with white text, while every other row gets the
 * unselected background with black text. OptionClickListener changes selectedPosition, rebinds all
 * rows, and reports the chosen category's id and name to the registered CategoryClickListener.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;
import model.CategoryItem;
import util.StringUtils;

import java.util.ArrayList;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    CategoryClickListener listener;
    Context context;
    ArrayList items;
    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    int selectedPosition = 0;

    public OptionAdapter(FragmentActivity activity, ArrayList items) {
        this.items = items;
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new View
        View itemLayoutView = StringUtils.inflate(viewGroup, R.layout.row_options, viewGroup, false);
        return new OptionViewHolder(this, itemLayoutView);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        optionViewHolder.label.setText(((CategoryItem) this.items.get(position)).getName());

        // The listener keeps this bind's position, so rows must be rebound if the items move.
        optionViewHolder.container.setOnClickListener(new OptionClickListener(this, position));
        if (this.selectedPosition == position) {
            // Both branches set the background and the text colour, because a recycled holder
            // keeps whatever its last bind set.
            optionViewHolder.container.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.category_item_selected_bg));
            optionViewHolder.label.setTextColor(Color.parseColor("#ffffff"));

        }
        else {
            optionViewHolder.container.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.category_item_not_selected_bg));
            optionViewHolder.label.setTextColor(Color.parseColor("#000000"));
        }
    }

    public void setListener(CategoryClickListener categoryClickListener) {
        this.listener = categoryClickListener;
    }
}

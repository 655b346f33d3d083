/*
 * View holder for one reorder row that holds the number label and thumbnail; it keeps no other
 * state, so its Recyclable clear hook has nothing to reset.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansafen.sbitvideo.R;

import holder.Recyclable;

public class TextImageHolder extends RecyclerView.ViewHolder implements Recyclable {
    public TextView titleView;
    public ImageView thumbView;
    
  TextImageHolder(View view)
  {
    super(view);
    this.titleView = view.findViewById(R.id.txt_number);
    this.thumbView = view.findViewById(R.id.thumbnail);
  }
  
  public void clearState() {}
}

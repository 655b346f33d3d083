package app.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import holder.Recyclable;

/**
 * Holds the title and thumbnail views of one row. clearState has nothing to reset.
 */
public class TextImageHolder extends RecyclerView.ViewHolder implements Recyclable {
    public TextView titleView;
    public ImageView thumbView;
    
  TextImageHolder(View view)
  {
    super(view);
    this.titleView = view.findViewById(2131296858);
    this.thumbView = view.findViewById(2131296613);
  }
  
  public void clearState() {}
}

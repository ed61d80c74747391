/*
 * RecyclerView adapter that inflates item_tasbih_bead for each drawable id and sets that id as the
 * bead image. Each bound row gets a click handler that sends the holder's current position to the
 * listener registered through setOnItemClickListener, if one is set. The list is held by
 * reference, so changes to it need a notify call before they show.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalin.jucent.foxue.R;

import java.util.List;

/**
 * Grid of the bead images in the bead counter's menu; a click reports the bead's position.
 */
public class BeadAdapter extends RecyclerView.Adapter<BeadAdapter.BeadHolder> {

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  public final Context context;
  /**
   * Drawable resource ids, one per bead, and a bead's index here is the position a click reports.
   */
  public final List<Integer> beadIds;
  /**
   * This may still be null, or be set after binding, because the click handler reads it only when
   * the tap happens.
   */
  public OnItemClickListener listener;

  public BeadAdapter(Context context, List<Integer> beadIds) {
    this.context = context;
    this.beadIds = beadIds;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public BeadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new BeadHolder(LayoutInflater.from(context).inflate(R.layout.item_tasbih_bead, parent, false));
  }

  @Override
  public void onBindViewHolder(final BeadHolder holder, int position) {
    holder.beadImage.setImageResource(beadIds.get(position));
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // The position is read at click time rather than captured at bind time, so a moved row
          // reports where it is now; it can be NO_POSITION while a change is pending.
          listener.onItemClick(v, holder.getAdapterPosition());
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return beadIds.size();
  }

  public static class BeadHolder extends RecyclerView.ViewHolder {
    public final ImageView beadImage;

    public BeadHolder(View itemView) {
      super(itemView);
      beadImage = itemView.findViewById(R.id.img_bead);
    }
  }
}

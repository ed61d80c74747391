/*
 * Row text is String.valueOf of each item, so any element type works through its toString. The
 * list is held by reference and replaced whole by setData, and the click listener may be set at
 * any time because it is read on each tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasalin.jucent.foxue.R;

import java.util.List;

/**
 * RecyclerView adapter of the study lists: one text row per item; a tap reports the row's
 * position to the item-click listener.
 */
public class PageListAdapter<T> extends RecyclerView.Adapter<PageListAdapter.ItemHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    public List<T> data;
    public OnItemClickListener onItemClickListener;

    public PageListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Replaces the rows with a new list and redraws them.
     */
    public void setData(List<T> data) {
        this.data = data;
        // notifyDataSetChanged rebinds every row, since the adapter cannot tell which items
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_page_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        // String.valueOf turns a null item into the text "null" instead of throwing.
        holder.textView.setText(String.valueOf(data.get(position)));
        // A fresh listener is set on every bind, replacing the one from the row's previous use.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, not captured at bind time, so it matches
                    // the row's current place after inserts or moves. It can be
                    // RecyclerView.NO_POSITION while the row is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ItemHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree again.
            textView = itemView.findViewById(R.id.tv_item);
        }
    }
}

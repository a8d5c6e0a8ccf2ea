/*
 * Keeps its own list of rows. The final onBindViewHolder attaches the tap handler and then calls
 * bind, so subclasses only create holders and fill views. T is the row item and X the holder type.
 */
package il;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The list of a report screen: holds its rows and hands a tapped row to the listener. */
public abstract class ReportAdapter<T, X extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<X> {
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    protected final Context context;
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener<T> listener;

    protected ReportAdapter(Context context) {
        this.context = context;
    }

    /** Shows one row of the item. */
    protected abstract void bind(@NonNull X holder, T item);

    public void setItems(List<T> newItems) {
        items.clear();
        // The rows are copied into the adapter's own list, so later changes to the caller's list
        // stay hidden until the next setItems.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull X holder, int position) {
        T item = items.get(position);
        // The listener is read when the row is tapped, so a listener set after binding still gets
        // the tap.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) listener.onItemClick(item);
        });
        bind(holder, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Holds its own list of history items, which setItems replaces as a whole, and fills one
 * item_send_command_history row per item. It does not extend ReportAdapter, so its rows have no
 * tap handling.
 */
package jf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tracking.fleetnav.R;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.SendCommandHistoryItem;

/** The rows of the sent-command history: command, time, status and reply. */
public final class SendCommandHistoryAdapter extends RecyclerView.Adapter<SendCommandHistoryAdapter.Holder> {
    private final List<SendCommandHistoryItem> items = new ArrayList<>();

    /** Replaces the rows. */
    public void setItems(ArrayList<SendCommandHistoryItem> newItems) {
        items.clear();
        // Passing null just empties the list.
        if (newItems != null) items.addAll(newItems);
        // A full refresh is used because the whole list may have changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_command_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SendCommandHistoryItem item = items.get(position);
        holder.command.setText(item.getCommand());
        holder.sentAt.setText(item.getSentAt());
        holder.status.setText(item.getStatus());
        holder.response.setText(item.getResponse());
        // The reply line is hidden when the reply is empty. Its visibility is set on every bind
        // because a recycled row keeps the last setting.
        holder.response.setVisibility(item.getResponse().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView command;
        final TextView sentAt;
        final TextView status;
        final TextView response;

        /**
         * Views are looked up once per holder and reused as rows recycle.
         */
        Holder(View view) {
            super(view);
            command = view.findViewById(R.id.tvCommand);
            sentAt = view.findViewById(R.id.tvSentAt);
            status = view.findViewById(R.id.tvStatus);
            response = view.findViewById(R.id.tvResponse);
        }
    }
}

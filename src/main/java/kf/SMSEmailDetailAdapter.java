/*
 * Builds on ReportAdapter, which holds the rows and handles taps. This class only inflates
 * item_sms_email_detail cards and fills them in bind.
 */
package kf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tracking.fleetnav.R;

import il.ReportAdapter;
import welratec.trakzee.models.SMSEmailDetailModel;

/** The SMS / e-mail detail cards: alert type, channel and recipient, time and message. */
public final class SMSEmailDetailAdapter extends ReportAdapter<SMSEmailDetailModel, SMSEmailDetailAdapter.Holder> {
    public SMSEmailDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sms_email_detail, parent, false));
    }

    @Override
    protected void bind(@NonNull Holder holder, SMSEmailDetailModel item) {
        holder.alertType.setText(item.getAlertType());
        // Channel and recipient share one line through a string resource with two format
        // arguments, the channel first.
        holder.recipient.setText(context.getString(R.string.sms_email_sent_to, item.getChannel(), item.getRecipient()));
        holder.sentAt.setText(item.getSentAt());
        holder.message.setText(item.getMessage());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView alertType;
        final TextView recipient;
        final TextView sentAt;
        final TextView message;

        /**
         * Views are looked up once per holder and reused as cards recycle.
         */
        Holder(View view) {
            super(view);
            alertType = view.findViewById(R.id.tvAlertType);
            recipient = view.findViewById(R.id.tvRecipient);
            sentAt = view.findViewById(R.id.tvSentAt);
            message = view.findViewById(R.id.tvMessage);
        }
    }
}

/*
 * Shows one row per TPMS wheel through ListAdapter, which diffs each submitted list against the
 * previous one off the main thread and then updates only the rows that changed. Rows are matched
 * by wheel name and rebound when the wheels differ under equals. WheelHolder fills a row with the
 * wheel's name and its formatted pressure and temperature, and the bottom-sheet adapter reuses it.
 * A tap on a row hands the listener that row's current position and wheel.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.tracking.fleetnav.R;

import welratec.trakzee.models.TPMSItem;

/** The main TPMS list: one row per wheel; a tap on a row tells the listener. */
public final class TpmsAdapter extends ListAdapter<TPMSItem.TPMSWheel, TpmsAdapter.WheelHolder> {

    public interface OnWheelSelectedListener {
        void onWheelSelected(int position, TPMSItem.TPMSWheel wheel);
    }

    private final Context context;
    private final OnWheelSelectedListener listener;

    public TpmsAdapter(Context context, OnWheelSelectedListener listener) {
        super(new DiffUtil.ItemCallback<TPMSItem.TPMSWheel>() {
            @Override
            public boolean areItemsTheSame(@NonNull TPMSItem.TPMSWheel a, @NonNull TPMSItem.TPMSWheel b) {
                // Identity is the wheel name alone, so a wheel whose name changes counts as one
                // row removed and another inserted.
                return a.getWheelName().equals(b.getWheelName());
            }

            @Override
            public boolean areContentsTheSame(@NonNull TPMSItem.TPMSWheel a, @NonNull TPMSItem.TPMSWheel b) {
                // When this returns false, the matched row is rebound with the new wheel.
                // TPMSWheel's equals decides which case applies.
                return a.equals(b);
            }
        });
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public WheelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WheelHolder(LayoutInflater.from(context).inflate(R.layout.item_tpms_wheel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WheelHolder holder, int position) {
        holder.bind(getItem(position));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because a position captured at bind time goes
            // stale after a new list is submitted. getItem(at) then reads from the current list.
            int at = holder.getBindingAdapterPosition();
            listener.onWheelSelected(at, getItem(at));
        });
    }

    /** A wheel's row: its place, pressure and temperature (also the bottom sheet's rows). */
    public static final class WheelHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView pressure;
        private final TextView temperature;

        WheelHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvWheelName);
            pressure = view.findViewById(R.id.tvPressure);
            temperature = view.findViewById(R.id.tvTemperature);
        }

        void bind(TPMSItem.TPMSWheel wheel) {
            // Strings are resolved from the row's own context, so the holder does not depend on
            // the adapter that created it.
            Context context = itemView.getContext();
            name.setText(wheel.getWheelName());
            // tpms_pressure and tpms_temperature are format strings filled with the wheel's raw
            // values.
            pressure.setText(context.getString(R.string.tpms_pressure, wheel.getPressure()));
            temperature.setText(context.getString(R.string.tpms_temperature, wheel.getTemperature()));
        }
    }
}

/*
 * Lists every wheel for the bottom sheet through a plain RecyclerView.Adapter that holds its own
 * copy of the wheels. It reuses TpmsAdapter's WheelHolder and row layout, so both lists draw a
 * wheel the same way. setItems copies the given wheels into that list and redraws all rows.
 * indexOf tells a caller which row holds a given wheel.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tracking.fleetnav.R;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.TPMSItem;

/** The bottom sheet's list: every wheel of the vehicle, spare wheels included. */
public final class TpmsBottomSheetAdapter extends RecyclerView.Adapter<TpmsAdapter.WheelHolder> {
    private final Context context;
    private final List<TPMSItem.TPMSWheel> items = new ArrayList<>();

    public TpmsBottomSheetAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is cleared before copying, so a second call leaves only the second set. Later
     * changes to the caller's list are not seen here.
     */
    public void setItems(ArrayList<TPMSItem.TPMSWheel> wheels) {
        items.clear();
        items.addAll(wheels);
        notifyDataSetChanged();
    }

    public int indexOf(TPMSItem.TPMSWheel wheel) {
        // The match is made with the wheel's equals, and the result is -1 when the wheel is not in
        // the list.
        return items.indexOf(wheel);
    }

    @NonNull
    @Override
    public TpmsAdapter.WheelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TpmsAdapter.WheelHolder(LayoutInflater.from(context).inflate(R.layout.item_tpms_wheel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TpmsAdapter.WheelHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * The dialog reuses the picker layout, hiding search and showing an entry row. addEntry checks
 * typed text for the current mode, then adds it to EntryAdapter's list and checks it; tapping a
 * row toggles its check. The adapter keeps the entries and the checked ones as two separate string
 * lists matched by equal text. OK passes a copy of the checked entries and their joined text to
 * the listener and closes the dialog; Cancel only cancels.
 */
package il;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tracking.fleetnav.R;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemsSelectListener;

/**
 * A full-screen dialog of SMS numbers or e-mail addresses: the user types new ones, checks the
 * ones to use, and OK hands the checked entries on.
 */
public class SelectorView extends AppCompatDialog {
    private final EntryAdapter adapter = new EntryAdapter();
    private final TextView titleView;
    private final EditText entryView;
    private boolean smsMode;
    private OnItemsSelectListener listener;

    public SelectorView(Activity activity, int style) {
        super(activity, style);
        setContentView(R.layout.picker_dialog);
        titleView = findViewById(R.id.pickerTitle);
        entryView = findViewById(R.id.pickerEntry);
        findViewById(R.id.pickerSearch).setVisibility(View.GONE);
        findViewById(R.id.pickerEntryRow).setVisibility(View.VISIBLE);
        RecyclerView list = findViewById(R.id.pickerList);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        findViewById(R.id.pickerAdd).setOnClickListener(v -> addEntry());
        findViewById(R.id.pickerCancel).setOnClickListener(v -> cancel());
        findViewById(R.id.pickerOk).setOnClickListener(v -> {
            if (listener != null) {
                // A copy, so the listener can keep or change it without touching the adapter's
                // selection; it holds the entries in the order they were checked, not in list
                // order.
                ArrayList<String> selected = new ArrayList<>(adapter.getSelectedItems());
                listener.onItemsSelected(selected, getDisplayText(selected));
            }
            dismiss();
        });
        // The dialog starts in e-mail mode, which sets the input type and hint.
        setSmsMode(false);
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    public void setOnItemsSelectListener(OnItemsSelectListener listener) {
        this.listener = listener;
    }

    /** True: entries are mobile numbers; false: e-mail addresses. */
    public void setSmsMode(boolean smsMode) {
        this.smsMode = smsMode;
        // The input type only shapes the keyboard; addEntry does the actual checking.
        entryView.setInputType(smsMode ? InputType.TYPE_CLASS_PHONE
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        entryView.setHint(smsMode ? R.string.picker_mobile_hint : R.string.picker_email_hint);
    }

    public EntryAdapter getAdapter() {
        return adapter;
    }

    public String getDisplayText(List<String> entries) {
        return TextUtils.join(", ", entries);
    }

    private void addEntry() {
        String entry = entryView.getText().toString().trim();
        // SMS accepts an optional leading "+" and then 10 to 15 digits with no spaces, so "+"
        // followed by 12 digits passes and "12345" fails; e-mail uses the platform's
        // Patterns.EMAIL_ADDRESS.
        boolean valid = smsMode ? entry.matches("\\+?[0-9]{10,15}") : Patterns.EMAIL_ADDRESS.matcher(entry).matches();
        if (!valid) {
            // On failure the text stays in the field so the user can correct it.
            Toast.makeText(getContext(), smsMode ? R.string.picker_invalid_mobile : R.string.picker_invalid_email,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Duplicates are found by exact text; an entry already listed is only checked again.
        if (!adapter.getItems().contains(entry)) {
            adapter.addItem(entry);
        }
        if (!adapter.getSelectedItems().contains(entry)) {
            adapter.getSelectedItems().add(entry);
        }
        // A full refresh is needed because the check state of an existing row may have changed.
        adapter.notifyDataSetChanged();
        entryView.setText("");
    }

    /** The entries offered, and which of them are checked. */
    public static class EntryAdapter extends RecyclerView.Adapter<EntryAdapter.Holder> {
        private final ArrayList<String> items = new ArrayList<>();
        /**
         * Matched by entry text, not by position, and kept in the order the entries were checked.
         */
        private final ArrayList<String> selectedItems = new ArrayList<>();

        public ArrayList<String> getItems() {
            return items;
        }

        public void addItem(String entry) {
            items.add(entry);
            // The new entry is always the last row.
            notifyItemInserted(items.size() - 1);
        }

        /**
         * Returns the live list; addEntry and the OK handler read and write it directly.
         */
        public ArrayList<String> getSelectedItems() {
            return selectedItems;
        }

        public void clearSelection() {
            selectedItems.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String entry = items.get(position);
            holder.text.setText(entry);
            holder.text.setChecked(selectedItems.contains(entry));
            holder.itemView.setOnClickListener(v -> {
                // remove returns false when the entry was not checked, so one call both unchecks
                // it and tells whether to check it instead.
                if (!selectedItems.remove(entry)) {
                    selectedItems.add(entry);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final CheckedTextView text;

            Holder(View view) {
                super(view);
                text = view.findViewById(android.R.id.text1);
            }
        }
    }
}

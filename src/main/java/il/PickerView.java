/*
 * The items live in ItemAdapter's full list, and each search edit filters them into a shown list
 * that the RecyclerView displays. Checks are stored on the SpinnerItems themselves, so they
 * survive filtering. A row tap goes to onItemClicked, which subclasses may override, and then to
 * ItemAdapter.toggle. confirm reports the selected ids and names to the OnItemSelectListener and
 * closes the dialog. In multi-choice mode, toggle and setSelectedIds keep the "All" entry in step
 * with the other items.
 */
package il;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tracking.fleetnav.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import listener.OnItemSelectListener;
import welratec.trakzee.models.SpinnerItem;

/**
 * A full-screen list dialog of SpinnerItems with a search field. By default several items can be
 * checked and OK confirms them; an item with id "0" stands for "All" and checks or unchecks every
 * item. With multiSelect false a tap picks one item and closes the dialog.
 */
public class PickerView extends AppCompatDialog {
    /** Id of the "All" entry in a multi-choice list. */
    static final String ALL_ID = "0";

    private final ItemAdapter adapter;
    private final TextView titleView;
    private final EditText searchView;
    private final View okButton;
    /**
     * Optional; without a listener, OK and a single-choice tap just close the dialog.
     */
    private OnItemSelectListener listener;

    public PickerView(Activity activity, int style) {
        this(activity, style, true);
    }

    public PickerView(Activity activity, int style, boolean multiSelect) {
        super(activity, style);
        setContentView(R.layout.picker_dialog);
        titleView = findViewById(R.id.pickerTitle);
        searchView = findViewById(R.id.pickerSearch);
        okButton = findViewById(R.id.pickerOk);
        // The adapter gets the picker so its rows can send taps back through onItemClicked.
        adapter = new ItemAdapter(multiSelect, this);
        RecyclerView list = findViewById(R.id.pickerList);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the list; clearing the text in setItems also passes through
                // here.
                adapter.filter(s.toString());
            }
        });
        // OK is shown only in multi-choice mode, since a single-choice tap confirms by itself;
        // subclasses can show it again with setOkVisible.
        okButton.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        okButton.setOnClickListener(v -> confirm());
        findViewById(R.id.pickerCancel).setOnClickListener(v -> cancel());
    }

    /** Dialog.setTitle shows in the dialog's own header, as the window has no title bar. */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setDialogTitle(String title) {
        setTitle(title);
    }

    public void hideSearchView() {
        searchView.setVisibility(View.GONE);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the list. A null or empty selection keeps the items' own checked state; otherwise
     * the items with these comma-separated ids are checked and the rest unchecked.
     */
    public void setItems(List<SpinnerItem> items, String selectedIds) {
        // The search is cleared first, so the new list shows in full.
        searchView.setText("");
        adapter.setItems(items);
        if (!TextUtils.isEmpty(selectedIds)) {
            adapter.setSelectedIds(selectedIds);
        }
    }

    public void setSelectedIds(String selectedIds) {
        adapter.setSelectedIds(selectedIds);
    }

    /** The texts of the checked items, comma-separated, leaving out the "All" entry. */
    public String getSelectedNames() {
        return adapter.getSelectedNames();
    }

    /** Joins names for display as this picker shows a selection. */
    public String getNames(List<String> names) {
        return TextUtils.join(", ", names);
    }

    protected void setOkVisible(boolean visible) {
        okButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A tap on a row: checks it, and in single-choice mode confirms at once. */
    protected void onItemClicked(SpinnerItem item) {
        adapter.toggle(item);
        if (!adapter.multiSelect) {
            confirm();
        }
    }

    /**
     * The dialog always closes here, whether or not a listener is set.
     */
    private void confirm() {
        if (listener != null) {
            listener.onItemSelected(adapter.getSelectedIds(), adapter.getSelectedNames());
        }
        dismiss();
    }

    /** The rows of a PickerView; the checked state lives in each SpinnerItem. */
    public static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
        /**
         * Fixed at construction; it chooses the row layout, turns "All" handling on or off, and
         * sets the one-check rule.
         */
        final boolean multiSelect;
        private final PickerView picker;
        private final ArrayList<SpinnerItem> items = new ArrayList<>();
        /**
         * shown is the filtered subset in list order; adapter positions index this list, not
         * items.
         */
        private final ArrayList<SpinnerItem> shown = new ArrayList<>();
        /**
         * Kept so that clear() can refilter with the current search.
         */
        private String query = "";

        ItemAdapter(boolean multiSelect, PickerView picker) {
            this.multiSelect = multiSelect;
            this.picker = picker;
        }

        /** All items, whatever the search shows. */
        public ArrayList<SpinnerItem> getItems() {
            // Returns the live list, so edits made through it appear only after a later filter or
            // notify.
            return items;
        }

        public void clear() {
            items.clear();
            filter(query);
        }

        void setItems(List<SpinnerItem> list) {
            items.clear();
            items.addAll(list);
            filter("");
        }

        /** Checks exactly the items whose ids are in the comma-separated list. */
        public void setSelectedIds(String ids) {
            // For example " 3, 5 " yields "3" and "5" after trimming; null yields an empty set,
            // which unchecks every item.
            Set<String> wanted = new HashSet<>();
            if (ids != null) {
                for (String id : ids.split(",")) {
                    wanted.add(id.trim());
                }
            }
            boolean found = false;
            for (SpinnerItem item : items) {
                // In single-choice mode only the first match in list order is checked: with ids
                // "3,5" and the items ordered 5 then 3, item 5 is checked.
                boolean check = wanted.contains(item.getSpinnerId()) && (multiSelect || !found);
                item.setChecked(check);
                found |= check;
            }
            // Asking for "0" checks every item when an "All" entry exists, which mirrors how
            // getSelectedIds reports a full selection as "0".
            if (wanted.contains(ALL_ID) && findAll() != null) {
                setAll(true);
            }
            notifyDataSetChanged();
        }

        void toggle(SpinnerItem item) {
            // Single choice checks the tapped item and unchecks all the others, so tapping a
            // checked item never unchecks it.
            if (!multiSelect) {
                for (SpinnerItem it : items) {
                    it.setChecked(it == item);
                }
            } else if (ALL_ID.equals(item.getSpinnerId())) {
                setAll(!item.isChecked());
            } else {
                item.setChecked(!item.isChecked());
                SpinnerItem all = findAll();
                if (all != null) {
                    // "All" follows the rest: with items All, A, B and only A checked, tapping B
                    // checks it, so "All" becomes checked too.
                    all.setChecked(everyOtherChecked());
                }
            }
            notifyDataSetChanged();
        }

        /** "0" when the "All" entry is checked, else the checked ids comma-separated. */
        String getSelectedIds() {
            // When "All" is checked, only "0" is returned instead of every id.
            SpinnerItem all = findAll();
            if (all != null && all.isChecked()) {
                return ALL_ID;
            }
            ArrayList<String> ids = new ArrayList<>();
            for (SpinnerItem item : checkedItems()) {
                ids.add(item.getSpinnerId());
            }
            // Returns an empty string when nothing is checked.
            return TextUtils.join(",", ids);
        }

        /**
         * Names come in list order; in multi-choice mode checkedItems leaves out "All", so a full
         * selection lists every other name.
         */
        String getSelectedNames() {
            ArrayList<String> names = new ArrayList<>();
            for (SpinnerItem item : checkedItems()) {
                names.add(item.getSpinnerText());
            }
            return TextUtils.join(", ", names);
        }

        /** Checked items; in a multi-choice list the "All" entry is left out. */
        ArrayList<SpinnerItem> checkedItems() {
            ArrayList<SpinnerItem> checked = new ArrayList<>();
            for (SpinnerItem item : items) {
                // In single-choice mode an item with id "0" counts as an ordinary item.
                if (item.isChecked() && (!multiSelect || !ALL_ID.equals(item.getSpinnerId()))) {
                    checked.add(item);
                }
            }
            return checked;
        }

        void filter(String text) {
            // An empty query matches every item, because every string contains "".
            query = text.trim().toLowerCase(Locale.getDefault());
            shown.clear();
            for (SpinnerItem item : items) {
                // A null text counts as empty, so that item shows only while the query is empty.
                String name = item.getSpinnerText() == null ? "" : item.getSpinnerText();
                if (name.toLowerCase(Locale.getDefault()).contains(query)) {
                    shown.add(item);
                }
            }
            notifyDataSetChanged();
        }

        private SpinnerItem findAll() {
            // Single-choice lists never have an "All" entry, so all "All" logic is skipped there.
            return multiSelect ? findById(ALL_ID) : null;
        }

        private SpinnerItem findById(String id) {
            for (SpinnerItem item : items) {
                if (id.equals(item.getSpinnerId())) {
                    return item;
                }
            }
            return null;
        }

        private void setAll(boolean checked) {
            for (SpinnerItem item : items) {
                item.setChecked(checked);
            }
        }

        /**
         * Also true when the list is empty or holds only "All".
         */
        private boolean everyOtherChecked() {
            for (SpinnerItem item : items) {
                if (!ALL_ID.equals(item.getSpinnerId()) && !item.isChecked()) {
                    return false;
                }
            }
            return true;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Platform row layouts: a checkbox row for multi-choice and a radio row for single
            // choice.
            int layout = multiSelect ? android.R.layout.simple_list_item_multiple_choice
                    : android.R.layout.simple_list_item_single_choice;
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            SpinnerItem item = shown.get(position);
            holder.text.setText(item.getSpinnerText());
            holder.text.setChecked(item.isChecked());
            // The tap goes through the picker so that subclass overrides of onItemClicked apply.
            holder.itemView.setOnClickListener(v -> picker.onItemClicked(item));
        }

        @Override
        public int getItemCount() {
            return shown.size();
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

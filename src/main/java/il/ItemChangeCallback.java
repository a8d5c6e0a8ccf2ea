/*
 * Wraps an AppCompatDialog with a from row and a to row. Tapping either value opens the platform
 * date picker, then a 24-hour time picker when time is enabled; each picker writes straight into
 * the from or to Calendar that the dialog owns. refresh() re-renders both values after every
 * change, so the shown text always follows those Calendars and the time flag. confirm() checks
 * order and length before passing copies to the listener, so set the listener before the user can
 * press OK: without one, OK does nothing.
 */
package il;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.tracking.fleetnav.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A dialog to pick a date (and time) or a date range. OK hands the range to the listener, which
 * closes the dialog with dismissDialog() once it has used it; Cancel closes it at once.
 */
public class ItemChangeCallback {

    public interface ValueChangeListener {
        void onDateRangeSelected(Calendar calFrom, Calendar calTo);

        void onCancel();
    }

    private final Context context;
    private final AppCompatDialog dialog;
    private final TextView titleView;
    private final TextView fromView;
    private final TextView toView;
    private final View toRow;
    private final View fromRow;
    /**
     * Both ends default to now, so a dialog with no range set offers a zero-length range that
     * passes every check in confirm.
     */
    private Calendar from = Calendar.getInstance();
    private Calendar to = Calendar.getInstance();
    private boolean timeEnabled = true;
    private Date minDate;
    private Date maxDate;
    private ValueChangeListener listener;
    /**
     * 0 means no length limit, because confirm checks the length only when this is positive.
     */
    private int maxDays;

    public ItemChangeCallback(Context context) {
        this.context = context;
        dialog = new AppCompatDialog(context, R.style.Theme_AppCompat_Light_Dialog);
        dialog.setContentView(R.layout.picker_date_range);
        titleView = dialog.findViewById(R.id.pickerTitle);
        fromRow = dialog.findViewById(R.id.pickerFromRow);
        toRow = dialog.findViewById(R.id.pickerToRow);
        fromView = dialog.findViewById(R.id.pickerFromValue);
        toView = dialog.findViewById(R.id.pickerToValue);
        fromView.setOnClickListener(v -> pick(from));
        toView.setOnClickListener(v -> pick(to));
        dialog.findViewById(R.id.pickerOk).setOnClickListener(v -> confirm());
        dialog.findViewById(R.id.pickerCancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismissDialog();
        });
        // The dialog starts as a single-date picker; confirm reads this row's visibility to decide
        // which Calendar is the end of the range.
        setShowToDate(false);
    }

    public void setDialogTitle(String title) {
        titleView.setText(title);
    }

    public void setTimeEnabled(boolean timeEnabled) {
        this.timeEnabled = timeEnabled;
        // Re-renders at once so the shown values gain or lose their time part.
        refresh();
    }

    public void setShowFromDate(boolean show) {
        fromRow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowToDate(boolean show) {
        toRow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    /** maxDays: the longest range accepted, in days (0 for no limit). */
    public void setOnDateRangeListener(ValueChangeListener listener, int maxDays) {
        this.listener = listener;
        this.maxDays = maxDays;
    }

    /** The range the dialog opens with; the given calendars are copied, not changed. */
    public void setDateRange(Calendar calFrom, Calendar calTo) {
        from = (Calendar) calFrom.clone();
        to = (Calendar) calTo.clone();
        refresh();
    }

    public void showDialog() {
        // Re-renders before showing, so the dialog never opens with stale text after the fields
        // were set.
        refresh();
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * cal is the dialog's own from or to Calendar and is changed in place; the date picker opens
     * on its current date.
     */
    private void pick(Calendar cal) {
        DatePickerDialog datePicker = new DatePickerDialog(context, (view, year, month, day) -> {
            // set(year, month, day) leaves hour and minute as they were, so a date-only edit keeps
            // the earlier time.
            cal.set(year, month, day);
            if (timeEnabled) {
                new TimePickerDialog(context, (timeView, hour, minute) -> {
                    cal.set(Calendar.HOUR_OF_DAY, hour);
                    cal.set(Calendar.MINUTE, minute);
                    refresh();
                }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true).show();
            }
            // This runs as soon as the time picker is shown, not when it is answered, so the new
            // date shows at once and the time callback refreshes again later.
            refresh();
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // The bounds only limit what this date picker offers; confirm does not compare the range
        // with them.
        if (minDate != null) {
            datePicker.getDatePicker().setMinDate(minDate.getTime());
        }
        if (maxDate != null) {
            datePicker.getDatePicker().setMaxDate(maxDate.getTime());
        }
        datePicker.show();
    }

    private void confirm() {
        // With the to row hidden, from serves as both ends, so the listener gets two equal copies
        // of one moment.
        Calendar end = toRow.getVisibility() == View.VISIBLE ? to : from;
        if (end.before(from)) {
            Toast.makeText(context, R.string.picker_range_order, Toast.LENGTH_SHORT).show();
        } else if (maxDays > 0 && end.getTimeInMillis() - from.getTimeInMillis() > TimeUnit.DAYS.toMillis(maxDays)) {
            Toast.makeText(context, context.getString(R.string.picker_range_too_long, maxDays), Toast.LENGTH_SHORT).show();
        } else if (listener != null) {
            // Copies are handed over so the listener cannot change the dialog's Calendars; the
            // dialog stays open here.
            listener.onDateRangeSelected((Calendar) from.clone(), (Calendar) end.clone());
        }
    }

    private void refresh() {
        // A formatter is built on each call, and the to value is rendered even while its row is
        // hidden.
        SimpleDateFormat format = new SimpleDateFormat(timeEnabled ? "dd-MM-yyyy HH:mm" : "dd-MM-yyyy", Locale.getDefault());
        fromView.setText(format.format(from.getTime()));
        toView.setText(format.format(to.getTime()));
    }
}

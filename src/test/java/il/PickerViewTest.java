package il;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tracking.fleetnav.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import welratec.trakzee.models.SpinnerItem;

/** The pickers as ShareLocationActivity uses them: pick a vehicle, a validity, an area. */
@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {
    private AppCompatActivity activity;
    private final String[] picked = new String[2];

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        activity = controller.setup().get();
    }

    private static ArrayList<SpinnerItem> items(SpinnerItem... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Shows the dialog and taps the row at this position of the (filtered) list. */
    private void tapRow(PickerView dialog, int position) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.pickerList);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singleChoicePickerHandsOnTheTappedVehicle() {
        PickerView vehicles = new PickerView(activity, R.style.FullScreenDialogFilter, false);
        vehicles.setItems(items(new SpinnerItem("7", "Truck 7"), new SpinnerItem("9", "Van 9")), "7");
        assertEquals("Truck 7", vehicles.getSelectedNames());
        vehicles.setOnItemSelectListener((id, name) -> { picked[0] = id; picked[1] = name; });

        tapRow(vehicles, 1);

        assertEquals("9", picked[0]);
        assertEquals("Van 9", picked[1]);
        assertEquals("Van 9", vehicles.getSelectedNames());
        assertFalse(vehicles.isShowing());
    }

    @Test
    public void checkBoxGroupSearchesPicksAndKeepsTheCallersList() {
        CheckBoxGroup validity = new CheckBoxGroup(activity, R.style.FullScreenDialogFilter);
        validity.setItems(items(new SpinnerItem("60", "1 Hour", "1 Hour"), new SpinnerItem("120", "2 Hours", "2 Hours"),
                new SpinnerItem("1440", "1 Day", "1 Day")), "120");
        assertEquals("120", validity.getSelectedItem().getSpinnerId());
        validity.setOnItemSelectListener((id, name) -> { picked[0] = id; picked[1] = name; });

        validity.show();
        ((EditText) validity.findViewById(R.id.pickerSearch)).setText("day");
        tapRow(validity, 0);

        assertEquals("1440", picked[0]);
        assertEquals("1 Day", picked[1]);
        assertEquals("1 Day", validity.getSelectedItem().getCode());

        // Clearing the dialog's list (as when the area mode is picked again) leaves the caller's own.
        ArrayList<SpinnerItem> geofences = items(new SpinnerItem("31", "Depot"));
        CheckBoxGroup areas = new CheckBoxGroup(activity, R.style.FullScreenDialogFilter);
        areas.setItems(geofences, "31");
        areas.getAdapter().clear();
        assertEquals(1, geofences.size());
        assertEquals("", areas.getSelectedName());
    }

    @Test
    public void multiChoiceAllEntryChecksEveryItem() {
        PickerView days = new PickerView(activity, R.style.FullScreenDialogFilter);
        days.setItems(items(new SpinnerItem("0", "All"), new SpinnerItem("1", "Su"), new SpinnerItem("2", "Mo")), "0");
        assertEquals("Su, Mo", days.getSelectedNames());
        days.setOnItemSelectListener((id, name) -> { picked[0] = id; picked[1] = name; });

        tapRow(days, 1);  // unchecking Su unchecks All
        days.findViewById(R.id.pickerOk).performClick();
        assertEquals("2", picked[0]);
        assertEquals("Mo", picked[1]);

        tapRow(days, 1);  // checking Su again checks All
        days.findViewById(R.id.pickerOk).performClick();
        assertEquals("0", picked[0]);
    }
}

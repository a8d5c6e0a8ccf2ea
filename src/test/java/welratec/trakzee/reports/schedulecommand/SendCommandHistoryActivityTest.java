/*
 * Robolectric tests for the history of commands sent to one vehicle, shown as a recycler-view
 * list. `sent` adds a delivered command to the fake server's "sentCommands" array, and `open`
 * starts the activity for a vehicle id. `rows` waits until the adapter holds the expected count
 * and then returns every text in the list. The tests cover the default range of today from
 * midnight, another day picked from a date picker that cannot go past now, and a toast when the
 * call fails.
 */
package welratec.trakzee.reports.schedulecommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import support.ViewTexts;

import viewmodel.SendCommandHistoryViewModel;

public class SendCommandHistoryActivityTest extends AppTest {
    private SendCommandHistoryActivity open(String vehicleId) {
        Intent intent = new Intent(app, SendCommandHistoryActivity.class).putExtra("vehicleId", vehicleId);
        return Robolectric.buildActivity(SendCommandHistoryActivity.class, intent).setup().get();
    }

    private void sent(String vehicleId, String command, Calendar at) {
        String sentAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(at.getTime());
        // vehicleId is sent as a JSON string, matching the String extra passed to `open`.
        server.data().getAsJsonArray("sentCommands").add(JsonParser.parseString("{\"vehicleId\": \"" + vehicleId
                + "\", \"command\": \"" + command + "\", \"sentAt\": \"" + sentAt + "\", \"status\": \"Delivered\", \"response\": \"OK\"}"));
    }

    private static List<String> rows(SendCommandHistoryActivity activity, int count) {
        // A different count keeps the wait going, so a wrong number of rows shows up as a wait
        // that never ends rather than a failed assertion.
        waitFor(() -> activity.getBinding().recyclerView.getAdapter().getItemCount() == count);
        return ViewTexts.of(activity.getBinding().recyclerView);
    }

    @Test
    public void listsTheCommandsSentToTheVehicleToday() {
        Calendar today = Calendar.getInstance();
        // Hour, minute and second are set to zero; the milliseconds are left, but the formatted
        // time has no milliseconds, so the stored time is exactly 00:00:00.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        sent("101", "ENGINE OFF NOW", today);
        sent("102", "OTHER VEHICLE", today);
        Calendar yesterday = (Calendar) today.clone();
        // One second before midnight gives 23:59:59 of the previous day, the last moment outside
        // today, which tests the lower edge of the range.
        yesterday.add(Calendar.SECOND, -1);
        sent("101", "YESTERDAY", yesterday);

        SendCommandHistoryActivity activity = open("101");
        List<String> texts = rows(activity, 1);
        // The whole text list is the failure message, so a miss shows what the list did contain.
        assertTrue(texts.toString(), texts.contains("ENGINE OFF NOW"));
        assertFalse(texts.contains("OTHER VEHICLE"));
        assertFalse(texts.contains("YESTERDAY"));
        assertEquals("History", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void aPickedDayShowsItsOwnCommands() {
        SendCommandHistoryActivity activity = open("101");
        // ViewModelProvider on the activity returns the same instance the activity uses, so its
        // results can be watched.
        SendCommandHistoryViewModel model = new ViewModelProvider(activity).get(SendCommandHistoryViewModel.class);
        // Waiting for the first load keeps it from being confused with the load for the picked
        // day.
        waitFor(() -> model.getResults().getValue() != null);
        activity.getBinding().dateButton.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's latest date must not be later than now, so future days cannot be chosen.
        assertTrue(dialog.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // Calendar.JUNE is the month constant, so this is 12 June 2025.
        dialog.updateDate(2025, Calendar.JUNE, 12);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the OK click before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = rows(activity, 2);
        // Index 0 holds the first row's command; index 5 holds the sent time 2025-06-12 17:40:30
        // in the flattened texts.
        assertEquals("ENGINE OFF", texts.get(0));
        assertEquals("2025-06-12 17:40:30", texts.get(5));
    }

    @Test
    public void aFailedCallIsToldToTheUser() {
        // With the array removed, the call cannot succeed, and any toast text counts as telling
        // the user.
        server.data().remove("sentCommands");
        open("101");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}

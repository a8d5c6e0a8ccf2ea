/*
 * Covers the schedule-command form: creating, editing and deleting schedules, sending a command at
 * once to one vehicle and waiting for its reply, and adding conditions. start stores activity and
 * binding in shared fields, so a test can reopen the screen and every helper then acts on the
 * newest instance. pick drives a picker by typing each name into its search box and tapping
 * matching rows. addCondition adds a condition fragment to container and fills it. Results are
 * read from the server's "scheduleCommand.schedules" and "sentCommands" arrays.
 */
package welratec.trakzee.reports.schedulecommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tracking.fleetnav.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import databinding.ActivityScheduleCommandDetailBinding;
import il.PickerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

public class ScheduleCommandDetailActivityTest extends AppTest {
    private ScheduleCommandDetailActivity activity;
    private ActivityScheduleCommandDetailBinding binding;

    private void start(Intent intent) {
        // Each call replaces both fields; the previous activity is left as it was.
        activity = Robolectric.buildActivity(ScheduleCommandDetailActivity.class, intent).setup().get();
        binding = activity.getBinding();
    }

    private void startNew() {
        start(new Intent(app, ScheduleCommandDetailActivity.class));
        // Execution time, object and command load separately, and the new form is ready only when
        // all three rows are filled.
        waitFor(() -> !binding.rdTvExecutionTime.getValueText().isEmpty() && !binding.rdTvObject.getValueText().isEmpty()
                && !binding.rdTvCommand.getValueText().isEmpty());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row's value, then in the picker that opens taps each named entry (and OK for several). */
    private static void pick(View row, String... names) {
        // Report rows open their picker from the value text view, so a click goes there; any other
        // view is clicked directly.
        if (row instanceof ReportDetailTextView) row = ((ReportDetailTextView) row).getValueTextView();
        row.performClick();
        idle();
        PickerView dialog = (PickerView) ShadowDialog.getLatestDialog();
        for (String name : names) {
            ((EditText) dialog.findViewById(R.id.pickerSearch)).setText(name);
            idle();
            RecyclerView list = dialog.findViewById(R.id.pickerList);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Each child whose text equals the name is clicked; the cast expects every row's
                // root to be a TextView.
                if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) list.getChildAt(i).performClick();
            }
            idle();
        }
        // A picker that closed on the tap is left alone; one still showing is confirmed with OK.
        if (dialog.isShowing()) dialog.findViewById(R.id.pickerOk).performClick();
        idle();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String alertTitle(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private JsonArray schedules() {
        return server.data().getAsJsonObject("scheduleCommand").getAsJsonArray("schedules");
    }

    private void addCondition(String condition, String geofence) {
        binding.btnAddNewCondition.performClick();
        idle();
        // The fragment just added is the container's last child.
        View fragment = binding.container.getChildAt(binding.container.getChildCount() - 1);
        pick(fragment.findViewById(R.id.rdTvCondition), condition);
        if (geofence != null) {
            // The geofence row appears only once a geofence condition is chosen, and its list
            // loads after that.
            waitFor(() -> fragment.findViewById(R.id.rdTvGeofence).getVisibility() == View.VISIBLE);
            // Each poll opens and closes the picker to test whether its list has loaded. The
            // isDestroyed check makes polling stop reporting success on a destroyed activity.
            waitFor(() -> !activity.isDestroyed() && geofenceLoaded(fragment));
            pick(fragment.findViewById(R.id.rdTvGeofence), geofence);
        }
        fragment.findViewById(R.id.btnSaveCondition).performClick();
        idle();
    }

    /**
     * Returns true only if tapping the row opened a showing PickerView. It dismisses that picker
     * so the real pick can open it again.
     */
    private static boolean geofenceLoaded(View fragment) {
        ((ReportDetailTextView) fragment.findViewById(R.id.rdTvGeofence)).getValueTextView().performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean shown = dialog instanceof PickerView && dialog.isShowing();
        if (shown) dialog.dismiss();
        return shown;
    }

    @Test
    public void newDailyScheduleIsSavedWithTheChosenVehiclesAndCommand() {
        signIn();
        startNew();
        assertEquals("Northline Logistics", binding.rdTvCompany.getValueText());
        // Choosing "All" and then both trucks stores the ids joined as "101,102".
        pick(binding.rdTvObject, "All", "TRK-101", "TRK-102");
        // Radio 0 is stored as type "sms".
        binding.rdRbSmsGprs.getRadioButton(0).performClick();
        pick(binding.rdTvCommand, "Reboot");
        // Choosing Reboot fills the message with the command's text "RESET ", trailing space
        // included.
        assertEquals("RESET ", binding.rdEtMessage.getValueText());
        pick(binding.rdTvScheduleFor, "Daily");
        pick(binding.rdTvExecutionTime, "06:30");
        // Picking another schedule type resets the time, so Daily and 06:30 are picked again
        // before saving.
        pick(binding.rdTvScheduleFor, "Day of Month");  // another type starts again at 00:00
        assertEquals("00:00", binding.rdTvExecutionTime.getValueText());
        pick(binding.rdTvScheduleFor, "Daily");
        pick(binding.rdTvExecutionTime, "06:30");
        pick(binding.rdTvValidity, "2 hours");

        shadowOf(activity).clickMenuItem(R.id.menu_save);
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject saved = schedules().get(schedules().size() - 1).getAsJsonObject();
        assertEquals("101,102", saved.get("vehicleId").getAsString());
        assertEquals(312, saved.get("commandId").getAsInt());
        assertEquals("sms", saved.get("type").getAsString());
        assertEquals(4164, saved.get("scheduleFor").getAsInt());
        assertEquals("06:30", saved.get("executionTime").getAsString());
        assertEquals(2, saved.get("validity").getAsInt());

        // shown again in edit mode
        start(new Intent(app, ScheduleCommandDetailActivity.class).putExtra("isEditMode", true)
                .putExtra("scheduleCommandId", saved.get("scheduleCommandId").getAsInt()));
        // Waiting for the command to read "Reboot", not just for any text, confirms the saved
        // command was matched to its list entry.
        waitFor(() -> binding.rdTvCommand.getValueText().equals("Reboot") && !binding.rdTvObject.getValueText().isEmpty()
                && !binding.rdTvExecutionTime.getValueText().isEmpty());  // the lists arrive in any order
        assertEquals("TRK-101, TRK-102", binding.rdTvObject.getValueText());
        assertEquals("06:30", binding.rdTvExecutionTime.getValueText());
        assertTrue(binding.rdRbSmsGprs.getRadioButton(0).isChecked());
    }

    @Test
    public void editLoadsTheScheduleUpdatesItAndDeletesItAfterAsking() {
        signIn();
        // Schedule 1 already exists in the server data with two conditions.
        Intent intent = new Intent(app, ScheduleCommandDetailActivity.class).putExtra("isEditMode", true).putExtra("scheduleCommandId", 1);
        start(intent);
        waitFor(() -> binding.rvCondition.getAdapter().getItemCount() == 2 && !binding.rdTvObject.getValueText().isEmpty());
        assertEquals("TRK-101, TRK-102", binding.rdTvObject.getValueText());
        assertEquals("Day of Month", binding.rdTvScheduleFor.getValueText());
        assertEquals("15", binding.rdTvExecutionDay.getValueText());
        assertEquals("06:30", binding.rdTvExecutionTime.getValueText());
        // In edit mode the company row is disabled.
        assertFalse(binding.rdTvCompany.getValueTextView().isEnabled());

        // Back on the loaded schedule asks "Discard Changes", and the negative button keeps the
        // screen open.
        activity.onBackPressed();
        assertEquals("Discard Changes", alertTitle(latestAlert()));
        click(latestAlert(), Dialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        binding.rdEtMessage.setValueText("WHERE# 2");
        // Picking "20" replaces the loaded day 15, and the save stores it alongside the new
        // message.
        pick(binding.rdTvExecutionDay, "20");
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        waitFor(activity::isFinishing);
        JsonObject saved = schedules().get(0).getAsJsonObject();
        assertEquals("WHERE# 2", saved.get("message").getAsString());
        assertEquals(20, saved.get("executionDay").getAsInt());
        // Both loaded conditions are sent back with the update.
        assertEquals(2, saved.getAsJsonArray("conditionInfo").size());

        // The same intent reopens schedule 1, and the conditions are loaded before delete so the
        // menu acts on a loaded schedule.
        start(intent);
        waitFor(() -> binding.rvCondition.getAdapter().getItemCount() == 2);
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        click(latestAlert(), Dialog.BUTTON_POSITIVE);
        waitFor(activity::isFinishing);
        // Schedule 1 was the only entry, so the array is empty after the delete.
        assertEquals(0, schedules().size());
    }

    /**
     * Opened from a single vehicle, the form hides the company row and preselects radio 1. Saving
     * Engine Off sends the command at once.
     */
    private void startSendNow(int vehicleId) {
        signIn();
        start(new Intent(app, ScheduleCommandDetailActivity.class).putExtra("isFromSingleVehicle", true)
                .putExtra("companyId", 5).putExtra("vehicleId", vehicleId).putExtra("gpsDeviceModelTypeId", 21));
        waitFor(() -> !binding.rdTvCommand.getValueText().isEmpty());
        assertEquals(View.GONE, binding.rdTvCompany.getVisibility());
        assertTrue(binding.rdRbSmsGprs.getRadioButton(1).isChecked());
        pick(binding.rdTvCommand, "Engine Off");
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        // waitFor polls until the success toast is the latest one.
        waitFor(() -> "Command added successfully".equals(ShadowToast.getTextOfLatestToast()));  // polling starts
    }

    private JsonObject lastSent() {
        JsonArray sent = server.data().getAsJsonArray("sentCommands");
        return sent.get(sent.size() - 1).getAsJsonObject();
    }

    @Test
    public void sendNowShowsTheDevicesReply() {
        startSendNow(101);
        // The status dialog is recognised by its tvResponse view, which appears once a reply
        // arrives.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvResponse) != null);
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("OK: RELAY,1#", ((TextView) status.findViewById(R.id.tvResponse)).getText().toString());
        // Vehicle 101 answers, so its sent entry carries "RELAY,1#" and status "Delivered".
        assertEquals("101", lastSent().get("vehicleId").getAsString());
        assertEquals("RELAY,1#", lastSent().get("command").getAsString());
        assertEquals("Delivered", lastSent().get("status").getAsString());

        // Closing the status dialog finishes the activity.
        status.findViewById(R.id.ivClose).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendNowWithoutAReplyGivesUpAfterTwoMinutes() {
        // Vehicle 103 never answers, so its entry stays "Sent".
        startSendNow(103);
        assertEquals("Sent", lastSent().get("status").getAsString());
        // After 110 s the screen is still open; 10 s more (120 s in total) brings the timeout
        // toast and finish, so the limit lies above 110 s and at most 120 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(110));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("No response found from the device", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutACompanyNeitherConditionsNorSavingAreAllowed() {
        signIn();
        // User "99" has no company, so the company row shows "No record found".
        prefs.setUserId("99");
        start(new Intent(app, ScheduleCommandDetailActivity.class));
        waitFor(() -> binding.rdTvCompany.getValueText().equals("No record found"));
        binding.btnAddNewCondition.performClick();
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        // Without a company no condition fragment is added.
        assertEquals(0, binding.container.getChildCount());
        // Resetting the toasts makes the next assertion see a toast from the save, not the earlier
        // one.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        assertEquals("Please select a company", ShadowToast.getTextOfLatestToast());
        // The refused save leaves only the schedule already in the data.
        assertEquals(1, schedules().size());
    }

    @Test
    public void duplicateAndSecondGeofenceConditionsAreRefusedAndDeleteAsks() {
        signIn();
        startNew();
        // Two different conditions are added, the second with a geofence, and both are accepted.
        addCondition("Ignition On", null);
        addCondition("Inside Geofence", "Main Depot");
        assertEquals(2, binding.rvCondition.getAdapter().getItemCount());

        // Adding Ignition On again opens a "Duplicate" dialog. The back press that follows the OK
        // lets the test continue on the same screen.
        addCondition("Ignition On", null);
        assertEquals("Duplicate", alertTitle(latestAlert()));
        click(latestAlert(), Dialog.BUTTON_POSITIVE);
        activity.onBackPressed();
        idle();

        // A second geofence condition is refused whatever its kind, and the count stays at 2.
        addCondition("Outside Geofence", "City Warehouse");
        assertEquals("Only one geofence condition, inside or outside, can be added",
                ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());
        click(latestAlert(), Dialog.BUTTON_POSITIVE);
        activity.onBackPressed();
        idle();
        assertEquals(2, binding.rvCondition.getAdapter().getItemCount());

        // The delete icon asks first; the positive button removes the first condition, leaving 1.
        binding.rvCondition.getChildAt(0).findViewById(R.id.ivConditionDelete).performClick();
        idle();
        click(latestAlert(), Dialog.BUTTON_POSITIVE);
        assertEquals(1, binding.rvCondition.getAdapter().getItemCount());
    }
}

/*
 * Exercises the alert form end to end: creating, editing, validating, deleting, refusing
 * duplicates and discarding changes. The tests check both what the form shows and what lands in
 * the server's "alert.alerts" array. open starts the activity in add or edit mode and waits for
 * its first asynchronous fill. pick drives the picker dialog that a row opens, and save taps the
 * save menu and drains the main looper. Tests that save wait for isFinishing and then read the
 * stored JSON through alerts(); a newly added alert is looked up under id "100".
 */
package welratec.trakzee.reports.addalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tracking.fleetnav.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import il.PickerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.FleetServer;
import profile.AddAlertBinding;
import support.AppTest;
import welratec.trakzee.models.SpinnerItem;

public class AddAlertActivityTest extends AppTest {

    /** Starts the screen as the alert list does, and waits until its lists (or the saved alert) have arrived. */
    private AddAlertActivity open(boolean editMode, String alertId) {
        // Signing in before the activity is built gives its first requests a session.
        signIn();
        Intent intent = new Intent(app, AddAlertActivity.class).putExtra("isEditMode", editMode).putExtra("alertId", alertId);
        AddAlertActivity activity = Robolectric.buildActivity(AddAlertActivity.class, intent).setup().get();
        AddAlertBinding binding = activity.getBinding();
        // In edit mode the name field fills only once the saved alert arrives. In add mode the
        // user row fills once the lists arrive. Each condition therefore marks the load that mode
        // depends on.
        waitFor(() -> (editMode ? binding.rdEtAlertName.getValueText() : binding.rdTvUser.getValueText()).length() > 0);
        return activity;
    }

    /** Taps a picker row, then, once its list is there, the named entries of the dialog it opens (and OK when asked). */
    private static void pick(ReportDetailTextView row, boolean confirm, String... names) {
        row.getValueTextView().performClick();
        // The latest dialog is the one this click opened; the cast throws ClassCastException if
        // the row opened some other kind of dialog.
        PickerView dialog = (PickerView) ShadowDialog.getLatestDialog();
        // The picker's entries arrive asynchronously, so the rows are clicked only after its
        // adapter holds items.
        waitFor(() -> !dialog.getAdapter().getItems().isEmpty());
        RecyclerView list = dialog.findViewById(R.id.pickerList);
        List<SpinnerItem> items = dialog.getAdapter().getItems();
        for (String name : names) {
            // Every row whose text equals the name is clicked, so a duplicated name is clicked
            // each time it appears, and a name with no match is passed over without error.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSpinnerText().equals(name)) list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
            // Idling after each name runs whatever the click posted before the next name is looked
            // for, which matters when an earlier pick such as "All" changes the list.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The tests pass false for the alert-type picker and true for the object and geofence
        // pickers, whose choice they confirm with OK.
        if (confirm) dialog.findViewById(R.id.pickerOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void save(AddAlertActivity activity) {
        // clickMenuItem routes the tap to the activity's menu handling; idling then runs any
        // posted validation toast or request start.
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonArray alerts() {
        // This reads the live server JSON on each call, so it reflects every earlier save and
        // delete.
        return server.data().getAsJsonObject("alert").getAsJsonArray("alerts");
    }

    @Test
    public void aLowFuelAlertFilledOnTheFormIsStored() {
        AddAlertActivity activity = open(false, null);
        AddAlertBinding binding = activity.getBinding();
        // A new form opens with the user's company and the Low Fuel type already chosen.
        assertEquals("Northline Logistics", binding.rdTvCompany.getValueText());
        assertEquals("Low Fuel", binding.rdTvAlertType.getValueText());
        binding.panelFuel.rdEtFuel.setValueText("15");
        // Typing 15 into the fuel field rebuilds the alert text from the type and the limit: "Low
        // Fuel" + " less than " + "15".
        assertEquals("Low Fuel less than 15", binding.rdEtAlertText.getValueText());
        binding.rdEtAlertName.setValueText("Tank low");
        save(activity);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Alert added successfully", ShadowToast.getTextOfLatestToast());
        // FleetServer.find returns the object in the array whose "alertId" is "100", the id this
        // new alert is stored under.
        JsonObject saved = FleetServer.find(alerts(), "alertId", "100");
        assertEquals("3", saved.get("alarmCategoryId").getAsString());
        assertEquals("Tank low", saved.get("alertName").getAsString());
        assertEquals("15", saved.get("minLimit").getAsString());
        assertEquals("LESSTHAN", saved.get("limitType").getAsString());
        assertEquals("Low Fuel less than 15", saved.get("text").getAsString());
        assertEquals("5", saved.get("companyId").getAsString());

        // Reopening the saved alert in edit mode proves the stored fields load back into the same
        // inputs.
        AddAlertBinding again = open(true, "100").getBinding();
        assertEquals("Tank low", again.rdEtAlertName.getValueText());
        assertEquals("15", again.panelFuel.rdEtFuel.getValueText());
        // The reloaded Low Fuel alert brings the switcher to child 13.
        assertEquals(13, again.mainSwitcher.getDisplayedChild());
    }

    @Test
    public void editModeLoadsTheSavedAlertAndUpdatesIt() {
        // Alert "90" is the one alert already in the server data, which the final size check of 1
        // depends on.
        AddAlertActivity activity = open(true, "90");
        AddAlertBinding binding = activity.getBinding();
        assertEquals("Northline Logistics", binding.rdTvCompany.getValueText());
        assertEquals("Door", binding.rdTvAlertType.getValueText());
        assertEquals("Door opened", binding.rdEtAlertText.getValueText());
        assertTrue(binding.panelDoor.rdRbDoor.getRadioButton(0).isChecked());
        assertTrue(binding.rdCbAction.isItemChecked(2));
        // The user row fills later than the other fields, so it gets its own wait.
        waitFor(() -> binding.rdTvUser.getValueText().equals("demo"));
        assertEquals("TRK-101", binding.rdTvObject.getValueText());
        binding.rdTvCompany.getValueTextView().performClick();
        // In edit mode tapping the company row opens no picker, which the instanceof check
        // confirms.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PickerView);

        binding.rdEtAlertName.setValueText("Cab door front");
        binding.panelDoor.rdRbDoor.selectPosition(1, true);
        save(activity);
        waitFor(activity::isFinishing);
        assertEquals("Alert updated successfully", ShadowToast.getTextOfLatestToast());
        // The update replaces alert 90 in place rather than adding one. Radio position 1 is stored
        // as "OFF", and the checked action as "NOTIFICATION".
        assertEquals(1, alerts().size());
        JsonObject saved = alerts().get(0).getAsJsonObject();
        assertEquals("Cab door front", saved.get("alertName").getAsString());
        assertEquals("OFF", saved.get("digitalType").getAsString());
        assertEquals("NOTIFICATION", saved.get("action").getAsString());
        assertEquals("11", saved.get("userId").getAsString());
    }

    @Test
    public void anOnJobAlertShowsItsOption() {
        // Changing the stored alert before open makes edit mode load category 237 with "on_job",
        // which selects radio index 1 and leaves index 0 clear.
        alerts().get(0).getAsJsonObject().addProperty("alarmCategoryId", "237");
        alerts().get(0).getAsJsonObject().addProperty("alertGenerationOn", "on_job");
        AddAlertBinding binding = open(true, "90").getBinding();
        assertTrue(binding.panelCategory237.rdRbAlertGenerationOn.getRadioButton(1).isChecked());
        assertFalse(binding.panelCategory237.rdRbAlertGenerationOn.getRadioButton(0).isChecked());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheAlert() {
        AddAlertActivity activity = open(true, "90");
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        // The delete menu only opens a confirmation; the size of 1 checked before the click shows
        // nothing was removed yet.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, alerts().size());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete request finishes asynchronously, so the test waits for isFinishing before
        // counting.
        waitFor(activity::isFinishing);
        assertEquals(0, alerts().size());
        assertEquals("Alert deleted successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachTypeRefusesTheFieldsItNeeds() {
        AddAlertActivity activity = open(false, null);
        AddAlertBinding binding = activity.getBinding();
        binding.panelFuel.rdEtFuel.setValueText("15");
        save(activity);
        // An empty name stops the save with a toast, even though the fuel limit is filled.
        assertEquals("Please enter the alert name", ShadowToast.getTextOfLatestToast());

        binding.rdEtAlertName.setValueText("Tank low");
        binding.panelFuel.rdEtFuel.setValueText("");
        save(activity);
        // An empty fuel limit is reported in the field's hint rather than in a toast.
        assertEquals("Please enter the fuel level", binding.panelFuel.rdEtFuel.getValueEditText().getHint().toString());

        // Switching to Out of Geofence shows switcher child 21, and saving without a geofence is
        // refused without finishing or storing anything.
        pick(binding.rdTvAlertType, false, "Out of Geofence");
        assertEquals(21, binding.mainSwitcher.getDisplayedChild());
        save(activity);
        assertEquals("Please select a geofence", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(1, alerts().size());

        // Picking "Yard" and confirming with OK sets the geofence, so the next save stores
        // category "21", geofence "301" and name "Yard".
        pick(binding.panelGeofence.rdTvGeofence, true, "Yard");
        binding.rdEtAlertName.setValueText("Left the yard");
        save(activity);
        waitFor(activity::isFinishing);
        JsonObject saved = FleetServer.find(alerts(), "alertId", "100");
        assertEquals("21", saved.get("alarmCategoryId").getAsString());
        assertEquals("301", saved.get("geofenceId").getAsString());
        assertEquals("Yard", saved.get("geofenceName").getAsString());
    }

    @Test
    public void aDuplicateShowsTheServersAnswerAndSavesNothing() {
        AddAlertActivity activity = open(false, null);
        AddAlertBinding binding = activity.getBinding();
        pick(binding.rdTvAlertType, false, "Door");
        // Choosing "All" and then "TRK-101" targets the vehicle that already has the Door alert,
        // so the server refuses the save.
        pick(binding.rdTvObject, true, "All", "TRK-101");
        binding.rdEtAlertName.setValueText("Second door alert");
        save(activity);
        // The refusal arrives asynchronously as an AlertDialog carrying the server's message.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("An alert of this type already exists for this object: Cab door",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals(1, alerts().size());
    }

    @Test
    public void backWithChangesAsksAndDiscardLeaves() {
        AddAlertActivity activity = open(false, null);
        AddAlertBinding binding = activity.getBinding();
        pick(binding.rdTvAlertType, false, "Door");
        // Changing the type and an action marks the form as changed, so back asks before leaving.
        binding.rdCbAction.setItemChecked(1, true);
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        assertEquals("Discard", dialog.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        // The negative button reads "Discard"; it finishes the screen without saving, which the
        // unchanged count of 1 confirms.
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, alerts().size());
    }
}

package welratec.trakzee.reports.addalert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tracking.fleetnav.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.FleetServer;
import profile.AddAlertBinding;
import support.AppTest;

public class AddAlertActivityTest extends AppTest {

    private AddAlertActivity open(boolean editMode, String alertId) {
        signIn();
        Intent intent = new Intent(app, AddAlertActivity.class).putExtra("isEditMode", editMode).putExtra("alertId", alertId);
        AddAlertActivity activity = Robolectric.buildActivity(AddAlertActivity.class, intent).setup().get();
        AddAlertBinding binding = activity.getBinding();
        if (editMode) {
            waitFor(() -> binding.rdEtAlertName.getValueText().length() > 0);
        } else {
            waitFor(() -> binding.rdTvUser.getValueText().length() > 0);
        }
        return activity;
    }

    private JsonArray alerts() {
        return server.data().getAsJsonObject("alert").getAsJsonArray("alerts");
    }

    @Test
    public void aLowFuelAlertFilledOnTheFormIsStored() {
        AddAlertActivity activity = open(false, null);
        AddAlertBinding binding = activity.getBinding();
        assertEquals("Acme Logistics", binding.rdTvCompany.getValueText());
        assertEquals("Low Fuel", binding.rdTvAlertType.getValueText());
        binding.panelFuel.rdEtFuel.setValueText("15");
        assertEquals("Low Fuel less than 15", binding.rdEtAlertText.getValueText());
        binding.rdEtAlertName.setValueText("Tank low");
        shadowOf(activity).clickMenuItem(R.id.menu_save);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Alert added successfully", ShadowToast.getTextOfLatestToast());
        JsonObject saved = FleetServer.find(alerts(), "alertId", "100");
        assertEquals("3", saved.get("alarmCategoryId").getAsString());
        assertEquals("Tank low", saved.get("alertName").getAsString());
        assertEquals("15", saved.get("minLimit").getAsString());
        assertEquals("LESSTHAN", saved.get("limitType").getAsString());
        assertEquals("Low Fuel less than 15", saved.get("text").getAsString());
        assertEquals("1", saved.get("companyId").getAsString());
    }
}

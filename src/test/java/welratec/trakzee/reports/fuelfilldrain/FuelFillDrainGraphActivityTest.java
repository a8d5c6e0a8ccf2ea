/*
 * Checks the fuel fill and drain chart screen. The activity receives a vehicle and a time range in
 * its intent, loads the fuel graph from the server and draws it on a CombinedChart. The tests
 * index the chart's line data sets by position: 0 is fuel by algorithm, 2 is speed, 3 is fills and
 * drains, and 4 is history points. open keeps the controller so the landscape test can send a
 * configuration change to the same activity. storedFuel rebuilds the expected series from the
 * server JSON, and values reads the chart's y values for comparison.
 */
package welratec.trakzee.reports.fuelfilldrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tracking.fleetnav.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import filter.FilterDialog;
import support.AppTest;

public class FuelFillDrainGraphActivityTest extends AppTest {
    private static final long FROM = 1714550400000L; // 2024-05-01 08:00 UTC, the stand-in's first point of the day
    /**
     * TO lies four hours after FROM: 4 × 3,600,000 ms = 14,400,000 ms.
     */
    private static final long TO = FROM + 4 * 3600_000L;

    /**
     * The controller is kept so that configurationChange acts on the activity that open created.
     */
    private ActivityController<FuelFillDrainGraphActivity> controller;

    private FuelFillDrainGraphActivity open(long from, long to) {
        signIn();
        Intent intent = new Intent(app, FuelFillDrainGraphActivity.class).putExtra("vehicleId", 101)
                .putExtra("vehicleNumber", "TRK-101").putExtra("from", from).putExtra("to", to);
        controller = Robolectric.buildActivity(FuelFillDrainGraphActivity.class, intent).setup();
        FuelFillDrainGraphActivity activity = controller.get();
        // Loading ends either with chart data or with an error AlertDialog, so the wait accepts
        // both outcomes; the no-data test relies on the second.
        waitFor(() -> activity.getBinding().lineChartFuelDrain.getData() != null || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return activity;
    }

    private static List<ILineDataSet> lines(FuelFillDrainGraphActivity activity) {
        // getLineData returns only the line part of the combined data, and the tests' set
        // positions refer to this list.
        return activity.getBinding().lineChartFuelDrain.getData().getLineData().getDataSets();
    }

    /** The stand-in's stored fuel levels (by the algorithm) of a port within the range. */
    private List<Float> storedFuel(int portId) {
        List<Float> levels = new ArrayList<>();
        JsonObject vehicle = server.data().getAsJsonObject("fuelGraph").getAsJsonArray("vehicles").get(0).getAsJsonObject();
        // Port id n sits at index n - 1 in the "ports" array, so port 1 is index 0.
        for (JsonElement point : vehicle.getAsJsonArray("ports").get(portId - 1).getAsJsonObject().getAsJsonArray("points")) {
            long time = point.getAsJsonObject().get("militime").getAsLong();
            // Both bounds are inclusive, so points stamped exactly FROM or TO count; only the
            // "algorithm" reading is collected.
            if (time >= FROM && time <= TO) levels.add(point.getAsJsonObject().get("algorithm").getAsFloat());
        }
        return levels;
    }

    private static List<Float> values(ILineDataSet set) {
        List<Float> values = new ArrayList<>();
        // Only the y values are compared; the x positions (times) are not checked.
        for (int i = 0; i < set.getEntryCount(); i++) values.add(set.getEntryForIndex(i).getY());
        return values;
    }

    @Test
    public void chartHoldsTheFirstPortsPointsOfTheRangeAndTheMarkerShowsThem() {
        FuelFillDrainGraphActivity activity = open(FROM, TO);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        assertEquals("TRK-101", activity.getSupportActionBar().getTitle());
        // The subtitle is formatted with the default locale and time zone, so the expected text is
        // built the same way instead of being hard-coded.
        assertEquals("[ " + format.format(new Date(FROM)) + " - " + format.format(new Date(TO)) + " ]", activity.getSupportActionBar().getSubtitle());
        assertEquals(2, activity.getBinding().spinnerPort.getCount());
        assertEquals("Fuel (L)", activity.getBinding().tvFuelAxisTitle.getText().toString());

        List<ILineDataSet> sets = lines(activity);
        List<Float> stored = storedFuel(1);
        // Checking the count of 9 first keeps the next comparison from passing on two empty lists.
        assertEquals(9, stored.size());
        assertEquals(stored, values(sets.get(0)));
        assertTrue(sets.get(0).isVisible());
        assertFalse(sets.get(2).isVisible()); // speed
        // the fill and drain of the range carry their icons; one history point
        assertEquals(2, sets.get(3).getEntryCount());
        assertNotNull(sets.get(3).getEntryForIndex(0).getIcon());
        assertEquals(1, sets.get(4).getEntryCount());

        // a touched point: the marker's rows hold that reading, the shown series' rows only
        CombinedChart chart = activity.getBinding().lineChartFuelDrain;
        Entry point = sets.get(0).getEntryForIndex(1);
        // Calling refreshContent with a null highlight fills the marker as a touch on that entry
        // would.
        chart.getMarker().refreshContent(point, null);
        assertEquals(": " + stored.get(1) + " L", ((android.widget.TextView) chart.getMarker().findViewById(R.id.tvFuel)).getText().toString());
        // Speed starts hidden, so the marker hides its speed row.
        assertEquals(View.GONE, chart.getMarker().findViewById(R.id.panelSpeed).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.menu_filter);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FilterDialog);
    }

    @Test
    public void checkBoxesShowAndHideTheirSeries() {
        FuelFillDrainGraphActivity activity = open(FROM, TO);
        // performClick toggles the unchecked speed box on, which shows set 2, enables the right
        // axis and shows its title.
        activity.getBinding().chkSpeed.performClick();
        assertTrue(lines(activity).get(2).isVisible());
        assertTrue(activity.getBinding().lineChartFuelDrain.getAxisRight().isEnabled());
        assertEquals(View.VISIBLE, activity.getBinding().tvSpeedAxisTitle.getVisibility());

        // Unchecking fuel hides set 0 and set 3 together, disables the left axis and hides the
        // time axis title.
        activity.getBinding().chkFuelAlgorithm.performClick();
        assertFalse(lines(activity).get(0).isVisible());
        assertFalse(lines(activity).get(3).isVisible()); // the fill and drain icons go with it
        assertFalse(activity.getBinding().lineChartFuelDrain.getAxisLeft().isEnabled());
        assertEquals(View.GONE, activity.getBinding().tvTimeAxisTitle.getVisibility());
    }

    @Test
    public void anotherPortRedrawsWithFuelOnly() {
        FuelFillDrainGraphActivity activity = open(FROM, TO);
        activity.getBinding().chkSpeed.performClick();
        // Choosing the second port after speed was switched on redraws with that port's fuel,
        // leaving speed hidden and its box unchecked.
        activity.getBinding().spinnerPort.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(storedFuel(2), values(lines(activity).get(0)));
        assertTrue(lines(activity).get(0).isVisible());
        assertFalse(lines(activity).get(2).isVisible());
        assertFalse(activity.getBinding().chkSpeed.isChecked());
    }

    @Test
    public void landscapeShowsSixTimeLabelsAndPortraitFour() {
        FuelFillDrainGraphActivity activity = open(FROM, TO);
        assertEquals(4, activity.getBinding().lineChartFuelDrain.getXAxis().getLabelCount());
        // Adding the "+land" qualifier and delivering the new configuration moves the x axis from
        // 4 labels to 6. The assertion reads the same activity object, so it expects the change to
        // be applied in place.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertEquals(6, activity.getBinding().lineChartFuelDrain.getXAxis().getLabelCount());
    }

    @Test
    public void aRangeWithoutPointsShowsTheServersMessage() {
        // This range runs from 10 h to 9 h before FROM (36,000,000 to 32,400,000 ms earlier) and
        // holds no points, so the server's message is shown in a dialog.
        open(FROM - 10 * 3600_000L, FROM - 9 * 3600_000L);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No fuel data for this vehicle in the chosen period",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}

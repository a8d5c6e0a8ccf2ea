/*
 * Robolectric tests for the SMS and e-mail detail report of vehicle 101. `open` passes a summary
 * model with a one-day range in June 2025, from 00:00:00 to 23:59:59 local time, as epoch millis.
 * For 12 June the table and the list both show two alerts and the shimmer placeholder is hidden.
 * For 13 June the empty message replaces the list and the table headers.
 */
package welratec.trakzee.reports.smsemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;
import support.ViewTexts;
import welratec.trakzee.models.SMSEmailSummayModel;

public class SMSEmailDetailActivityTest extends AppTest {
    private SMSEmailDetailActivity open(int day) {
        Calendar from = Calendar.getInstance();
        // clear() zeroes every field, including hour and millisecond, so after set() the range
        // starts exactly at local midnight.
        from.clear();
        from.set(2025, Calendar.JUNE, day);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, 1);
        // The next midnight less one second: 12 June 00:00:00 becomes 13 June 00:00:00 and then 12
        // June 23:59:59, shown as 23:59 in the subtitle.
        to.add(Calendar.SECOND, -1);
        Intent intent = new Intent(app, SMSEmailDetailActivity.class)
                .putExtra("travelSummaryData", new SMSEmailSummayModel("101", "TRK-101"))
                .putExtra("from", from.getTimeInMillis()).putExtra("to", to.getTimeInMillis()).putExtra("datePosition", 3);
        return Robolectric.buildActivity(SMSEmailDetailActivity.class, intent).setup().get();
    }

    @Test
    public void listsAndTablesTheVehiclesAlertsInTheRange() {
        SMSEmailDetailActivity activity = open(12);
        View table = activity.getBinding().tableLayout.getRoot();
        waitFor(() -> ViewTexts.of(table).contains("Geofence exit"));
        // The expected list is the 5 headers followed by 5 cells for each alert, with the alerts
        // in sent-time order, 10:05 before 18:30.
        assertEquals(List.of("Alert type", "Sent by", "Sent to", "Sent at", "Message",
                "Overspeed", "SMS", "+15550100", "2025-06-12 10:05:00", "TRK-101 ran at 92 km/h",
                "Geofence exit", "Email", "fleet@example.com", "2025-06-12 18:30:00", "TRK-101 left Depot"), ViewTexts.of(table));
        assertEquals(2, activity.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.getBinding().shimmerLayout.getVisibility());
        // The subtitle joins the vehicle number with the range in dd-MM-yyyy HH:mm form.
        assertEquals("TRK-101 (12-06-2025 00:00 - 12-06-2025 23:59)", activity.getSupportActionBar().getSubtitle());
        assertEquals("SMS / E-mail Detail", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void anEmptyRangeShowsTheEmptyMessage() {
        SMSEmailDetailActivity activity = open(13);
        waitFor(() -> activity.getBinding().tvEmpty.getVisibility() == View.VISIBLE);
        assertEquals("No records found for SMS / E-mail Detail", activity.getBinding().tvEmpty.getText().toString());
        assertEquals(View.GONE, activity.getBinding().recyclerView.getVisibility());
        assertFalse(ViewTexts.of(activity.getBinding().getRoot()).contains("Alert type"));
        // The shimmer layout must have no children, which goes beyond checking that it is hidden.
        assertEquals(0, activity.getBinding().shimmerLayout.getChildCount());
    }
}

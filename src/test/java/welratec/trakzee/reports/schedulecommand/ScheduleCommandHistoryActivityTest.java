/*
 * Robolectric tests for the schedule-command history report, which shows its runs in a table. Each
 * test first adds runs to the fake server's "scheduleCommandHistory" array with `ran`. It then
 * opens the activity for one command id with `open` and reads the table's texts in view order. One
 * test checks that only today's runs of command 7 appear and that the list view is hidden. The
 * other opens the screen without signing in and expects an "Unknown user" toast.
 */
package welratec.trakzee.reports.schedulecommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import support.ViewTexts;

public class ScheduleCommandHistoryActivityTest extends AppTest {
    private ScheduleCommandHistoryActivity open(int scheduleCommandId) {
        // The id travels in the "scheduleCommandId" extra; setup() takes the activity through
        // create, start and resume before it is returned.
        Intent intent = new Intent(app, ScheduleCommandHistoryActivity.class).putExtra("scheduleCommandId", scheduleCommandId);
        return Robolectric.buildActivity(ScheduleCommandHistoryActivity.class, intent).setup().get();
    }

    private void ran(int scheduleCommandId, String objectNumber, Calendar at) {
        // Local time in yyyy-MM-dd HH:mm:ss, for example 2025-06-12 09:05:00; Locale.ENGLISH keeps
        // the digits ASCII.
        String sentAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(at.getTime());
        // The JSON is built by string concatenation, so an object number that holds a double quote
        // would give invalid JSON.
        server.data().getAsJsonArray("scheduleCommandHistory").add(JsonParser.parseString("{\"userId\": \"11\", \"scheduleCommandId\": "
                + scheduleCommandId + ", \"objectNumber\": \"" + objectNumber + "\", \"command\": \"GET LOCATION\", \"sentAt\": \""
                + sentAt + "\", \"status\": \"Delivered\", \"response\": \"OK\"}"));
    }

    @Test
    public void tablesTheRunsOfTheScheduledCommandInTheRange() {
        signIn();
        Calendar now = Calendar.getInstance();
        ran(7, "TRK-201", now);
        // The marker text is put in the object number of command 8, so the assertions can look for
        // it among the cell texts.
        ran(8, "OTHER COMMAND", now);
        Calendar yesterday = (Calendar) now.clone();
        // One day back is always on the previous date, so this run falls outside today's range at
        // any hour.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        ran(7, "YESTERDAY", yesterday);

        ScheduleCommandHistoryActivity activity = open(7);
        View table = activity.getBinding().tableLayout.getRoot();
        // Waiting for the matching object number confirms the load has filled the table before the
        // texts are read.
        waitFor(() -> ViewTexts.of(table).contains("TRK-201"));
        List<String> texts = ViewTexts.of(table);
        assertEquals(List.of("Object", "Command", "Sent at", "Status", "Response"), texts.subList(0, 5));
        // 10 texts are 5 headers plus 5 cells of a single row, so only one run passed the id and
        // date filters.
        assertEquals(10, texts.size());
        assertFalse(texts.contains("OTHER COMMAND"));
        assertFalse(texts.contains("YESTERDAY"));
        // a table-only report: no list
        assertEquals(View.GONE, activity.getBinding().recyclerView.getVisibility());
        assertEquals("History", activity.getSupportActionBar().getTitle());
        assertEquals("History", activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void anUnknownUserIsRefused() {
        // There is no signIn() here, so the request goes out with no known user.
        open(5);
        waitFor(() -> "Unknown user".equals(ShadowToast.getTextOfLatestToast()));
    }
}

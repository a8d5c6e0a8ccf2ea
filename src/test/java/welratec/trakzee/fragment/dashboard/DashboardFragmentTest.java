/*
 * Drives the dashboard end to end against the test server: a saved session goes through the splash
 * screen into the main activity, whose widget container is then read back as text. Helpers find
 * widgets by position or by widget id, collect views of a type in layout order, and join the text
 * of every TextView with newlines, so assertions can match a title, a range label and figures as
 * one block. The tests cover the initial arrangement, one widget's date range, the vehicle filter,
 * the widget editor result and throttled pull-to-refresh. Each test begins with startMain, which
 * relies on the backend the base class starts.
 */
package welratec.trakzee.fragment.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import backend.FleetServer;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.tracking.fleetnav.R;

import java.util.ArrayList;
import java.util.List;

import kl.BaseDashboardWidget;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import support.AppTest;
import utils.RightsManager;
import welratec.trakzee.main.BottomNavigationActivity;
import welratec.trakzee.main.DashboardWidgetEditActivity;
import welratec.trakzee.main.SplashScreenActivity;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

public class DashboardFragmentTest extends AppTest {
    /**
     * Set by startMain. Every helper reads the container through it and fails with a
     * NullPointerException before startMain has run.
     */
    private BottomNavigationActivity main;

    /** Starts the app with a saved session: the splash logs in, saves the rights and opens the main screen. */
    private void startMain() {
        signIn();
        // setup drives the splash through create, start and resume. Its login answer arrives on
        // another thread, so the next started intent is polled rather than read at once.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The main activity is built from the exact intent the splash started, so any extras that
        // intent carries are kept.
        main = Robolectric.buildActivity(BottomNavigationActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Widget 0 showing its running count marks the first data as loaded, so each test starts
        // from a filled screen.
        waitFor(() -> text(widget(0)).contains("Running: 2"));
    }

    private ViewGroup container() {
        return main.findViewById(R.id.widgetContainer);
    }

    private BaseDashboardWidget widget(int index) {
        return (BaseDashboardWidget) container().getChildAt(index);
    }

    /**
     * Linear search over the current children. It throws when no widget has the id, for example
     * after the editor has removed it.
     */
    private BaseDashboardWidget widgetById(int widgetId) {
        for (int i = 0; i < container().getChildCount(); i++) {
            if (widget(i).getWidgetId() == widgetId) return widget(i);
        }
        throw new AssertionError("no widget " + widgetId);
    }

    /**
     * Pre-order recursion: a matching group is added before its descendants, so list indexes
     * follow layout order.
     */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /**
     * Unlike ViewTexts, hidden views are included. A newline follows every text, so a range label
     * and the figures beneath it can be matched as adjacent lines.
     */
    private static String text(View view) {
        StringBuilder text = new StringBuilder();
        for (TextView textView : views(view, TextView.class)) text.append(textView.getText()).append('\n');
        return text.toString();
    }

    @Test
    public void mainScreenShowsTheArrangedWidgetsWithTheFiguresOfTheirRanges() {
        startMain();
        String[] titles = {"Fleet status", "Alerts", "Fleet usage", "Fleet fuel", "Distance classification", "Fuel price",
                "Vehicle running status", "SMS log", "Web vs mobile usage", "Alert count"};
        assertEquals(titles.length, container().getChildCount());
        // Matching the title plus a newline at the start requires the title to be the first
        // TextView of each widget, not merely present.
        for (int i = 0; i < titles.length; i++) assertTrue(text(widget(i)).startsWith(titles[i] + "\n"));
        // Widget 32's figures load on their own, so they are awaited before being checked.
        waitFor(() -> text(widgetById(32)).contains("Sent: 22"));
        assertTrue(text(widgetById(32)).contains("Yesterday\nSent: 22\nFailed: 7"));
        assertTrue(text(widgetById(5)).contains("Today\nHarsh braking: 19\nGeofence exit: 26"));
        assertTrue(text(widgetById(13)).contains("Last 7 days\nFuel used (l): 13\nFuel filled (l): 26"));
    }

    @Test
    public void aWidgetsNewDateRangeIsSavedAndReloadsIt() {
        startMain();
        // Child 1 of the widget opens its date options as an activity started for a result, which
        // the shadow then hands back.
        widgetById(32).getChildAt(1).performClick();
        Intent options = shadowOf(main).getNextStartedActivityForResult().intent;
        // widget 32's own filter, though the saved list holds other widgets at index 32
        assertEquals(2, options.getIntExtra("datePosition", -1));
        ReportDateDialogFilter picker = Robolectric.buildActivity(ReportDateDialogFilter.class, options).setup().get();
        // RadioButton 6 in layout order. Once its result is delivered, widget 32 shows the figures
        // under the 'Last 7 days' label.
        views(picker.getWindow().getDecorView(), RadioButton.class).get(6).performClick();
        // Handing the picker's result intent back to the main activity plays the role of
        // onActivityResult.
        shadowOf(main).receiveResult(options, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(() -> text(widgetById(32)).contains("Sent: 52"));
        assertTrue(text(widgetById(32)).contains("Last 7 days\nSent: 52\nFailed: 28"));
        JsonObject saved = FleetServer.find(server.data().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("rights").getAsJsonArray("widgetDateFilters"), "widgetId", "32");
        // The server's stored value is checked only after the app's rights cache shows filter 7
        // for widget 32.
        waitFor(() -> RightsManager.INSTANCE.getDateFilters().get(32).getDefaultDateFilter() == 7);
        assertEquals(7, saved.get("defaultDateFilter").getAsInt());
    }

    @Test
    public void vehicleFilterReloadsEveryWidgetForTheSelection() {
        startMain();
        main.findViewById(R.id.filterButton).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Spinner companies = views(dialog, Spinner.class).get(0);
        // The company list loads asynchronously, so the test waits for its three entries before
        // selecting index 2.
        waitFor(() -> companies.getCount() == 3);
        companies.setSelection(2);
        // The first Button in the dialog applies the selection.
        views(dialog, Button.class).get(0).performClick();
        // After the company filter, widget 0 falls to one running vehicle with no idle line, and
        // widget 32 reports no data.
        waitFor(() -> text(widget(0)).contains("Running: 1"));
        assertFalse(text(widget(0)).contains("Idle"));
        waitFor(() -> text(widgetById(32)).contains("No data"));
    }

    @Test
    public void editorResultReloadsTheArrangement() {
        startMain();
        main.findViewById(R.id.addWidgetButton).performClick();
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(DashboardWidgetEditActivity.class.getName(), edit.getComponent().getClassName());
        DashboardWidgetEditActivity editor = Robolectric.buildActivity(DashboardWidgetEditActivity.class, edit).setup().get();
        View screen = editor.getWindow().getDecorView();
        // the widgets with rights, ticked as arranged; untick the fleet status
        assertEquals(57, views(screen, CheckBox.class).size());
        // The last Button saves the choice, and its result must carry isReloadWidget.
        views(screen, CheckBox.class).get(0).performClick();
        views(screen, Button.class).get(views(screen, Button.class).size() - 1).performClick();
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("isReloadWidget", false));
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // Ten widgets minus the unticked one leaves nine, and widget 5 becomes the first.
        assertEquals(9, container().getChildCount());
        assertEquals(5, widget(0).getWidgetId());
    }

    @Test
    public void pullToRefreshReloadsAtMostOnceIn30Seconds() {
        startMain();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // The listener is read from the layout's private mListener field, so a refresh can be
        // triggered without a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(swipe, "mListener");
        BaseDashboardWidget before = widget(0);
        pull.onRefresh();
        BaseDashboardWidget first = widget(0);
        // A refresh rebuilds the widgets, so a new view object at position 0 proves that it ran. A
        // second refresh at once keeps the same object.
        assertNotSame(before, first);
        pull.onRefresh();
        assertSame(first, widget(0));
        // the last refresh 31 s ago (the fragment reads the wall clock, which Robolectric does not move)
        DashboardFragment fragment = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        ReflectionHelpers.setField(fragment, "lastRefreshTime", System.currentTimeMillis() - 31_000);
        pull.onRefresh();
        assertNotSame(first, widget(0));
        // Waits until the rebuilt widget shows its figures, so the reload has finished when the
        // test ends.
        waitFor(() -> text(widget(0)).contains("Running: 2"));
    }
}

/*
 * Robolectric tests for the trip detail screen, which draws a trip's stored path on a map and
 * shows its figures in a bottom sheet. `trip` fills a TripData with fixed figures and optional
 * driver numbers, `start` passes it with the vehicle extras, and `startDrawn` waits until a
 * polyline exists. The dialog helpers read and tick list items and then press OK, idling the main
 * looper so the follow-up runs. The tests cover the drawn path and camera, error dialogs, the call
 * and SMS flow, the playback hand-off and offline behaviour.
 */
package welratec.trakzee.reports.tripsummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.TripListItem;

public class TripDetailMapActivityTest extends AppTest {

    public static long millis(String time) throws Exception {
        // The pattern is parsed in the default time zone and locale, and an ill-formed time throws
        // ParseException; "2024-05-06 09:00:00" gives that local date at 09:00.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
    }

    /** A trip between the two times whose driver has the given numbers ("" for none). */
    public static <T extends TripListItem.TripData> T trip(T trip, String from, String to, String... numbers) throws Exception {
        // The generic type returns the caller's own subclass filled in, so it can be passed on
        // without a cast.
        trip.setStartMillis(millis(from));
        trip.setEndMillis(millis(to));
        trip.setTravelDistance("24.5");
        trip.setAvrageSpeed("49");
        trip.setMaxSpeed("72");
        trip.setAlerts("2");
        trip.setDriverName("Ravi Patel");
        trip.setStartTime("09:00");
        trip.setStartLocation("Depot Road");
        trip.setEndTime("09:30");
        trip.setEndLocation("Ring Road");
        // Numbers are taken in pairs, each pair one DriverInfo: ("9876543210", "") gives one
        // driver with a blank second number, and an odd count throws
        // ArrayIndexOutOfBoundsException on the last element.
        for (int i = 0; i < numbers.length; i += 2) {
            trip.getDriverInfo().add(new TripListItem.DriverInfo(numbers[i], numbers[i + 1]));
        }
        return trip;
    }

    private TripDetailMapActivity start(int vehicleId, TripListItem.TripData trip) {
        // speedUnitFirst ("km") and speedUnit ("km/h") are the suffixes the bottom sheet puts
        // after the distance and the speeds.
        Intent intent = new Intent(app, TripDetailMapActivity.class).putExtra("tripDetailData", trip)
                .putExtra("vehicleId", vehicleId).putExtra("vehicleNo", "GJ01AB1234").putExtra("speedUnit", "km/h")
                .putExtra("speedUnitFirst", "km").putExtra("vehicleType", "Truck");
        return Robolectric.buildActivity(TripDetailMapActivity.class, intent).setup().get();
    }

    /** Starts the screen on vehicle 101's morning trip and waits until its path is drawn. */
    private TripDetailMapActivity startDrawn(String... numbers) throws Exception {
        TripDetailMapActivity activity = start(101, trip(new TripListItem.TripData(), "2024-05-06 09:00:00", "2024-05-06 09:30:00", numbers));
        // Both the map and at least one polyline must exist, since the path is drawn only after
        // the map is ready and the points have loaded.
        waitFor(() -> activity.getGoogleMap() != null && !activity.getGoogleMap().getPolylines().isEmpty());
        return activity;
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String item(AlertDialog dialog, int position) {
        // String.valueOf turns a null item into "null" rather than throwing.
        return String.valueOf(dialog.getListView().getAdapter().getItem(position));
    }

    /** Checks the item at the position and presses OK. */
    static void choose(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        // The view comes from the adapter so that the click reaches the list as a real row, with
        // the position used as its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stored points inside the range are drawn, width 6, with markers at both ends; the camera fits them. */
    public static void assertPathDrawn(GoogleMap map, LatLng first, LatLng last, int count) {
        assertEquals(1, map.getPolylines().size());
        Polyline line = map.getPolylines().get(0);
        assertEquals(count, line.getPoints().size());
        assertEquals(first, line.getPoints().get(0));
        assertEquals(last, line.getPoints().get(count - 1));
        assertEquals(6f, line.getWidth(), 0f);
        assertEquals(2, map.getMarkers().size());
        assertEquals(first, map.getMarkers().get(0).getPosition());
        assertEquals(last, map.getMarkers().get(1).getPosition());
        // LatLngBounds takes south-west then north-east, so `first` must lie south-west of `last`,
        // as it does for both points used here.
        assertEquals(new LatLngBounds(first, last), map.getCameraUpdate().getBounds());
    }

    @Test
    public void tripShowsItsFiguresAndItsPathWithinTheRange() throws Exception {
        signIn();
        TripDetailMapActivity activity = startDrawn();
        // 08:55 and 11:00 lie outside the trip
        assertPathDrawn(activity.getGoogleMap(), new LatLng(23.0225, 72.5714), new LatLng(23.0596, 72.6110), 6);
        assertEquals("GJ01AB1234", activity.getSupportActionBar().getTitle());
        assertEquals("06-05-2024 09:00:00 - 06-05-2024 09:30:00", activity.getSupportActionBar().getSubtitle());
        profile.PanelBottomSheetBinding sheet = activity.getBinding().panelBottomSheet;
        // Distance gets the "km" suffix and both speeds get "km/h", from the extras given in
        // `start`.
        assertEquals("24.5 km", sheet.tvTotalDistance.getText().toString());
        assertEquals("49 km/h", sheet.tvAmSpeed.getText().toString());
        assertEquals("72 km/h", sheet.tvMaxSpeed.getText().toString());
        assertEquals("Ravi Patel", sheet.tvDriverName.getText().toString());
        assertEquals("09:00 Depot Road", sheet.tvStartLocation.getText().toString());
        assertEquals("09:30 Ring Road", sheet.tvEndLocation.getText().toString());
    }

    @Test
    public void pathsThatCannotBeDrawnSayWhy() throws Exception {
        signIn();
        // a single point in the range is no line
        TripDetailMapActivity one = start(101, trip(new TripListItem.TripData(), "2024-05-06 08:50:00", "2024-05-06 08:58:00"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("No data", latestDialog().<android.widget.TextView>findViewById(android.R.id.message).getText().toString());
        assertTrue(one.getGoogleMap().getPolylines().isEmpty());
        // The dialog is dismissed before the next screen starts, so it does not sit over the next
        // check.
        latestDialog().dismiss();
        // a vehicle the back end does not know
        TripDetailMapActivity refused = start(999, trip(new TripListItem.TripData(), "2024-05-06 09:00:00", "2024-05-06 09:30:00"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Oops! Something went wrong on the server",
                latestDialog().<android.widget.TextView>findViewById(android.R.id.message).getText().toString());
        assertTrue(refused.getGoogleMap().getPolylines().isEmpty());
    }

    @Test
    public void callButtonOffersTheDriversNumbers() throws Exception {
        signIn();
        // one number: the call or SMS choice at once; call opens the dialler
        TripDetailMapActivity activity = startDrawn("9876543210", "");
        activity.getBinding().panelBottomSheet.ivCall.performClick();
        AlertDialog options = latestDialog();
        assertEquals("Call", item(options, 0));
        assertEquals("SMS", item(options, 1));
        choose(options, 0);
        // ACTION_DIAL with a tel: URI opens the dialler with the number filled in and places no
        // call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876543210", dial.getDataString());

        // two numbers: the picker first, then SMS opens the messaging app with the chosen one
        activity = startDrawn("9876543210", "9123456780");
        activity.getBinding().panelBottomSheet.ivCall.performClick();
        AlertDialog picker = latestDialog();
        assertEquals(2, picker.getListView().getAdapter().getCount());
        assertEquals("9123456780", item(picker, 1));
        // The second number is picked first, then index 1 (SMS) in the Call/SMS dialog that
        // follows.
        choose(picker, 1);
        choose(latestDialog(), 1);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:9123456780", sms.getDataString());

        // a number the record leaves out (null) is not offered
        TripListItem.TripData partly = trip(new TripListItem.TripData(), "2024-05-06 09:00:00", "2024-05-06 09:30:00");
        // Gson leaves no2 null here, which is the case the test checks is not offered.
        partly.getDriverInfo().add(new Gson().fromJson("{\"no1\":\"9876543210\",\"no2\":null}", TripListItem.DriverInfo.class));
        start(101, partly).getBinding().panelBottomSheet.ivCall.performClick();
        // Call comes first, so the picker was skipped and only the one non-null number counted.
        assertEquals("Call", item(latestDialog(), 0));

        // the NONUMBER marker is never dialled
        activity = startDrawn("nonumber", "");
        activity.getBinding().panelBottomSheet.ivCall.performClick();
        choose(latestDialog(), 0);
        // The Call choice starts no activity for this value and shows a toast instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Mobile number is not available", ShadowToast.getTextOfLatestToast());

        // no driver: a message
        ShadowToast.reset();
        activity = startDrawn();
        activity.getBinding().panelBottomSheet.ivCall.performClick();
        assertEquals("Mobile number is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playbackGetsTheVehicleAndTheTripRange() throws Exception {
        signIn();
        TripDetailMapActivity activity = startDrawn();
        // clickMenuItem runs the activity's options-item handler for the playback entry.
        shadowOf(activity).clickMenuItem(com.tracking.fleetnav.R.id.menu_playback);
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(101, playback.getIntExtra("vehicleId", 0));
        assertEquals("km/h", playback.getStringExtra("speedUnit"));
        assertEquals("Truck", playback.getStringExtra("vehicleType"));
        assertTrue(playback.getBooleanExtra("fromTripDetail", false));
        // The playback range is the trip's start and end millis, as set by `trip`.
        assertEquals(millis("2024-05-06 09:00:00"), playback.getLongExtra("from", 0));
        assertEquals(millis("2024-05-06 09:30:00"), playback.getLongExtra("to", 0));
        // The intent is started for real to check that PlaybackActivity reads the same extras and
        // shows them in its first content view.
        PlaybackActivity screen = Robolectric.buildActivity(PlaybackActivity.class, playback).setup().get();
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals("Playback of vehicle 101\n06-05-2024 09:00:00 - 06-05-2024 09:30:00",
                ((android.widget.TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void offlineTheScreenLoadsNoPathAndRefusesPlayback() throws Exception {
        signIn();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to code that checks it.
        shadowOf(manager).setActiveNetworkInfo(null);
        TripDetailMapActivity activity = start(101, trip(new TripListItem.TripData(), "2024-05-06 09:00:00", "2024-05-06 09:30:00"));
        // Idling is enough here since nothing is expected to load; waitFor would have no condition
        // to meet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getGoogleMap().getPolylines().isEmpty());
        shadowOf(activity).clickMenuItem(com.tracking.fleetnav.R.id.menu_playback);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());
    }
}

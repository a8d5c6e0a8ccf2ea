/*
 * Tests the map for one fuel trip, reusing trip, millis and assertPathDrawn imported from
 * TripDetailMapActivityTest. start puts the trip and the vehicle details in the intent and builds
 * the activity. One test checks the drawn path, the title, the bottom sheet and the playback
 * intent. The other turns location off first and checks that no path loads and playback is
 * refused. Each test signs in before calling start.
 */
package welratec.trakzee.reports.fueltripcostsummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welratec.trakzee.reports.tripsummary.TripDetailMapActivityTest.assertPathDrawn;
import static welratec.trakzee.reports.tripsummary.TripDetailMapActivityTest.millis;
import static welratec.trakzee.reports.tripsummary.TripDetailMapActivityTest.trip;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.FuelTripListItem;

public class FuelTripDetailMapActivityTest extends AppTest {

    private FuelTripDetailMapActivity start() throws Exception {
        // The trip runs from 14:00 to 14:40, the range later passed to playback.
        FuelTripListItem.TripData trip = trip(new FuelTripListItem.TripData(), "2024-05-07 14:00:00", "2024-05-07 14:40:00");
        Intent intent = new Intent(app, FuelTripDetailMapActivity.class).putExtra("fuelTripDetailData", trip)
                .putExtra("vehicleId", 102).putExtra("vehicleNo", "GJ06CD5678").putExtra("speedUnit", "km/h")
                .putExtra("speedUnitFirst", "km").putExtra("vehicleType", "Tanker");
        // start does not sign in, so the location test can switch location off between sign-in and
        // launch.
        return Robolectric.buildActivity(FuelTripDetailMapActivity.class, intent).setup().get();
    }

    @Test
    public void fuelTripShowsItsPathAndOffersPlayback() throws Exception {
        signIn();
        FuelTripDetailMapActivity activity = start();
        // The map becomes ready asynchronously and the path is drawn after it, so the wait needs
        // both a map and at least one polyline.
        waitFor(() -> activity.getGoogleMap() != null && !activity.getGoogleMap().getPolylines().isEmpty());
        // 15:00 lies outside the trip
        assertPathDrawn(activity.getGoogleMap(), new LatLng(22.3072, 73.1812), new LatLng(22.3231, 73.2011), 3);
        // The title is the vehicle number from the intent.
        assertEquals("GJ06CD5678", activity.getSupportActionBar().getTitle());
        // The distance is shown with the "km" unit passed as speedUnitFirst.
        assertEquals("24.5 km", activity.getBinding().panelBottomSheet.tvTravelDistance.getText().toString());
        assertEquals("2", activity.getBinding().panelBottomSheet.tvAlerts.getText().toString());

        shadowOf(activity).clickMenuItem(com.tracking.fleetnav.R.id.menu_playback);
        // getNextStartedActivity consumes the intent that the playback menu started.
        Intent playback = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(102, playback.getIntExtra("vehicleId", 0));
        assertEquals("Tanker", playback.getStringExtra("vehicleType"));
        // The playback range equals the trip's start and end converted to epoch milliseconds by
        // millis.
        assertEquals(millis("2024-05-07 14:00:00"), playback.getLongExtra("from", 0));
        assertEquals(millis("2024-05-07 14:40:00"), playback.getLongExtra("to", 0));
    }

    @Test
    public void withLocationOffNoPathIsLoadedAndPlaybackIsRefused() throws Exception {
        signIn();
        // Location is switched off before start, so the activity finds it disabled from its first
        // step.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        FuelTripDetailMapActivity activity = start();
        // A single idle is used instead of waitFor because nothing is expected to arrive; an empty
        // polyline list then shows no path was loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getGoogleMap().getPolylines().isEmpty());
        shadowOf(activity).clickMenuItem(com.tracking.fleetnav.R.id.menu_playback);
        // A null intent means playback was not started; the toast gives the reason.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Location is turned off. Turn it on to see the trip.", ShadowToast.getTextOfLatestToast());
    }
}

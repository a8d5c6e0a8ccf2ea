/*
 * Drives the tyre-pressure screen under Robolectric against the server data that AppTest provides.
 * Each test signs in, launches the activity for a vehicle id and waits for the asynchronous load,
 * then checks one of four things: the main list, the bottom sheet, the empty view, or the
 * tap-to-scroll behaviour. launch resolves the concrete activity class through the package manager
 * and builds that class. sheet and mainList read views from the activity's binding, so they are
 * only usable after launch has finished setup.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TpmsAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tracking.fleetnav.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;
import welratec.trakzee.models.TPMSItem;

public class TPMSActivityTest extends AppTest {

    /** Starts the screen that the manifest registers for TPMSActivity, with the vehicle's id. */
    private TPMSActivity launch(int vehicleId) throws Exception {
        // Signing in first means the activity's setup and its first request run with a signed-in
        // session.
        signIn();
        Intent intent = new Intent(app, TPMSActivity.class).putExtra("vehicleId", vehicleId);
        // resolveActivity returns the activity registered for this intent, or null if there is
        // none, in which case reading activityInfo throws a NullPointerException. The class name
        // is then loaded by reflection and narrowed to Activity so buildActivity gets a concrete
        // type.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // setup() runs the create, start, resume and visible steps, so the binding and its views
        // exist when the helpers below read them.
        return (TPMSActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    private static BottomSheetBehavior<?> sheet(TPMSActivity activity) {
        // BottomSheetBehavior.from throws IllegalArgumentException when the view's layout params
        // do not carry a bottom-sheet behaviour.
        return BottomSheetBehavior.from(activity.getBinding().bottomSheet.bottomSheetLayout);
    }

    private static RecyclerView mainList(TPMSActivity activity) {
        return activity.getBinding().tpmsRecycler;
    }

    @Test
    public void listsTheWheelsWithoutTheSpareAndTheSheetWithIt() throws Exception {
        TPMSActivity activity;
        // The stand-in answers under the lock on its data: here the answer comes after the first
        // layout, as over a real network.
        synchronized (server.data()) {
            activity = launch(101);
            // Idling the main looper for 100 ms while the lock is still held lets the activity
            // finish its first layout before any answer can be delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Leaving the block releases the lock, so the answer can now arrive, and the test polls
        // until the adapter reports items.
        waitFor(() -> mainList(activity).getAdapter().getItemCount() > 0);

        TpmsAdapter adapter = (TpmsAdapter) mainList(activity).getAdapter();
        // The sheet lists 19 entries against 18 in the main list, which is the one spare wheel
        // that the loop shows is absent from the main list.
        assertEquals(18, adapter.getItemCount());
        for (TPMSItem.TPMSWheel wheel : adapter.getCurrentList()) assertFalse(wheel.isSpareWheel());
        RecyclerView wheels = activity.getBinding().bottomSheet.wheelsRecycler;
        assertEquals(19, wheels.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for positions that are not laid out;
        // position 0 is on screen after the first layout.
        View first = mainList(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Steer left", ((TextView) first.findViewById(R.id.tvWheelName)).getText().toString());
        assertEquals("110.0 psi", ((TextView) first.findViewById(R.id.tvPressure)).getText().toString());
        assertEquals(View.GONE, activity.getBinding().emptyView.getRoot().getVisibility());
        int peekView = activity.getBinding().bottomSheet.peekView.getHeight();
        assertTrue(peekView > 0);
        // The peek height is thirteen peek-view heights, so a 40 px peek view gives 13 × 40 = 520
        // px.
        assertEquals(13 * peekView, sheet(activity).getPeekHeight());

        // Clicking close calls finish, which isFinishing reports before the activity is destroyed.
        activity.getBinding().closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVehicleWithoutWheelsShowsTheEmptyViewAndCollapsesTheSheet() throws Exception {
        TPMSActivity activity = launch(102);
        // Vehicle 102 has no wheels, so the item count is 0 both before and after loading. The
        // visibility of the empty view is the only sign that the load has finished.
        waitFor(() -> activity.getBinding().emptyView.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(0, mainList(activity).getAdapter().getItemCount());
        assertEquals(0, sheet(activity).getPeekHeight());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(activity).getState());
    }

    @Test
    public void aBackEndErrorOpensTheDefaultScreen() throws Exception {
        // Removing the "tpms" entry makes the request fail. peekNextStartedActivity only looks at
        // the next started intent, so getNextStartedActivity below can still consume it.
        server.data().remove("tpms");
        TPMSActivity activity = launch(101);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(BottomNavigationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAWheelExpandsTheSheetAndScrollsItToThatWheel() throws Exception {
        TPMSActivity activity = launch(101);
        waitFor(() -> mainList(activity).getAdapter().getItemCount() > 0);
        RecyclerView wheels = activity.getBinding().bottomSheet.wheelsRecycler;
        LinearLayoutManager sheetLayout = (LinearLayoutManager) wheels.getLayoutManager();
        // Row 17 starts out below the sheet's visible rows, so finding it visible after the tap
        // proves the tap scrolled the sheet.
        assertTrue(sheetLayout.findLastVisibleItemPosition() < 17);

        // Scrolling the main list and idling lays out row 17, so its view holder exists for the
        // click.
        mainList(activity).scrollToPosition(17);
        shadowOf(Looper.getMainLooper()).idle();
        mainList(activity).findViewHolderForAdapterPosition(17).itemView.performClick();
        // Two seconds of looper time let the sheet expand and its list scroll to row 17 before the
        // state and positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(activity).getState());
        assertTrue(sheetLayout.findFirstVisibleItemPosition() <= 17 && sheetLayout.findLastVisibleItemPosition() >= 17);
    }
}

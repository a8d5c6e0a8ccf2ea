/*
 * Exercises the share-location screen against the test server. The screen is launched through its
 * manifest registration, and each test waits until the geofences and places are in the view model
 * before it touches the form. Row pickers open a dialog with an optional search box and a list.
 * Sending goes through the menu item and ends in a chooser intent whose wrapped text is read back,
 * while the server's stored shares show what was saved. The tests cover a normal send, validation
 * messages, a guest choosing a vehicle and a place, and filling the mobile number from a contact
 * supplied by a local content provider.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tracking.fleetnav.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import databinding.ActivityShareLocationBinding;
import support.AppTest;
import viewmodel.MainViewModel;

public class ShareLocationActivityTest extends AppTest {

    /** Starts the screen as the manifest registers it, once the geofences and places have arrived. */
    private ShareLocationActivity launch(Intent intent) throws Exception {
        signIn();
        intent.setClass(app, ShareLocationActivity.class);
        // The class name comes from the manifest entry the intent resolves to. The cast then
        // requires that class to be ShareLocationActivity or a subclass of it.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        ShareLocationActivity activity = (ShareLocationActivity) Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // The view model is taken from the activity's ViewModelStore, and launch returns only once
        // both of its results are non-null.
        MainViewModel model = new ViewModelProvider(activity).get(MainViewModel.class);
        waitFor(() -> model.geofencesResult().getValue() != null && model.poisResult().getValue() != null);
        return activity;
    }

    private ShareLocationActivity launchFor(String vehicleId) throws Exception {
        // The vehicleId extra preselects the vehicle, and the location extra supplies the location
        // line of the shared text.
        return launch(new Intent().putExtra("vehicleId", vehicleId).putExtra("location", "Pune station"));
    }

    /** Opens the row's picker, optionally searches it, and taps the row at this position. */
    private static RecyclerView pick(ReportDetailTextView row, String search, int position) {
        row.getValueTextView().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The search text filters the list. Idling lets the filtering and the layout run before a
        // holder is looked up.
        if (search != null) ((EditText) dialog.findViewById(R.id.pickerSearch)).setText(search);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.pickerList);
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so a position outside the shown list throws here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles again so that the click's selection reaches the row before the caller asserts on
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static void send(ShareLocationActivity activity) {
        // clickMenuItem delivers the menu_send item to the activity's options item handling.
        shadowOf(activity).clickMenuItem(R.id.menu_send);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String sharedText(ShareLocationActivity activity) {
        // The chooser is polled, because it may only start once the send request has been
        // answered.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // is the message.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private JsonArray shares() {
        // The shares the test server has stored, read after a send to see what was saved.
        return server.data().getAsJsonObject("shareLocation").getAsJsonArray("shares");
    }

    @Test
    public void sendingAShareFillsTheTextWithTheLinkAndOpensTheShareSheet() throws Exception {
        ShareLocationActivity activity = launchFor("101");
        ActivityShareLocationBinding binding = activity.getBinding();
        // Vehicle 101 from the extra fills the vehicle row with its name.
        assertEquals("MH12 AB 1001", binding.vehicleView.getValueText());
        binding.mobileView.setValueText("9876543210");
        binding.emailView.setValueText("ops@example.com");

        send(activity);
        String text = sharedText(activity);

        // The link is the server's base URL followed by the path of the first stored share, s1.
        String link = server.baseUrl() + "share/s1";
        assertTrue(text, text.startsWith("Object number : MH12 AB 1001\nDate : "));
        assertTrue(text, text.endsWith("\nLocation : Pune station\nLocate Your Vehicle : " + link));
        assertEquals(text, binding.shareTextView.getText().toString());
        assertEquals("SMS and e-mail sent successfully", ShadowToast.getTextOfLatestToast());
        // No AlertDialog appeared, so no validation rule was triggered.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        JsonObject saved = shares().get(0).getAsJsonObject();
        // With no validity picked, the share is saved with the '2 Hours' code and an expiry time.
        assertEquals("2 Hours", saved.get("code").getAsString());
        assertTrue(saved.has("expiresAt"));

        // The share button opens a chooser again with the same text.
        binding.shareButton.performClick();
        assertEquals(text, sharedText(activity));
    }

    @Test
    public void invalidInputIsRefusedBeforeSending() throws Exception {
        // An empty geofence list is set before launch, so the geofence validity later finds
        // nothing to pick.
        server.data().getAsJsonObject("shareLocation").add("geofences", new JsonArray());
        ShareLocationActivity activity = launchFor("101");
        ActivityShareLocationBinding binding = activity.getBinding();

        // Sharing before any text has been prepared is refused.
        binding.shareButton.performClick();
        assertEquals("The location is not available yet", ShadowToast.getTextOfLatestToast());

        // From here on, each step corrects the previous field and breaks the next rule: mobile
        // length, then e-mail, then minutes, then the area choice.
        binding.mobileView.setValueText("12345");
        send(activity);
        assertEquals("The mobile number must have 10 to 15 digits", ShadowToast.getTextOfLatestToast());

        binding.mobileView.setValueText("9876543210");
        binding.emailView.setValueText("ops@");
        send(activity);
        assertEquals("Enter a valid e-mail address", ShadowToast.getTextOfLatestToast());

        pick(binding.validityView, null, 0);  // custom minutes
        // Custom minutes reveals the minutes field. It starts at 0, which sending refuses.
        assertEquals(View.VISIBLE, binding.minutesView.getVisibility());
        assertEquals("0", binding.minutesView.getValueText());
        send(activity);
        assertEquals("Please enter minutes more than 0", ShadowToast.getTextOfLatestToast());

        // The search narrows the validity list, so position 0 is the geofence option.
        pick(binding.validityView, "geofence", 0);  // a geofence, while there is none
        assertEquals("No geofence available", binding.locationOptionView.getValueText());
        send(activity);
        // This rule is reported in an AlertDialog rather than a toast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please select a geofence or a place for this validity",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // None of the refused attempts started a chooser or stored a share.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(0, shares().size());
    }

    @Test
    public void aGuestPicksAVehicleAndAPlaceToShareUpTo() throws Exception {
        // A guest launch without extras leaves the vehicle unselected, which the row's hint shows.
        prefs.setGuestUser(true);
        ShareLocationActivity activity = launch(new Intent());
        ActivityShareLocationBinding binding = activity.getBinding();
        assertEquals("Select", binding.vehicleView.getValueTextView().getHint().toString());

        pick(binding.vehicleView, null, 1);
        assertEquals("MH12 CD 2002", binding.vehicleView.getValueText());
        // Choosing the place validity preselects the first place in the area row.
        pick(binding.validityView, "place", 0);
        assertEquals("City fuel", binding.locationOptionView.getValueText());
        RecyclerView places = pick(binding.locationOptionView, null, 1);
        assertEquals(2, places.getAdapter().getItemCount());  // the place of an unknown type is left out
        assertEquals("Acme warehouse", binding.locationOptionView.getValueText());

        send(activity);
        // This share's text begins at the date line, with no object number line before it.
        assertTrue(sharedText(activity).startsWith("Date : "));
        JsonObject saved = shares().get(0).getAsJsonObject();
        // The stored share records the picked vehicle, 'poi' as its until type and the id of the
        // picked place.
        assertEquals(102, saved.get("vehicleId").getAsInt());
        assertEquals("poi", saved.get("until").getAsString());
        assertEquals("52", saved.get("areaId").getAsString());
    }

    /** The phone's contacts: contact 7 with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                if (args[0].equals("7")) phones.addRow(new Object[]{"9822012345"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            contact.addRow(new Object[]{uri.getLastPathSegment(), 1});
            return contact;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void thePickedContactsNumberGoesIntoTheMobileField() throws Exception {
        // Registers Contacts under the contacts authority, so the screen's queries reach it, and
        // the permission grant lets the screen read contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ShareLocationActivity activity = launchFor("101");

        activity.getBinding().contactButton.performClick();
        Intent pickIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        // The picked contact URI ends in 7, which the provider answers with one number.
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));

        assertEquals("9822012345", activity.getBinding().mobileView.getValueText());
    }
}

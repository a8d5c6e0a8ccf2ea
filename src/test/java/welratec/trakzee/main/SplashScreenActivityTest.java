/*
 * Covers the start-up decisions of the splash screen against the test server: a saved session, a
 * first launch, a blocked app version, a refused login, the server-list lookup with its fallback
 * URLs, and no network. Each test launches the activity the manifest marks as the launcher, then
 * checks the next started intent, dialogs, toasts and saved preferences. Server data and
 * preferences are changed before launch, because the splash acts during setup.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;

import config.BuildConfig;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

public class SplashScreenActivityTest extends AppTest {

    /** Starts the activity that the manifest registers as the launcher. */
    private SplashScreenActivity launch() throws Exception {
        // getLaunchIntentForPackage yields the launcher intent. The registered class is loaded by
        // name, and asSubclass fails the test when it is not a SplashScreenActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        return (SplashScreenActivity) Robolectric.buildActivity(Class.forName(name).asSubclass(SplashScreenActivity.class), launcher).setup().get();
    }

    private static String nextScreen(SplashScreenActivity activity) {
        // Network answers arrive on other threads, so the started intent is polled.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String deadUrl() throws Exception {
        // Port 0 binds a free local port. Closing the socket at once leaves nothing listening, so
        // connections to this URL are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    @Test
    public void savedSessionLogsInAndOpensTheMainScreenWithTheWarning() throws Exception {
        signIn();
        SplashScreenActivity activity = launch();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Server maintenance on Sunday 02:00 to 03:00", main.getStringExtra("warningMessage"));
        // The splash finishes itself after handing over to the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchOpensLoginAfterTwoSeconds() throws Exception {
        SplashScreenActivity activity = launch();
        // Nothing has started after 1900 ms, and login starts 100 ms later, which pins the delay
        // at two seconds on the paused main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void blockedVersionShowsItsDialogAndCloses() throws Exception {
        // Marks version 1.0 as blocked on the server before the splash checks it.
        server.data().getAsJsonObject("appVersions").addProperty("1.0", "BLOCK");
        signIn();
        SplashScreenActivity activity = launch();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Close", dialog.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Pressing Close finishes the activity without starting any next screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void refusedLoginClearsTheSessionAndOpensLogin() throws Exception {
        signIn();
        // A wrong saved password makes the server refuse the automatic login.
        prefs.setPassword("wrong");
        SplashScreenActivity activity = launch();
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));
        assertFalse(prefs.isLoggedIn());
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverListLookupSavesTheFirstServer() throws Exception {
        // Not a first launch and no session: the splash looks up the server list, saves the first
        // entry and opens login.
        prefs.setFirstLaunch(false);
        SplashScreenActivity activity = launch();
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));
        assertEquals("iNAV", prefs.getServerCode());
        assertEquals("Fleet Central", prefs.getServerName());
        assertEquals(server.baseUrl(), prefs.getBaseUrl());
    }

    @Test
    public void anEmptyServerListIsAnUnknownServerName() throws Exception {
        // The server-list route now answers with an empty array.
        server.route("/api/login/servers", request -> new JsonArray());
        prefs.setFirstLaunch(false);
        SplashScreenActivity activity = launch();
        waitFor(() -> "Invalid server name".equals(ShadowToast.getTextOfLatestToast()));
        // The base URL ends as the default value, and no next screen starts.
        assertEquals("https://default-server.example/", prefs.getBaseUrl());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void unreachableServerTriesEachFallbackUrlThenTheDefault() throws Exception {
        prefs.setFirstLaunch(false);
        // SERVER_URL_ARRAY is a static array seen by every test, so a copy is taken here and
        // restored in finally.
        String[] saved = BuildConfig.SERVER_URL_ARRAY.clone();
        try {
            String live = server.baseUrl();
            // The saved URL and the first fallback are dead while the second is live. Reaching
            // login with the server code saved shows that the live fallback was used.
            prefs.setBaseUrl(deadUrl());
            BuildConfig.SERVER_URL_ARRAY[0] = deadUrl();
            BuildConfig.SERVER_URL_ARRAY[1] = live;
            assertEquals(LoginActivity.class.getName(), nextScreen(launch()));
            assertEquals("iNAV", prefs.getServerCode());

            // Second pass: the saved server is cleared and every fallback is dead, so the splash
            // ends on the default URL and shows an AlertDialog.
            prefs.saveServer("", "", "", deadUrl());
            for (int i = 0; i < saved.length; i++) BuildConfig.SERVER_URL_ARRAY[i] = deadUrl();
            launch();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertEquals("https://default-server.example/", prefs.getBaseUrl());
        } finally {
            System.arraycopy(saved, 0, BuildConfig.SERVER_URL_ARRAY, 0, saved.length);
        }
    }

    @Test
    public void offlineWithoutASessionSaysSoAndCloses() throws Exception {
        prefs.setFirstLaunch(false);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. Without a session, the splash finishes during setup
        // with a toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashScreenActivity activity = launch();
        assertTrue(activity.isFinishing());
        assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());
    }
}

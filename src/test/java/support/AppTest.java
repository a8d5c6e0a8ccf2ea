package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.FleetServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.PreferenceHelper;

/** Runs each test against a fresh back-end stand-in that the app's base-URL setting points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected FleetServer server;
    protected Application app;
    protected PreferenceHelper prefs;

    @Before
    public void startBackend() throws Exception {
        server = new FleetServer(FleetServer.loadData()).start(0);
        app = RuntimeEnvironment.getApplication();
        prefs = new PreferenceHelper(app);
        prefs.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** A saved session of the stand-in's demo user. */
    protected void signIn() {
        prefs.setUserName("demo");
        prefs.setPassword("demo123");
        prefs.setUserId("11");
        prefs.setLoggedIn(true);
        prefs.setFirstLaunch(false);
    }

    /** Runs the main looper until the condition holds (back-end answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

/*
 * Logs in through the form against the test server, follows the started intent into the main
 * screen, and then waits for the ten arranged widgets and finds one by its visible title.
 */
package welratec.trakzee.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tracking.fleetnav.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTest;
import support.ViewTexts;

public class LoginActivityTest extends AppTest {

    @Test
    public void typedLoginOpensTheMainScreenWithTheArrangedWidgets() {
        Intent intent = new Intent(app, LoginActivity.class);
        // The explicit intent must resolve through the package manager, so the manifest has to
        // register LoginActivity.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("demo");
        ((EditText) login.findViewById(R.id.etPassword)).setText("demo123");
        login.findViewById(R.id.btnLogin).performClick();
        // The login answer arrives on another thread, so the next started intent is polled.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BottomNavigationActivity main = Robolectric.buildActivity(BottomNavigationActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ViewGroup widgets = main.findViewById(R.id.widgetContainer);
        // Widgets are added once their arrangement arrives, so the count is polled rather than
        // read at once.
        waitFor(() -> widgets.getChildCount() == 10);
        assertTrue(ViewTexts.of(widgets).contains("Fleet status"));
    }
}

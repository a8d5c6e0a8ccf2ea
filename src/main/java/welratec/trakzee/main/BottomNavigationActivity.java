/*
 * Shows the main screen built on BaseActivity's inflated binding. It puts a DashboardFragment into
 * R.id.container, then shows the "warningMessage" extra that LoginActivity sets, if it has one.
 */
package welratec.trakzee.main;

import android.os.Bundle;

import com.tracking.fleetnav.R;

import databinding.ActivityBottomNavigationBinding;

import il.BaseActivity;

import welratec.trakzee.fragment.dashboard.DashboardFragment;

/** The main screen after login; shows the login's warning message, if any. */
public final class BottomNavigationActivity extends BaseActivity<ActivityBottomNavigationBinding> {

    public BottomNavigationActivity() {
        super(ActivityBottomNavigationBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is placed only on a first start, because after a recreation the
        // FragmentManager has already restored the one in R.id.container. commitNow runs the
        // transaction before onCreate goes on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new DashboardFragment()).commitNow();
        }
        // The intent survives a recreation, so a non-empty message is shown again, for example
        // after a rotation.
        String warningMessage = getIntent().getStringExtra("warningMessage");
        if (warningMessage != null && !warningMessage.isEmpty()) {
            showMessage(warningMessage);
        }
    }
}

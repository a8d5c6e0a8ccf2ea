package welratec.trakzee.main;

import android.os.Bundle;

import databinding.ActivityBottomNavigationBinding;

import il.BaseActivity;

/** The main screen after login; shows the login's warning message, if any. */
public final class BottomNavigationActivity extends BaseActivity<ActivityBottomNavigationBinding> {

    public BottomNavigationActivity() {
        super(ActivityBottomNavigationBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String warningMessage = getIntent().getStringExtra("warningMessage");
        if (warningMessage != null && !warningMessage.isEmpty()) {
            showMessage(warningMessage);
        }
    }
}

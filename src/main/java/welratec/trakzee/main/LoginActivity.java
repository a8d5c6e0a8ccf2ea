/*
 * Signs in through LoginViewModel and reacts to its two LiveData results in order. A click checks
 * the network, shows progress and starts the login with the trimmed user name. The login result
 * either shows an error or, for "UPDATE" or "BLOCK", the version dialog; any other success keeps
 * the progress shown until the rights result arrives. That rights result saves the rights when it
 * succeeds, then opens BottomNavigationActivity with the warning message and closes this screen.
 */
package welratec.trakzee.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import api.VersionInfo;

import databinding.ActivityLoginBinding;

import il.BaseActivity;

import kotlin.Pair;

import network.Resource;

import utils.RightsManager;

import viewmodel.LoginViewModel;

import welratec.trakzee.models.WidgetRightsItem;

/** Signs the user in with a user name and password, then opens the main screen. */
public final class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    private LoginViewModel loginViewModel;

    public LoginActivity() {
        super(ActivityLoginBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs on every create, so the first-launch flag is cleared as soon as this screen
        // appears.
        getPreferences().setFirstLaunch(false);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        getBinding().btnLogin.setOnClickListener(v -> {
            if (!isNetworkAvailable()) {
                showNoInternet();
                return;
            }
            showProgress();
            // Only the user name is trimmed, so spaces in the password are sent as typed.
            loginViewModel.login(getBinding().etUserName.getText().toString().trim(),
                    getBinding().etPassword.getText().toString(), getAlertTextBuilder());
        });
        // An error hides the progress here; for a success the progress hides only in the
        // version-dialog case.
        loginViewModel.getLoginResult().observe(this, result -> {
            if (result instanceof Resource.Error) {
                hideProgress();
                showMessage(((Resource.Error<?>) result).getMessage());
            } else if (result instanceof Resource.Success) {
                Pair<VersionInfo, String> answer = ((Resource.Success<Pair<VersionInfo, String>>) result).getData();
                // As on the splash: an "UPDATE" or "BLOCK" answer loads no rights and shows its dialog.
                if ("UPDATE".equals(answer.getSecond()) || "BLOCK".equals(answer.getSecond())) {
                    hideProgress();
                    SplashScreenActivity.showVersionDialog(this, answer.getFirst(), answer.getSecond());
                }
            }
        });
        loginViewModel.getRightsResult().observe(this, result -> {
            // The progress hides for every rights result, and even a failed one goes on to the
            // main screen, just without saving rights.
            hideProgress();
            if (result instanceof Resource.Success) {
                RightsManager.INSTANCE.saveRights(this, ((Resource.Success<WidgetRightsItem>) result).getData());
            }
            Intent intent = new Intent(this, BottomNavigationActivity.class);
            // The message may be null or empty, and BottomNavigationActivity then shows nothing.
            intent.putExtra("warningMessage", loginViewModel.getWarningMessage());
            startActivity(intent);
            // Finishing removes the login from the back stack, so Back does not return to it.
            finish();
        });
    }
}

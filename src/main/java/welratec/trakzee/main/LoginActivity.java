package welratec.trakzee.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import databinding.ActivityLoginBinding;

import il.BaseActivity;

import network.Resource;

import viewmodel.LoginViewModel;

/** Signs the user in with a user name and password, then opens the main screen. */
public final class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    private LoginViewModel loginViewModel;

    public LoginActivity() {
        super(ActivityLoginBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferences().setFirstLaunch(false);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        getBinding().btnLogin.setOnClickListener(v -> {
            if (!isNetworkAvailable()) {
                showNoInternet();
                return;
            }
            showProgress();
            loginViewModel.login(getBinding().etUserName.getText().toString().trim(),
                    getBinding().etPassword.getText().toString(), getAlertTextBuilder());
        });
        loginViewModel.getLoginResult().observe(this, result -> {
            if (result instanceof Resource.Error) {
                hideProgress();
                showMessage(((Resource.Error<?>) result).getMessage());
            }
        });
        loginViewModel.getRightsResult().observe(this, result -> {
            hideProgress();
            Intent intent = new Intent(this, BottomNavigationActivity.class);
            intent.putExtra("warningMessage", loginViewModel.getWarningMessage());
            startActivity(intent);
            finish();
        });
    }
}

/*
 * Takes a server name, asks the API for the matching server list on an IO thread and handles the
 * answer on the main thread. A non-empty answer saves the code together with the first entry's
 * SERVERNAME, IPADDRESS and SERVERURL, then opens the login screen. An empty or unsuccessful
 * answer says the name is invalid, and a thrown error says the server is unreachable.
 */
package welratec.trakzee.main;

import android.os.Bundle;

import com.tracking.fleetnav.R;

import databinding.ActivityServerConnectBinding;

import il.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Looks up a server by its name in the server list, saves it and goes on to the login screen. */
public final class ServerConnectActivity extends BaseActivity<ActivityServerConnectBinding> {

    public ServerConnectActivity() {
        super(ActivityServerConnectBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field starts with the saved code, so a returning user can reconnect with one tap.
        getBinding().etServerName.setText(getPreferences().getServerCode());
        // The name is trimmed before the lookup, and that same trimmed text is the code that gets
        // saved.
        getBinding().btnConnect.setOnClickListener(v -> connect(getBinding().etServerName.getText().toString().trim()));
    }

    private void connect(String code) {
        if (!isNetworkAvailable()) {
            showNoInternet();
            return;
        }
        showProgress();
        getApiService().getServerList(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideProgress();
                    // Only the first entry is used when the list holds several servers.
                    if (response.isSuccess() && response.getData() != null && !response.getData().isEmpty()) {
                        com.google.gson.JsonObject server = response.getData().get(0);
                        getPreferences().saveServer(code, server.get("SERVERNAME").getAsString(),
                                server.get("IPADDRESS").getAsString(), server.get("SERVERURL").getAsString());
                        openLoginScreen();
                    } else {
                        showMessage(getString(R.string.invalid_server_name));
                    }
                }, throwable -> {
                    hideProgress();
                    showMessage(getString(R.string.server_unreachable));
                });
    }
}

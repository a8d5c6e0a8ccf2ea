/*
 * Decides where the app goes at start-up and drives that move. onCreate first rewrites the stored
 * base URL for the flavor, then routeNextScreen chooses a path from saved state. A stored login is
 * replayed through LoginViewModel, a first launch waits two seconds before the login screen, and
 * otherwise the server list is fetched and its first entry saved. Login and rights answers arrive
 * through the LiveData observers set in observeViewModel, which show version dialogs or the
 * unreachable dialog, or move on to the main screen. serverUrlIndex carries the fallback position
 * across recursive server-list calls, and preferences are read and written throughout.
 */
package welratec.trakzee.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import api.ApiResponse;
import api.ProgressHelper;
import api.VersionInfo;

import il.BaseActivity;

import com.tracking.fleetnav.R;

import config.BuildConfig;

import network.Resource;

import databinding.SplashActivityBinding;

import dialog.DialogHelper;

import error.ErrorHandler;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.text.StringsKt;

import welratec.trakzee.models.WidgetRightsItem;

import utils.RightsManager;

import viewmodel.LoginViewModel;

public final class SplashScreenActivity extends BaseActivity<SplashActivityBinding> {

    public static final Companion Companion = new Companion();

    /**
     * Next position in BuildConfig.SERVER_URL_ARRAY to try when the server list is unreachable; it
     * goes up by one per retry and is reset to 0 once the array is used up or the request fails.
     */
    private int serverUrlIndex;
    private LoginViewModel loginViewModel;
    /**
     * Request code matched in onActivityResult; an OK or cancelled result for it restarts routing.
     */
    private static final int REQ_CODE_FORCE_UPDATE = 1001;
    /**
     * Milliseconds that openActivityDelayed waits before switching screens.
     */
    private static final long DELAY_ON_SPLASH = 2000;

    public SplashScreenActivity() {
        super(SplashScreenActivityInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before routeNextScreen, whose logged-in branch calls login on it.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // Runs first so that every request started by routeNextScreen uses the rewritten base URL.
        setFlavorBaseUrl();
        routeNextScreen();

        // 🔥 Status bar color update based on flavor
        if (StringsKt.equals("flavormain", "flavoreight", true) || StringsKt.equals("flavormain", "flavornine", true)) {
            getAlertTextBuilder().setStatusBarColor(this, R.color.colorYakuza);
        } else {
            getAlertTextBuilder().setStatusBarColor(this, R.color.colorPrimary);
        }
        // The observers registered here receive the login and rights results that loginIfPossible
        // triggers.
        observeViewModel();
    }

    private void openActivityDelayed(Class<?> activity) {
        // Posted to the main looper, so the screen switch and finish run on the UI thread after
        // DELAY_ON_SPLASH, 2000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            BaseActivity.openActivity(SplashScreenActivity.this, activity, false, 2, null);
            finish();
        }, DELAY_ON_SPLASH);
    }

    private void routeNextScreen() {
        // Counted on every routing pass, including each rerun from onActivityResult.
        getPreferences().setRetryCount(getPreferences().getRetryCount() + 1);

        if (getPreferences().isLoggedIn()) {
            loginIfPossible();
        } else {
            if (getPreferences().isFirstLaunch()) {
                openActivityDelayed(LoginActivity.class);
            } else if (!getPreferences().isFirstLaunch()) {
                // If isConnected fails but isNetworkAvailable passes, the server list is fetched
                // directly instead of opening the server picker.
                if (getAlertTextBuilder().isConnected(this)) {
                    BaseActivity.openActivity(this, ServerConnectActivity.class, false, 2, null);
                    finish();
                } else if (isNetworkAvailable()) {
                    loadServerList();
                } else {
                    // With no network at all the activity finishes and only a message is shown.
                    finish();
                    showMessage(getString(R.string.internet_connection_not_available));
                }
            }
        }
    }

    public void loginIfPossible() {
        if (isNetworkAvailable()) {
            // The answer is not returned here; it arrives through the getLoginResult observer in
            // observeViewModel.
            loginViewModel.login(getPreferences().getUserName(), getPreferences().getPassword(), getAlertTextBuilder());
        } else {
            openLoginScreen();
        }
    }

    private void loadServerList() {
        // The request runs on the IO scheduler and its answer is handled on the main thread, where
        // the activity and dialogs are touched; onErrorReturn delivers a stream error to onNext as
        // an empty response.
        getApiService().getServerList("iNAV")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> ApiResponse.Companion.empty())
                .subscribe(new Observer<ApiResponse<ArrayList<JsonObject>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ApiResponse<ArrayList<JsonObject>> apiResponse) {
                        // An empty server list is answered as an unknown server name below.
                        if (apiResponse.isSuccess() && apiResponse.getData() != null && !apiResponse.getData().isEmpty()) {
                            ArrayList<JsonObject> data = apiResponse.getData();
                            // Only the first server entry is used.
                            JsonObject serverItem = data.get(0);
                            String serverName = serverItem.get("SERVERNAME").getAsString();
                            String ipAddress = serverItem.get("IPADDRESS").getAsString();
                            String serverUrl = serverItem.get("SERVERURL").getAsString();
                            ProgressHelper.INSTANCE.dismissProgress();
                            // The three fields read above are stored as the active server together
                            // with the trimmed name iNAV.
                            getPreferences().saveServer(StringsKt.trim((CharSequence) "iNAV").toString(), serverName, ipAddress, serverUrl);
                            BaseActivity.openActivity(SplashScreenActivity.this, LoginActivity.class, false, 2, null);
                            finish();
                        } else {
                            ProgressHelper.INSTANCE.dismissProgress();
                            if (apiResponse.isUnreachable()) {
                                // Fallback walk: with three URLs the calls try indexes 0, 1 and 2
                                // in turn, each recursive call using the newly stored base URL; at
                                // index 3 the walk stops, resets to 0 and falls back to the
                                // default URL.
                                if (serverUrlIndex < BuildConfig.SERVER_URL_ARRAY.length) {
                                    getPreferences().setBaseUrl(BuildConfig.SERVER_URL_ARRAY[serverUrlIndex]);
                                    serverUrlIndex++;
                                    loadServerList();
                                } else {
                                    serverUrlIndex = 0;
                                    getPreferences().setBaseUrl("https://default-server.example/");
                                    showUnreachableDialog();
                                    openDefaultScreen();
                                }
                            } else {
                                // Reachable but with no usable entry: the default URL is restored
                                // and the server name is reported invalid, with no navigation.
                                getPreferences().setBaseUrl("https://default-server.example/");
                                showMessage(getString(R.string.invalid_server_name));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same ending as an exhausted fallback walk.
                        serverUrlIndex = 0;
                        getPreferences().setBaseUrl("https://default-server.example/");
                        showUnreachableDialog();
                        openDefaultScreen();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void observeViewModel() {
        loginViewModel.getLoginResult().observe(this, result -> {
            if (result instanceof Resource.Success) {
                // A success carries a Pair of VersionInfo and an action string, which
                // showVersionDialog turns into a dialog.
                VersionInfo versionInfo = (VersionInfo) ((Pair<?, ?>) ((Resource.Success) result).getData()).getFirst();
                String action = (String) ((Pair<?, ?>) ((Resource.Success) result).getData()).getSecond();
                showVersionDialog(this, versionInfo, action);
            } else if (result instanceof Resource.Error) {
                Resource.Error errorResult = (Resource.Error) result;
                Exception exception = errorResult.getException();
                // Only an IllegalStateException with a non-empty message reaches the else branch;
                // any other exception, including a null one, for which instanceof is false, shows
                // the unreachable dialog.
                if (exception instanceof ConnectException || exception instanceof UnknownHostException || exception instanceof JsonParseException || !(exception instanceof IllegalStateException) || errorResult.getMessage().isEmpty()) {
                    showUnreachableDialog();
                } else {
                    ErrorHandler.handleError(errorResult, this);
                    getPreferences().clearSession();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }
            }
        });

        // The rights answer ends the splash flow: a success is saved through RightsManager, but a
        // failure still opens BottomNavigationActivity, carrying the view model's warning message.
        loginViewModel.getRightsResult().observe(this, result -> {
            hideProgress();
            if (result instanceof Resource.Success) {
                RightsManager.INSTANCE.saveRights(this, (WidgetRightsItem) ((Resource.Success) result).getData());
            }

            Intent intent = new Intent(this, BottomNavigationActivity.class);
            intent.putExtra("warningMessage", loginViewModel.getWarningMessage());
            startActivity(intent);
            finish();
        });
    }

    /** Shows the dialog of a login answer (also on the login screen). */
    static void showVersionDialog(Activity activity, VersionInfo versionInfo, String action) {
        // Only UPDATE and BLOCK show anything, and each needs its title, message and button text
        // to be non-null; any other action or missing text leaves no dialog.
        if ("UPDATE".equals(action)) {
            if (versionInfo.getTitle() != null && versionInfo.getMessage() != null && versionInfo.getUpdateButton() != null) {
                DialogHelper.INSTANCE.showUpdateDialog(activity, versionInfo.getTitle(), versionInfo.getMessage(), versionInfo.getUpdateButton(), false, () -> {
                    // Open Play Store
                    try {
                        // The market scheme needs a store app; when none handles it,
                        // ActivityNotFoundException sends the user to the web page instead.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tracking.fleetnav")));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tracking.fleetnav")));
                    }
                    // The calling activity closes after the store is opened.
                    activity.finish();
                });
            }
        } else if ("BLOCK".equals(action)) {
            if (versionInfo.getTitle() != null && versionInfo.getMessage() != null && versionInfo.getBlockButton() != null) {
                // BLOCK offers no way forward; its button only closes the activity.
                DialogHelper.INSTANCE.showUpdateDialog(activity, versionInfo.getTitle(), versionInfo.getMessage(), versionInfo.getBlockButton(), false, () -> activity.finish());
            }
        }
    }

    private void showUnreachableDialog() {
        try {
            // Retry reruns loginIfPossible and Close finishes the activity; any exception while
            // building the dialog is printed, not rethrown.
            DialogHelper.INSTANCE.showDialog(this, getString(R.string.server_unreachable), getString(R.string.server_is_out_of_reach_please_try_again_later), getString(R.string.re_try), getString(R.string.close), false, new DialogHelper.RetryListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onRetry() {
                    loginIfPossible();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_FORCE_UPDATE) {
            // RESULT_OK and RESULT_CANCELED both rerun routing, RESULT_FIRST_USER shows an error,
            // and other codes do nothing.
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                routeNextScreen();
            } else if (resultCode == Activity.RESULT_FIRST_USER) {
                showMessage(getString(R.string.oops_something_wrong_server));
            }
        }
    }

    // Flavor names are compared as inlined build constants
    private void setFlavorBaseUrl() {
        // Each branch swaps the stored base URL only when it matches that flavor's old address, by
        // case-insensitive contains or equals, and dismisses any progress; otherwise the stored
        // value is kept.
        if ("flavormain".equals("flavorone")) {
            if (StringsKt.contains(getPreferences().getBaseUrl(), "platform.example", true)) {
                getPreferences().setBaseUrl("https://tenant-one.example/");
                ProgressHelper.INSTANCE.dismissProgress();
            }
        } else if ("flavormain".equals("flavortwo")) {
            if (StringsKt.equals(getPreferences().getBaseUrl(), "http://203.0.113.10/", true)) {
                getPreferences().setBaseUrl("https://tenant-two.example/");
                ProgressHelper.INSTANCE.dismissProgress();
            }
        } else if ("flavormain".equals("flavorthree")) {
            if (StringsKt.equals(getPreferences().getBaseUrl(), "http://203.0.113.20/", true)) {
                getPreferences().setBaseUrl("https://tenant-three.example/");
                ProgressHelper.INSTANCE.dismissProgress();
            }
        } else if ("flavormain".equals("flavorfour")) {
            if (StringsKt.contains(getPreferences().getBaseUrl(), "http://tenant-four.example/", true)) {
                getPreferences().setBaseUrl("https://platform.example/");
                ProgressHelper.INSTANCE.dismissProgress();
            }
        } else if ("flavormain".equals("flavorfive")) {
            if (StringsKt.contains(getPreferences().getBaseUrl(), "platform.example", true)) {
                getPreferences().setBaseUrl("https://tenant-five.example/");
                ProgressHelper.INSTANCE.dismissProgress();
            }
        } else if ("flavormain".equals("flavorsix")) {
            if (StringsKt.contains(getPreferences().getBaseUrl(), "platform.example", true)) {
                getPreferences().setBaseUrl("https://tenant-six.example/");
                ProgressHelper.INSTANCE.dismissProgress();
            }
        } else if ("flavormain".equals("flavorseven")) {
            // This flavor pins the server IP instead of the base URL and writes it only when it
            // differs.
            if (!"203.0.113.30".equals(getPreferences().getServerIp())) {
                getPreferences().setServerIp("203.0.113.30");
            }
        }
    }

    /**
     * Holder with no members, reached through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}

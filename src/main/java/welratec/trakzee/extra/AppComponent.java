package welratec.trakzee.extra;

import android.content.Context;
import android.util.Log;

import api.ApiClient;
import api.ApiResponse;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import tabs.DataItem;
import utils.PreferenceHelper;
import welratec.trakzee.main.ShareLocationActivity;

/**
 * What the app hands its screens (a plain object, no injection library): the signed-in user's
 * lists. Injecting a screen loads them from the back end, once per user.
 */
public final class AppComponent {
    /** The user's vehicles in getLists(); the lists before it are tab lists that no screen here fills or reads. */
    public static final int VEHICLES = 3;

    private final Context context;
    private final ArrayList<ArrayList<DataItem>> lists = new ArrayList<>();
    private String loadedForUser;

    AppComponent(Context context) {
        this.context = context;
        for (int i = 0; i <= VEHICLES; i++) {
            lists.add(new ArrayList<>());
        }
    }

    public void inject(ShareLocationActivity activity) {
        loadLists();
    }

    public ArrayList<ArrayList<DataItem>> getLists() {
        return lists;
    }

    /** The screen reads the lists right after injection, so this waits for the back end's answer. */
    private void loadLists() {
        PreferenceHelper preferences = new PreferenceHelper(context);
        String userId = preferences.getUserId();
        if (userId.equals(loadedForUser)) {
            return;
        }
        ArrayList<DataItem> vehicles = lists.get(VEHICLES);
        vehicles.clear();
        try {
            ApiResponse<ArrayList<DataItem>> response = ApiClient.service(preferences.getBaseUrl())
                    .getUserVehicles(userId).subscribeOn(Schedulers.io()).blockingFirst();
            if (response.isSuccess() && response.getData() != null) {
                vehicles.addAll(response.getData());
                loadedForUser = userId;
            }
        } catch (RuntimeException e) {
            Log.w("AppComponent", "The vehicle list could not be loaded", e);
        }
    }
}

/*
 * Screen that sends a share-location request for a vehicle and then hands the returned link to the
 * system share chooser. init builds three pickers (vehicle, validity and area), starts the
 * geofence and POI-type requests, and observes four MainViewModel results. A successful POI-type
 * response starts the POI list request, and the geofence and POI results fill the lists that the
 * area picker reads. The send menu item runs validateInput and then sendShareRequest. Its result
 * stores the link, builds shareText and clicks the share button in code. Fields such as
 * selectedVehicleId, selectedAreaId and minutes carry picker state between these callbacks.
 */
package welratec.trakzee.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import il.BaseActivity;
import il.CheckBoxGroup;
import il.PickerView;

import com.tracking.fleetnav.R;

import databinding.ActivityShareLocationBinding;

import dialogs.PermissionDialogs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import listener.OnItemSelectListener;

import network.Resource;

import tabs.DataItem;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.GeofenceSummaryItem;
import welratec.trakzee.models.POIItem;
import welratec.trakzee.models.POITypeBean;
import welratec.trakzee.models.ShareLocationItem;
import welratec.trakzee.models.SpinnerItem;

import utils.AlertTextBuilder;
import utils.AppSettings;

import viewmodel.MainViewModel;

/**
 * Keeps the picker selections and form values in fields because the dialog listeners, the
 * validation and the request all read them at different times.
 */
public final class ShareLocationActivity extends BaseActivity<ActivityShareLocationBinding> {
    private MainViewModel mainViewModel;
    private CheckBoxGroup validityDialog;
    private PickerView vehicleDialog;
    private CheckBoxGroup areaDialog;
    private MenuItem sendMenuItem;
    /**
     * Vehicle passed in by the launching intent. It stays "0" for guest users, and any value other
     * than "0" locks the vehicle field.
     */
    private String vehicleId = "0";
    /**
     * Vehicle currently picked. It starts equal to vehicleId for non-guest users, and
     * showShareResult compares the two to decide what goes into the share text.
     */
    private String selectedVehicleId = "-1";
    /**
     * Comma-joined POI type ids sent with the POI list request. handlePoiTypes replaces it with
     * the ids from the type list.
     */
    private String poiTypeIds = "0";
    /**
     * Id of the chosen geofence or POI, or -1 when none is chosen. validateInput rejects the area
     * validity modes while it is -1, and it is sent as is in every request.
     */
    private int selectedAreaId = -1;

    private String objectNumber = "";
    private String email = "";
    private String contactName = "";
    private String mobileNumber = "";
    /**
     * Tracking link from the last successful share response. It stays empty until then, and
     * shareLocation treats an empty link as location not available.
     */
    private String link = "";
    private String shareText = "";
    /**
     * Minutes read from the minutes field by validateInput and parsed to int when the request is
     * sent.
     */
    private String minutes = "-1";

    private ArrayList<SpinnerItem> vehicles = new ArrayList<>();
    private ArrayList<SpinnerItem> validityItems = new ArrayList<SpinnerItem>();
    private ArrayList<SpinnerItem> geofenceItems = new ArrayList<SpinnerItem>();
    private ArrayList<SpinnerItem> poiItems = new ArrayList<SpinnerItem>();

    /**
     * Both list loaders read this flag. Whichever list response succeeds first sets it to false.
     * So if the geofence response arrives before the POI list is requested, the POI request
     * already goes out with nulls.
     */
    private boolean isInitialLoad = true;
    /**
     * Reused for each POI-type response and emptied before it is filled.
     */
    private final StringBuilder poiIdBuilder = new StringBuilder();
    /**
     * Location text from the intent, or "--" when the extra is missing. It is used only in the
     * share text for the launch vehicle.
     */
    private String location = "";

    /**
     * Handles the result of the contact picker. A cancelled pick returns a null uri and leaves the
     * mobile field unchanged. The cursor is closed here, after getContactNumber has read it,
     * because that method does not close it.
     */
    private final ActivityResultLauncher<Void> contactPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickContact(), uri -> {
                if (uri != null) {
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    getBinding().mobileView.setValueText(getContactNumber(cursor));
                    if (cursor != null) cursor.close();
                }
            }
    );

    /**
     * When the permission is granted, the contact picker opens at once. When it is denied, a
     * dialog offers to go to the settings.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    contactPickerLauncher.launch(null);
                } else {
                    String tt = getString(R.string.Contact_permission);
                    String msg = getString(R.string.contact_permission);
                    String okBtn = getString(R.string.go_to_settings);
                    String cancelBtn = getString(R.string.cancel);
                    showSettingsDialog(tt, msg, okBtn, cancelBtn);
                }
            }
    );

    public ShareLocationActivity() {
        // Hands the shared inflater function to BaseActivity, which creates the binding behind
        // getBinding().
        super(ActivityBindingInflater.INSTANCE);
    }

    /**
     * Reads the first row of the picked contact. If HAS_PHONE_NUMBER equals "1" (compared
     * case-insensitively), it queries the phone table by that contact id. It returns "" and shows
     * a not-found message when the cursor is null or the contact has no number, and any exception
     * also yields "".
     */
    private String getContactNumber(Cursor c) {
        try {
            if (c != null) {
                c.moveToFirst();
                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = c.getString(
                        c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                if (StringsKt.equals(hasPhone, "1", true)) {
                    Cursor phones = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            new String[]{id},
                            null);
                    assert phones != null;
                    // Only the first phone row is used, so a contact with several numbers gives
                    // whichever number the query returns first.
                    phones.moveToFirst();
                    String cNumber = phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.close();
                    return cNumber;
                } else {
                    showMessage(getString(R.string.label_contact_not_found));
                    return "";
                }
            } else
                showMessage(getString(R.string.label_contact_not_found));
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Requests the geofence list. The trailing arguments carry values only
     * while isInitialLoad is true and are sent as null afterwards.
     */
    private void loadGeofences() {
        if (isNetworkAvailable()) {
            showProgress();
            // The response arrives later through geofencesResult, observed in init. Its handler
            // hides the progress shown here.
            mainViewModel.getGeofenceList("0", "0",
                    isInitialLoad ? "Open" : null,
                    isInitialLoad ? "3194" : null,
                    isInitialLoad ? "Overview" : null,
                    isInitialLoad ? getPreferences().getUserId() : null,
                    isInitialLoad ? "0" : null
                    );
        } else {
            showNoInternet();
        }
    }

    /**
     * Called only from handlePoiTypes, once the type ids are known. Its response arrives through
     * poisResult, and handlePois fills poiItems from it.
     */
    private void loadPoiList() {
        if (isNetworkAvailable()) {
            showProgress();
            mainViewModel.getPoiList("0", "0",
                    poiTypeIds,
                    isInitialLoad ? "Open" : null,
                    isInitialLoad ? "3193" : null,
                    isInitialLoad ? "Overview" : null,
                    isInitialLoad ? getPreferences().getUserId() : null,
                    isInitialLoad ? "0" : null
                    );
        } else {
            showNoInternet();
        }
    }

    /**
     * First step of the POI chain. Its result goes to handlePoiTypes, which then calls
     * loadPoiList.
     */
    private void loadPoiTypes() {
        if (isNetworkAvailable()) {
            showProgress();
            mainViewModel.getPoiTypes();
        } else {
            showNoInternet();
        }
    }

    /**
     * Ids from 60 to 20160 are durations in minutes that are written straight into the minutes
     * field, for example 1440 for one day. "0" is custom, where the user types the minutes. "1",
     * "2" and "3" are modes (till next stop, geofence, POI) rather than durations. The third
     * argument is the code that sendShareRequest sends.
     */
    private ArrayList<SpinnerItem> buildValidityOptions() {
        ArrayList<SpinnerItem> items = new ArrayList<SpinnerItem>();
        items.add(new SpinnerItem("0", getString(R.string.custom), "custom"));
        items.add(new SpinnerItem("60", getString(R.string.onehour), "1 Hour"));
        items.add(new SpinnerItem("120", getString(R.string.twohour), "2 Hours"));
        items.add(new SpinnerItem("240", getString(R.string.fourhour), "4 Hours"));
        items.add(new SpinnerItem("480", getString(R.string.eighthour), "8 Hours"));
        items.add(new SpinnerItem("720", getString(R.string.twelvehour), "12 Hours"));
        items.add(new SpinnerItem("1440", getString(R.string.oneday), "1 Day"));
        items.add(new SpinnerItem("4320", getString(R.string.threeday), "3 Days"));
        items.add(new SpinnerItem("10080", getString(R.string.oneWeek), "1 Week"));
        items.add(new SpinnerItem("20160", getString(R.string.twoweeks), "2 Weeks"));
        items.add(new SpinnerItem("1", getString(R.string.till_upcoming_stop), "next_stop"));
        items.add(new SpinnerItem("2", getString(R.string.tooltip_location_option_geofence), "geofence"));
        items.add(new SpinnerItem("3", getString(R.string.tooltip_location_option_address), "poi"));
        return items;
    }

    /**
     * Runs from onCreate after injection. mainViewModel is created before loadGeofences and
     * loadPoiTypes use it, and the three dialogs are created before any listener is attached to
     * them.
     */
    private void init() {
        setupToolbar();
        setupViews();
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        Intent data = getIntent();
        if (data != null) {
            if (!AppSettings.INSTANCE.isGuestUser()) {
                // For non-guest users the vehicleId extra is required, and requireNonNull throws
                // if it is missing.
                vehicleId = Objects.requireNonNull(getIntent().getStringExtra("vehicleId"));
                selectedVehicleId = vehicleId;
                location = (getIntent().getStringExtra("location") == null) ? "--" : getIntent().getStringExtra("location");
            } else {
                // Guest users get no preset vehicle, so vehicleId stays "0" and the field shows a
                // select hint.
                TextView valueTextView = getBinding().vehicleView.getValueTextView();
                if (valueTextView != null) {
                    valueTextView.setHint(getString(R.string.select));
                }
            }
            if (!Objects.equals(vehicleId, "0")) {
                getBinding().vehicleView.setReadOnly(true, true);
            }
            setToolbarTitle(getString(R.string.share_loaction));
            validityDialog = new CheckBoxGroup(this, R.style.FullScreenDialogFilter);
            vehicleDialog = new PickerView(this, R.style.FullScreenDialogFilter, false);
            areaDialog = new CheckBoxGroup(this, R.style.FullScreenDialogFilter);

            // Both requests start here. Their responses can arrive in either order, and each is
            // handled by its own observer registered below.
            loadGeofences();
            loadPoiTypes();
            this.validityItems = buildValidityOptions();

            validityDialog.setTitle(getString(R.string.validity));
            // Index 2 is the "120" entry (two hours). So the validity field starts at two hours,
            // the minutes field at 120, and the dialog preselects it.
            SpinnerItem defVal = validityItems.get(2);
            TextView validityTextView = getBinding().validityView.getValueTextView();
            if (validityTextView != null) {
                validityTextView.setText(defVal.getSpinnerText());
            }
            getBinding().minutesView.setValueText(defVal.getSpinnerId());
            validityDialog.setItems(validityItems, defVal.getSpinnerId());
        }
        getBinding().validityView.setOnValueTextViewClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                validityDialog.show();
                return Unit.INSTANCE;
            }
        });

        // Each observer routes one result to its handler, and every handler hides the progress
        // first.
        mainViewModel.shareLocationResult().observe(ShareLocationActivity.this, it -> {
            handleShareLocationResult(it);
        });

        mainViewModel.poiTypesResult().observe(ShareLocationActivity.this, it -> {
            handlePoiTypes(it);
        });

        mainViewModel.geofencesResult().observe(ShareLocationActivity.this, it -> {
            handleGeofences(it);
        });

        mainViewModel.poisResult().observe(ShareLocationActivity.this, it -> {
            handlePois(it);
        });

        //check is guest user
        if (AppSettings.INSTANCE.isGuestUser()) {
            // Takes entry 3 of the component's lists as the vehicle list. Items whose name equals
            // the no-data tab name (compared case-insensitively) are skipped.
            ArrayList<DataItem> dataItems = (ArrayList<DataItem>) VTSApplication.appInstance.getComponent().getLists().get(3);
            if (dataItems != null) {
                for (DataItem tabInfoItem : dataItems) {
                    if (!StringsKt.equals(tabInfoItem.getName(), getString(R.string.tab_nodata), true)) {
                        vehicles.add(new SpinnerItem(String.valueOf(tabInfoItem.getId()), tabInfoItem.getText()));
                    }
                }
            }
        } else {
            ArrayList<DataItem> dataItems = (ArrayList<DataItem>) VTSApplication.appInstance.getComponent().getLists().get(3);
            if (dataItems != null) {
                for (DataItem tabInfoItem : dataItems) {
                    if (!StringsKt.equals(tabInfoItem.getName(), getString(R.string.tab_nodata), true)) {
                        if (Objects.equals(String.valueOf(tabInfoItem.getId()), vehicleId)) {
                            // Moves the launch vehicle to the front of the picker list, while the
                            // other vehicles keep their order.
                            vehicles.add(0, new SpinnerItem(String.valueOf(tabInfoItem.getId()), tabInfoItem.getText()));
                        } else {
                            vehicles.add(new SpinnerItem(String.valueOf(tabInfoItem.getId()), tabInfoItem.getText()));
                        }
                    }
                }
            }
        }

        getBinding().shareButton.setOnClickListener(v -> shareLocation(v));
        vehicleDialog.setItems(vehicles, vehicleId);
        vehicleDialog.setSelectedIds(selectedVehicleId);
        getBinding().vehicleView.setValueText(vehicleDialog.getSelectedNames());
        getBinding().vehicleView.setOnValueTextViewClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                vehicleDialog.show();
                return Unit.INSTANCE;
            }
        });

        vehicleDialog.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(@NonNull String checkId, @NonNull String checkName) {
                // Only selectedVehicleId changes here and vehicleId keeps the launch value. So
                // picking another vehicle drops the vehicle and location lines from the share
                // text.
                selectedVehicleId = checkId;
                getBinding().vehicleView.setValueText(checkName);
            }
        });

        validityDialog.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(@NonNull String checkId, @NonNull String checkName) {
                TextView valueTextView = getBinding().validityView.getValueTextView();
                if (valueTextView != null) {
                    valueTextView.setText(checkName);
                }
                // Cleared on every choice so that an area chosen earlier does not carry over into
                // a mode without an area.
                selectedAreaId = -1;
                // Area modes read geofenceItems or poiItems at selection time. A list that arrives
                // later shows only after the option is picked again. The first area is
                // preselected, and minutes are forced to "1440" (one day) with the field hidden.
                // Every other choice, or an empty list, leaves no area chosen.
                switch (checkId) {
                    case "2":
                        if (areaDialog.getAdapter() != null) {
                            areaDialog.getAdapter().clear();
                        }
                        if (!geofenceItems.isEmpty() && geofenceItems.size() > 0) {
                            // Geofence ids are parsed to int, so every id in geofenceItems must be
                            // numeric.
                            selectedAreaId = Integer.parseInt(geofenceItems.get(0).getSpinnerId());
                            areaDialog.setItems(geofenceItems, geofenceItems.get(0).getSpinnerId());
                            getBinding().locationOptionView.setValueText(areaDialog.getSelectedName());
                            getBinding().locationOptionView.setOnValueTextViewClick(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    areaDialog.show();
                                    return Unit.INSTANCE;
                                }
                            });
                            getBinding().locationOptionView.setLabelText(getString(R.string.tooltip_location_option_geofence));
                            getBinding().locationOptionView.setVisibility(View.VISIBLE);
                            getBinding().minutesView.setVisibility(View.GONE);
                            // The hidden minutes field is still read by validateInput and sent as
                            // minutes, so area shares go out with 1440.
                            getBinding().minutesView.setValueText("1440");
                        } else {
                            getBinding().locationOptionView.setLabelText(getString(R.string.tooltip_location_option_geofence));
                            getBinding().locationOptionView.setVisibility(View.VISIBLE);
                            getBinding().minutesView.setVisibility(View.GONE);
                            getBinding().locationOptionView.setValueText(getString(R.string.no_geoence_available));
                        }
                        break;
                    case "3":
                        if (areaDialog.getAdapter() != null) {
                            areaDialog.getAdapter().clear();
                        }
                        if (!poiItems.isEmpty() && poiItems.size() > 0) {
                            selectedAreaId = Integer.parseInt(poiItems.get(0).getSpinnerId());
                            areaDialog.setItems(poiItems, poiItems.get(0).getSpinnerId());
                            getBinding().locationOptionView.setValueText(areaDialog.getSelectedName());
                            getBinding().locationOptionView.setOnValueTextViewClick(new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    areaDialog.show();
                                    return Unit.INSTANCE;
                                }
                            });
                            getBinding().locationOptionView.setLabelText(getString(R.string.tooltip_location_option_address));
                            getBinding().locationOptionView.setVisibility(View.VISIBLE);
                            getBinding().minutesView.setVisibility(View.GONE);
                            getBinding().minutesView.setValueText("1440");
                        } else {
                            getBinding().locationOptionView.setLabelText(getString(R.string.tooltip_location_option_address));
                            getBinding().locationOptionView.setVisibility(View.VISIBLE);
                            getBinding().minutesView.setVisibility(View.GONE);
                            getBinding().locationOptionView.setValueText(getString(R.string.no_poi_available));
                        }
                        break;
                    default:
                        // Custom ("0") shows the minutes field for typing, while presets and "1"
                        // hide it. In every case the id itself becomes the minutes value. For
                        // example, "240" sends 240, and custom writes "0", which validateInput
                        // rejects until the user enters a positive number.
                        switch (checkId) {
                            case "0":
                                getBinding().minutesView.setVisibility(View.VISIBLE);
                                getBinding().locationOptionView.setVisibility(View.GONE);
                                break;
                            default:
                                getBinding().locationOptionView.setVisibility(View.GONE);
                                getBinding().minutesView.setVisibility(View.GONE);
                                break;
                        }
                        getBinding().minutesView.setValueText(checkId);
                        break;
                }
            }
        });

        areaDialog.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(@NonNull String checkId, @NonNull String checkName) {
                // Parsed to int like the preselected first item. This replaces the default area
                // with the one the user picked.
                selectedAreaId = Integer.parseInt(checkId);
                getBinding().locationOptionView.setValueText(checkName);
            }
        });

        // Without READ_CONTACTS, an explaining dialog comes first, and only its confirm action
        // launches the system permission request.
        getBinding().contactButton.setOnClickListener(v -> {
            if (hasPermission(Manifest.permission.READ_CONTACTS)) {
                contactPickerLauncher.launch(null);
            } else {
                PermissionDialogs.INSTANCE.showPermissionDialog(this,
                        getString(R.string.Contact_permission),
                        getString(R.string.contact_permission),
                        getString(R.string.enable),
                        true,
                        new PermissionDialogs.Callback() {
                            @Override
                            public void onConfirm() {
                                permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
                            }
                        });
            }
        });
    }

    /**
     * Replaces geofenceItems only on success, so after an error the previous list stays. The area
     * picker takes up a new list only when the geofence option is chosen again.
     */
    private void handleGeofences(Resource<? extends ArrayList<GeofenceSummaryItem>> loadingState) {
        hideProgress();
        if (loadingState instanceof Resource.Success) {
            geofenceItems.clear();
            // Ends the initial-load phase for both loaders, not just this one.
            isInitialLoad = false;
            getPreferences().setSearchText("");
            ArrayList<GeofenceSummaryItem> responseList = ((Resource.Success<ArrayList<GeofenceSummaryItem>>) loadingState).getData();
            String[] status = getResources().getStringArray(R.array.geofence_type_name);
            for (GeofenceSummaryItem geoFenceItem : responseList) {
                // The geofence type id is used as an index into the geofence_type_name array, so
                // it must lie inside that array.
                String geofenceName = status[geoFenceItem.getGeofenceTypeId()];
                geoFenceItem.setGeofenceType(geofenceName);
            }

            for (GeofenceSummaryItem geoFenceSummaryItem : responseList) {
                geofenceItems.add(
                        new SpinnerItem(String.valueOf(geoFenceSummaryItem.getGeofenceId()), geoFenceSummaryItem.getName())
                );
            }
        } else if (loadingState instanceof Resource.Error) {
            showErrorMessage(((Resource.Error<?>) loadingState).getMessage());
        }
    }

    /**
     * Follows the same pattern as handleGeofences. POI ids are kept as strings here and parsed to
     * int only when an item is picked.
     */
    private void handlePois(Resource<? extends ArrayList<POIItem>> loadingState) {
        hideProgress();
        if (loadingState instanceof Resource.Success) {
            poiItems.clear();
            isInitialLoad = false;
            getPreferences().setSearchText("");
            ArrayList<POIItem> responseList = ((Resource.Success<ArrayList<POIItem>>) loadingState).getData();
            for (POIItem poiItem : responseList) {
                poiItems.add(new SpinnerItem(poiItem.getPoiId(), poiItem.getPlaceName()));
            }
        } else if (loadingState instanceof Resource.Error) {
            showErrorMessage(((Resource.Error<?>) loadingState).getMessage());
        }
    }

    /**
     * Joins the type ids with commas, e.g. 4, 7 and 9 become "4,7,9", from each response anew. An
     * empty list leaves poiTypeIds as "" instead of the initial "0". The POI list is fetched only
     * after a successful type list.
     */
    private void handlePoiTypes(Resource<? extends ArrayList<POITypeBean>> loadingState) {
        hideProgress();
        if (loadingState instanceof Resource.Success) {
            ArrayList<POITypeBean> responseList = ((Resource.Success<ArrayList<POITypeBean>>) loadingState).getData();
            poiIdBuilder.setLength(0);
            for (POITypeBean poiTypeBean : responseList) {
                if (poiIdBuilder.length() > 0) {
                    poiIdBuilder.append("," + poiTypeBean.getPoiTypeId());
                } else {
                    poiIdBuilder.append(String.valueOf(poiTypeBean.getPoiTypeId()));
                }
            }
            poiTypeIds = poiIdBuilder.toString();
            loadPoiList();
        } else if (loadingState instanceof Resource.Error) {
            // On error no POI list request follows, so unless an earlier response succeeded,
            // poiItems stays empty and the POI mode shows that no POI is available.
            showErrorMessage(((Resource.Error<?>) loadingState).getMessage());
        }
    }

    /**
     * On success the link is saved before showShareResult runs, because both shareText and the
     * empty check in shareLocation depend on it. Errors show the throwable's toString rather than
     * a message.
     */
    private void handleShareLocationResult(Resource<ShareLocationItem> loadingState) {
        hideProgress();
        if (loadingState instanceof Resource.Success) {
            String smsStatus = ((Resource.Success<ShareLocationItem>) loadingState).getData().getSmsStatus();
            String emailStatus = ((Resource.Success<ShareLocationItem>) loadingState).getData().getEmailStatus();
            this.link = ((Resource.Success<ShareLocationItem>) loadingState).getData().getLink();
            showShareResult(smsStatus, emailStatus);
        } else if (loadingState instanceof Resource.Error) {
            showErrorMessage(((Resource.Error<?>) loadingState).getThrowable().toString());
        }
    }

    /**
     * Reached from the share button, either by a user tap or by performClick in showShareResult.
     * If no share target exists, ActivityNotFoundException is only logged.
     */
    private void shareLocation(View v) {
        if (v.getId() == R.id.btnShareLocation) {
            // An empty link means no share request has succeeded yet, so there is nothing to
            // share.
            if (StringsKt.equals(this.link, "", true)) {
                showMessage(getString(R.string.location_not_available));
            } else {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, shareText);
                try {
                    startActivity(Intent.createChooser(intent, "Select an action"));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A status of "--" is skipped. When neither status is "--", one combined success message
     * replaces both. For example, an SMS status of "--" with an e-mail status set shows only the
     * e-mail status.
     */
    private void showShareResult(String smsStatus, String emailStatus) {
        if (!Objects.equals(smsStatus, "--") && !Objects.equals(emailStatus, "--")) {
            showMessage(getString(R.string.sms_email_sent_successfully));
        } else {
            if (!Objects.equals(smsStatus, "--")) showMessage(smsStatus);
            if (!Objects.equals(emailStatus, "--")) showMessage(emailStatus);
        }

        // The vehicle and location lines are added only while the launch vehicle is still
        // selected, because location came with that vehicle. For guests vehicleId is "0", so the
        // short form is used.
        if (Objects.equals(selectedVehicleId, vehicleId)) {
            shareText = getString(R.string.object_number) + " : " + getBinding().vehicleView.getValueText() + "\n" +
                    getString(R.string.date) + " : " +
                    new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()) +
                    "\n" + getString(R.string.location) + " : " + location
                    + "\nLocate Your Vehicle : " + link;
        } else {
            shareText = getString(R.string.date) + " : " +
                    new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date()) +
                    "\nLocate Your Vehicle : " + link;
        }
        getBinding().shareTextView.setText(shareText);
        // Clicks the button in code so the share chooser opens with the new shareText right after
        // a successful response.
        getBinding().shareButton.performClick();
    }

    /**
     * Reads every field into the members that sendShareRequest uses, so it must run before the
     * request. An empty minutes field becomes "0", so the custom check compares 0 and rejects it.
     */
    private boolean validateInput() {
        AppCompatTextView vehicleTextView = getBinding().vehicleView.getValueTextView();
        objectNumber = StringsKt.trim(String.valueOf(vehicleTextView != null ? vehicleTextView.getText() : null)).toString();
        AppCompatEditText emailEditText = getBinding().emailView.getValueEditText();
        email = StringsKt.trim(String.valueOf(emailEditText != null ? emailEditText.getText() : null)).toString();
        AppCompatEditText contactNameEditText = getBinding().contactNameView.getValueEditText();
        contactName = StringsKt.trim(String.valueOf(contactNameEditText != null ? contactNameEditText.getText() : null)).toString();
        AppCompatEditText mobileEditText = getBinding().mobileView.getValueEditText();
        mobileNumber = StringsKt.trim(String.valueOf(mobileEditText != null ? mobileEditText.getText() : null)).toString();
        AppCompatEditText minutesEditText = getBinding().minutesView.getValueEditText();
        minutes = StringsKt.trim(String.valueOf(minutesEditText != null ? minutesEditText.getText() : null)).toString();
        if (Objects.equals(minutes, "")) {
            minutes = "0";
        }
        SpinnerItem selectedValidity = validityDialog.getSelectedItem();
        String validityId = selectedValidity != null ? selectedValidity.getSpinnerId() : null;
        // Of the vehicle and validity checks only the first matching branch runs; the mobile
        // number and the e-mail are checked after them whenever they are filled in.
        if (objectNumber.length() == 0) {
            showMessage(getString(R.string.select_vehicle));
            return false;
        } else if (Objects.equals(validityId, "2") ||
                Objects.equals(validityId, "3")) {
            if (selectedAreaId == -1) {
                showErrorMessage(getString(R.string.please_select_valid_validity));
                return false;
            }
        } else if (Objects.equals(validityId, "0") && Integer.parseInt(minutes) <= 0) {
            showMessage(getString(R.string.please_enter_minutes_more_than_0));
            return false;
        }
        // Mobile number and e-mail are optional, and each is validated only when it is not empty.
        if (mobileNumber.length() > 0) {
            if (!AlertTextBuilder.Companion.isValidMobileNumber(mobileNumber)) {
                showMessage(getString(R.string.mobile_number_must_be_between_10_to_15));
                return false;
            }
        }
        if (email.length() > 0 && !AlertTextBuilder.Companion.isValidEmail(email)) {
            showMessage(getString(R.string.enter_valid_email));
            return false;
        }
        return true;
    }

    /**
     * Sends the values that validateInput stored, so call it only after validateInput has returned
     * true.
     */
    private void sendShareRequest() {
        if (isNetworkAvailable()) {
            showProgress();
            SpinnerItem selectedValidity = validityDialog.getSelectedItem();
            String validityId = selectedValidity != null ? selectedValidity.getSpinnerId() : null;
            // share type sent with the request, derived from the selected validity
            int parse;
            // With no selection or any preset duration, the type is 2. Custom and both area modes
            // give 0, and next stop gives 1. For example, "240" gives 2 and "3" gives 0.
            if (validityId == null) {
                parse = 2;
            } else {
                switch (validityId) {
                    case "0":
                        parse = 0;
                        break;
                    case "1":
                        parse = 1;
                        break;
                    case "2":
                        parse = 0;
                        break;
                    case "3":
                        parse = 0;
                        break;
                    default:
                        parse = 2;
                        break;
                }
            }
            // Looks up the code of the selected validity. If nothing is selected, or the id is not
            // in validityItems, a NoSuchElementException is thrown before any request is sent.
            Object next = null;
            Iterator<SpinnerItem> iterator = validityItems.iterator();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                SpinnerItem it = (SpinnerItem) element;
                if (Intrinsics.areEqual(it.getSpinnerId(), validityId)) {
                    next = element;
                    break;
                }
            }
            if (next == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            SpinnerItem spinnerItem = (SpinnerItem) next;
            String code = spinnerItem.getCode();

            // minutes is parsed again here. For example, after picking "240" it sends 240 with
            // type 2 and selectedAreaId -1.
            mainViewModel.shareLocation(selectedVehicleId, mobileNumber, email, Integer.parseInt(minutes), parse, "", "", code, selectedAreaId);
        } else {
            showNoInternet();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init, which reads the application component's lists.
        VTSApplication.appInstance.getComponent().inject(this);
        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        sendMenuItem = menu.findItem(R.id.menu_send);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Nothing is sent when validation fails, and the message shown tells the user which field
        // to correct.
        if (item.getItemId() == R.id.menu_send) {
            if (validateInput()) {
                sendShareRequest();
                getBinding().progressView.setVisibility(View.VISIBLE);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}

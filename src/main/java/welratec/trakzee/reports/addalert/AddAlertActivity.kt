/*
 * Runs the screen that creates or edits one alert. The user picks a company, branch, alert type
 * and target objects, fills the panel for that type, and chooses the notification channels; the
 * screen then checks the form and sends it to the server, or deletes the alert when editing.
 * onCreate builds every picker dialog and listener, then starts one of two load chains. Editing
 * runs loadAlertDetail, then populateAlertForm, loadVehicles and loadUsers. A new alert runs
 * loadCompanyDetails, then loadAlertTypes and loadBranches, and loadBranches goes on to
 * loadVehicles. setupAlertTypeView shows the panel chosen by alertType2 and copies that value into
 * alertType, which collectSaveBean and validateInput branch on, so it must run before either.
 * Selection ids, flags such as hasChanges, alertEnabled and isValid, and the save bean live in
 * mutable fields shared by these callbacks, so the order of calls decides what gets saved.
 */
package welratec.trakzee.reports.addalert

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import api.ApiResponse
import com.google.gson.JsonObject
import com.kaopiz.kprogresshud.KProgressHUD
import com.tracking.fleetnav.R
import com.vicmikhailau.maskededittext.MaskedEditText
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import com.welratec.report.detail.core.ReportRadioButton
import dialog.DialogUtils
import dialog.IdleValueDialog
import enums.SensorIndex
import extensions.setEnabledState
import il.BaseActivity
import il.CheckBoxGroup
import il.ItemChangeCallback
import il.PickerView
import il.SelectorView
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.jvm.internal.Ref
import listener.OnItemSelectListener
import listener.OnItemsSelectListener
import mf.BaseObserver
import network.Resource
import profile.AddAlertBinding
import rf.SensorType
import tf.visibleIf
import uf.AppConstants
import uf.EyeSensorType
import uf.KeyboardUtils
import utils.Checker
import utils.DateUtils
import viewmodel.MainViewModel
import views.ValueEditText
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.widget.PasswordTextInputEditText

/**
 * Binds AddAlertBinding through the base activity. The screen is its own TextWatcher, so one
 * afterTextChanged serves every registered value field, and its own
 * ItemChangeCallback.ValueChangeListener, so date range picks come back through
 * onDateRangeSelected and onCancel.
 */
class AddAlertActivity :
    BaseActivity<AddAlertBinding>(AddAlertBinding::inflate),
    TextWatcher,
    ItemChangeCallback.ValueChangeListener {

    /**
     * Accessors that take the activity and read or write its private fields. The anonymous
     * listeners and observers below go through them. Several return a field under another name:
     * getGeofenceDialog returns batteryPanel, getToGeofenceDialog returns channelSelector,
     * getSoundDialog returns durationList, getSelectedSoundId returns selectedAlertName and
     * getSelectedVehicleTypeIds returns endDate. Check the body before renaming either side.
     */
    companion object {
        /**
         * Returns the second geofence picker. loadGeofences fills it with the same list as
         * batteryPanel but preselects selectedPoiId instead of geofenceId.
         */
        fun getToGeofenceDialog(activity: AddAlertActivity) = activity.channelSelector
        /**
         * Hands out the activity's own alertPoiBeans list, so the clear and addAll in loadPoiList
         * change the list that updateAddressBookItems reads later.
         */
        fun getPoiList(activity: AddAlertActivity) = activity.alertPoiBeans
        /**
         * Stores whatever id string an eye sensor dialog reports. validateInput only tests it for
         * emptiness, and collectSaveBean copies it unchanged into the save bean for types 240 to
         * 245.
         */
        fun setSelectedSensorId(activity: AddAlertActivity,selectedId:String){ activity.eyeSensorsIds =selectedId }
        /**
         * This delegates to getLimitIndex. The eye sensor click treats a result of 0 as the
         * single-select mode.
         */
        fun getSensorMode(activity: AddAlertActivity,position:Int) = activity.getLimitIndex(position)
        /**
         * Returns the lateinit group picker. Reading it before setupGroupAndObjectDialogs has run
         * in onCreate throws UninitializedPropertyAccessException.
         */
        fun getGroupTypeDialog(activity: AddAlertActivity) = activity.groupTypeDialog
        /**
         * Returns the lateinit object type picker. Like the group picker, it exists only after
         * setupGroupAndObjectDialogs has run.
         */
        fun getObjectTypeDialog(activity: AddAlertActivity) = activity.objectTypeDialog
        /**
         * Returns the single-select eye sensor dialog. It is created by setupEyeSensorDialogs, the
         * last step of onCreate.
         */
        fun getSingleSelEyeSensorDialog(activity: AddAlertActivity) = activity.singleSelEyeSensorDialog
        /**
         * Returns the multi-select eye sensor dialog, created next to the single-select one in
         * setupEyeSensorDialogs.
         */
        fun getMultiSelectEyeSensorDialog(activity: AddAlertActivity) = activity.multiSelectEyeSensorDialog
        /**
         * Returns batteryPanel, the geofence picker whose choice becomes geofenceId and is shown
         * in the four geofence rows.
         */
        fun getGeofenceDialog(activity: AddAlertActivity) = activity.batteryPanel
        /**
         * Returns durationList, the notification sound picker that loadNotificationSounds fills.
         */
        fun getSoundDialog(activity: AddAlertActivity) = activity.durationList
        /**
         * groupId is a comma separated list of group ids. An empty string means no group filter,
         * which filterVehiclesByGroup and validateInput both rely on.
         */
        fun getSelectedGroupIds(activity: AddAlertActivity) = activity.groupId
        /**
         * Returns endDate, which on this screen carries the chosen vehicle type ids that
         * filterVehiclesByType filters by and saveAlert sends.
         */
        fun getSelectedVehicleTypeIds(activity: AddAlertActivity) = activity.endDate
        /**
         * The geofence id starts null and later becomes "" through resetFormFields, or an id from
         * the picker or from the loaded alert.
         */
        fun getSelectedGeofenceId(activity: AddAlertActivity) = activity.geofenceId
        /**
         * Id picked in channelSelector. collectSaveBean stores it as poiId for type 102.
         */
        fun getSelectedPoiId(activity: AddAlertActivity) = activity.selectedPoiId
        /**
         * Notification sound id chosen in durationList or loaded with the alert. It stays null
         * until one of those happens.
         */
        fun getSelectedSoundId(activity: AddAlertActivity) = activity.selectedAlertName
        /**
         * Reads the alert type that setupAlertTypeView last applied. The eye sensor row uses it to
         * choose between its two dialogs.
         */
        fun getAlertType(activity: AddAlertActivity) = activity.alertType
        /**
         * Called by the group picker with the comma separated ids the user checked.
         */
        fun setSelectedGroupIds(activity: AddAlertActivity, selectedId: String) { activity.groupId = selectedId }
        /**
         * Called by the object type picker. The ids land in endDate.
         */
        fun setSelectedVehicleTypeIds(activity: AddAlertActivity, selectedId: String) { activity.endDate = selectedId }
        /**
         * Only confirmDiscardChanges calls this, with false, so the next onBackPressed closes the
         * screen instead of asking again.
         */
        fun setAlertEnabled(activity: AddAlertActivity, enabled: Boolean) { activity.alertEnabled = enabled }
        /**
         * Rebuilds the object picker from vehicleItems, limited to the groups in groupId.
         */
        fun refreshTable(activity: AddAlertActivity) = activity.filterVehiclesByGroup()
        /**
         * Rebuilds the object picker from vehicleItems, limited to the type ids in endDate.
         */
        fun refreshVehiclesByType(activity: AddAlertActivity) = activity.filterVehiclesByType()
        /**
         * Rebuilds the POI picker from alertPoiBeans for the POI types held in defaultAlertName.
         */
        fun refreshAlertDetails(activity: AddAlertActivity) = activity.updateAddressBookItems()
    }

    /**
     * Read once from the intent in onCreate. It decides saveMode, whether the company and branch
     * rows are read only, and whether loading starts from loadAlertDetail or loadCompanyDetails.
     */
    private var isEditMode = false
    /**
     * alertType holds the type last applied by setupAlertTypeView. A value of 0 means no type has
     * been configured yet.
     * alertType picks which panel's checks run in validateInput.
     */
    private var alertType: Int = 0
    /**
     * Set by almost every picker callback once the user changes something. setupAlertTypeView
     * passes it to updateAlertBasedOn as jobSelected, and updateAlertFields uses !hasChanges so
     * that default radio positions are applied only before the first user change. onBackPressed
     * also needs it before asking to discard.
     */
    private var hasChanges = false
    /**
     * Holds the selected company id. It is set by the company picker, defaulted to the first
     * company by loadCompanyDetails, or taken from companyId of a loaded alert, and it is passed
     * to every list request. validateInput stops at once when it is null or empty.
     */
    private var alertName: String? = null
    /**
     * Time of day from which the alert is valid. onCreate sets it to 00:00:00 and the start time
     * picker changes only hour and minute. collectSaveBean sends it as HH:mm.
     */
    private lateinit var startCal: Calendar
    /**
     * Object picker. populateVehicleSpinner refills it after each filter change, and picking from
     * it sets vehicleId and reloads the users for that object.
     */
    private var generalPanel: PickerView? = null
    /**
     * Time of day until which the alert is valid. onCreate starts it at 23:59:59, and
     * validateInput rejects the form when it falls before startCal.
     */
    private lateinit var endCal: Calendar
    /**
     * Branch picker, titled as such in onCreate and filled by loadBranches with "All" first.
     */
    private var alertTypeDialog: CheckBoxGroup? = null
    /**
     * Start time callback built in onCreate. It forwards to onStartTimeSet and is handed to each
     * TimePickerDialog the start time row opens.
     */
    private lateinit var validStartTime: TimePickerDialog.OnTimeSetListener
    /**
     * Company picker, filled by loadCompanyDetails. Its pick resets branch, object, type, POI
     * types and users before loading the new company's data.
     */
    private var alertFilter: CheckBoxGroup? = null
    /**
     * End time callback that forwards to onEndTimeSet. It is built in onCreate next to the start
     * time callback.
     */
    private lateinit var validEndTime: TimePickerDialog.OnTimeSetListener
    /**
     * Obtained through ViewModelProvider in onCreate. Its alert result LiveData carries the POI
     * type list to handlePoiTypesResult, and bindAlertData triggers the load.
     */
    private lateinit var mainViewModel: MainViewModel
    /**
     * Alert type picker. loadAlertTypes fills it, and its pick sets alertType2 and searchText
     * before calling setupAlertTypeView.
     */
    private var alertTypeDialog2: CheckBoxGroup? = null
    private var deviceSpinner: PickerView? = null
    /**
     * Object type picker built in setupGroupAndObjectDialogs. updateObjectSelector fills it from
     * getVehicleTypeItems.
     */
    private lateinit var objectTypeDialog: PickerView
    /**
     * Group picker built in setupGroupAndObjectDialogs. updateObjectSelector fills it from
     * buildGroupItems.
     */
    private lateinit var groupTypeDialog: PickerView
    /**
     * Weekday picker, filled from buildWeekDays in onCreate. Its pick overwrites selectedStatus.
     */
    private var validDaysDialog: PickerView? = null
    /**
     * POI type picker built in onCreate. loadPois fills it, and a pick stores the ids in
     * defaultAlertName.
     */
    private lateinit var poiTypeDialog: PickerView
    /**
     * User picker for the notification channel. loadUsers fills it, and a pick sets userId.
     */
    private var contactSelector: PickerView? = null
    /**
     * Geofence picker shared by the geofence, fence overstay, zone overspeeding and trip "from"
     * rows. Each of those rows opens it with geofenceId preselected.
     */
    private var batteryPanel: PickerView? = null
    /**
     * Second geofence picker, used only by the trip "to" row. Its pick goes to selectedPoiId, not
     * to geofenceId.
     */
    private var channelSelector: PickerView? = null
    /**
     * Single-choice eye sensor dialog used when getLimitIndex gives 0 for the current type.
     */
    private lateinit var singleSelEyeSensorDialog: CheckBoxGroup
    /**
     * Multi-choice eye sensor dialog used for types 240 and 245, where getLimitIndex gives 1.
     */
    private lateinit var multiSelectEyeSensorDialog: PickerView
    /**
     * POI picker filled by updateAddressBookItems. Its pick sets poiId and is shown in both POI
     * rows.
     */
    private var poiSummaryDialog: PickerView? = null
    /**
     * Notification sound id. saveAlert passes it even when it is null.
     */
    private var selectedAlertName: String? = null
    /**
     * The type requested for the next setupAlertTypeView call. It is copied into alertType at the
     * end of that call.
     * Sent to the server as its decimal string.
     * Compared with SensorType.HUMIDITY to choose the unit shown for the temperature panel's
     * range.
     */
    private var alertType2 = 0
    /**
     * Id chosen in the POI picker. resetFormFields and a change of POI type set it back to "", and
     * validateInput treats null and "" alike as not chosen.
     */
    private var poiId: String? = null
    /**
     * Id chosen in the geofence picker, sent as geofenceId for types 20, 21, 36, 53, 102, 161 and
     * 162.
     */
    private var geofenceId: String? = null
    /**
     * Id chosen in the trip "to" picker. For type 102 validateInput requires it and
     * collectSaveBean sends it as poiId.
     */
    private var selectedPoiId: String? = null
    /**
     * Set when a company is picked so that the next onComplete of loadAlertTypes dismisses
     * progressHud. That onComplete clears the flag again.
     */
    private var dataLoaded = false
    /**
     * Date range dialog with time selection turned off. It reports back to onDateRangeSelected.
     */
    private var dateRangeDialog: ItemChangeCallback? = null
    /**
     * Non-cancellable spinner shown while company data loads and dismissed by loadAlertTypes,
     * loadVehicles or an empty company list.
     */
    private var progressHud: KProgressHUD? = null
    /**
     * Result flag shared by validateInput and its helpers. validateInput sets it to true first.
     * The applyEmptyHint helpers and the per-type checks only ever clear it, and validateLimits,
     * validateRangeLimits and validateDurationLimits return it rather than a local result. Calling
     * them outside validateInput therefore returns whatever state is left over.
     */
    private var isValid = false
    /**
     * The request object. onCreate starts a fresh one, a pick of a different alert type replaces
     * it, and loadAlertDetail replaces it with the loaded alert. collectSaveBean fills and returns
     * this same instance, and updateConditionVisibility reads its digitalType2 and digitalType3.
     */
    private lateinit var alertSaveBean: AddAlertSaveBean
    /**
     * Selector for SMS numbers (opened with setSmsMode(true)). validateInput counts its adapter
     * items when the SMS channel is on, and its callback replaces smsList.
     */
    private var fromDatePicker: SelectorView? = null
    /**
     * Selector for email addresses (opened with setSmsMode(false)). Its callback replaces
     * emailList, and validateInput counts its adapter items.
     */
    private var emailAdapter: SelectorView? = null
    /**
     * Email addresses the user selected. They are joined into emailAddresses only when validation
     * passes.
     */
    private lateinit var emailList: ArrayList<String>
    /**
     * SMS numbers the user selected. validateInput joins them into poiName when the SMS channel is
     * on.
     */
    private lateinit var smsList: ArrayList<String>
    /**
     * Comma separated email list built by validateInput, or null when the email channel is off.
     * saveAlert sends "" for null.
     */
    private var emailAddresses: String? = null
    private var groupId2: String? = null
    /**
     * Id of the alert being edited, taken from the intent. It is null for a new alert, and it is
     * sent to the detail, duplicate check, save and delete calls.
     */
    private var alertId: String? = null
    /**
     * Set in onCreateOptionsMenu. loadHelpVideo shows it once a video link is returned.
     */
    private var helpMenuItem: MenuItem? = null
    /**
     * Picker between the two limit conditions, filled from spinnerItems. A pick sets limitType and
     * the condition label of both sensor panels.
     */
    private lateinit var betweenNotBetweenDialog: CheckBoxGroup
    /**
     * validateInput fills it with the SMS numbers joined by commas, or with null when SMS is off.
     * saveAlert sends it with "" in place of null.
     */
    private var poiName: String? = null
    /**
     * Sound picker set to play each sound as it is browsed. A pick stops playback and stores the
     * id in selectedAlertName.
     */
    private var durationList: CheckBoxGroup? = null
    private var sensorDialog: PickerView? = null
    /**
     * Full object list of the current company and branch, replaced by loadVehicles. Every filter
     * builds a fresh picker list from it, so it is never filtered in place.
     */
    private var vehicleItems = ArrayList<VehicleItems>()
    /**
     * Limit condition entries built in onCreate by pairing two string arrays by index. The value
     * array supplies the ids, such as the "BETWEEN" id limitType starts with.
     */
    private var spinnerItems = ArrayList<SpinnerItem>()
    private var selectedIds = ""
    /**
     * Any value other than "insert" is treated as an update when saving.
     * Sent with alertId to the duplicate check.
     */
    private var saveMode = "insert"
    private var tenantId = "0"
    /**
     * "0" stands for all branches. updateRadioButtonState enables the group option only for that
     * value.
     */
    private var branchId = "0"
    /**
     * "0" stands for all objects. validateInput rejects only "", so "0" passes.
     */
    private var vehicleId = "0"
    /**
     * Comma separated weekday ids from buildWeekDays, with "0" meaning every day. validateInput
     * returns false when it is empty.
     */
    private var selectedStatus: String? = "0"
    /**
     * Group ids for the group filter. updateRadioButtonState clears it when a specific branch is
     * chosen, and a user change of the object type clears it too.
     */
    private var groupId: String = ""
    /**
     * On this screen it holds the comma separated vehicle type ids, set by the object type picker
     * and cleared by a user change of the object type.
     */
    private var endDate = ""
    /**
     * One of "vehicle", "vehicle_group" or "vehicle_type". It picks which selector
     * updateObjectSelector shows and which id list validateInput requires, and saveAlert sends it
     * as is.
     */
    private var entityType = "vehicle"
    /**
     * Pattern for the time pickers' display and the hint of the masked time fields.
     */
    private val timeFormat = "HH:mm:ss"
    // Comma separated ids of the selected users, "0" when all users are selected
    private var userId: String? = null
    /**
     * Sent to saveAlert as a number, with 0 if it is not numeric. validateInput replaces it with
     * the message queue duration once that value is in the range 3 to 720.
     */
    private var defaultRadius = "3"
    /**
     * Help video link from loadHelpVideo. The help menu item opens it only when it is an http or
     * https URL.
     */
    private var helpUrl: String? = null
    /**
     * Selected eye sensor ids. setupAlertTypeView sets the default sensor for types 240 to 245,
     * the dialogs overwrite it, and populateAlertForm restores the saved ids.
     */
    private var eyeSensorsIds: String? = null
    /**
     * Alert types listed here are saved directly from collectSaveBean. Any other type goes through
     * the server duplicate check first. Matching compares the decimal text of alertType2 with each
     * piece after splitting on commas.
     */
    private val allowedAlertTypes =
        "1,2,3,4,5,6,7,8,13,16,19,20,21,22,28,36,37,38,53,82,96,97,118,138,146,161,162,195,203,152,240,245,10,26"
    /**
     * Range condition for the sensor panels, either "BETWEEN" or the id picked in
     * betweenNotBetweenDialog. resetFormFields puts it back to "BETWEEN".
     */
    private var limitType = "BETWEEN"
    /**
     * On this screen it holds the selected POI type ids, either as a comma list or as "0" for all
     * types. It is loaded from subCategoryId, read by loadPois, updateAddressBookItems and
     * validateInput, and sent to saveAlert.
     */
    private var defaultAlertName = ""
    /**
     * POI types delivered by the view model through handlePoiTypesResult. loadPois turns them into
     * picker items, and resetFormFields reloads them when the list is empty.
     */
    private var poiTypeList = ArrayList<POITypeBean>()
    /**
     * POIs of the company returned by loadPoiList. updateAddressBookItems filters them by POI
     * type.
     */
    private var alertPoiBeans = ArrayList<AlertPOIBean>()
    /**
     * Rebuilt from scratch by each buildWeekDays call.
     */
    private var groupSpinnerItems = ArrayList<SpinnerItem>()
    /**
     * Lazy, so userSettings is read the first time a time is formatted rather than when the object
     * is built.
     */
    private val dateTimeFormat by lazy { DateUtils.getTimeFormat(userSettings) }
    /**
     * True in all-event mode and false in on-job mode. It decides which fields updateAlertFields
     * shows, whether updateConditionVisibility shows anything, and whether validateInput checks
     * the fields of types 1, 7, 33, 35, 53 and 146.
     */
    private var allEventEnabled = true
    /**
     * Set to true by the action checkbox listener and cleared after each programmatic action
     * check. onBackPressed asks to discard only while it and hasChanges are both true.
     */
    private var alertEnabled = false
    /**
     * This value is used as the alert text when that field is empty after setup.
     * Prefix given to every alert text builder call. It is also the fallback label when nothing
     * matches.
     */
    private var searchText = ""
    /**
     * Constant placed inside the bracketed suffix of the idle and night driving alert texts.
     */
    private val lockedPanelId = ""

    /**
     * Reads the axis group for type 262 and falls back to axis_z when neither X nor Y is checked,
     * including when no radio is checked at all.
     */
    private fun getAxisValue(axisX: AppCompatRadioButton, axisY: AppCompatRadioButton): String =
        if (axisX.isChecked) "axis_x" else if (axisY.isChecked) "axis_y" else "axis_z"

    /**
     * Puts the listed radio groups back to their first option, clears the value fields through the
     * applyEmptyHint helpers with status true (which never touches isValid), and forgets the
     * geofence and POI picks. setupAlertTypeView calls it only when switching from one configured
     * type to another, so values typed for the old type cannot end up in the new type's save.
     */
    private fun resetFormFields() {
        binding.panelPoi.rdRbDigitalType.selectPosition(0, true)
        binding.panelStatus.rdRbStatus.selectPosition(0, true)
        binding.panelDoor.rdRbDoor.selectPosition(0, true)
        binding.panelEngine.rdRbEngine.selectPosition(0, true)
        binding.panelSecurity.rdRbSecurity.selectPosition(0, true)
        binding.panelShipEngine.rdRbShipEngine3.selectPosition(0, true)
        binding.panelTankLid.rdRbTankLid.selectPosition(0, true)
        binding.panelPower.rdRbPower.selectPosition(0, true)
        binding.panelPower.rdRbScheduleType.selectPosition(0, true)
        binding.panelOverSpeed.rdRbOverSpeedCondition.selectPosition(0, true)
        binding.panelDeportFromPoi.rdRbTripStatus.selectPosition(0, true)
        binding.panelZoneOverSpeed.rdRbAsPerTrip.selectPosition(0, true)
        binding.panelLocation.rdRbLocationScheduleType.selectPosition(0, true)
        binding.panelLowBattery.rdRbBasedOn.selectPosition(0, true)
        binding.panelExternalLowBattery.rdRbLowExtrlBtryBasedOn.selectPosition(0, true)
        binding.panelService.rdRbServiceBasedOn.selectPosition(0, true)
        binding.panelTire.rdRbTire.selectPosition(0, true)
        binding.panelNonStopDrive.rdNonStopDriveAsPerTrip.selectPosition(0, true)
        binding.panelNonStopDrive.rdRbConsiderOn.selectPosition(0, true)
        binding.panelNonStopDrive.rdNonStopDriveAsPerTrip.selectPosition(0, true)
        binding.panelEyeSensor.rdRbEyeSensorStatus.selectPosition(0, true)
        binding.panelCharger.rdRbCharger.selectPosition(0, true)
        binding.panelRFID.rdRbStatus.selectPosition(0, true)
        binding.panelSeatBelt.rdRbAsPerTrip.selectPosition(0, true)
        binding.panelNonStopDrive.rdRbIsConsiderBreak.selectPosition(0, true)
        binding.panelNonStopDrive.rdRbBreakDurationCondition.selectPosition(0, true)
        binding.panelGSensor.rdRbGSensor.selectPosition(0, true)
        binding.panelGSensor.rdRbGSensorCondition.selectPosition(0, true)
        binding.panelGSensor.rdRbNoOfAlerts.selectPosition(0, true)
        // Both ends of the date range start at the same instant, taken from calendar.
        dateRangeDialog?.setMinDate(Date(calendar.timeInMillis))
        dateRangeDialog?.setMaxDate(Date(calendar.timeInMillis))
        // The first schedule option is a single time, so the repeat row is hidden and the label
        // goes back to the schedule time wording.
        binding.scheduleLayout.repeatContainer.visibility = View.GONE
        binding.scheduleLayout.tvTimeLabel.text = getString(R.string.schedule_time)
        binding.panelTemperature.rdTvCondition.setValueText(getString(R.string.between))
        binding.panelNightDriving.nightCondition.setValueText(getString(R.string.between))
        // Matches the "between" labels set just above, so the label and the value collectSaveBean
        // sends agree after a reset.
        limitType = "BETWEEN"
        // With status true the helper puts in the given hint and empties the text. An empty hint
        // simply leaves the field blank.
        applyEmptyHint(binding.panelDuration.rdEtDuration.valueEditText, "", true)
        applyEmptyHint(binding.panelSeatBelt.rdEtDuration.valueEditText, "", true)
        applyEmptyHint(binding.panelLowBattery.rdEtValue.valueEditText, "", true)
        applyEmptyHintMasked(binding.panelIdle.edMinutesIdle, "", true)
        // The hint shows the date and time pattern the field expects.
        applyEmptyHintPassword(binding.panelDuration.etDurationValue, "dd-MM-yyyy HH:mm", true)
        applyEmptyHintMasked(binding.panelDuration.etDurationTime, "HH:mm", true)
        applyEmptyHint(binding.panelFuel.rdEtValue.valueEditText, "", true)
        applyEmptyHint(binding.panelService.rdEtValue.valueEditText, "", true)
        applyEmptyHintPassword(binding.panelTemperature.etLimitFrom, "", true)
        applyEmptyHintPassword(binding.panelTemperature.etLimitTo, "", true)
        // The masked time fields get the HH:mm:ss pattern as their hint.
        applyEmptyHintMasked(binding.panelNightDriving.edStartNight, timeFormat, true)
        applyEmptyHintMasked(binding.panelNightDriving.edEndNight, timeFormat, true)
        applyEmptyHint(binding.panelOverSpeed.rdEtValueOverSpeed.valueEditText, "", true)
        applyEmptyHint(binding.panelOverSpeed.rdEtValueOverSpeedMinutes.valueEditText, "", true)
        applyEmptyHintMasked(binding.panelTravelDistance.edStartTravelDistance, timeFormat, true)
        applyEmptyHintMasked(binding.panelTravelDistance.edEndTravelDistance, timeFormat, true)
        applyEmptyHint(binding.panelTravelDistance.rdEtDistanceLimit.valueEditText, "", true)
        applyEmptyHint(binding.panelOverStay.rdEtMinutes.valueEditText, "", true)
        applyEmptyHintMasked(binding.panelOverStay.edStartOverStay, timeFormat, true)
        applyEmptyHintMasked(binding.panelOverStay.edEndOverStay, timeFormat, true)
        applyEmptyHint(binding.panelZoneOverSpeed.rdEtSpeed.valueEditText, "", true)
        applyEmptyHint(binding.panelZoneOverSpeed.rdEtSeconds.valueEditText, "", true)
        applyEmptyHintPassword(binding.panelRange.etFirstValue, "", true)
        applyEmptyHintPassword(binding.panelRange.etSecondValue, "", true)
        binding.panelGeofence.rdTvGeofence.valueText = ""
        binding.panelDeportFromPoi.rdTvPoi.valueText = ""
        binding.panelDeportFromPoi.rdTvPoiType.valueText = ""
        binding.panelZoneOverSpeed.rdTvArea.valueText = ""
        binding.panelZoneOverSpeed.rdEtSpeed.valueText = ""
        binding.panelGeofenceTrip.rdTvFromGeofence.valueText = ""
        binding.panelGeofenceTrip.rdTvToGeofence.valueText = ""
        binding.panelFenceOverStay.rdTvGeofence.valueText = ""
        binding.panelPoi.rdTvPoi.valueText = ""
        // This masked field gets a two-decimal hint instead of a time pattern.
        applyEmptyHintMasked(binding.panelExternalLowBattery.etLowExtrlBtryValue, "00.00", true)
        applyEmptyHint(binding.panelExternalLowBattery.edExternalBatteryLimit.valueEditText, "", true)
        applyEmptyHint(binding.panelUnauthorisedHalt.rdEtMinutes.valueEditText, "", true)
        applyEmptyHint(binding.panelOverstayTime.rdEtTime.valueEditText, "", true)
        applyEmptyHint(binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueEditText, "", true)
        applyEmptyHint(binding.panelNonStopDrive.rdEtBreakDuration.valueEditText, "", true)
        // The duration fields get a units hint and then an explicit "0", so they are not empty
        // after the reset and the duration checks in validateInput pass until the user clears
        // them.
        applyEmptyHint(binding.panelPower.rdDurationPower.valueEditText, getString(R.string.seconds_label), true)
        binding.panelPower.rdDurationPower.valueText = "0"
        applyEmptyHint(binding.panelTemperature.rdEtTemperatureDuration.valueEditText, getString(R.string.seconds_label), true)
        binding.panelTemperature.rdEtTemperatureDuration.valueText = "0"
        applyEmptyHint(binding.panelIdleDuration.rdEtDuration.valueEditText, getString(R.string.minutes), true)
        binding.panelIdleDuration.rdEtDuration.valueText = "0"
        // The ids are emptied rather than nulled. The isNullOrEmpty checks in validateInput fail
        // either way until a new pick.
        geofenceId = ""
        selectedPoiId = ""
        poiId = ""
        // When no POI types are held yet, the view model load is started again.
        // handlePoiTypesResult fills the list later.
        if (poiTypeList.isEmpty()) bindAlertData()
    }

    /**
     * Fetches the company's geofences for the current alert type and fills both geofence pickers
     * with an "All" item (id "0") first. Geofences without a name are left out. The first picker
     * preselects geofenceId and the second selectedPoiId. Without a network the no-internet dialog
     * is shown and nothing is loaded.
     */
    private fun loadGeofences(companyId: String?) {
        if (isInternetAvailable()) {
            showLoading()
            // alertType2 is part of the request, so the list depends on the type.
            // setupAlertTypeView therefore calls this only when the type has changed.
            apiService.getGeofences(preferences.userId, companyId, alertType2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertGeofenceBean>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<AlertGeofenceBean>>) {
                        try {
                            val geofenceItems = ArrayList<SpinnerItem>()
                            // The "All" entry is added before the response is read, so it is
                            // present even when the server returns no geofences.
                            geofenceItems.add(SpinnerItem("0", "All"))
                            response.data?.let {
                                for (geofence in it) {
                                    geofence.name?.let { name ->
                                        geofenceItems.add(SpinnerItem(geofence.geofenceDataId.toString(), name))
                                    }
                                }
                            }
                            // Both pickers get the same item list. Any exception while filling
                            // them is printed and the pickers keep their earlier items.
                            getGeofenceDialog(this@AddAlertActivity)?.setItems(geofenceItems, getSelectedGeofenceId(this@AddAlertActivity)!!)
                            getToGeofenceDialog(this@AddAlertActivity)?.setItems(geofenceItems, getSelectedPoiId(this@AddAlertActivity)!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    // Shows the help video menu item once a video link is returned.
    private fun loadHelpVideo() {
        // The request carries the user, the app type, a fixed screen number and the language.
        // Without a network the no-internet dialog is shown instead.
        if (isInternetAvailable()) {
            apiService.getHelpVideo(preferences.userId, AppConstants.APP_TYPE, 2257, preferences.language)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        response.data?.let {
                            if (it.has("video_url")) {
                                // The link is stored as soon as the key exists. The menu item is
                                // only made visible when the link is not "".
                                helpUrl = it.get("video_url").asString
                                // A link is stored whenever the key is present, but the item is
                                // only ever made visible here, never hidden. helpMenuItem is
                                // null until the menu is created, so a response that arrives
                                // before it leaves the item hidden.
                                if (helpUrl != "") helpMenuItem?.isVisible = true
                            }
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Checks the "based on" radio that matches entityType: 0 for vehicle, 1 for group, 2 for type,
     * and 0 for anything else. This check is made in code, not by a touch, so onAlertTypeChanged
     * sees the button as not pressed and keeps the current group, type and object ids.
     */
    private fun selectAlertTypeRadio() {
        when (entityType) {
            "vehicle" -> binding.rdAlertBasedOn.getRadioButton(0).isChecked = true
            "vehicle_group" -> binding.rdAlertBasedOn.getRadioButton(1).isChecked = true
            "vehicle_type" -> binding.rdAlertBasedOn.getRadioButton(2).isChecked = true
            else -> binding.rdAlertBasedOn.getRadioButton(0).isChecked = true
        }
    }

    /**
     * Used by types 22 and 243: the idle minutes field is trimmed of spaces and control characters
     * and sent as a GREATERTHAN limit.
     */
    private fun fillMinLimit(bean: AddAlertSaveBean) {
        bean.limitType = "GREATERTHAN"
        bean.minLimit = binding.panelIdle.edMinutesIdle.text.toString().trim { it <= ' ' }
    }

    /**
     * Used by types 237 and 238. When neither radio is checked the result is all_event, the same
     * as when the first one is.
     */
    private fun getAlertPerTripValue(allEvent: AppCompatRadioButton, onJob: AppCompatRadioButton): String =
        if (allEvent.isChecked) "all_event" else if (onJob.isChecked) "on_job" else "all_event"

    /**
     * The comparisons ignore case, so "AXIS_Y" checks the second radio. An unknown value leaves
     * all three unchecked.
     */
    private fun setAxisRadios(
        value: String,
        axisX: AppCompatRadioButton,
        axisY: AppCompatRadioButton,
        axisZ: AppCompatRadioButton,
    ) {
        axisX.isChecked = value.equals("axis_x", true)
        axisY.isChecked = value.equals("axis_y", true)
        axisZ.isChecked = value.equals("axis_z", true)
    }

    /**
     * Used by types 99 and 242. minLimit and limitType are cleared first, so choosing the first
     * option sends empty limits instead of a value left in the bean. Only the second option sends
     * the typed value as a LESSTHAN limit.
     */
    private fun fillAlertPerTrip(bean: AddAlertSaveBean) {
        bean.alertPerTrip = getSingleMultiValue(binding.panelLowBattery.rdRbBasedOn.getRadioButton(0))
        bean.minLimit = ""
        bean.limitType = ""
        if (binding.panelLowBattery.rdRbBasedOn.getRadioButton(1).isChecked) {
            bean.minLimit = binding.panelLowBattery.rdEtValue.valueText
            bean.limitType = "LESSTHAN"
        }
    }

    /**
     * Checks the radio that matches the value, ignoring case. Any other value leaves both
     * unchecked.
     */
    private fun setEventRadios(value: String, allEvent: AppCompatRadioButton, onJob: AppCompatRadioButton) {
        allEvent.isChecked = value.equals("all_event", true)
        onJob.isChecked = value.equals("on_job", true)
    }

    /**
     * Turns a two-option group into "0" or "1" for digitalType2 and digitalType3. It returns ""
     * when neither option is checked.
     */
    private fun getRadioValue(group: ReportDetailRadioButton) =
        if (group.getRadioButton(0).isChecked) "0" else if (group.getRadioButton(1).isChecked) "1" else ""

    /**
     * Restores what fillAlertPerTrip saved. The value is copied back only when the loaded
     * alertPerTrip selects the second radio, which setSingleMultiRadios does for anything other
     * than "single".
     */
    private fun bindPerTrip(bean: AddAlertSaveBean) {
        setSingleMultiRadios(bean.alertPerTrip!!, binding.panelLowBattery.rdRbBasedOn.getRadioButton(0), binding.panelLowBattery.rdRbBasedOn.getRadioButton(1))
        if (binding.panelLowBattery.rdRbBasedOn.getRadioButton(1).isChecked) {
            binding.panelLowBattery.rdEtValue.valueText = bean.minLimit.toString()
        }
    }

    /**
     * Fetches the user's notification sounds and fills durationList in server order, preselecting
     * selectedAlertName. A response without data leaves the picker as it was.
     */
    private fun loadNotificationSounds() {
        // Unlike the other loaders, nothing happens here when isInternetAvailable() is false.
        if (isInternetAvailable()) {
            apiService.getNotificationSounds(preferences.userId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<ArrayList<NotificationSoundBean>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<NotificationSoundBean>>) {
                        response.data?.let {
                            val soundItems = ArrayList<SpinnerItem>()
                            for (item in it) {
                                soundItems.add(
                                    SpinnerItem(
                                        item.soundId.toString(),
                                        item.soundName
                                    )
                                )
                            }
                            // Falls back to an empty selection when no sound is chosen.
                            getSoundDialog(this@AddAlertActivity)?.setItems(soundItems, getSelectedSoundId(this@AddAlertActivity) ?: "")
                        }
                    }
                })
        }
    }

    /**
     * Same checks as setEventRadios with the parameters in the other order. updateAlertBasedOn
     * passes the first radio as onJob.
     */
    private fun setJobRadios(value: String, onJob: AppCompatRadioButton, allEvent: AppCompatRadioButton) {
        onJob.isChecked = value.equals("on_job", true)
        allEvent.isChecked = value.equals("all_event", true)
    }

    /**
     * Collects the groups of all loaded vehicles and keeps the first item per spinnerId. For
     * example, two vehicles that are both in group "5" produce one "5" entry.
     */
    private fun buildGroupItems(): ArrayList<SpinnerItem> =
        ArrayList(
            vehicleItems
                .flatMap { it.extraInfo.groupInfo }
                .distinctBy { it.spinnerId }
        )

    /**
     * Rebuilds the POI picker from alertPoiBeans. When defaultAlertName is "0" every POI is
     * listed; otherwise a POI is listed only when its poiTypeId is one of the split ids. For
     * example "3,7," splits into "3" and "7" once the trailing empty piece is dropped, so only
     * POIs of types 3 and 7 remain.
     */
    private fun updateAddressBookItems() {
        // dropLastWhile removes the trailing empty pieces that a trailing comma produces.
        val selectedIds = defaultAlertName.split(",").dropLastWhile { it.isEmpty() }
        val poiList = ArrayList<SpinnerItem>()

        // Offer the "All" option whenever any POI type is selected
        if (defaultAlertName.isNotEmpty()) {
            poiList.add(SpinnerItem("0", "All"))
        }
        // return@forEach skips a bean that does not match and goes on with the next one, so items
        // keep the server order.
        alertPoiBeans.forEach { bean ->
            val item = if (defaultAlertName.equals("0", true)) {
                SpinnerItem(bean.addressBookId!!, bean.referenceName!!)
            } else if (selectedIds.contains(bean.poiTypeId)) {
                SpinnerItem(bean.addressBookId!!, bean.referenceName!!)
            } else {
                return@forEach
            }
            poiList.add(item)
        }
        poiSummaryDialog?.setItems(poiList, poiId!!)  // Update POI dialog
    }

    // Function to get vehicle type items
    private fun getVehicleTypeItems(): ArrayList<SpinnerItem> {
        // Use mapTo to map vehicle type info into a list of SpinnerItems
        val list = vehicleItems
            .mapTo(ArrayList(vehicleItems.size)) { it.extraInfo.vehicleTypeInfo }

        // Use a HashSet to track IDs and filter out duplicates
        val uniqueIds = HashSet<String>()

        // Filter the list and keep items with unique IDs
        return ArrayList(list.filter { uniqueIds.add(it.spinnerId) })
    }

     /**
      * Builds the POI type picker from poiTypeList with "All" first, checking each item according
      * to defaultAlertName, shows the chosen names in both POI type rows, then fetches the
      * company's POIs. setupAlertTypeView calls it only when the type changes to 2, 13, 63 or 138.
      */
     private fun loadPois()
     {

         // Check if all POI types are selected
         val isAllSelected = defaultAlertName.equals("0", ignoreCase = true)

         // Prepare the POI type list with the "All" option
         val poiTypeItems = ArrayList<SpinnerItem>().apply {
             // "All" starts checked only when defaultAlertName is "0", ignoring case.
             add(SpinnerItem("0", "All").apply { isChecked = isAllSelected })
         }

         // Uses the same split rule as updateAddressBookItems, so both pickers agree on which POI
         // types are selected.
         val selectedIds = defaultAlertName.split(",").dropLastWhile { it.isEmpty() }
         // Iterate through poiTypeList and map to SpinnerItem
         poiTypeList.forEach { bean ->
             SpinnerItem("${bean.poiTypeId}", bean.poiType).apply {
                 // Set isChecked based on the selection logic
                  isChecked = if (isAllSelected) true else selectedIds.contains(spinnerId)

                 // Each item is added inside apply, after isChecked is set. When "0" is stored,
                 // every type starts checked.
                 poiTypeItems.add(this)
             }
         }

         // The raw selection string is also passed, so the picker's own selection matches the
         // checks set above.
         poiTypeDialog.setItems(poiTypeItems, defaultAlertName)

         // Bind the selected POI types
         getBinding().layoutPoiType.rdtvPoiType.setValueText(poiTypeDialog.getSelectedNames())
         // Both POI type rows show the same selected names, because both POI panels share one POI
         // type picker.
         getBinding().layoutAltPoiType.rdtvAltPoiType.setValueText(poiTypeDialog.getSelectedNames())
         // Load POI list based on the current alert name
         loadPoiList(alertName)
     }

     /**
      * Returns all_event only when the first radio is unchecked and the second is checked; every
      * other state, including none checked, gives on_job. This is the opposite fallback to
      * getAlertPerTripValue, which defaults to all_event.
      */
     private fun getEventMode(alertEvent: AppCompatRadioButton, allEvent: AppCompatRadioButton) =
         when {
                !alertEvent.isChecked && allEvent.isChecked -> "all_event"
                else -> "on_job"
            }

    /**
     * Fetches the POIs of the company passed in and replaces alertPoiBeans with them, then
     * rebuilds the POI picker. Without a network it shows the no-internet message rather than the
     * dialog the other loaders use.
     */
    private fun loadPoiList(s1:String?) {
        if(isInternetAvailable())
        {
            showLoading()
            // The list is requested for the id in s1. loadPois passes alertName, the company id.
            getApiService().getAlertPoiList(preferences.userId,s1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object: BaseObserver<ApiResponse<ArrayList<AlertPOIBean>>>(this@AddAlertActivity){
                        override fun onSuccess(response:ApiResponse<ArrayList<AlertPOIBean>>)
                        {
                            try
                            {
                                response.data?.let {list->
                                    getPoiList(this@AddAlertActivity).clear()
                                    getPoiList(this@AddAlertActivity).addAll(list)
                                    refreshAlertDetails(this@AddAlertActivity)
                                }
                            }
                            catch(ex:Exception)
                            {
                                ex.printStackTrace()
                            }
                        }
                    })
        }
        else
            showNoInternetMessage()
    }

    /**
     * Starts the POI type load in the view model. The result comes back through the observer
     * registered in onCreate, which calls handlePoiTypesResult, and that hides the progress it
     * started.
     */
    private fun bindAlertData() {
        if (isInternetAvailable()) {
            showLoading()
            mainViewModel.loadData()
        }
        else {
            showNoInternetMessage()
        }
    }

    // Shows what the low external battery alert is based on
    private fun showLowExternalBatteryInfo(view: View) {
        // The title is the panel's own title text and the message is a fixed explanation string.
        val title = getBinding().layoutLowExternalBattery.tvTitle.text.toString()
        val message = getString(R.string.low_external_battery_based_on_text_label)
        IdleValueDialog(this, title, message).show()
    }

      /**
       * Checks the first radio only for "single" (any case); every other value, including "",
       * checks the second. For example "SINGLE" picks single and "multi" picks multiple.
       */
      private fun setSingleMultiRadios(
          value: String,
          singleRadio: AppCompatRadioButton,
          multipleRadio: AppCompatRadioButton
      )
      {
         singleRadio.isChecked = value.equals("single", ignoreCase = true)
          multipleRadio.isChecked = !value.equals("single", ignoreCase = true)
    }

    /**
     * The reverse of setSingleMultiRadios. When the single radio is not checked the answer is
     * "multiple", even if neither radio is checked.
     */
    private fun getSingleMultiValue(singleRadio: AppCompatRadioButton) =
        if (singleRadio.isChecked) "single" else "multiple"

    // Function to set on/off switch and other radio buttons based on the provided value
    private fun setOnOffRadios(
        value: String,
        onRadio: AppCompatRadioButton,
        offRadio: AppCompatRadioButton,
        switchRadio: AppCompatRadioButton
    ) {
        when {
            value.equals("ON", ignoreCase = true) -> {
                onRadio.isChecked = true
                offRadio.isChecked = false
            }
            value.equals("OFF", ignoreCase = true) -> {
                offRadio.isChecked = true
                onRadio.isChecked = false
            }
            else -> {
                // Any value other than ON or OFF, including "" and "SWITCH", checks the third
                // radio. The return skips the last line, so this branch is the only one that
                // leaves it checked.
                switchRadio.isChecked = true
                onRadio.isChecked = false
                offRadio.isChecked = false
                return
            }
        }
        switchRadio.isChecked = false  // Only the switch value leaves the switch radio checked
    }

    // Function to get the on/off switch value based on which radio button is checked
    private fun getOnOffSwitchValue(onRadio: AppCompatRadioButton, offRadio: AppCompatRadioButton) =
        if (onRadio.isChecked) "ON" else if (offRadio.isChecked) "OFF" else "SWITCH"

    // Function to set on/off radio buttons based on the provided value
    private fun setOnOffRadioState(
        value: String,
        onRadio: AppCompatRadioButton,
        offRadio: AppCompatRadioButton
    ) {
        // Only "ON" (any case) checks the first radio; the second is set to the opposite, so any
        // other value checks "off".
        onRadio.isChecked = value.equals("ON", ignoreCase = true)
        offRadio.isChecked = !onRadio.isChecked
    }

    // Function to get the value based on which radio button is checked
    private fun getOnOffValue(onRadio: AppCompatRadioButton) = if (onRadio.isChecked) "ON" else "OFF"

    // Function to setup Group and Object dialogs
    private fun setupGroupAndObjectDialogs() {
          // Setup Group dialog
        groupTypeDialog = PickerView(this@AddAlertActivity, R.style.FullScreenDialogFilter,true)
          // A group pick stores the ids, shows the names in the group row and rebuilds the object
          // list for those groups.
          groupTypeDialog.setOnItemSelectListener( object : OnItemSelectListener {
                override fun onItemSelected(checkId: String, checkName: String) {
                    setSelectedGroupIds(this@AddAlertActivity, checkId)
                    getBinding().rdtvGroup.setValueText(checkName)
                    refreshTable(this@AddAlertActivity)
                }
            })
        groupTypeDialog.setDialogTitle(getString(R.string.group))

        // Handle Group dialog click
        getBinding().rdtvGroup.setOnValueTextViewClick {
            // The stored ids are reapplied before the dialog opens, so it shows groupId even after
            // that value was cleared elsewhere, for example by a branch change or a user change of
            // the object type.
            getGroupTypeDialog(this@AddAlertActivity).getAdapter()?.setSelectedIds(getSelectedGroupIds(this@AddAlertActivity))
            getGroupTypeDialog(this@AddAlertActivity).show()
        }

        // Object Type spinner dialog
        objectTypeDialog = PickerView(this@AddAlertActivity, R.style.FullScreenDialogFilter)
        // An object type pick stores the ids in endDate, shows the names and rebuilds the object
        // list for those types.
        objectTypeDialog.setOnItemSelectListener( object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                   setSelectedVehicleTypeIds(this@AddAlertActivity, checkId)
                   getBinding().rdtvObjectType.setValueText(checkName)
                    refreshVehiclesByType(this@AddAlertActivity)
                }
            })
        objectTypeDialog.setDialogTitle(getString(R.string.object_type))

        // Handle Object dialog click
        getBinding().rdtvObjectType.setOnValueTextViewClick {
            // The stored type ids are reapplied before the dialog opens, as for the group picker.
            getObjectTypeDialog(this@AddAlertActivity).getAdapter()?.setSelectedIds(getSelectedVehicleTypeIds(this@AddAlertActivity))
            getObjectTypeDialog(this@AddAlertActivity).show()
        }
    }

    /**
     * Creates the two eye sensor dialogs with the same sensor items and "-1" as the starting
     * selection, and wires the eye sensor row. Both dialogs report to the same handler logic: the
     * id string goes to eyeSensorsIds and the label to the row. setupAlertTypeView and
     * populateAlertForm later set their real selection.
     */
    private fun setupEyeSensorDialogs()
    {
        // Setup sensor dialogs
        val sensorTypes = EyeSensorType.values()
        // One item per EyeSensorType value, with the id as text and the label resolved against
        // this activity.
        val isdList= sensorTypes.mapTo(ArrayList(sensorTypes.size)) {SpinnerItem(it.id.toString(),it.getLabel(this))}
        singleSelEyeSensorDialog = CheckBoxGroup(this@AddAlertActivity, R.style.FullScreenDialogFilter)
        multiSelectEyeSensorDialog= PickerView(this@AddAlertActivity, R.style.FullScreenDialogFilter)
        singleSelEyeSensorDialog.setDialogTitle(getString(R.string.eye_sensor))
        multiSelectEyeSensorDialog.setDialogTitle(getString(R.string.eye_sensor))
        // Both dialogs get isdList, so they list the same sensors in the same order.
        singleSelEyeSensorDialog.setItems(isdList,"-1")
        multiSelectEyeSensorDialog.setItems(isdList,"-1")

        // Eye sensor click
         getBinding().rdtvEyeSensor.setOnValueTextViewClick {
           // A limit index of 0 opens the single-select dialog, any other the multi-select one.
           val sensorMode = getSensorMode(this@AddAlertActivity,getAlertType(this))
           if (sensorMode == 0)
               getSingleSelEyeSensorDialog(this@AddAlertActivity).show()
           else
               getMultiSelectEyeSensorDialog(this@AddAlertActivity).show()
           }

        singleSelEyeSensorDialog.setOnItemSelectListener( object : OnItemSelectListener
        {
            override fun onItemSelected(checkId: String, checkName: String)
            {
                // The single dialog reports one id, which becomes the whole eyeSensorsIds value.
                setSelectedSensorId(this@AddAlertActivity,checkId)
                getBinding().rdtvEyeSensor.setValueText(checkName)
            }
        })
        multiSelectEyeSensorDialog.setOnItemSelectListener( object : OnItemSelectListener
        {
            override fun onItemSelected(checkId: String, checkName: String)
            {
                // The multi dialog reports the checked ids in one string, which replaces
                // eyeSensorsIds as it is.
                setSelectedSensorId(this@AddAlertActivity,checkId)
                getBinding().rdtvEyeSensor.setValueText(checkName)
            }
        })
    }

    /**
     * Builds the weekday items: "0" for every day, then "1" to "7" with the su to sa labels in
     * that order. It replaces groupSpinnerItems each time, so repeated calls do not add
     * duplicates.
     */
    private fun buildWeekDays(): ArrayList<SpinnerItem> {
        groupSpinnerItems = ArrayList()
        groupSpinnerItems.add(SpinnerItem("0", getString(R.string.everyday)))
        groupSpinnerItems.add(SpinnerItem("1", getString(R.string.su)))
        groupSpinnerItems.add(SpinnerItem("2", getString(R.string.mo)))
        groupSpinnerItems.add(SpinnerItem("3", getString(R.string.tu)))
        groupSpinnerItems.add(SpinnerItem("4", getString(R.string.we)))
        groupSpinnerItems.add(SpinnerItem("5", getString(R.string.th)))
        groupSpinnerItems.add(SpinnerItem("6", getString(R.string.fr)))
        groupSpinnerItems.add(SpinnerItem("7", getString(R.string.sa)))
        return groupSpinnerItems
    }

    /**
     * Shows or hides the alert count rows. show is true only for types 7, 12, 117 and 152 in
     * setupAlertTypeView; setupPanels(false) hides the rows in onCreate. typeId must be numeric
     * text because it is converted with toInt.
     */
    private fun updateDurationVisibility(show: Boolean, typeId: String = "0") {
        binding.rdNoOfAlertDuration.visibility = if (show) View.VISIBLE else View.GONE
        // updateConditionVisibility runs after the duration row was set, so its choice for that
        // row stands. The condition row, however, is set again just below.
        updateConditionVisibility(typeId)

        binding.rdNoOfAlert.visibility = if (show) View.VISIBLE else View.GONE
        // For type 117 the condition row stays hidden even when show is true; other types follow
        // show.
        if (typeId.toInt() != 117) {
            binding.rdNoOfAlertCondition.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            binding.rdNoOfAlertCondition.visibility = View.GONE
        }
    }

    /**
     * Returns null only for a null value. Text that does not fit the pattern makes
     * SimpleDateFormat throw ParseException, which the ?: fallbacks of the callers do not catch.
     */
    private fun parseDate(pattern: String, value: String?): Date? {
        return if (value != null) SimpleDateFormat(pattern, Locale.getDefault()).parse(value) else null
    }

    /**
     * Reads the object type radio into entityType, hides both selector rows, then fills and shows
     * the one for that type and rebuilds the object picker. For "vehicle" the picker gets every
     * loaded vehicle. It runs after vehicles load, after a user change of the object type and at
     * the end of populateAlertForm.
     */
    private fun updateObjectSelector() {
        entityType = getSelectedObjectType()
        binding.rdtObjectGroup.visibility = View.GONE
        binding.rdtObjectType.visibility = View.GONE

        when (entityType) {
            "vehicle_group" -> {
                binding.rdtObjectGroup.visibility = View.VISIBLE
                val groupItems = buildGroupItems()
                // The items start with "0" selected; the next line applies the real groupId before
                // the names are shown.
                groupTypeDialog.setItems(groupItems, "0")
                groupTypeDialog.getAdapter()?.setSelectedIds(groupId)
                binding.rdtObjectGroup.setValueText(groupTypeDialog.getSelectedNames())
                filterVehiclesByGroup()
            }

            "vehicle_type" -> {
                binding.rdtObjectType.visibility = View.VISIBLE
                objectTypeDialog.setItems(getVehicleTypeItems(), "0")
                objectTypeDialog.getAdapter()?.setSelectedIds(endDate)
                binding.rdtObjectType.setValueText(objectTypeDialog.getSelectedNames())
                filterVehiclesByType()
            }

            "vehicle" -> {
                // A new list is built here because populateVehicleSpinner inserts "All" at index 0
                // of the list it receives.
                populateVehicleSpinner(vehicleItems.map { SpinnerItem(it.vehicleId, it.vehicleNo) } as ArrayList<SpinnerItem>)
            }
        }
    }

    /**
     * Shows or hides the fields of types 7, 53, 1, 33 and 146 that apply only in all-event mode.
     * Before the first user change (hasChanges false) it also picks the second option of their
     * radio groups as the default. For 33 and 146 the per-trip row works the other way round: it
     * is visible when show is false.
     */
    private fun updateAlertFields(show: Boolean, bean: AddAlertSaveBean) {
        when (alertType2) {
            7 -> {
                binding.panelNightDriving.rdTvNightDrivingValue.visibility = if (show) View.VISIBLE else View.GONE
                binding.panelNightDriving.layStartEnd.visibility = if (show) View.VISIBLE else View.GONE

                // For type 7 the second alert count option is preselected only in on-job mode and
                // only before any user change.
                if (!hasChanges && !allEventEnabled) {
                    binding.rdNoOfAlert.selectPosition(1, true)
                }
            }

            53 -> {
                if (!hasChanges) {
                    binding.panelZoneOverSpeed.rdRbZoneOverSpeedCondition.selectPosition(1, true)
                }
                binding.panelZoneOverSpeed.rdEtZoneOverSpeedingValue.visibility = if (show) View.VISIBLE else View.GONE
                binding.panelZoneOverSpeed.rdTvZoneOverSpeedingArea.visibility = if (show) View.VISIBLE else View.GONE
                binding.panelZoneOverSpeed.rdValueZoneOverSpeedSeconds.visibility = if (show) View.VISIBLE else View.GONE
            }

            1 -> {
                if (!hasChanges) {
                    binding.panelOverSpeed.rdRbOverSpeedCondition.selectPosition(1, true)
                }
                binding.panelOverSpeed.rdEtValueOverSpeed.visibility = if (show) View.VISIBLE else View.GONE
                binding.panelOverSpeed.rdEtValueOverSpeedMinutes.visibility = if (show) View.VISIBLE else View.GONE
            }

            33 -> {
                binding.panelHarshBraking.rdSeatBeltAsPerTrip.visibility = if (!show) View.VISIBLE else View.GONE
                if (!hasChanges) {
                    binding.panelHarshBraking.rdSeatBeltAsPerTrip.selectPosition(1, true)
                }
                binding.panelHarshBraking.rdEtSpeedLimit.visibility = if (show) View.VISIBLE else View.GONE
            }

            146 -> {
                binding.panelNonStopDrive.rdNonStopDriveAsPerTrip.visibility = if (!show) View.VISIBLE else View.GONE
                if (!hasChanges) {
                    binding.panelNonStopDrive.rdNonStopDriveAsPerTrip.selectPosition(1, true)
                }
                binding.panelNonStopDrive.rdRbDriveDurationCondition.visibility = if (show) View.VISIBLE else View.GONE
                binding.panelNonStopDrive.rdEtNonStopDriveDuration.visibility = if (show) View.VISIBLE else View.GONE
                binding.panelNonStopDrive.rdRbIsConsiderBreak.visibility = if (show) View.VISIBLE else View.GONE
                binding.panelNonStopDrive.rdNightDriveEvent.visibility = if (!show) View.VISIBLE else View.GONE
                // A considerBreak of "true" (any case) enables the break fields, selects "yes" and
                // restores limitType2 into the less or greater radio. Anything else selects "no"
                // and disables the break fields.
                if (bean.considerBreak.equals("true", true)) {
                    binding.panelNonStopDrive.rdEtBreakDuration.setEnabledState(true)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.setEnabledState(true)
                    binding.panelNonStopDrive.rdRbIsConsiderBreak.selectPosition(0, true)
                    // These two comparisons are exact, so only "LESSTHAN" and "GREATERTHAN" in
                    // capitals check a radio.
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.getRadioButton(0).isChecked = bean.limitType2.equals("LESSTHAN")
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.getRadioButton(1).isChecked = bean.limitType2.equals("GREATERTHAN")
                } else {
                    binding.panelNonStopDrive.rdRbIsConsiderBreak.selectPosition(1, true)
                    binding.panelNonStopDrive.rdEtBreakDuration.setEnabledState(false)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.setEnabledState(false)
                }
            }
        }
    }

    /**
     * The group option (index 1) is usable only when all branches are chosen. Choosing a specific
     * branch disables it, greys its text and clears groupId, so a group filter from the whole
     * company is not kept for a single branch.
     */
    private fun updateRadioButtonState() {
        val button = binding.rdRgAlertType.getRadioButton(1)
        if (branchId.equals("0", true)) {
            button.isEnabled = true
            button.setTextColor(ContextCompat.getColor(this, R.color.colorThemeFont))
        } else {
            button.isEnabled = false
            button.setTextColor(ContextCompat.getColor(this, R.color.colorDisable))
            groupId = ""
        }
    }

    /**
     * Hides the count duration and condition rows first, then, for types 7, 12, 99, 117 and 152 in
     * all-event mode, rebuilds them from the bean. For example, type 7 with digitalType3 "1" and
     * digitalType2 "0" selects the second condition, shows the duration row, selects a single
     * alert and shows the condition row. A digitalType2 of "1" selects multiple and hides the
     * duration row. In on-job mode both rows stay hidden.
     */
    private fun updateConditionVisibility(typeId: String?) {
        binding.rdNoOfAlertDuration.visibility = View.GONE
        binding.rdNoOfAlertCondition.visibility = View.GONE

        // A null typeId is read as "0", which matches no branch, so both rows stay hidden.
        when ((typeId ?: "0").toInt()) {
            7, 12, 99, 117, 152 -> {
                if (allEventEnabled) {
                    if (alertSaveBean.digitalType3 == "0") {
                        binding.rdNoOfAlertCondition.selectPosition(0, true)
                    } else {
                        binding.rdNoOfAlertDuration.visibility = View.VISIBLE
                        binding.rdNoOfAlertCondition.selectPosition(1, true)
                    }

                    if (alertSaveBean.digitalType2 == "0") {
                        binding.rdNoOfAlert.selectPosition(0, true)
                        // Type 117 never shows the condition row, matching
                        // updateDurationVisibility.
                        if ((typeId ?: "0").toInt() != 117) {
                            binding.rdNoOfAlertCondition.visibility = View.VISIBLE
                        }
                    } else {
                        binding.rdNoOfAlert.selectPosition(1, true)
                        binding.rdNoOfAlertDuration.visibility = View.GONE
                    }

                } else {
                    binding.rdNoOfAlertCondition.visibility = View.GONE
                    binding.rdNoOfAlertDuration.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Checks the limit pair of the range panel: rdEtEndValue is read as min and rdEtStartValue as
     * max. Missing values, equal text and a start value numerically greater than the end value
     * each show a message and clear isValid. For example start "30", end "20" fails and start
     * "10", end "20" passes. When every check passes, isValid is returned as it was.
     */
    private fun validateLimits(): Boolean {
        val min = binding.panelLimit.rdEtEndValue.text.toString()
        val max = binding.panelLimit.rdEtStartValue.text.toString()
        when {
            Checker.isEmptyText(min) && Checker.isEmptyText(max) -> {
                showMessage(getString(R.string.valid_start_end_value))
                isValid = false
            }

            Checker.isEmptyText(max) -> {
                showMessage(getString(R.string.valid_start_value))
                isValid = false
            }

            Checker.isEmptyText(min) -> {
                showMessage(getString(R.string.valid_end_value))
                isValid = false
            }

            max == min -> {
                showMessage(getString(R.string.values_should_not_be_same))
                isValid = false
            }

            // Both values go through toInt, so this line is reached only with two non-empty
            // values, and text that is not a whole number throws NumberFormatException.
            max.toInt() > min.toInt() -> {
                showMessage(getString(R.string.minimum_limit_can_not_be_greater_than_maximum_limit))
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Lists every vehicle when groupId is empty. Otherwise it walks each vehicle's groups and adds
     * the vehicle for each group whose id is in the split list; for example "4,9" keeps vehicles
     * in group 4 or group 9.
     */
    private fun filterVehiclesByGroup() {
        val groupIds = groupId.split(",")
        val filteredVehicles: ArrayList<SpinnerItem> = if (groupId == "") {
            vehicleItems.map { SpinnerItem(it.vehicleId, it.vehicleNo) } as ArrayList<SpinnerItem>
        } else {
            val temp = ArrayList<SpinnerItem>()
            for (item in vehicleItems) {
                for (group in item.extraInfo.groupInfo) {
                    if (groupIds.contains(group.spinnerId)) {
                        temp.add(SpinnerItem(item.vehicleId, item.vehicleNo))
                    }
                }
            }
            temp
        }
        populateVehicleSpinner(filteredVehicles)
    }

    /**
     * Hides the progress started by bindAlertData whatever the result is. On success it replaces
     * poiTypeList; on error it shows the message. It does not refresh the POI type picker, which
     * loadPois builds from this list later.
     */
    private fun handlePoiTypesResult(result: Resource<ArrayList<POITypeBean>>) {
        hideProgress()
        when (result) {
            is Resource.Success -> {
                val poiTypes = result.data

                poiTypeList.clear()

                poiTypeList.addAll(poiTypes)
            }

            is Resource.Error -> showError(result.message)
        }
    }

    /**
     * Lists every vehicle when endDate is empty. Otherwise it keeps vehicles whose type id occurs
     * in the endDate text.
     */
    private fun filterVehiclesByType() {
        val filteredVehicles: ArrayList<SpinnerItem> = if (endDate == "") {
            vehicleItems.map { SpinnerItem(it.vehicleId, it.vehicleNo) } as ArrayList<SpinnerItem>
        } else {
            vehicleItems
                .filter { endDate.contains(it.extraInfo.vehicleTypeInfo.spinnerId) }
                .map { SpinnerItem(it.vehicleId, it.vehicleNo) } as ArrayList<SpinnerItem>
        }
        populateVehicleSpinner(filteredVehicles)
    }

    /**
     * Inserts "All" (id "0") at the front of the list it receives, refills the object picker with
     * vehicleId selected, and shows the selected names. When the picker does not exist, the row
     * shows "All".
     */
    private fun populateVehicleSpinner(list: ArrayList<SpinnerItem>) {
        val all = getString(R.string.all)
        list.add(0, SpinnerItem("0", all))
        generalPanel?.apply {
            setItems(list, vehicleId)
            getAdapter()?.setSelectedIds(vehicleId)
        }
        getBinding().tvVehicle.setValueText(generalPanel?.getSelectedNames() ?: getString(R.string.all))
    }

    /**
     * Stores the alert count choice ("0", "1" or "") in digitalType2, then redraws the rows, which
     * read that value back.
     */
    private fun onReportTypeChanged(activity: AddAlertActivity, group: RadioGroup, i: Int) {
        activity.alertSaveBean.digitalType2 = activity.getRadioValue(activity.getBinding().rdNoOfAlert)
        activity.updateConditionVisibility(activity.alertType2.toString())
    }

    /**
     * Stores the condition choice in digitalType3, then redraws the rows that read it.
     */
    private fun onConditionChanged(activity: AddAlertActivity, group: RadioGroup, i: Int) {
        activity.alertSaveBean.digitalType3 = activity.getRadioValue(activity.getBinding().rdNoOfAlertCondition)
        activity.updateConditionVisibility(activity.alertType2.toString())
    }

    /**
     * Scrolls 50 pixels past the bottom of the SMS recipients row. validateInput posts it so that
     * it runs after layout.
     */
    private fun scrollToPanelB(activity: AddAlertActivity) {
        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().smsRecipients.bottom + 50)
    }

    /**
     * Only a change made by a touch (the button is pressed) clears groupId, vehicleId and the type
     * ids and rebuilds the selector. Checks made in code, such as selectAlertTypeRadio while
     * loading an alert, keep the loaded ids.
     */
    private fun onAlertTypeChanged(activity: AddAlertActivity, group: RadioGroup, checkedId: Int) {
        val selectedButton = group.findViewById<RadioButton>(checkedId)
        val isUserClick = selectedButton.isPressed

        if (isUserClick) {
            activity.groupId = ""
            activity.vehicleId = "0"
            activity.endDate = ""
            activity.updateObjectSelector()
        }
    }

    /**
     * Scrolls just below the email recipients row after an email validation failure.
     */
    private fun scrollToPanelC(activity: AddAlertActivity) {
        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().emailRecipients.bottom + 50)
    }

    /**
     * Sets allEventEnabled from the job status radios (on_job clears it) and redraws the fields of
     * the current type in that mode. Both branches call updateAlertFields with the new flag, and
     * the count rows are redrawn after.
     */
    private fun onJobStatusChanged(activity: AddAlertActivity, group: RadioGroup, i: Int) {
        val isJobStatusOn = activity.getEventMode(
            activity.getBinding().rdJobStatus.getRadioButton(0),
            activity.getBinding().rdJobStatus.getRadioButton(1)
        ).equals("on_job", ignoreCase = true)

        if (isJobStatusOn) {
            activity.allEventEnabled = false
            activity.updateAlertFields(
                show = activity.allEventEnabled,
                bean = activity.alertSaveBean
            )
        } else {
            activity.allEventEnabled = true
            activity.updateAlertFields(
                show = activity.allEventEnabled,
                bean = activity.alertSaveBean
            )
        }
        activity.updateConditionVisibility(activity.alertType2.toString())
    }

    /**
     * Scrolls just below the channel options row after the notification user check fails.
     */
    private fun scrollToPanelD(activity: AddAlertActivity) {
        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().channelOptions.bottom + 50)
    }

    /**
     * The radio tag decides the schedule mode: tag 0 is a single time, which hides the repeat row;
     * tag 1 repeats, which shows it and changes the label. Each mode writes its own help text into
     * the shared reference, which showScheduleDialog reads on the next click. Other tags change
     * nothing.
     */
    private fun onScheduleChanged(
        activity: AddAlertActivity,
        schedule: Ref.ObjectRef<String>,
        group: RadioGroup,
        i: Int
    ) {
        val selectedButton = group.findViewById<ReportRadioButton>(i).tag
        when {
            selectedButton == 0 -> {
                activity.getBinding().scheduleLayout.tvTimeLabel.text = activity.getString(R.string.schedule_time)
                activity.getBinding().scheduleLayout.repeatContainer.visibility =
                    View.GONE
                schedule.element = activity.getString(R.string.add_alert_location_schedule_time_label_value)
            }

            selectedButton == 1 -> {
                activity.getBinding().scheduleLayout.tvTimeLabel.text = activity.getString(R.string.repeat_every)
                activity.getBinding().scheduleLayout.repeatContainer.visibility =
                    View.VISIBLE
                schedule.element =
                    activity.getString(R.string.add_alert_location_schedule_start_time_label_value)
            }
        }

    }

    /**
     * Same target row as scrollToPanelD. validateInput uses it after the message queue duration
     * check fails.
     */
    private fun scrollToPanelE(activity: AddAlertActivity) {
        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().channelOptions.bottom + 50)
    }

    /**
     * Rebuilds the summary as "G-sensor label, condition, value" for tag 0 (less than) or tag 1
     * (greater than). With an empty value the summary is left as it was.
     */
    private fun updateGSensorText(activity: AddAlertActivity, group: RadioGroup, i: Int) {
        val gSensorType = group.findViewById<ReportRadioButton>(i).tag
        val activityCover = activity.getBinding().gSensorPanel
        val tx = activityCover.gSensorValue.valueText
        val isValueEmpty = tx.isNullOrEmpty()
        when {
            gSensorType == 0 -> {
                if (isValueEmpty) return
                activity.getBinding()
                    .conditionSummary.setValueText("${activity.getString(R.string.gsensor_label)} ${activity.getString(R.string.less_than)} ${activityCover.gSensorValue.valueText}")
            }

            gSensorType == 1 -> {
                if (isValueEmpty) return
                activity.getBinding()
                    .conditionSummary.setValueText("${activity.getString(R.string.gsensor_label)} ${activity.getString(R.string.greater_than)} ${activityCover.gSensorValue.valueText}")
            }
        }
    }

    /**
     * Opens the link with ACTION_VIEW, which lets the system choose the app.
     */
    private fun openUrl(url: String) =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Shows the schedule help with the schedule title as heading and the current text of the
     * shared reference as message.
     */
    private fun showScheduleDialog(activity: AddAlertActivity, schedule: Ref.ObjectRef<String>, v: View) {
        val prefillSelect = activity.getBinding().scheduleLayout.tvScheduleTitle.text.toString()
        IdleValueDialog(activity, prefillSelect, schedule.element).show()
    }

    /**
     * Shows the repeat help, with the current time label as heading.
     */
    private fun showRepeatDialog(activity: AddAlertActivity, v: View) {
        val prefillSelect = activity.getBinding().scheduleLayout.tvTimeLabel.text.toString()
        val message = activity.getString(R.string.add_alert_location_repeat_every_lebal_value)
        IdleValueDialog(activity, prefillSelect, message).show()
    }

    /**
     * Reacts to an action checkbox by its tag: 0 is SMS, 1 email, 2 the notification channel
     * options and 3 the duration row. Turning on shows the row and scrolls to the end after
     * layout. Turning SMS or email off also clears the selector, the list and the shown text, so a
     * hidden channel keeps no recipients.
     */
    private fun onAlertToggle(activity: AddAlertActivity, v: CompoundButton, isChecked: Boolean) {
        val tag = v.tag
        when {
            tag == 0 -> {
                if (isChecked) {
                    activity.getBinding().smsRecipients.visibility = View.VISIBLE
                    activity.getBinding().scrollView.post { activity.getBinding().scrollView.fullScroll(View.FOCUS_DOWN) }
                } else {
                    activity.fromDatePicker?.getAdapter()?.clearSelection()
                    activity.smsList.clear()
                    activity.getBinding().smsRecipients.setValueText("")
                    activity.getBinding().smsRecipients.visibility = View.GONE
                }
            }

            tag == 1 -> {
                if (isChecked) {
                    activity.getBinding().scrollView.post { activity.getBinding().scrollView.fullScroll(View.FOCUS_DOWN) }
                    activity.getBinding().emailRecipients.visibility = View.VISIBLE
                } else {
                    activity.emailAdapter?.getAdapter()?.clearSelection()
                    activity.emailList.clear()
                    activity.getBinding().emailRecipients.setValueText("")
                    activity.getBinding().emailRecipients.visibility = View.GONE
                }
            }

            tag == 2 -> {
                if (isChecked) {
                    activity.getBinding().channelOptionsHeader.visibility = View.VISIBLE
                    activity.getBinding().channelOptions.visibility = View.VISIBLE
                    activity.getBinding().scrollView.post { activity.getBinding().scrollView.fullScroll(View.FOCUS_DOWN) }
                } else {
                    activity.getBinding().channelOptionsHeader.visibility = View.GONE
                    activity.getBinding().channelOptions.visibility = View.GONE
                }
            }

            tag == 3 -> {
                if (isChecked) {
                    activity.getBinding().rdDuration.visibility = View.VISIBLE
                    activity.getBinding().scrollView.post { activity.getBinding().scrollView.fullScroll(View.FOCUS_DOWN) }
                } else {
                    activity.getBinding().rdDuration.visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    /**
     * Requires the minute limit field and then, while nothing has failed, checks its trimmed text
     * with isValidHourMinute. Types 22 and 243 use it. Because it reads the shared flag, an
     * earlier failure in the same validateInput run skips the format check.
     */
    private fun validateRangeLimits(): Boolean {
        applyEmptyHintMasked(
            getBinding().minuteLimitPanel.etMinuteLimit,
            getString(R.string.error_minute_limit),
            false
        )
        if (isValid) {
            if (!alertTextBuilder.isValidHourMinute(
                    Objects.requireNonNull(getBinding().minuteLimitPanel.etMinuteLimit.text).toString()
                        .trim { it <= ' ' })
            ) {
                isValid = false
                showMessage(getString(R.string.error_minute_limit_format))
            }
        }
        return isValid
    }

    /**
     * Applies only when the second percentage option is chosen: the value must not be empty and
     * must not be above 100. For example "120" fails and "80" passes. Types 99 and 242 use it, and
     * with the first option checked it returns isValid unchanged.
     */
    private fun validateDurationLimits(): Boolean {
        val msg = getBinding().percentagePanel.rdPercentageType.getRadioButton(1)
        if (msg.isChecked) {
            applyEmptyHint(
                getBinding().percentagePanel.percentageValue.getValueEditText(),
                getString(R.string.error_percentage_limit),
                false
            )
            if (isValid) {
                if (getBinding().percentagePanel.percentageValue.getValueText()
                        .isNullOrEmpty()
                ) {
                    isValid = false
                    showMessage(getString(R.string.error_percentage_limit))
                } else if ((getBinding().percentagePanel.percentageValue.getValueText().let {
                        // An empty value is read as "0" so toInt does not see "". Text that is not
                        // a whole number would still throw.
                        if (it.isNullOrEmpty()) "0" else getBinding().percentagePanel.percentageValue.getValueText()
                    }?.toInt() ?: 0) > 100
                ) {
                    isValid = false
                    showMessage(getString(R.string.error_percentage_limit))
                }
            }
        }
        return isValid
    }

    /**
     * Asks whether to save or discard the changes. Save runs the same path as the save menu item:
     * validate, then save directly or through the duplicate check. Any exception while building
     * the dialog is printed.
     */
    private fun confirmDiscardChanges() {
        try {
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.discard_changes),
                getString(R.string.discard_changes_label),
                getString(R.string.save),
                getString(R.string.discard),
                false,
                object : DialogUtils.DialogCallback {
                    override fun onPositiveClick() {
                        if (validateInput())
                            // alertType2 is looked up as text in the allowed list, for example 5
                            // matches "5", to decide whether the collected save bean is passed.
                            if (allowedAlertTypes.split(",").contains(alertType2.toString())) {
                                saveAlert(collectSaveBean())
                            } else {
                                validateAndSaveAlert()
                            }
                    }

                    override fun onNegativeClick() {
                        // Clearing alertEnabled first means the onBackPressed call that follows
                        // closes the screen instead of showing this dialog again.
                        setAlertEnabled(this@AddAlertActivity, false)
                        onBackPressed()
                    }
                },
            )
        } catch (e_: Exception) {
            e_.printStackTrace()
        }
    }

    /**
     * Hides the value row, then reads the checked radio's tag. Tag 0 sets the summary to the event
     * wording; tag 1 shows the value row and builds a less-than percentage text from the typed
     * value. A missing tag throws, and the catch prints it.
     */
    private fun onExternalBatteryChanged(
        activity: AddAlertActivity,
        temp: RadioGroup,
        selectedId: Int
    ) {
        try {
            activity.getBinding().panelExternalLowBattery.lowBatteryValueContainer.visibility = View.GONE
            val external = temp.findViewById<ReportRadioButton>(selectedId).tag
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
            // The tag is cast to Int, so a tag of any other type throws ClassCastException, which
            // is also caught and printed.
            when (external as Int) {
                0 -> {
                    activity.getBinding().panelExternalLowBattery.lowBatteryValueContainer.visibility = View.GONE
                    activity.getBinding()
                        .conditionSummary.setValueText("${activity.getBinding().tvEventType.getValueText()} ${activity.getString(R.string.event)}")
                }

                1 -> {
                    activity.getBinding().panelExternalLowBattery.lowBatteryValueContainer.visibility = View.VISIBLE
                    val value = activity.alertTextBuilder.getValueAlertText(
                        activity.getBinding().tvEventType.getValueText().toString(),
                        activity.getBinding().panelExternalLowBattery.etLowExtrlBtryValue,
                        activity.getString(R.string.less_than),
                        "(" + activity.getString(R.string.percentage) + ")"
                    )
                    activity.getBinding().conditionSummary.setValueText(value)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same pattern as onExternalBatteryChanged for the percentage layout: tag 0 hides the value
     * and shows the event text, tag 1 shows the value and a less-than percentage text.
     */
    private fun onPercentageConditionChanged(group: RadioGroup, checkedId: Int) {
        try {
            val tag = group.findViewById<ReportRadioButton>(checkedId).tag as Int
            when (tag) {
                0 -> {
                    binding.layoutPercentage.etPercentageValue.visibility = View.GONE
                    binding.tvAlertMessage.setValueText(
                        "${binding.tvAlertType.getValueText()} ${getString(R.string.event)}"
                    )
                }
                1 -> {
                    binding.layoutPercentage.etPercentageValue.visibility = View.VISIBLE
                    val valueEditText = binding.layoutPercentage.etPercentageValue.getValueEditText()
                    val text = alertTextBuilder.getValueAlertText(
                        binding.tvAlertType.getValueText().toString(),
                        valueEditText!!,
                        getString(R.string.less_than),
                        "(" + getString(R.string.percentage) + ")"
                    )
                    binding.tvAlertMessage.setValueText(text)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With status true the field is reset: hint set, text cleared, normal hint colour. With status
     * false it is checked: when empty it gets the hint as an error prompt in another colour and
     * isValid is cleared; when filled the hint is removed. It never sets isValid back to true.
     */
    private fun applyEmptyHintMasked(et_mobileNumber: MaskedEditText?, hint: String, status: Boolean) {
        if (status) {
            et_mobileNumber?.hint = hint
            et_mobileNumber?.setText("")
            et_mobileNumber?.setHintTextColor(Color.parseColor("#a0a0a0"))
        } else {
            if (Objects.requireNonNull(et_mobileNumber?.text).toString() == "") {
                et_mobileNumber?.hint = hint
                et_mobileNumber?.setText("")
                et_mobileNumber?.setHintTextColor(Color.parseColor("#b3922523"))
                isValid = false
            } else {
                et_mobileNumber?.setHint("")
            }
        }
    }

    /**
     * Tag 0 hides the value row and shows the pedal position text. Any other tag shows the row and
     * builds a less-than rpm text from the value.
     */
    private fun onRpmConditionChanged(group: RadioGroup, checkedId: Int) {
        try {
            val tag = group.findViewById<ReportRadioButton>(checkedId).tag as Int
            if (tag == 0) {
                binding.layoutRpm.layoutRpmValue.visibility = View.GONE
                binding.tvAlertMessage.setValueText(
                    "${binding.tvAlertType.getValueText()} ${getString(R.string.accelator_pedal_positon)}"
                )
            } else {
                binding.layoutRpm.layoutRpmValue.visibility = View.VISIBLE
                val valueEditText = binding.layoutRpm.etRpmValue.getValueEditText()
                val text = alertTextBuilder.getValueAlertText(
                    binding.tvAlertType.getValueText().toString(),
                    valueEditText!!,
                    getString(R.string.less_than),
                    "(" + getString(R.string.rpm) + ")"
                )
                binding.tvAlertMessage.setValueText(text)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same rules as applyEmptyHintMasked, for a ValueEditText.
     */
    private fun applyEmptyHint(et_mobileNumber: ValueEditText?, hint: String, status: Boolean) {
        if (status) {
            et_mobileNumber?.hint = hint
            et_mobileNumber?.setText("")
            et_mobileNumber?.setHintTextColor(Color.parseColor("#a0a0a0"))
        } else {
            if (Objects.requireNonNull(et_mobileNumber?.text).toString() == "") {
                et_mobileNumber?.hint = hint
                et_mobileNumber?.setText("")
                et_mobileNumber?.setHintTextColor(Color.parseColor("#b3922523"))
                isValid = false
            } else {
                et_mobileNumber?.setHint("")
            }
        }
    }

    // The option tagged 0 shows an extra value field while it is checked
    private fun onOptionCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.tag == 0) {
            if (isChecked) {
                binding.layoutOptional.tvOptionalValue.visibility = View.VISIBLE
            } else {
                binding.layoutOptional.tvOptionalValue.visibility = View.GONE
                // The value is cleared when the field is hidden, so a value typed before does not
                // stay behind unseen.
                binding.layoutOptional.tvOptionalValue.setValueText("")
            }
        }
    }

    /**
     * Same rules as applyEmptyHintMasked, for a password field.
     */
    private fun applyEmptyHintPassword(et_mobileNumber: PasswordTextInputEditText?, hint: String, status: Boolean) {
        if (status) {
            et_mobileNumber?.hint = hint
            et_mobileNumber?.setText("")
            et_mobileNumber?.setHintTextColor(Color.parseColor("#a0a0a0"))
        } else {
            if (Objects.requireNonNull(et_mobileNumber?.text).toString() == "") {
                et_mobileNumber?.hint = hint
                et_mobileNumber?.setText("")
                et_mobileNumber?.setHintTextColor(Color.parseColor("#b3922523"))
                isValid = false
            } else {
                et_mobileNumber?.setHint("")
            }
        }
    }

    /**
     * Tag 0 shows the limit value and unit; any other tag hides both. It is wired to the
     * consider-break yes/no group.
     */
    private fun onLimitVisibilityChanged(group: RadioGroup, checkedId: Int) {
        try {
            val tag = group.findViewById<ReportRadioButton>(checkedId).tag as Int
            if (tag == 0) {
                binding.layoutLimit.viewLimitValue.visibility = View.VISIBLE
                binding.layoutLimit.viewLimitUnit.visibility = View.VISIBLE
            } else {
                binding.layoutLimit.viewLimitValue.visibility = View.GONE
                binding.layoutLimit.viewLimitUnit.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Like applyEmptyHint, but an empty field also shows the hint as a message, and a filled field
     * must be at least 10. For example "8" shows a message and clears isValid, while "10" passes.
     * Only type 254 uses it, and the text must be a whole number for parseInt.
     */
    private fun validateSpeedField(et_mobileNumber: ValueEditText?, hint: String, status: Boolean) {
        if (status) {
            et_mobileNumber?.hint = hint
            et_mobileNumber?.setText("")
            et_mobileNumber?.setHintTextColor(Color.parseColor("#a0a0a0"))
        } else {
            if (Objects.requireNonNull(et_mobileNumber?.text).toString() == "") {
                et_mobileNumber?.hint = hint
                et_mobileNumber?.setText("")
                et_mobileNumber?.setHintTextColor(Color.parseColor("#b3922523"))
                showMessage(hint)
                isValid = false
            } else {
                if (et_mobileNumber?.text.toString().length > 0
                    && Integer.parseInt(et_mobileNumber?.text.toString()) < 10
                ) {
                    showMessage("Speed must be greater than 10")
                    isValid = false
                } else {
                    et_mobileNumber?.setHint("")
                }

            }
        }
    }

    /**
     * Tag 0 stores LESSTHAN in the current save bean and unchecks and disables both limit options.
     * Tag 1 stores GREATERTHAN and enables them. Either way the value and unit rows are hidden.
     * The value goes into alertSaveBean at once, so a later change of alert type, which replaces
     * the bean, drops it.
     */
    private fun onLimitTypeChanged(group: RadioGroup, checkedId: Int) {
        val tag = group.findViewById<ReportRadioButton>(checkedId).tag
        if (tag == 0) {
            alertSaveBean.setLimitType("LESSTHAN")
            binding.layoutLimit.cbLimitOptions.getRadioButton(0).isEnabled = false
            binding.layoutLimit.cbLimitOptions.getRadioButton(1).isEnabled = false
            binding.layoutLimit.cbLimitOptions.getRadioButton(0).isChecked = false
            binding.layoutLimit.cbLimitOptions.getRadioButton(1).isChecked = false
        } else if (tag == 1) {
            alertSaveBean.setLimitType("GREATERTHAN")
            binding.layoutLimit.cbLimitOptions.getRadioButton(0).isEnabled = true
            binding.layoutLimit.cbLimitOptions.getRadioButton(1).isEnabled = true
        }
        binding.layoutLimit.viewLimitValue.visibility = View.GONE
        binding.layoutLimit.viewLimitUnit.visibility = View.GONE
    }

    /**
     * Collects the checked actions in a fixed order and joins them with commas. For example boxes
     * 0 and 2 give "SMS,NOTIFICATION", and no box gives "". The local emailAddresses here is
     * separate from the field of the same name, which this call does not change.
     */
    private fun getSelectedActions(): String {
        val action: MutableList<String> = ArrayList();
        if (binding.cbActions.isCheckedAt(0)) {
            action.add("SMS");
        }

        if (binding.cbActions.isCheckedAt(1)) {
            action.add("EMAIL");
        }
        if (binding.cbActions.isCheckedAt(2)) {
            action.add("NOTIFICATION");
        }
        if (binding.cbActions.isCheckedAt(3)) {
            action.add("IMMOBILIZE");
        }
        if (binding.cbActions.isCheckedAt(4)) {
            action.add("BUZZER");
        }

        val emailAddresses: String

        if (action.size > 0) {
            emailAddresses = TextUtils.join(",", action)
        } else {
            emailAddresses = ""
        }
        return emailAddresses
    }

    // Applies the picked start time and shows it in the start time field
    private fun onStartTimeSet(picker: TimePicker, hourOfDay: Int, minute: Int) {
        // Only hour and minute change. The seconds stay as set in onCreate (0 for the start, 59
        // for the end), and that matters for the endCal.before(startCal) check in validateInput.
        startCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        startCal.set(Calendar.MINUTE, minute)
        binding.tvStartTime.setValueText(
            SimpleDateFormat(timeFormat, Locale.getDefault()).format(startCal.time)
        )
    }

    // Applies the picked end time and shows it in the end time field
    private fun onEndTimeSet(picker: TimePicker, hourOfDay: Int, minute: Int) {
        // Same as the start time; the seconds kept from onCreate (59) remain part of the
        // comparison in validateInput.
        endCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        endCal.set(Calendar.MINUTE, minute)
        binding.tvEndTime.setValueText(
            SimpleDateFormat(timeFormat, Locale.getDefault()).format(endCal.time)
        )
    }

    /**
     * Returns "vehicle" when none of the three options is checked, the same value as the first
     * option.
     */
    private fun getSelectedObjectType(): String {

        var value ="vehicle";
        if (binding.rdObjectType.getRadioButton(0).isChecked) {
            value ="vehicle"
        } else if (binding.rdObjectType.getRadioButton(1).isChecked) {
            value = "vehicle_group"
        } else if (binding.rdObjectType.getRadioButton(2).isChecked) {
            value ="vehicle_type"
        }
        return value

    }

    /**
     * Shows help text for the idle value, with the idle value label as heading.
     */
    private fun showIdleValueDialog(view: View) {
        IdleValueDialog(
            this,
            binding.layoutIdle.tvIdleValue.text.toString(),
            getString(R.string.add_alert_idle_value_label_value)
        ).show()
    }

    /**
     * Schedule time clicks go through the same id switch as handleClick.
     */
    private fun onScheduleTimeClick(view: View) {
        handleClick(view)
    }

    /**
     * Only the schedule time field reacts. It opens a date picker and then a time picker, both
     * working on the shared calendar, and writes the chosen moment into the schedule field. Any
     * exception is printed.
     */
    private fun handleClick(view: View) {
        when (view.id) {
            R.id.ed_schedule_time -> try {
                val currentDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
                val currentMonth: Int = calendar.get(Calendar.MONTH)
                val currentYear: Int = calendar.get(Calendar.YEAR)
                val currentHour: Int = calendar.get(Calendar.HOUR_OF_DAY)
                val currentMinute: Int = calendar.get(Calendar.MINUTE)
                var date: String? = null
                var time: String? = null
                DatePickerDialog(
                    this,
                    { view, year, monthOfYear, dayOfMonth ->
                        calendar.set(Calendar.YEAR, year)
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        calendar.set(Calendar.MONTH, monthOfYear)
                        date = DateUtils.formatDate("dd-MM-yyyy", calendar.timeInMillis)
                        TimePickerDialog(
                            this, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                                calendar.set(Calendar.MINUTE, minute)
                                time = DateUtils.formatDate("HH:mm", calendar.timeInMillis)
                                binding.layoutSchedule.edScheduleTime.setText(
                                    DateUtils.formatDate(
                                        "$date $time", calendar.timeInMillis
                                    )
                                )
                            },
                            currentHour, currentMinute, true
                        ).show()
                    },
                    currentYear,
                    currentMonth,
                    currentDay
                ).apply {
                    // The earliest allowed date is the calendar's value when the dialog is built.
                    // updateFromDate can move that value, which then changes the limit.
                    datePicker.minDate = calendar.timeInMillis
                    show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Types 240 and 245 give 1, which opens the multi-select eye sensor dialog; every other value
     * gives 0, which opens the single-select one.
     */
    private fun getLimitIndex(index: Int): Int {
        return when (index) {
            240 -> 1
            245 -> 1
            else -> 0
        }
    }

    /**
     * Edit mode only: fetches the saved alert, stores it as alertSaveBean and copies it into the
     * form, then loads the objects and users. Without a network the no-internet dialog is shown.
     */
    private fun loadAlertDetail() {
        if (isInternetAvailable()) {
            showLoading()
            apiService.getAlertDetail(preferences.userId, alertId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                    BaseObserver<ApiResponse<AddAlertSaveBean>>(
                        this
                    ) {
                    override fun onComplete() {
                        super.onComplete()
                        hideLoading()
                    }

                    override fun onSuccess(response: ApiResponse<AddAlertSaveBean>) {
                        try {
                            val data = response.data
                            if (data != null) {
                                // The bean is stored before populateAlertForm, because that method
                                // and updateConditionVisibility read alertSaveBean rather than
                                // their argument.
                                alertSaveBean = data
                                populateAlertForm(data)
                                // The object and user rows name the saved choice once their lists are in.
                                loadVehicles()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Shows the all-event or on-job row only for types 1, 7, 33, 53 and 146, and hides it for
     * others. With jobSelected true the radios and allEventEnabled follow the bean's
     * alertGenerationOn; with false the second option is selected and all-event mode is used.
     * setupAlertTypeView passes hasChanges here, so a fresh setup starts in all-event mode.
     */
    fun updateAlertBasedOn(jobSelected: Boolean, bean: AddAlertSaveBean) {
        when (alertType) {
            1, 7, 33, 53, 146 -> {
                binding.rdOpelAlertBasedOn.visibility = View.VISIBLE
                if (jobSelected) {
                    setJobRadios(
                        bean.getAlertGenerationOn(),
                        binding.rdOpelAlertBasedOn.getRadioButton(0),
                        binding.rdOpelAlertBasedOn.getRadioButton(1)
                    )

                    // Only "all_event" (any case) keeps all-event mode. Any other value, including
                    // "on_job", switches the fields to on-job mode.
                    if (bean.getAlertGenerationOn()
                            .equals("all_event", ignoreCase = true)
                    ) {
                        allEventEnabled = true
                        updateAlertFields(true, alertSaveBean)
                    } else {
                        allEventEnabled = false
                        updateAlertFields(false, alertSaveBean)
                    }
                } else {
                    binding.rdOpelAlertBasedOn.selectPosition(1, true)
                    allEventEnabled = true
                    updateAlertFields(true, alertSaveBean)
                }
            }
            else -> {
                binding.rdOpelAlertBasedOn.visibility = View.GONE
            }
        }
    }

    /**
     * Copies a loaded alert into the screen. The order is: the ids and names, then
     * setupAlertTypeView so that the right panel shows, then the valid days and times, then a
     * branch per category that restores that panel's values, then the actions and recipients, and
     * last the object selection and count rows. Fields read with !! must be present in the loaded
     * data, or the call stops there.
     */
    fun populateAlertForm(alertData: AddAlertSaveBean) {
        // category and alertType2 hold the same number here; the branches below test category.
        val category = alertData.alarmCategoryId!!.toInt()
        alertType2 = category
        // companyId becomes alertName, the company id that the vehicle, user and geofence loads
        // use.
        alertName = alertData.companyId
        branchId = alertData.branchId
        vehicleId = alertData.vehicleId ?: "0"
        userId = alertData.userId
        selectedAlertName = alertData.soundId
        // subCategoryId holds the POI type ids that loadPois and updateAddressBookItems read from
        // defaultAlertName.
        defaultAlertName = alertData.subCategoryId
        eyeSensorsIds = alertData.eyeSensorsIds
        binding.rdSound.setValueText(alertData.soundName!!)

        // This runs while alertType is still 0, so resetFormFields is skipped and the loaded
        // values set below are kept, while the POIs or geofences for the type are still fetched.
        setupAlertTypeView(alertData)

        binding.rdCompany.setValueText(alertData.company.toString())
        binding.rdBranch.setValueText(alertData.branch.toString())
        binding.rdAlertName.setValueText(alertData.alertName.toString())
        binding.rdAlertCategory.setValueText(alertData.alarmCategory)

        selectedStatus = alertData.validDay
        // The stored weekdays are preselected in the picker; a value containing "0" shows the
        // every day label instead of the names. For example "0,2" contains "0", so the label is
        // every day.
        validDaysDialog?.setSelectedIds(selectedStatus!!)
        binding.rdValidDays.setValueText(
            if (selectedStatus!!.split(",").contains("0")) getString(R.string.everyday) else validDaysDialog?.getSelectedNames()!!
        )

        // Parsing HH:mm gives a Date on the epoch day. When both times are present, both calendars
        // end up on that same day and the before check compares times of day. A null time keeps
        // the default from onCreate.
        startCal.time = parseDate("HH:mm", alertData.validStartTime) ?: startCal.time
        binding.rdStartTime.setValueText(
            SimpleDateFormat(dateTimeFormat, Locale.getDefault()).format(startCal.time)
        )

        endCal.time = parseDate("HH:mm", alertData.validEndTime) ?: endCal.time
        binding.rdEndTime.setValueText(
            SimpleDateFormat(
                dateTimeFormat,
                Locale.getDefault()
            ).format(endCal.time)
        )

        // POI names and landmark names are both taken from addressBook, with trailing empty pieces
        // dropped.
        val poiNames = alertData.addressBook!!.split(",").dropLastWhile { it.isEmpty() }
        val geofenceNames = alertData.geofenceName!!.split(",").dropLastWhile { it.isEmpty() }
        val landmarkNames = alertData.addressBook!!.split(",").dropLastWhile { it.isEmpty() }
        when {
            // These categories keep a single minimum limit.
            category == 68 || category == 96 || category == 6 || category == 91 || category == 254 || category == 27 -> {
                binding.panelMinLimit.rdEtMinLimit.setValueText(alertData.minLimit.toString())
            }
            category == 63 || category == 13 -> {
                binding.panelPoi.rdPoi.setValueText(poiSummaryDialog?.getNames(poiNames).toString())
                poiId = alertData.poiId
            }
            category == 2 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelPoi.rdRbDigitalType.getRadioButton(0),
                    binding.panelPoi.rdRbDigitalType.getRadioButton(1),
                    binding.panelPoi.rdRbDigitalType.getRadioButton(2)
                )
                binding.panelPoi.rdPoi.setValueText(poiSummaryDialog?.getNames(poiNames).toString())
                poiId = alertData.poiId
            }
            category == 18 || category == 160 || category == 10 || category == 253 || category == 8 || category == 185 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelCategory18.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory18.rdRbDigitalType.getRadioButton(1),
                    binding.panelCategory18.rdRbDigitalType.getRadioButton(2)
                )
            }
            category == 9 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelCategory9.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory9.rdRbDigitalType.getRadioButton(1),
                    binding.panelCategory9.rdRbDigitalType.getRadioButton(2)
                )
            }
            category == 30 || category == 31 || category == 39 || category == 40 || category == 41 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelCategory30.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory30.rdRbDigitalType.getRadioButton(1),
                    binding.panelCategory30.rdRbDigitalType.getRadioButton(2)
                )
            }
            category == 35 || category == 33 -> {
                binding.panelCategory35.rdEtLimitValue.setValueText(alertData.limitValue.toString())
                setSingleMultiRadios(
                    alertData.alertPerTrip!!,
                    binding.panelCategory35.rdRbAlertPerTrip.getRadioButton(0),
                    binding.panelCategory35.rdRbAlertPerTrip.getRadioButton(1)
                )
            }
            category == 99 -> {
                bindPerTrip(alertData)
            }
            category == 227 -> {
                setSingleMultiRadios(
                    alertData.alertPerTrip!!,
                    binding.panelCategory227.rdRbAlertPerTrip.getRadioButton(0),
                    binding.panelCategory227.rdRbAlertPerTrip.getRadioButton(1)
                )
                binding.panelCategory227.rdEtMinLimit2.setValueText(alertData.minLimit2.toString())
                binding.panelCategory227.rdEtLimitValue.setValueText(alertData.limitValue.toString())
                if (binding.panelCategory227.rdRbAlertPerTrip.getRadioButton(1).isChecked) {
                    binding.panelCategory227.rdEtMinLimit.setValueText(alertData.minLimit.toString())
                }
            }
            category == 72 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelCategory72.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory72.rdRbDigitalType.getRadioButton(1),
                    binding.panelCategory72.rdRbDigitalType.getRadioButton(2)
                )
            }
            category == 29 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelCategory29.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory29.rdRbDigitalType.getRadioButton(1),
                    binding.panelCategory29.rdRbDigitalType.getRadioButton(2)
                )
            }
            category == 11 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelCategory11.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory11.rdRbDigitalType.getRadioButton(1),
                    binding.panelCategory11.rdRbDigitalType.getRadioButton(2)
                )
            }
            category == 22 -> {
                binding.panelCategory22.etMinLimit.setText(alertData.minLimit)
            }
            category == 82 -> {
                setSingleMultiRadios(
                    alertData.alertPerTrip!!,
                    binding.panelSchedule.rdRbAlertPerTrip.getRadioButton(0),
                    binding.panelSchedule.rdRbAlertPerTrip.getRadioButton(1)
                )

                if (binding.panelSchedule.rdRbAlertPerTrip.getRadioButton(1).isChecked) {
                    binding.panelSchedule.tvTimeLabel.text = getString(R.string.repeat_every)
                    binding.panelSchedule.layoutRepeat.visibility = View.VISIBLE
                    binding.panelSchedule.etRepeatTime.setText(alertData.maxLimit)
                    calendar.time =
                        parseDate("dd-MM-yyyy HH:mm", alertData.maxLimit) ?: calendar.time
                } else {
                    binding.panelSchedule.tvTimeLabel.text = getString(R.string.schedule_time)
                }
                binding.panelSchedule.etScheduleTime.setText(alertData.minLimit)
            }
            category == 3 -> {
                binding.panelCategory3.rdEtMinLimit.setValueText(alertData.minLimit.toString())
            }
            category == 62 -> {
                binding.panelCategory62.rdEtMinLimit.setValueText(alertData.minLimit.toString())
                // For category 62 the first radio stands for multiple and the second for single.
                // collectSaveBean reads radio 1 as single, so a loaded value saves back unchanged.
                binding.panelCategory62.rdRbAlertPerTrip.getRadioButton(0).isChecked =
                    alertSaveBean.alertPerTrip!!.equals("multiple", ignoreCase = true)
                binding.panelCategory62.rdRbAlertPerTrip.getRadioButton(1).isChecked =
                    alertSaveBean.alertPerTrip!!.equals("single", ignoreCase = true)
            }
            // The seconds hint is set before the value, because the helper with status true also
            // clears the text.
            category == 26 || category == 252 -> {
                applyEmptyHint(
                    binding.panelCategory26.rdEtLimitValue.getValueEditText(),
                    getString(R.string.seconds_label),
                    true
                )
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelCategory26.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory26.rdRbDigitalType.getRadioButton(1),
                    binding.panelCategory26.rdRbDigitalType.getRadioButton(2)
                )

                setSingleMultiRadios(
                    alertData.alertPerTrip!!,
                    binding.panelCategory26.rdRbAlertPerTrip.getRadioButton(0),
                    binding.panelCategory26.rdRbAlertPerTrip.getRadioButton(1)
                )
                binding.panelCategory26.rdEtLimitValue.setValueText(alertData.limitValue.toString())
            }
            category == 5 || category == SensorType.HUMIDITY.id -> {
                applyEmptyHint(
                    binding.panelSensorRange.rdEtLimitValue.getValueEditText(),
                    getString(R.string.seconds_label),
                    true
                )
                limitType = alertData.limitType.toString()
                binding.panelSensorRange.etMinLimit.setText(alertData.minLimit)
                binding.panelSensorRange.etMaxLimit.setText(alertData.maxLimit)
                // A missing limit value shows "0" and a missing second limit shows "00:00".
                binding.panelSensorRange.rdEtLimitValue.setValueText(alertData.limitValue ?: "0")
                binding.panelSensorRange.etMinLimit2.setText(alertData.minLimit2 ?: "00:00")
            }
            category == 7 -> {
                limitType = alertData.limitType.toString()
                binding.panelCategory7.etMinLimit.setText(alertData.minLimit)
                binding.panelCategory7.etMaxLimit.setText(alertData.maxLimit)
            }
            category == 1 -> {
                binding.panelCategory1.rdEtLimitValue.setValueText(alertData.limitValue.toString())
                binding.panelCategory1.rdEtMinLimit.setValueText(alertData.minLimit.toString())
                setSingleMultiRadios(
                    alertData.alertPerTrip!!,
                    binding.panelCategory1.rdRbAlertPerTrip.getRadioButton(0),
                    binding.panelCategory1.rdRbAlertPerTrip.getRadioButton(1)
                )
            }
            category == 16 -> {
                binding.panelCategory16.etMinLimit.setText(alertData.minLimit)
                binding.panelCategory16.etMaxLimit.setText(alertData.maxLimit)
                binding.panelCategory16.rdEtLimitValue.setValueText(alertData.limitValue.toString())
            }
            category == 97 -> {
                binding.panelCategory97.etMinLimit.setText(alertData.minLimit)
                binding.panelCategory97.etMaxLimit.setText(alertData.maxLimit)
                binding.panelCategory97.rdEtLimitValue.setValueText(alertData.limitValue.toString())
            }
            category == 21 || category == 20 || category == 161 || category == 162 -> {
                geofenceId = alertData.geofenceId
                // The geofence row shows the names that batteryPanel gives for the stored geofence
                // names.
                binding.panelGeofence.rdGeofence.setValueText(batteryPanel?.getNames(geofenceNames).toString())
            }
            category == 36 -> {
                binding.panelCategory36.rdEtMinLimit.setValueText(alertData.minLimit.toString())
                geofenceId = alertData.geofenceId
                binding.panelCategory36.rdGeofence.setValueText(batteryPanel?.getNames(geofenceNames).toString())
                setOnOffRadioState(
                    alertData.digitalType!!,
                    binding.panelCategory36.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory36.rdRbDigitalType.getRadioButton(1)
                )
            }
            category == 53 -> {
                binding.panelCategory53.rdEtMinLimit.setValueText(alertData.minLimit.toString())
                binding.panelCategory53.rdEtLimitValue.setValueText(alertData.limitValue.toString())
                geofenceId = alertData.geofenceId
                binding.panelCategory53.rdGeofence.setValueText(batteryPanel?.getNames(geofenceNames).toString())
                setSingleMultiRadios(
                    alertData.alertPerTrip!!,
                    binding.panelCategory53.rdRbAlertPerTrip.getRadioButton(0),
                    binding.panelCategory53.rdRbAlertPerTrip.getRadioButton(1)
                )
            }
            category == 102 -> {
                binding.panelCategory102.etMinLimit.setText(alertData.minLimit)
                binding.panelCategory102.etMaxLimit.setText(alertData.maxLimit)

                geofenceId = alertData.geofenceId
                selectedPoiId = alertData.poiId
                binding.panelCategory102.rdGeofence.setValueText(batteryPanel?.getNames(geofenceNames).toString())

                // The landmark row reads its names from channelSelector, the picker for the trip
                // "to" row.
                binding.panelCategory102.rdLandmark.setValueText(channelSelector?.getNames(landmarkNames).toString())
            }
            category == 138 -> {
                binding.panelCategory138.rdEtMinLimit.setValueText(alertData.minLimit.toString())
                binding.panelCategory138.rdPoi.setValueText(poiSummaryDialog?.getNames(poiNames).toString())
                poiId = alertData.poiId
            }
            category == 158 -> {
                binding.panelCategory158.rdEtLimitValue.setValueText(alertData.limitValue.toString())
                binding.panelCategory158.rdEtMinLimit.setValueText(alertData.minLimit.toString())
            }
            category == 152 -> {
                setSingleMultiRadios(
                    alertData.alertPerTrip!!,
                    binding.panelCategory152.rdRbAlertPerTrip.getRadioButton(0),
                    binding.panelCategory152.rdRbAlertPerTrip.getRadioButton(1)
                )
                // The limits of category 152 are restored only when the loaded per-trip value
                // checks the second radio, the same condition collectSaveBean uses to send them.
                if (binding.panelCategory152.rdRbAlertPerTrip.getRadioButton(1).isChecked) {
                    binding.panelCategory152.etMinLimit.setText(alertData.minLimit)
                    binding.panelCategory152.rdEtMinLimit2.getValueEditText()?.setText(alertData.minLimit2)
                }
            }
            category == 146 -> {
                setOnOffRadioState(
                    alertData.digitalType!!,
                    binding.panelNonStopDrive.rdRbDigitalType.getRadioButton(0),
                    binding.panelNonStopDrive.rdRbDigitalType.getRadioButton(1)
                )

                setSingleMultiRadios(
                    alertData.alertPerTrip!!,
                    binding.panelNonStopDrive.rdRbAlertPerTrip.getRadioButton(0),
                    binding.panelNonStopDrive.rdRbAlertPerTrip.getRadioButton(1)
                )

                binding.panelNonStopDrive.rdEtMinLimit.setValueText(alertData.minLimit!!)
                binding.panelNonStopDrive.rdEtBreakDuration.setValueText(alertData.minLimit2!!)
                binding.panelNonStopDrive.rdRbLimitType.getRadioButton(0).isChecked = alertData.limitType == "LESSTHAN"
                binding.panelNonStopDrive.rdRbLimitType.getRadioButton(1).isChecked = alertData.limitType == "GREATERTHAN"

                // The break fields show only when considerBreak is "true" and all-event mode is
                // on; otherwise "no" is selected and the fields are hidden.
                if (alertData.considerBreak.orEmpty()
                        .equals("true", ignoreCase = true) && allEventEnabled
                ) {
                    binding.panelNonStopDrive.rdEtBreakDuration.visibleIf(true)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.visibleIf(true)
                    binding.panelNonStopDrive.rdConsiderBreak.selectPosition(0, true)

                    binding.panelNonStopDrive.rdRbBreakDurationCondition.getRadioButton(0).isChecked =
                        alertData.limitType2 == "LESSTHAN"
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.getRadioButton(1).isChecked =
                        alertData.limitType2 == "GREATERTHAN"
                } else {
                    binding.panelNonStopDrive.rdConsiderBreak.selectPosition(1, true)
                    binding.panelNonStopDrive.rdEtBreakDuration.visibleIf(false)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.visibleIf(false)
                }
            }
            category == 203 -> {
                binding.panelCategory203.rdEtLimitValue.setValueText(alertData.limitValue.toString())
            }
            category == 188 -> {
                binding.panelCategory188.rdEtMinLimit.setValueText(alertData.minLimit.toString())
                // The optional second limit is ticked only when it is present and above zero. For
                // example "0" leaves it unticked and "15" ticks it and shows 15.
                if (alertData.minLimit2!!.isNotBlank() && alertData.minLimit2!!.toInt() > 0) {
                    binding.panelCategory188.rdCbMinLimit2.setItemChecked(0, true)
                    binding.panelCategory188.rdEtMinLimit2.setValueText(alertData.minLimit2.toString())
                } else {
                    binding.panelCategory188.rdCbMinLimit2.setItemChecked(0, false)
                }
            }
            category == 228 -> {
                binding.panelCategory228.rdEtMinLimit.setValueText(alertData.minLimit.toString())
            }
            category == 229 -> {
                binding.panelCategory229.rdEtMinLimit.setValueText(alertData.minLimit.toString())
            }
            category == 230 || category == 231 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelCategory230.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory230.rdRbDigitalType.getRadioButton(1),
                    binding.panelCategory230.rdRbDigitalType.getRadioButton(2)
                )
            }
            category == 232 -> {
                binding.panelCategory232.rdEtMaxLimit.setValueText(alertData.maxLimit.toString())
            }
            category == 178 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelCategory178.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory178.rdRbDigitalType.getRadioButton(1),
                    binding.panelCategory178.rdRbDigitalType.getRadioButton(2)
                )
            }
            category == 238 || category == 237 -> {
                setEventRadios(
                    alertData.alertGenerationOn!!,
                    binding.panelCategory237.rdRbAlertGenerationOn.getRadioButton(0),
                    binding.panelCategory237.rdRbAlertGenerationOn.getRadioButton(1)
                )
            }
            category == 12 -> {
                applyEmptyHint(
                    binding.panelCategory12.rdEtMinLimit2.getValueEditText(),
                    getString(R.string.minutes),
                    true
                )
                binding.panelCategory12.rdEtMinLimit2.setValueText(alertData.minLimit2 ?: "0")
            }
            category == 117 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelCategory117.rdRbDigitalType.getRadioButton(0),
                    binding.panelCategory117.rdRbDigitalType.getRadioButton(1),
                    binding.panelCategory117.rdRbDigitalType.getRadioButton(2)
                )
            }
            // All eye sensor categories share this branch. The sub-branch restores the panel of
            // the exact type, and the saved sensor ids are then put into both dialogs. This has to
            // come after setupAlertTypeView, which sets the default sensor.
            category == 242 || category == 241 || category == 244 || category == 243 || category == 240 || category == 245 -> {
                if (alertType2 == 240 || alertType2 == 245) {
                    setOnOffRadios(
                        alertData.digitalType!!,
                        binding.panelCategory240.rdRbDigitalType.getRadioButton(0),
                        binding.panelCategory240.rdRbDigitalType.getRadioButton(1),
                        binding.panelCategory240.rdRbDigitalType.getRadioButton(2)
                    )
                } else if (alertType2 == 241 || alertType2 == 244) {
                    limitType = alertData.limitType.toString()
                    binding.panelSensorRange.etMinLimit.setText(alertData.minLimit)
                    binding.panelSensorRange.etMaxLimit.setText(alertData.maxLimit)

                    // The condition dialog's selection and the shown label both follow the
                    // restored limitType.
                    betweenNotBetweenDialog.setItems(spinnerItems, limitType)
                    binding.panelSensorRange.rdBetweenCondition.setValueText(getString(if (limitType == "BETWEEN") R.string.between else R.string.not_between))
                } else if (alertType2 == 242) {
                    bindPerTrip(alertData)
                } else if (alertType2 == 243) {
                    binding.panelCategory22.etMinLimit.setText(alertData.minLimit)
                }
                eyeSensorsIds = alertData.eyeSensorsIds
                singleSelEyeSensorDialog.setSelectedId(eyeSensorsIds)
                multiSelectEyeSensorDialog.setSelectedIds(eyeSensorsIds)
                binding.rdEyeSensor.setValueText(multiSelectEyeSensorDialog.getSelectedNames())
            }
            category == 261 -> {
                setSingleMultiRadios(
                    alertData.alertPerTrip!!,
                    binding.panelCategory1.rdRbAlertPerTrip.getRadioButton(0),
                    binding.panelCategory1.rdRbAlertPerTrip.getRadioButton(1)
                )
            }
            category == 262 -> {
                setAxisRadios(
                    alertData.gSensor,
                    binding.panelGSensor.rdRbAxis.getRadioButton(0),
                    binding.panelGSensor.rdRbAxis.getRadioButton(1),
                    binding.panelGSensor.rdRbAxis.getRadioButton(2)
                )
                binding.panelGSensor.rdRbLimitType.getRadioButton(0).isChecked = alertData.limitType == "LESSTHAN"
                binding.panelGSensor.rdRbLimitType.getRadioButton(1).isChecked = alertData.limitType == "GREATERTHAN"
                binding.panelGSensor.rdEtMinLimit.setValueText(alertData.minLimit!!)
                binding.panelGSensor.rdEtLimitValue.setValueText(alertData.limitValue!!)
                setSingleMultiRadios(
                    alertData.alertPerTrip!!,
                    binding.panelGSensor.rdRbAlertPerTrip.getRadioButton(0),
                    binding.panelGSensor.rdRbAlertPerTrip.getRadioButton(1)
                )
                val status = getString(if (binding.panelGSensor.rdRbLimitType.getRadioButton(0).isChecked) R.string.less_than else R.string.greater_than)
                binding.rdAlertText.setValueText("${getString(R.string.gsensor_label)} $status ${alertData.minLimit}")
            }
        }

        // Action items: 0 SMS, 1 email, 2 notification, 3 immobilize, 4 buzzer
        val sATag = alertData.action?.contains("SMS")
        // action is tested for text containment, so "SMS,EMAIL" ticks both the SMS and email
        // items.
        binding.rdActions.setItemChecked(0, sATag!!)
        // Cleared after each check in code, so filling the form from the loaded alert leaves
        // alertEnabled false and onBackPressed does not ask to discard.
        alertEnabled = false

        if (binding.rdActions.isItemChecked(0)) {
            // Each saved number is added once to the selector's items, to smsList and to the
            // selector's selected items. Empty pieces and numbers already present are skipped.
            val splitSmsReceiver = alertData.mobileNo!!.split(",").dropLastWhile { it.isEmpty() }
            for (mobileNo in splitSmsReceiver) {
                // fromDatePicker and its adapter must exist at this point, or the !! on items
                // throws.
                if (!fromDatePicker?.getAdapter()?.getItems()!!
                        .contains(mobileNo) && !mobileNo.equals("", ignoreCase = true)
                ) {
                    fromDatePicker?.getAdapter()?.addItem(mobileNo)
                    smsList.add(mobileNo)
                    fromDatePicker?.getAdapter()?.getSelectedItems()?.add(mobileNo)
                }
            }
        }

        binding.rdSmsTo.setValueText(fromDatePicker?.getDisplayText(smsList).toString())

        val immobilizeTag = alertData.action?.contains("IMMOBILIZE")
        binding.rdActions.setItemChecked(3, immobilizeTag!!)
        alertEnabled = false
        binding.rdDuration.setValueText(alertData.queueDuration.toString())

        // The immobilize action is offered only for these categories, the same set the alert type
        // picker uses in onCreate. For other categories it is hidden and unticked, so it cannot be
        // saved.
        if (category == 138 || category == 21 || category == 20 || category == 12 || category == 36 || category == 1 ||
            category == 161 || category == 162 || category == 53 || category == 96 || category == 86 || category == 163
        ) {
            binding.rdActions.showItem(3)
            binding.rdDuration.visibility = if (binding.rdActions.isItemChecked(3)) View.VISIBLE else View.GONE
        } else {
            binding.rdActions.hideItem(3)
            binding.rdActions.setItemChecked(3, false)
            binding.rdDuration.visibility = View.GONE
        }

        val buzzerTag = alertData.action?.contains("BUZZER")
        binding.rdActions.setItemChecked(4, buzzerTag!!)
        alertEnabled = false

        // The buzzer action is offered only for this set, matching the alert type picker.
        // Otherwise it is hidden and unticked.
        if (category == 32 || category == 21 || category == 20 || category == 161 || category == 162) {
            binding.rdActions.showItem(4)
            binding.rdDuration.visibility = if (binding.rdActions.isItemChecked(4)) View.VISIBLE else View.GONE
        } else {
            binding.rdActions.hideItem(4)
            binding.rdActions.setItemChecked(4, false)
        }

        val emailTag = alertData.action!!.contains("EMAIL")
        binding.rdActions.setItemChecked(1, emailTag)
        alertEnabled = false

        if (binding.rdActions.isItemChecked(1)) {
            // Saved email addresses are added once each, skipping empty pieces and duplicates,
            // just like the SMS numbers.
            val splitEmail = alertData.email!!.split(",").dropLastWhile { it.isEmpty() }
            for (email in splitEmail) {
                if (!emailAdapter?.getAdapter()?.getItems()!!
                        .contains(email) && !email.equals("", ignoreCase = true)
                ) {
                    emailAdapter?.getAdapter()?.addItem(email)
                    emailList.add(email)
                    emailAdapter?.getAdapter()?.getSelectedItems()?.add(email)
                }
            }
        }

        binding.rdEmailTo.setValueText(emailAdapter?.getDisplayText(emailList).toString())

        val tag = alertData.action!!.contains("NOTIFICATION")
        binding.rdActions.setItemChecked(2, tag)
        alertEnabled = false

        if (binding.rdActions.isItemChecked(2)) {
            // With the notification action ticked, the saved users are kept, or "" when there are
            // none.
            val sendToUser = alertData.userId ?: ""
            userId = sendToUser
        }
        binding.rdAlertText.setValueText(alertData.text.toString())
        // entityType is stored first; selectAlertTypeRadio checks the matching radio, and
        // updateObjectSelector reads it back from that radio.
        entityType = alertData.alertBasedOn
        binding.rdtObjectType.setValueText(objectTypeDialog.getSelectedNames())
        binding.rdGroupType.setValueText(groupTypeDialog.getSelectedNames())

        selectAlertTypeRadio()
        // Group and type ids must be in place before updateObjectSelector, which preselects them
        // in the pickers and filters the object list with them.
        groupId = alertData.vehicleGroupIds
        endDate = alertData.vehicleTypeIds
        updateObjectSelector()
        updateConditionVisibility(alertType2.toString())
        binding.rdDurationValue.setValueText(alertData.durationValue)
    }

    /**
     * Shows and labels the panel for alertType2. It resets the shared labels, switches the panel
     * with mainSwitcher and sets tooltips, fetches POIs or geofences when the type has changed,
     * sets the count rows, resets the old type's fields, then stores the type in alertType. The
     * fetches compare alertType before it is overwritten at the end, so that order must stay.
     */
    fun setupAlertTypeView(bean: AddAlertSaveBean) {

        // Reset the shared views before configuring the selected alert type
        binding.panelPoi.rdPoiOption.visibility = View.GONE
        binding.rdTvEyeSensor.visibility = View.GONE
        binding.panelStatus.rdRbStatus.setLabelText(getString(R.string.trip_status))
        binding.panelDuration.rdEtDuration.setLabelText(getString(R.string.minutes_greater_than))

        when (alertType2) {

            68 -> {
                // displayedChild picks the panel shown; several types share a panel and differ
                // only in labels.
                binding.mainSwitcher.displayedChild = 1
            }

            96 -> {
                binding.mainSwitcher.displayedChild = 1
                binding.panelDuration.rdEtDuration
                    .setLabelTooltipText(getString(R.string.add_alert_ac_misuse_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_ac_misuse_text_label_value))
            }

            6, 91, 27 -> {
                binding.mainSwitcher.displayedChild = 1
            }

            63 -> {
                binding.mainSwitcher.displayedChild = 2
                // Fetching only on a change of type avoids reloading POIs when the same type is
                // set up again.
                if (alertType != alertType2)
                    loadPois()
                binding.panelPoi.rdTvPoi
                    .setLabelTooltipText(getString(R.string.add_alert_depart_from_poi_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_depart_from_poi_text_label_value))
            }

            13 -> {
                binding.panelPoi.rdTvPoi
                    .setLabelTooltipText(getString(R.string.add_alert_reach_poi_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_reach_poi_text_label_value))
                binding.mainSwitcher.displayedChild = 2
                if (alertType != alertType2)
                    loadPois()
            }

            2 -> {
                binding.panelPoi.rdPoiOption.visibility = View.VISIBLE
                binding.mainSwitcher.displayedChild = 2
                if (alertType != alertType2)
                    loadPois()
            }

            18 -> {
                binding.mainSwitcher.displayedChild = 3
                binding.panelStatus.rdRbStatus
                    .setLabelTooltipText(getString(R.string.add_alert_air_condition_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_air_condition_text_label_value))
            }

            10 -> {
                binding.panelStatus.rdRbStatus
                    .setLabelTooltipText(getString(R.string.add_alert_ignition_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_ignition_text_label_value))
                binding.mainSwitcher.displayedChild = 3
            }

            8 -> {
                binding.panelStatus.rdRbStatus
                    .setLabelTooltipText(getString(R.string.add_alert_gps_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_gps_text_label_value))
                binding.mainSwitcher.displayedChild = 3
            }

            185 -> {
                binding.panelStatus.rdRbStatus
                    .setLabelTooltipText(getString(R.string.add_alert_boot_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_boot_text_label_value))
                binding.mainSwitcher.displayedChild = 3
            }

            160 -> {
                binding.mainSwitcher.displayedChild = 3
            }

            9 -> {
                binding.panelDoor.rdRbValue
                    .setLabelTooltipText(getString(R.string.add_alert_door_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_door_text_label_value))
                binding.mainSwitcher.displayedChild = 4
            }

            30 -> {
                binding.panelEngine.rdRbEngine
                    .setLabelTooltipText(getString(R.string.add_alert_engine_one_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_engine_one_text_label_value))
                binding.mainSwitcher.displayedChild = 5
            }

            31 -> {
                binding.panelEngine.rdRbEngine
                    .setLabelTooltipText(getString(R.string.add_alert_engine_two_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_engine_two_text_label_value))
                binding.mainSwitcher.displayedChild = 5
            }

            39, 40, 41 -> {
                binding.mainSwitcher.displayedChild = 5
            }

            35 -> {
                binding.panelSeatBelt.rdEtDuration
                    .setLabelTooltipText(getString(R.string.add_alert_harsh_braking_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_harsh_braking_text_label_value))
                binding.mainSwitcher.displayedChild = 6
            }

            33 -> {
                binding.panelSeatBelt.rdRbAsPerTrip
                    .setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_aspertrip_label_value))
                binding.panelSeatBelt.rdEtDuration
                    .setLabelTooltipText(getString(R.string.add_alert_seat_belt_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_seat_belt_text_label_value))
                binding.mainSwitcher.displayedChild = 6
            }

            99 -> {
                binding.panelLowBattery.rdRbBasedOn
                    .setLabelTooltipText(getString(R.string.low_battery_based_on_label))
                binding.panelLowBattery.rdEtThreshold
                    .setLabelTooltipText(getString(R.string.add_alert_low_battery_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_low_battery_text_label_value))
                binding.mainSwitcher.displayedChild = 7
            }

            227 -> {
                binding.mainSwitcher.displayedChild = 31
                binding.panelFreeWheeling.rdRbBasedOn
                    .setLabelTooltipText(getString(R.string.select_alert_based_on_accelearation_rpm))
                binding.panelFreeWheeling.rdEtFreeWheelingValue
                    .setLabelTooltipText(getString(R.string.free_wheeling_value))
                binding.panelFreeWheeling.rdEtDuration
                    .setLabelTooltipText(getString(R.string.enter_minimum_duration_for_alert))
                binding.panelFreeWheeling.rdEtSpeedTolerance
                    .setLabelTooltipText(getString(R.string.enter_speed_tolerance_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_free_wheeling_text_label_value))
            }

            72 -> {
                binding.mainSwitcher.displayedChild = 8
            }

            29 -> {
                binding.panelShipEngine.rdRbValue
                    .setLabelTooltipText(getString(R.string.add_alert_ship_engibe_three_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_ship_engine_three_text_label_value))
                binding.mainSwitcher.displayedChild = 9
            }

            11 -> {
                binding.panelTankLid.rdRbValue
                    .setLabelTooltipText(getString(R.string.add_alert_tank_lid_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_tank_lid_text_label_value))
                binding.mainSwitcher.displayedChild = 10
            }

            22 -> {
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_idle_text_label_value))
                binding.mainSwitcher.displayedChild = 11
            }

            82 -> {
                binding.panelLocation.rdRbScheduleType
                    .setLabelTooltipText(getString(R.string.add_alert_location_schedule_type_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_location_text_label_value))
                binding.mainSwitcher.displayedChild = 12
            }

            3 -> {
                binding.panelFuel.rdEtValue
                    .setLabelTooltipText(getString(R.string.add_alert_fuel_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_fuel_text_label_value))
                binding.mainSwitcher.displayedChild = 13
            }

            62 -> {
                binding.panelService.rdEtValue
                    .setLabelTooltipText(getString(R.string.add_alert_service_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_service_text_label_value))
                binding.panelService.rdRbBasedOn
                    .setLabelTooltipText(getString(R.string.add_alert_service_text_based_on_label_value))
                binding.mainSwitcher.displayedChild = 14
            }

            26 -> {
                binding.panelPower.rdRbPowerValue
                    .setLabelTooltipText(getString(R.string.add_alert_power_value_label_value))
                binding.panelPower.rdRbScheduleType
                    .setLabelTooltipText(getString(R.string.add_alert_power_schedule_type_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_power_text_label_value))
                binding.panelPower.rdDurationPower
                    .setLabelTooltipText(getString(R.string.add_alert_power_duration_label_value))
                binding.mainSwitcher.displayedChild = 15
            }

            // Type 252 reuses the power panel but hides its schedule type and duration rows.
            252 -> {
                val powerPanel = binding.panelPower
                powerPanel.rdRbScheduleType.visibility = View.GONE
                powerPanel.rdDurationPower.visibility = View.GONE
                powerPanel.rdRbPowerValue
                    .setLabelTooltipText(getString(R.string.add_alert_eye_beacon_value_label_value))
                binding.mainSwitcher.displayedChild = 15
            }

            5 -> {
                // Temperature
                val t = binding.panelTemperature
                t.rdTvTemperature.setLabelTooltipText(getString(R.string.add_alert_temperature_value_label_value))
                t.rdEtTemperatureDuration.visibility = View.VISIBLE
                t.rdEtTemperatureDuration.setLabelTooltipText(getString(R.string.add_alert_temperature_duration_label_value))
                t.rdEtStartTemperature.setHint(getString(R.string.start_temperature))
                t.rdEtEndTemperature.setHint(getString(R.string.end_temperature))
                t.tvStartUnit.setText(getString(R.string.centegrate))
                t.tvEndUnit.setText(getString(R.string.centegrate))
                t.rdEtTemperatureRepeatEvery.visibility = View.VISIBLE
                t.rdTemperatureRepeatEvery.visibility = View.VISIBLE
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_temperature_text_label_value))
                binding.mainSwitcher.displayedChild = 16
            }

            // The humidity type reuses the temperature panel, hides its repeat rows and switches
            // hints and units to relative humidity.
            SensorType.HUMIDITY.id -> {
                // Humidity
                val t = binding.panelTemperature
                t.rdEtTemperatureRepeatEvery.visibility = View.GONE
                t.rdTemperatureRepeatEvery.visibility = View.GONE
                t.rdTvTemperature.setLabelTooltipText(getString(R.string.value))
                t.rdEtTemperatureDuration.visibility = View.VISIBLE
                t.rdEtTemperatureDuration.setLabelTooltipText(getString(R.string.duration))
                t.rdEtStartTemperature.setHint(getString(R.string.min_humidity))
                t.rdEtEndTemperature.setHint(getString(R.string.max_humidity))
                t.tvStartUnit.setText("( %" + getString(R.string.relative_humidity_unit) + " )")
                t.tvEndUnit.setText("( %" + getString(R.string.relative_humidity_unit) + " )")
                binding.rdEtAlertText.setLabelTooltipText("")
                binding.mainSwitcher.displayedChild = 16
            }

            7 -> {
                binding.panelNightDriving.rdTvTime
                    .setLabelTooltipText(getString(R.string.add_alert_night_driving_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_night_driving_text_label_value))
                binding.mainSwitcher.displayedChild = 17
            }

            1 -> {
                val speedPanel = binding.panelOverSpeed
                speedPanel.rdEtValueOverSpeedMinutes.visibility = View.VISIBLE
                speedPanel.rdEtValueOverSpeed.visibility = View.VISIBLE
                speedPanel.rdEtValueOverSpeed
                    .setLabelTooltipText(getString(R.string.add_alert_over_speed_value_label_value))
                speedPanel.rdEtValueOverSpeedMinutes
                    .setLabelTooltipText(getString(R.string.add_alert_over_speed_seconds_label_value))
                binding.panelPower.rdRbScheduleType
                    .setLabelTooltipText(getString(R.string.add_alert_schedule_type_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_over_speed_text_label_value))
                binding.mainSwitcher.displayedChild = 18
            }

            16 -> {
                binding.panelOverStay.rdTvValue
                    .setLabelTooltipText(getString(R.string.add_alert_over_stay_value_label_value))
                binding.panelOverStay.rdEtMinutes
                    .setLabelTooltipText(getString(R.string.add_alert_over_stay_minutes_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_overstay_text_labe_value))
                binding.mainSwitcher.displayedChild = 19
            }

            97 -> {
                binding.panelTravelDistance.rdTvValue
                    .setLabelTooltipText(getString(R.string.add_alert_travel_distance_value_label_value))
                binding.panelTravelDistance.rdEtDistanceLimit
                    .setLabelTooltipText(getString(R.string.add_alert_travel_distance_distance_limit_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_travel_distance_text_label_value))
                binding.mainSwitcher.displayedChild = 20
            }

            21 -> {
                binding.panelGeofence.rdTvGeofence
                    .setLabelTooltipText(getString(R.string.add_alert_enter_in_geofence_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_out_of_geofence_text_label_value))
                binding.mainSwitcher.displayedChild = 21
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            20 -> {
                binding.panelGeofence.rdTvGeofence
                    .setLabelTooltipText(getString(R.string.add_alert_out_of_geofence_area_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_enter_in_geofence_text_label_value))
                binding.mainSwitcher.displayedChild = 21
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            36 -> {
                binding.panelFenceOverStay.rdEtValue
                    .setLabelTooltipText(getString(R.string.add_alert_fence_over_stay_value_label_value))
                binding.panelFenceOverStay.rdTvArea
                    .setLabelTooltipText(getString(R.string.add_alert_fence_over_stay_area_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_fence_over_stay_text_label_value))
                binding.mainSwitcher.displayedChild = 22
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            53 -> {
                binding.panelZoneOverSpeed.rdEtSpeed
                    .setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_value_label_value))
                binding.panelZoneOverSpeed.rdTvArea
                    .setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_area_label_value))
                binding.panelZoneOverSpeed.rdRbAsPerTrip
                    .setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_aspertrip_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_zone_overspeeding_text_label_value))
                binding.mainSwitcher.displayedChild = 23
                if (alertType != alertType2)
                    loadGeofences(alertName)
                binding.panelZoneOverSpeed.rdEtSeconds
                    .setLabelTooltipText(getString(R.string.add_alert_over_speed_seconds_label_value))
            }

            102 -> {
                binding.mainSwitcher.displayedChild = 24
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            138 -> {
                binding.panelPoiOverStay.rdEtValue
                    .setLabelTooltipText(getString(R.string.add_alert_poi_over_stary_value_label_value))
                binding.panelPoiOverStay.rdTvPoi
                    .setLabelTooltipText(getString(R.string.add_alert_poi_over_stay_add_poi_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_poi_overstay_text_label_value))
                binding.mainSwitcher.displayedChild = 25
                if (alertType != alertType2)
                    loadPois()
            }

            158 -> {
                binding.panelIncorrectIgnition.rdEtDuration
                    .setLabelTooltipText(getString(R.string.add_alert_incorrect_ignition_duration_label_value))
                binding.panelIncorrectIgnition.rdEtSpeedTolerance
                    .setLabelTooltipText(getString(R.string.add_alert_incorrect_ignition_speed_tolerance_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_incorrect_ignition_text_label_value))
                binding.mainSwitcher.displayedChild = 26
            }

            146 -> {
                binding.panelNonStopDrive.rdRbConsiderOn
                    .setLabelTooltipText(getString(R.string.add_alert_consider_on))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_non_stop_drive_text_label_value))
                binding.panelNonStopDrive.rdRbAsPerTrip
                    .setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_aspertrip_label_value))
                binding.mainSwitcher.displayedChild = 27
            }

            151 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_crash_detection_text_label_value))
            }

            155 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_disassemble_text_label_value))
            }

            83 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_district_text_label_value))
            }

            159 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_door_lock_text_label_value))
            }

            152 -> {
                binding.mainSwitcher.displayedChild = 28
                binding.panelExternalBattery.rdRbBasedOn
                    .setLabelTooltipText(getString(R.string.low_external_battery_based_on_label))

                binding.panelExternalBattery.ivInfo.setOnClickListener {
                    showLowExternalBatteryInfo(it)
                }

                binding.panelExternalBattery.rdEtDuration
                    .setLabelTooltipText(getString(R.string.enter_minimum_duration_for_alert))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_external_low_battery_text_label_value))
            }

            153 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_external_low_battery_protection_text_label_value))
            }

            86 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_fuel_pilferage_text_label_value))
            }

            85 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_fuel_refill_text_label_value))
            }

            34 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_harsh_accelaration_text_label_value))
            }

            25 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_inactive_label_value))
            }

            100 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_power_off_label_value))
            }

            149 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_sharp_left_turn_text_label_value))
            }

            150 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_sharp_right_turn_label_value))
            }

            154 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_sim_change_text_label_value))
            }

            32 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_SOS_label_value))
            }

            12 -> {
                binding.mainSwitcher.displayedChild = 40
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_state_bordering_crossing_text_label_value))
            }

            84 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_sub_division_text_label_value))
            }

            15 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_tow_text_label_value))
            }

            116 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_vibration_label_value))
            }

            161 -> {
                binding.panelGeofence.rdTvGeofence
                    .setLabelTooltipText(getString(R.string.add_alert_stay_in_zone_text_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_stay_in_zone_text_label_value))
                binding.mainSwitcher.displayedChild = 21
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            162 -> {
                binding.panelGeofence.rdTvGeofence
                    .setLabelTooltipText(getString(R.string.add_alert_stay_away_from_zone_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_stay_away_from_zone_text_label_value))
                binding.mainSwitcher.displayedChild = 21
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            163 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_device_tamper_text_label_value))
            }

            203 -> {
                binding.mainSwitcher.displayedChild = 29
                binding.panelUnauthorisedHalt.rdEtMinutes
                    .setLabelTooltipText(getString(R.string.add_alert_unauthorised_halt_minutes_label_value))
            }

            188 -> {
                binding.mainSwitcher.displayedChild = 30
                binding.panelDeviation.rdCbBasedOn.setItemChecked(0, true)
                binding.panelDeviation.rdCbBasedOn
                    .setLabelTooltipText(getString(R.string.select_deviation_alert_based_on))
                binding.panelDeviation.rdEtDuration
                    .setLabelTooltipText(getString(R.string.please_enter_deviation_duration))
                binding.panelDeviation.rdEtDistance
                    .setLabelTooltipText(getString(R.string.please_enter_deviation_distance))
            }

            230 -> {
                binding.panelTpms.rdRbValue
                    .setLabelTooltipText(getString(R.string.add_alert_tire_pressure_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_tire_pressure_text_label_value))
                binding.mainSwitcher.displayedChild = 32
            }

            231 -> {
                binding.panelTpms.rdRbValue
                    .setLabelTooltipText(getString(R.string.add_alert_tire_temperature_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_tire_temperature_text_label_value))
                binding.mainSwitcher.displayedChild = 32
            }

            228 -> {
                binding.mainSwitcher.displayedChild = 33
                binding.panelOverstayTime.rdEtTime
                    .setLabelTooltipText(getString(R.string.enter_time_above_which_you_want_overstay_alert))
            }

            229 -> {
                binding.mainSwitcher.displayedChild = 34
                binding.panelMovement.rdEtDistance
                    .setLabelTooltipText(getString(R.string.enter_distance_above_which_you_want_movement_alert))
            }

            232 -> {
                binding.panelBatteryThreshold.rdEtThreshold
                    .setLabelTooltipText(getString(R.string.add_battery_threshold_above_which_you_want_alert))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.enter_text_for_battery_threshold_alert))
                binding.mainSwitcher.displayedChild = 35
            }

            178 -> {
                binding.panelCharger.rdRbCharger
                    .setLabelTooltipText(getString(R.string.add_charger_value_to_generate_alert))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_charger_label_text_value))
                binding.mainSwitcher.displayedChild = 36
            }

            238, 237 -> {
                binding.mainSwitcher.displayedChild = 37
            }

            117 -> {
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_rfid_text_label_value))
                binding.mainSwitcher.displayedChild = 38
            }

            240, 241, 242, 243, 244, 245 -> {
                // Eye sensor alerts
                binding.rdTvEyeSensor.visibility = View.VISIBLE
                when (alertType2) {
                    240, 245 -> {
                        binding.mainSwitcher.displayedChild = 39
                    }

                    241, 244 -> {
                        binding.panelTemperature.rdTvTemperature
                            .setLabelTooltipText(getString(R.string.add_alert_eye_sesnsor_value_label_value))
                        binding.panelTemperature.rdEtTemperatureDuration.visibility = View.GONE
                        binding.rdEtAlertText
                            .setLabelTooltipText(getString(R.string.add_alert_eye_sesnso_text_label_value))
                        binding.mainSwitcher.displayedChild = 16
                    }

                    242 -> {
                        binding.panelLowBattery.rdRbBasedOn
                            .setLabelTooltipText(getString(R.string.eye_sensor_based_on_label))
                        binding.panelLowBattery.rdEtThreshold
                            .setLabelTooltipText(getString(R.string.add_alert_eye_sensor_value_label_value))
                        binding.rdEtAlertText
                            .setLabelTooltipText(getString(R.string.add_alert_eye_sesnso_text_label_value))
                        binding.mainSwitcher.displayedChild = 7
                    }

                    243 -> {
                        binding.rdEtAlertText
                            .setLabelTooltipText(getString(R.string.add_alert_eye_sesnso_text_label_value))
                        binding.mainSwitcher.displayedChild = 11
                    }
                }

                // Each setup of an eye sensor type starts from the first sensor, which replaces
                // any earlier choice. populateAlertForm restores the saved ids after this call.
                eyeSensorsIds = SensorIndex.ONE.value.toString()
                // The row shows the names from whichever dialog the type uses, following the same
                // rule as the row's click.
                if (getLimitIndex(alertType2) == 0) {
                    singleSelEyeSensorDialog.setSelectedIds(eyeSensorsIds)
                    binding.rdTvEyeSensor.setValueText(singleSelEyeSensorDialog.getSelectedNames())
                } else {
                    multiSelectEyeSensorDialog.setSelectedIds(eyeSensorsIds)
                    binding.rdTvEyeSensor.setValueText(multiSelectEyeSensorDialog.getSelectedNames())
                }
            }

            255 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_job_text_label_value))
            }

            253 -> {
                binding.panelStatus.rdRbStatus
                    .setLabelTooltipText(getString(R.string.add_alert_immobillize_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_immobillize_text_label_value))
                binding.panelStatus.rdRbStatus.setLabelText(getString(R.string.immobilize_status))
                binding.mainSwitcher.displayedChild = 3
            }

            254 -> {
                binding.mainSwitcher.displayedChild = 1
                binding.panelDuration.rdEtDuration.setLabelText(getString(R.string.speed_greater_then))
                binding.panelDuration.rdEtDuration
                    .setLabelTooltipText(getString(R.string.add_alert_immobillize_movement_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_immobillize_movement_text_label_value))
            }

            261 -> {
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_fuel_impurity_text_label_value))
                binding.panelPower.rdRbScheduleType
                    .setLabelTooltipText(getString(R.string.add_alert_schedule_type_label_value))
                val speedPanel = binding.panelOverSpeed
                speedPanel.rdEtValueOverSpeedMinutes.visibility = View.GONE
                speedPanel.rdEtValueOverSpeed.visibility = View.GONE
                binding.mainSwitcher.displayedChild = 18
            }

            262 -> {
                binding.mainSwitcher.displayedChild = 41
            }

            else -> {
                // Types not listed here show panel 0 and have no tooltip on the alert text.
                binding.rdEtAlertText.setLabelTooltipText("")
                binding.mainSwitcher.displayedChild = 0
            }
        }

        val type = alertType2
        // For example type 12 shows the count rows with "12" as typeId, while type 5 hides them.
        if (type != 7 && type != 12 && type != 117 && type != 152) {
            updateDurationVisibility(false)
        } else {
            updateDurationVisibility(true, type.toString())
        }
        // alertType is 0 on the first setup, so nothing is reset, and -1 after a company change,
        // so any type differs from it. For example switching from 21 to 20 resets the fields,
        // while the first load keeps the loaded values.
        if (alertType != 0 && alertType != alertType2)
            resetFormFields()
        alertType = alertType2

        // An empty alert text takes the type's label from searchText.
        if (binding.rdEtAlertText.valueText.isNullOrEmpty()) binding.rdEtAlertText.setValueText(searchText)
        updateAlertBasedOn(hasChanges, bean)
    }

    /**
     * Screen that builds an alert-save request. The form shown depends on alertType, and the values
     * read back depend on it too.
     */
    // Copies the values entered in the form for the current alert type into the save bean.
    fun collectSaveBean(): AddAlertSaveBean {
        // alertPerTrip starts as single for every type. Only types 82 and 261 change this local;
        // other branches write the bean directly.
        var alertPerTrip = "single"
        alertSaveBean.alertPerTrip = alertPerTrip
        alertSaveBean.alertName = binding.etAlertName.getValueText()!!.toString().trim()
        // selectedStatus must not be null here; validateInput has already rejected an empty value.
        alertSaveBean.validDay = selectedStatus!!
        // Only hour and minute are sent, so the default end of 23:59:59 is sent as "23:59".
        alertSaveBean.validStartTime = DateUtils.formatDate("HH:mm", startCal.timeInMillis)
        alertSaveBean.validEndTime = DateUtils.formatDate("HH:mm", endCal.timeInMillis)

        // Branches on alertType, the type setupAlertTypeView last applied. A type with no branch
        // keeps whatever per-type values the bean already holds.
        when (alertType) {
            6, 27, 68, 91, 96, 254 -> {
                // An empty field is sent as "" and a filled one is trimmed.
                alertSaveBean.minLimit = binding.layoutAlert6.etMinLimit.getValueText().let { if (it.isNullOrEmpty()) "" else it.trim().toString() }
                alertSaveBean.limitType = "GREATERTHAN"
            }
            63, 13 -> {
                alertSaveBean.poiId = poiId
            }
            2 -> {
                // Only the first two radios are passed, so a checked third radio is sent as
                // SWITCH.
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert2.rgDigitalType.getRadioButton(0), binding.layoutAlert2.rgDigitalType.getRadioButton(1))
                alertSaveBean.poiId = poiId
            }
            8, 10, 18, 160, 185, 253 -> {
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert8.rgDigitalType.getRadioButton(0), binding.layoutAlert8.rgDigitalType.getRadioButton(1))
            }
            9 -> {
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert9.rgDigitalType.getRadioButton(0), binding.layoutAlert9.rgDigitalType.getRadioButton(1))
            }
            30, 31, 39, 40, 41 -> {
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert30.rgDigitalType.getRadioButton(0), binding.layoutAlert30.rgDigitalType.getRadioButton(1))
            }
            35, 33 -> {
                alertSaveBean.limitValue = binding.layoutAlert35.etLimitValue.getValueText()
                // All-event or on-job comes from the shared job status group, not from the type's
                // own panel.
                alertSaveBean.alertGenerationOn = getEventMode(binding.rgAlertGenerationOn.getRadioButton(0), binding.rgAlertGenerationOn.getRadioButton(1))
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert35.rgAlertPerTrip.getRadioButton(0))
            }
            99 -> {
                fillAlertPerTrip(alertSaveBean)
            }
            227 -> {
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert227.rgAlertPerTrip.getRadioButton(0))
                // The limits are cleared first, so a switch to the first option sends empty
                // limits; the second option adds minLimit as a LESSTHAN limit.
                alertSaveBean.minLimit = ""
                alertSaveBean.limitType = ""
                alertSaveBean.minLimit2 = ""
                alertSaveBean.limitValue = ""
                alertSaveBean.minLimit2 = binding.layoutAlert227.etMinLimit2.getValueText()
                alertSaveBean.limitValue = binding.layoutAlert227.etLimitValue.getValueText()
                if (binding.layoutAlert227.rgAlertPerTrip.getRadioButton(1).isChecked) {
                    alertSaveBean.minLimit = binding.layoutAlert227.etMinLimit.getValueText()
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            72 -> {
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert72.rgDigitalType.getRadioButton(0), binding.layoutAlert72.rgDigitalType.getRadioButton(1))
            }
            29 -> {
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert29.rgDigitalType.getRadioButton(0), binding.layoutAlert29.rgDigitalType.getRadioButton(1))
            }
            11 -> {
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert11.rgDigitalType.getRadioButton(0), binding.layoutAlert11.rgDigitalType.getRadioButton(1))
            }
            22 -> {
                fillMinLimit(alertSaveBean)
            }
            82 -> {
                // maxLimit is replaced only in repeat mode; in single mode it keeps the bean's
                // earlier value.
                if (binding.layoutAlert82.rgAlertPerTrip.getRadioButton(1).isChecked) {
                    alertSaveBean.maxLimit = binding.layoutAlert82.etMaxLimit.text.toString().trim()
                }
                alertSaveBean.minLimit = binding.layoutAlert82.etMinLimit.text.toString().trim()
                // For type 82 the first radio means multiple.
                if (binding.layoutAlert82.rgAlertPerTrip.getRadioButton(0).isChecked) {
                    alertPerTrip = "multiple"
                }
                alertSaveBean.alertPerTrip = alertPerTrip
            }
            3 -> {
                alertSaveBean.limitType = "LESSTHAN"
                alertSaveBean.minLimit = binding.layoutAlert3.etMinLimit.getValueText()
            }
            62 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.minLimit = binding.layoutAlert62.etMinLimit.getValueText()
                // For type 62 radio 1 stands for single, matching populateAlertForm.
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert62.rgAlertPerTrip.getRadioButton(1))
            }
            26, 252 -> {
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert26.rgAlertPerTrip.getRadioButton(0))
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert26.rgDigitalType.getRadioButton(0), binding.layoutAlert26.rgDigitalType.getRadioButton(1))
                alertSaveBean.limitValue = binding.layoutAlert26.etLimitValue.getValueText()
            }
            5, SensorType.HUMIDITY.id -> {
                // limitType is the condition picked in betweenNotBetweenDialog, or "BETWEEN" by
                // default.
                alertSaveBean.limitType = limitType
                alertSaveBean.minLimit = binding.layoutAlert5.etMinLimit.text.toString().trim()
                alertSaveBean.maxLimit = binding.layoutAlert5.etMaxLimit.text.toString().trim()
                alertSaveBean.limitValue = binding.layoutAlert5.etLimitValue.getValueText() ?: ""
                alertSaveBean.minLimit2 = binding.layoutAlert5.etMinLimit2.text.toString()
            }
            12 -> {
                alertSaveBean.minLimit2 = binding.layoutAlert12.etMinLimit2.getValueText() ?: ""
            }
            7 -> {
                alertSaveBean.limitType = limitType
                alertSaveBean.minLimit = binding.layoutAlert7.etMinLimit.text.toString().trim()
                alertSaveBean.maxLimit = binding.layoutAlert7.etMaxLimit.text.toString().trim()
                alertSaveBean.alertGenerationOn = getEventMode(binding.rgAlertGenerationOn.getRadioButton(0), binding.rgAlertGenerationOn.getRadioButton(1))
            }
            1 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.limitValue = binding.layoutAlert1.etLimitValue.getValueText()
                alertSaveBean.minLimit = binding.layoutAlert1.etMinLimit.getValueText()
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert1.rgAlertPerTrip.getRadioButton(0))
                alertSaveBean.alertGenerationOn = getEventMode(binding.rgAlertGenerationOn.getRadioButton(0), binding.rgAlertGenerationOn.getRadioButton(1))
            }
            16 -> {
                alertSaveBean.limitType = "BETWEEN"
                alertSaveBean.minLimit = binding.layoutAlert16.etMinLimit.text.toString().trim()
                alertSaveBean.maxLimit = binding.layoutAlert16.etMaxLimit.text.toString().trim()
                alertSaveBean.limitValue = binding.layoutAlert16.etLimitValue.getValueText()
            }
            97 -> {
                alertSaveBean.limitType = "BETWEEN"
                alertSaveBean.minLimit = binding.layoutAlert97.etMinLimit.text.toString().trim()
                alertSaveBean.maxLimit = binding.layoutAlert97.etMaxLimit.text.toString().trim()
                alertSaveBean.limitValue = binding.layoutAlert97.etLimitValue.getValueText()
            }
            // Geofence types send only the chosen geofence.
            20, 21, 161, 162 -> {
                alertSaveBean.geofenceId = geofenceId
            }
            36 -> {
                alertSaveBean.minLimit = binding.layoutAlert36.etMinLimit.getValueText()
                alertSaveBean.geofenceId = geofenceId
                alertSaveBean.digitalType = getOnOffValue(binding.layoutAlert36.rgDigitalType.getRadioButton(0))
            }
            53 -> {
                alertSaveBean.limitType = "GREATERTHAN"
                alertSaveBean.minLimit = binding.layoutAlert53.etMinLimit.getValueText()
                alertSaveBean.geofenceId = geofenceId
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert53.rgAlertPerTrip.getRadioButton(0))
                alertSaveBean.limitValue = binding.layoutAlert53.etLimitValue.getValueText()
                alertSaveBean.alertGenerationOn = getEventMode(binding.rgAlertGenerationOn.getRadioButton(0), binding.rgAlertGenerationOn.getRadioButton(1))
            }
            102 -> {
                alertSaveBean.minLimit = binding.layoutAlert102.etMinLimit.text.toString().trim()
                alertSaveBean.maxLimit = binding.layoutAlert102.etMaxLimit.text.toString().trim()
                alertSaveBean.geofenceId = geofenceId
                alertSaveBean.poiId = selectedPoiId
            }
            138 -> {
                alertSaveBean.minLimit = binding.layoutAlert138.etMinLimit.getValueText()
                alertSaveBean.poiId = poiId
            }
            158 -> {
                alertSaveBean.limitValue = binding.layoutAlert158.etLimitValue.getValueText()
                alertSaveBean.minLimit = binding.layoutAlert158.etMinLimit.getValueText()
            }
            // For type 146 the break fields are sent only when "consider break" is yes and the
            // main limit is greater-than. A less-than main limit, or "no", empties minLimit2,
            // limitType2 and considerBreak. For example greater-than with a yes break set to less
            // gives limitType GREATERTHAN, limitType2 LESSTHAN and considerBreak "true".
            146 -> {
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert146.rgAlertPerTrip.getRadioButton(0))
                alertSaveBean.digitalType = getOnOffValue(binding.layoutAlert146.rgDigitalType.getRadioButton(0))
                alertSaveBean.alertGenerationOn = getEventMode(binding.rgAlertGenerationOn.getRadioButton(0), binding.rgAlertGenerationOn.getRadioButton(1))
                alertSaveBean.minLimit = binding.layoutAlert146.etMinLimit.getValueText()
                alertSaveBean.minLimit2 = binding.layoutAlert146.etMinLimit2.getValueText()
                if (binding.layoutAlert146.rgLimitType2.getRadioButton(0).isChecked) {
                    alertSaveBean.limitType2 = "LESSTHAN"
                } else {
                    alertSaveBean.limitType2 = "GREATERTHAN"
                }
                if (binding.layoutAlert146.rgConsiderBreak.getRadioButton(0).isChecked) {
                    alertSaveBean.considerBreak = "true"
                } else {
                    alertSaveBean.considerBreak = ""
                    alertSaveBean.minLimit2 = ""
                    alertSaveBean.limitType2 = ""
                }
                if (binding.layoutAlert146.rgLimitType.getRadioButton(0).isChecked) {
                    alertSaveBean.limitType = "LESSTHAN"
                    alertSaveBean.minLimit2 = ""
                    alertSaveBean.limitType2 = ""
                    alertSaveBean.considerBreak = ""
                } else {
                    alertSaveBean.limitType = "GREATERTHAN"
                }
            }
            203 -> {
                alertSaveBean.limitValue = binding.layoutAlert203.etLimitValue.getValueText()
            }
            152 -> {
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert152.rgAlertPerTrip.getRadioButton(0))
                // The limits are cleared, so only the second per-trip option sends them, as a
                // LESSTHAN limit.
                alertSaveBean.minLimit = ""
                alertSaveBean.limitType = ""
                if (binding.layoutAlert152.rgAlertPerTrip.getRadioButton(1).isChecked) {
                    alertSaveBean.minLimit = binding.layoutAlert152.etMinLimit.text.toString()
                    alertSaveBean.minLimit2 = binding.layoutAlert152.etMinLimit2.getValueEditText()?.text.toString()
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            // Distance is always part of deviationBasedOn; ticking option 0 adds duration and a
            // GREATERTHAN second limit. For example that gives "distance,duration".
            188 -> {
                val timeTypes = arrayListOf<String>()
                alertSaveBean.limitType = "GREATERTHAN"
                timeTypes.add("distance")
                if (binding.layoutAlert188.groupDeviationBasedOn.isItemChecked(0)) {
                    alertSaveBean.limitType2 = "GREATERTHAN"
                    timeTypes.add("duration")
                }
                alertSaveBean.deviationBasedOn = TextUtils.join(",", timeTypes)
                alertSaveBean.minLimit = binding.layoutAlert188.etMinLimit.getValueText()
                alertSaveBean.minLimit2 = binding.layoutAlert188.etMinLimit2.getValueText()
            }
            228 -> {
                alertSaveBean.minLimit = binding.layoutAlert228.etMinLimit.getValueText().let { if (it.isNullOrEmpty()) "" else it.trim().toString() }
                alertSaveBean.limitType = "GREATERTHAN"
            }
            229 -> {
                alertSaveBean.minLimit = binding.layoutAlert229.etMinLimit.getValueText().let { if (it.isNullOrEmpty()) "" else it.trim().toString() }
                alertSaveBean.limitType = "GREATERTHAN"
            }
            232 -> {
                // An empty field is sent as "".
                alertSaveBean.maxLimit = if (binding.layoutAlert232.etMaxLimit.getValueText().isNullOrEmpty()) "" else binding.layoutAlert232.etMaxLimit.getValueText()
            }
            178 -> {
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert178.rgDigitalType.getRadioButton(0), binding.layoutAlert178.rgDigitalType.getRadioButton(1))
            }
            117 -> {
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert117.rgDigitalType.getRadioButton(0), binding.layoutAlert117.rgDigitalType.getRadioButton(1))
            }
            237, 238 -> {
                alertSaveBean.alertGenerationOn = getAlertPerTripValue(binding.layoutAlert237.rgAlertGenerationOn.getRadioButton(0), binding.layoutAlert237.rgAlertGenerationOn.getRadioButton(1))
            }
            // The eye sensor types reuse the fields of other panels, such as the limits of
            // layoutAlert5 for 241 and 244.
            240, 241, 242, 243, 244, 245 -> {
                when (alertType) {
                    240, 245 -> {
                        alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert240.rgDigitalType.getRadioButton(0), binding.layoutAlert240.rgDigitalType.getRadioButton(1))
                    }
                    241, 244 -> {
                        alertSaveBean.limitType = limitType
                        alertSaveBean.minLimit = binding.layoutAlert5.etMinLimit.text.toString().trim()
                        alertSaveBean.maxLimit = binding.layoutAlert5.etMaxLimit.text.toString().trim()
                    }
                    242 -> {
                        fillAlertPerTrip(alertSaveBean)
                    }
                    243 -> {
                        fillMinLimit(alertSaveBean)
                    }
                }
                // All six eye sensor types send the chosen sensor ids.
                alertSaveBean.eyeSensorsIds = eyeSensorsIds
            }
            262 -> {
                alertSaveBean.gSensor = getAxisValue(binding.layoutAlert262.rgGSensor.getRadioButton(0), binding.layoutAlert262.rgGSensor.getRadioButton(1))
                alertSaveBean.limitValue = binding.layoutAlert262.etLimitValue.getValueText().toString()
                alertSaveBean.minLimit = binding.layoutAlert262.etMinLimit.getValueText().toString()
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert262.rgAlertPerTrip.getRadioButton(0))
                // Any state other than the first radio, including none checked, is sent as
                // GREATERTHAN.
                if (!binding.layoutAlert262.rgLimitType.getRadioButton(0).isChecked) {
                    alertSaveBean.limitType = "GREATERTHAN"
                } else {
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            261 -> {
                // Type 261 reads the per-trip radio of the type 1 layout.
                alertPerTrip = getSingleMultiValue(binding.layoutAlert1.rgAlertPerTrip.getRadioButton(0))
                alertSaveBean.alertPerTrip = alertPerTrip
            }
        }
        // An empty alert text is sent as "".
        alertSaveBean.text = if (binding.etAlertText.getValueText().isNullOrEmpty()) "" else binding.etAlertText.getValueText()
        alertSaveBean.durationValue = binding.etDurationValue.getValueText().toString()

        return alertSaveBean
    }

    /**
     * The start of the range becomes the shared calendar value and is shown as day and time in the
     * date field. Then the dialog closes and keeps the whole range.
     */
    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        updateFromDate(calFrom)

        binding.layoutDate.tvDate.setText(DateUtils.formatDate("dd-MM-yyyy HH:mm", calFrom.timeInMillis))

        dateRangeDialog?.dismissDialog()
        dateRangeDialog?.setDateRange(calFrom, calTo)
    }

    /**
     * Nothing happens when the date range dialog is cancelled.
     */
    override fun onCancel() {

    }

    /**
     * Fetches the users for the current company, object and branch and fills the user picker with
     * "All" (id "0") first. When userId is "0" or empty every user starts checked; otherwise only
     * the listed ids are checked. For example "12,15" checks users 12 and 15. Without a network
     * the no-internet dialog is shown.
     */
    fun loadUsers() {
        if (isInternetAvailable()) {
            showProgress()
            getApiService().getUserList(preferences.userId, alertName, vehicleId, branchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<ArrayList<UserBean>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<UserBean>>) {
                        try {
                            response.data?.let { users ->
                                var selected: List<String> = ArrayList()
                                if (userId != null) {
                                    // Splitting drops trailing empty pieces, so "12,15," becomes
                                    // "12" and "15".
                                    val ids = userId?.split(",".toRegex())?.dropLastWhile {
                                        it.isEmpty()
                                    }?.toTypedArray()
                                    selected = listOf(*ids!!)
                                }
                                val allItem = SpinnerItem("0", "All")
                                // "All" is checked for "0" (any case) or when no user has been
                                // chosen yet.
                                if (userId?.equals("0", true) == true) {
                                    allItem.setChecked(true)
                                } else if (userId.isNullOrEmpty()) {
                                    allItem.setChecked(true)
                                }
                                val userItems = arrayListOf<SpinnerItem>()
                                userItems.add(allItem)
                                for (user in users) {
                                    val item = SpinnerItem(user.getUserid(), user.getUsername())
                                    if (userId?.equals("0", true) == true) {
                                        item.setChecked(true)
                                    } else if (userId.isNullOrEmpty()) {
                                        // Nothing chosen yet, so every user starts selected
                                        item.setChecked(true)
                                    } else {
                                        item.setChecked(selected.contains(user.getUserid()))
                                    }
                                    userItems.add(item)
                                }
                                contactSelector?.setItems(
                                    userItems, userId ?: ""
                                )
                                // The row shows "All" for "0" and otherwise the picker's selected
                                // names.
                                binding.tvUsers.setValueText(
                                    if (!userId.equals("0", true))
                                        contactSelector?.getSelectedNames().toString()
                                    else "All"
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Fetches the objects of the current company and branch, replaces vehicleItems, rebuilds the
     * object selector through refreshSchedule, then loads the users. The progress spinner is
     * dismissed when the request completes.
     */
    fun loadVehicles() {
        if (isInternetAvailable()) {
            showProgress()
            getApiService().getVehicleList(preferences.userId, alertName, branchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(this) {
                    override fun onComplete() {
                        super.onComplete()
                        progressHud?.dismiss()
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<VehicleItems>>) {
                        try {
                            response.data?.let {
                                setVehicleItems(it)
                                refreshSchedule()
                            }
                            // Users are loaded even when the response has no data, so the user
                            // picker still follows the current selection.
                            loadUsers()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Sends the whole alert. Screen-level ids (company, branch, object, type, groups, object type
     * ids, sound and users) come from fields, and per-type values come from the bean. On success
     * the screen sets RESULT_OK, closes and shows an added or updated message; a failed result
     * asks to try again, and a null message or an error shows the generic failure.
     */
    fun saveAlert(bean: AddAlertSaveBean) {
        if (isInternetAvailable()) {
            showLoading(true)
            // The arguments are positional and must stay in the order the API method declares;
            // null values are sent as "" where an elvis is given.
            getApiService().saveAlert(
                saveMode,
                alertId,
                preferences.userId,
                alertName ?: "",
                branchId ?: "",
                vehicleId,
                alertType2.toString(),
                bean.getGeofenceId() ?: "",
                bean.getPoiId() ?: "",
                bean.getDigitalType() ?: "",
                bean.getLimitType() ?: "",
                bean.getMinLimit() ?: "",
                bean.getLimitType2() ?: "",
                bean.getMinLimit2() ?: "",
                bean.getConsiderBreak(),
                bean.getDeviationBasedOn() ?: "",
                bean.getMaxLimit() ?: "",
                getSelectedActions(),
                poiName ?: "",
                emailAddresses ?: "",
                bean.getAlertPerTrip() ?: "",
                bean.getLimitValue() ?: "",
                bean.getAlertName() ?: "",
                userId ?: "",
                bean.getText() ?: "",
                defaultAlertName,
                bean.getValidDay(),
                bean.getValidStartTime(),
                bean.getValidEndTime(),
                bean.getAlertGenerationOn() ?: "",
                if (saveMode.equals("insert", true)) "Insert" else "Update",
                alertId ?: "",
                "2257",
                "Detail",
                preferences.language,
                selectedAlertName,
                entityType,
                groupId,
                endDate,
                defaultRadius.toIntOrNull() ?: 0,
                bean.getEyeSensorsIds(),
                bean.getDigitalType2(),
                bean.getDigitalType3(),
                bean.getDurationValue(),
                bean.getGSensor()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(response: ApiResponse<*>) {
                        showLoading(false)
                        try {
                            // A missing message counts as a failure even if the result says
                            // success.
                            if (response.message != null) {
                                if (response.isSuccess) {
                                    setResult(RESULT_OK)
                                    // The save mode decides whether the toast reports an update or a
                                    // new alert. The screen closes either way.
                                    if (!saveMode.equals("insert", true)) {
                                        finish()
                                        showMessage(getString(R.string.alert_update_successfully))
                                    } else {
                                        finish()
                                        showMessage(getString(R.string.alert_added_successfully))
                                    }
                                } else {
                                    showMessage(getString(R.string.try_again))
                                }
                            } else {
                                showSomethingWentWrong()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        showSomethingWentWrong()
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Activity that holds the form state for one alert and checks it in validateInput.
     * Returns true only when every rule passes. The common fields and notification channels stop
     * at the first failure. Most per-type checks below only clear isValid and carry on, so one
     * call can show several messages. On success it also rewrites emailAddresses, poiName and
     * userId, so calling it changes state.
     */
    fun validateInput(): Boolean {
        // isValid is reset here. The common checks below return false at the first failure, while
        // the per-type checks only clear the flag.
        isValid = true
        if (alertName.isNullOrEmpty()) {
            isValid = false
            showToast(getString(R.string.please_select_company))
            return false
        }
        if (alertType2 == 0) {
            isValid = false
            showToast(getString(R.string.please_select_alert_type))
            return false
        }
        // A type or group filter needs at least one id, while "vehicle" needs none here.
        if (entityType == "vehicle_type") {
            if (endDate == "") {
                isValid = false
                showToast(getString(R.string.please_select_object_type))
                return false
            }

        } else if (entityType == "vehicle_group") {
            if (groupId == "") {
                isValid = false
                showToast(getString(R.string.please_select_group))
                return false
            }
        }

        // With one alert and the second condition, the duration must be between 60 and 1440. For
        // example "45" fails and "60" passes. The text must be a whole number for toInt.
        if (alertSaveBean.digitalType2 == "0") {
            if (alertSaveBean.digitalType3 == "1") {
                if (binding.rdEtDigitalDuration.valueText.isNullOrEmpty()) {
                    isValid = false
                    showToast(resources.getString(R.string.error_minute_limit))
                    binding.rdEtDigitalDuration.valueEditText?.isFocusable = true
                    binding.rdEtDigitalDuration.valueEditText?.error =
                        getString(R.string.error_minute_limit)
                    return false
                } else {
                    val durationDigital =
                        60..1440
                    if (binding.rdEtDigitalDuration.valueText?.toInt() !in durationDigital) {
                        isValid = false
                        showError(resources.getString(R.string.duration_must_be_between))
                        binding.rdEtDigitalDuration.valueEditText?.isFocusable = true
                        binding.rdEtDigitalDuration.valueEditText?.error =
                            getString(R.string.duration_must_be_between)
                        return false
                    }
                }
            }
        }

        if (binding.rdEtAlertName.valueText.isNullOrEmpty()) {
            isValid = false
            showToast(resources.getString(R.string.please_enter_alert_name))
            return false
        }

        if (binding.rdEtAlertText.valueText.isNullOrEmpty()) {
            isValid = false
            showToast(resources.getString(R.string.please_enter_alert_text))
            return false
        }

        // An empty weekday list fails without clearing isValid, but the early return makes the
        // result false anyway.
        if (selectedStatus!!.isEmpty()) {
            showToast(getString(R.string.please_select_one_week_day))
            return false
        }

        // Compares the full calendar values, date included. For example a start of 22:00 and an
        // end of 06:00 on the same day fails.
        if (endCal.before(startCal)) {
            isValid = false
            showToast(getString(R.string.to_time_cant_smaller_from_time))
            return false
        }

        // Checks of the panel that belongs to the selected alert type
        when (alertType) {
            // Type 254 uses the speed check, which also rejects values below 10.
            254 -> {
                validateSpeedField(
                    binding.panelHalt.rdEtHaltDuration.valueEditText,
                    getString(R.string.error_immobillize_movement_halt),
                    false
                )
            }

            6, 68, 91, 96, 27 -> {
                applyEmptyHint(
                    binding.panelHalt.rdEtHaltDuration.valueEditText,
                    getString(R.string.error_abnormal_halt),
                    false
                )
            }

            // A POI type must be chosen first; with one chosen, a POI must also be chosen.
            13, 63, 2 -> {
                if (defaultAlertName.isNotEmpty()) {
                    if (poiId.isNullOrEmpty()) {
                        isValid = false
                        showToast(getString(R.string.error_poi))
                    }
                } else {
                    isValid = false
                    showToast(getString(R.string.please_select_poi_type))
                }
            }

            35, 33 -> {
                // The speed limit is required only in all-event mode.
                if (allEventEnabled) {
                    applyEmptyHint(
                        binding.panelSpeed.rdEtSpeedLimit.valueEditText,
                        getString(R.string.error_speed_limit),
                        false
                    )
                }
            }

            99 -> {
                // The helper returns isValid itself, so this assignment keeps any earlier result
                // and adds the percentage check.
                isValid = validateDurationLimits()
            }

            227 -> {
                applyEmptyHint(
                    binding.panelAnalogSensor.rdEtFromValue.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                applyEmptyHint(
                    binding.panelAnalogSensor.rdEtToValue.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                // The extra value is required only with the second sensor option.
                if (binding.panelAnalogSensor.rgSensorType.getRadioButton(1).isChecked) {
                    applyEmptyHint(
                        binding.panelAnalogSensor.rdEtExtraValue.valueEditText,
                        getString(R.string.error_value),
                        false
                    )
                }
            }

            22 -> {
                isValid = validateRangeLimits()
            }

            82 -> {
                if (binding.panelDuration.rgDurationType.getRadioButton(1).isChecked) {
                    applyEmptyHintPassword(
                        binding.panelDuration.etDurationValue,
                        getString(R.string.error_value),
                        false
                    )
                }

                applyEmptyHintMasked(binding.panelDuration.etDurationTime, getString(R.string.error_value), false)

                // The format check runs only when the emptiness checks just above passed, because
                // the flag is already false otherwise.
                if (isValid) {
                    if (!alertTextBuilder.isValidHourMinute(
                            binding.panelDuration.etDurationTime.text!!.toString().trim { it <= ' ' })
                    ) {
                        isValid = false
                        showError(getString(R.string.error_value_format_hh_mm))
                    }
                }
            }

            3 -> {
                applyEmptyHint(
                    binding.panelFuel.rdEtFuel.valueEditText,
                    getString(R.string.error_Fuel),
                    false
                )
            }

            62 -> {
                applyEmptyHint(
                    binding.panelService.rdEtService.valueEditText,
                    getString(R.string.error_service),
                    false
                )
            }

            26 -> {
                // A filled duration must pass isInvalidDuration, and an empty one shows its own
                // message.
                if (binding.panelEventDuration.rdEtEventDuration.valueText.toString().isNotEmpty()) {
                    if (alertTextBuilder.isInvalidDuration(binding.panelEventDuration.rdEtEventDuration.valueText.toString())) {
                        showToast(getString(R.string.enter_valid_duration))
                        isValid = false
                    }
                } else {
                    showToast(getString(R.string.enter_duration))
                    isValid = false
                }
            }

            5, SensorType.HUMIDITY.id -> {
                // The error wording depends on whether the type is 5 or humidity.
                val limitError = getString(
                    if (alertType == 5) R.string.error_temepreture
                    else R.string.please_enter_limit_value_for_humidity
                )
                applyEmptyHintPassword(binding.panelTemperature.etLimitFrom, limitError, false)
                applyEmptyHintPassword(binding.panelTemperature.etLimitTo, limitError, false)

                // validateLimits returns the shared flag after its own checks, so the emptiness
                // results above are kept.
                isValid = validateLimits()
                // Humidity limits must both lie between 0 and 100. For example 20 and 120 fail,
                // while 20 and 80 pass.
                if (alertType == SensorType.HUMIDITY.id) {
                    val limit1 = binding.panelTemperature.etLimitFrom.text.toString().toInt()
                    if (limit1 in 0..100) {
                        val limit2 = binding.panelTemperature.etLimitTo.text.toString().toInt()
                        if (limit2 !in 0..100) {
                            showToast(getString(R.string.limit_humidity_value))
                            isValid = false
                        }
                    } else {
                        showToast(getString(R.string.limit_humidity_value))
                        isValid = false
                    }
                }

                if (binding.panelTemperature.rdEtTemperatureDuration.valueText.toString().isEmpty()) {
                    showToast(getString(R.string.enter_duration))
                    isValid = false
                }

                // The repeat value is required and checked for format only while its field is
                // visible.
                if (binding.panelTemperature.etTemperatureRepeatEvery.visibility == View.VISIBLE
                    && binding.panelTemperature.etTemperatureRepeatEvery.text.toString().isEmpty()
                ) {
                    showToast(getString(R.string.enter_repeat))
                    isValid = false
                }

                if (binding.panelTemperature.etTemperatureRepeatEvery.visibility == View.VISIBLE
                    && !alertTextBuilder.isValidHourMinute(
                        binding.panelTemperature.etTemperatureRepeatEvery.text!!.toString().trim { it <= ' ' })
                ) {
                    showError(getString(R.string.error_value_format_hh_mm))
                    isValid = false
                }
            }

            12 -> {
                if (binding.panelIdleDuration.rdEtDuration.valueText.toString().isEmpty()) {
                    showToast(getString(R.string.enter_duration))
                    isValid = false
                }
            }

            // Type 7 checks both times only in all-event mode, and checks their format only when
            // both are filled.
            7 -> {
                if (allEventEnabled) {
                    applyEmptyHintMasked(binding.panelTimeRange.etFromTime, getString(R.string.error_value), false)
                    applyEmptyHintMasked(binding.panelTimeRange.etToTime, getString(R.string.error_value), false)
                    if (isValid) {
                        if (!(alertTextBuilder.isValidTimeValue(
                                binding.panelTimeRange.etFromTime.text!!.toString().trim { it <= ' ' })
                                    && alertTextBuilder.isValidTimeValue(
                                binding.panelTimeRange.etToTime.text!!.toString().trim { it <= ' ' }))
                        ) {
                            isValid = false
                            showError(getString(R.string.error_value_format))
                        }
                    }
                }
            }

            1 -> {
                if (allEventEnabled) {
                    applyEmptyHint(
                        binding.panelLimit.rdEtLimitDuration.valueEditText,
                        getString(R.string.error_minute_limit),
                        false
                    )
                    applyEmptyHint(
                        binding.panelLimit.rdEtLimitValue.valueEditText,
                        getString(R.string.error_value),
                        false
                    )
                }
            }

            16 -> {
                applyEmptyHint(binding.panelWorkingHours.rdEtValue.valueEditText, getString(R.string.error_value), false)
                if (isValid) {
                    if (!(alertTextBuilder.isValidTimeValue(
                            binding.panelWorkingHours.etFromTime.text!!.toString().trim { it <= ' ' })
                                && alertTextBuilder.isValidTimeValue(
                            binding.panelWorkingHours.etToTime.text!!.toString().trim { it <= ' ' }))
                    ) {
                        isValid = false
                        showError(getString(R.string.error_value_format))
                    }
                }
            }

            97 -> {
                applyEmptyHint(binding.panelShiftHours.rdEtValue.valueEditText, getString(R.string.error_value), false)
                if (isValid) {
                    if (!(alertTextBuilder.isValidTimeValue(
                            binding.panelShiftHours.etFromTime.text!!.toString().trim { it <= ' ' })
                                && alertTextBuilder.isValidTimeValue(
                            binding.panelShiftHours.etToTime.text!!.toString().trim { it <= ' ' }))
                    ) {
                        isValid = false
                        showError(getString(R.string.error_value_format))
                    }
                }
            }

            // The geofence types need a chosen geofence; an empty id fails.
            20, 21, 161, 162 -> {
                if (geofenceId.isNullOrEmpty()) {
                    isValid = false
                    showToast(getString(R.string.error_geofence_alert))
                }
            }

            36 -> {
                applyEmptyHint(
                    binding.panelGeofenceDuration.rdEtDuration.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                if (geofenceId.isNullOrEmpty()) {
                    isValid = false
                    showToast(getString(R.string.error_geofence_alert))
                }
            }

            53 -> {
                if (allEventEnabled) {
                    applyEmptyHint(binding.panelGeofenceSpeed.rdEtValue.valueEditText, getString(R.string.error_value), false)
                    applyEmptyHint(
                        binding.panelGeofenceSpeed.rdEtDuration.valueEditText,
                        getString(R.string.error_minute_limit),
                        false
                    )

                    if (geofenceId.isNullOrEmpty()) {
                        isValid = false
                        showToast(getString(R.string.error_geofence_alert))
                    }
                }
            }

            // Type 102 needs both range values, a geofence and a second pick, and each missing one
            // shows its own message.
            102 -> {
                applyEmptyHintPassword(
                    binding.panelRange.etFirstValue,
                    getString(R.string.error_value),
                    false
                )
                applyEmptyHintPassword(
                    binding.panelRange.etSecondValue,
                    getString(R.string.error_value),
                    false
                )
                if (geofenceId.isNullOrEmpty()) {
                    isValid = false
                    showToast(getString(R.string.error_value))
                }

                if (selectedPoiId.isNullOrEmpty()) {
                    isValid = false
                    showToast(getString(R.string.error_value))
                }
            }

            138 -> {
                applyEmptyHint(
                    binding.panelPoiValue.rdEtValue.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                // An empty POI type is reported first; a POI is checked only when a type is set.
                if (defaultAlertName.isEmpty()) {
                    isValid = false
                    showToast(getString(R.string.please_select_poi_type))
                } else if (poiId.isNullOrEmpty()) {
                    isValid = false
                    showToast(getString(R.string.error_poi))
                }
            }

            158 -> {
                applyEmptyHint(
                    binding.panelTolerance.rdEtDuration.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
                applyEmptyHint(
                    binding.panelTolerance.rdEtTolerance.valueEditText,
                    getString(R.string.error_tolerance),
                    false
                )
            }

            // The voltage value is required only with the second option, but any voltage entered
            // must lie between 0 and 50. For example "55.5" fails.
            152 -> {
                if (binding.panelBatteryVoltage.rgVoltageType.getRadioButton(1).isChecked) {
                    applyEmptyHintMasked(
                        binding.panelBatteryVoltage.etVoltageLimit,
                        getString(R.string.error_value),
                        false
                    )
                    applyEmptyHint(
                        binding.panelBatteryVoltage.rdEtVoltageValue.valueEditText,
                        getString(R.string.error_value),
                        false
                    )
                }

                val voltage = binding.panelBatteryVoltage.etVoltageLimit.text.toString()
                if (voltage.isNotEmpty() && (voltage.toDouble() < 0.0 || voltage.toDouble() > 50.0)) {
                    isValid = false
                    showToast(getString(R.string.add_low_external_battery_voltage_limit))
                }
            }

            // In all-event mode the drive duration is required and must be at least 30 minutes
            // when filled. For example "25" fails.
            146 -> {
                if (allEventEnabled) {
                    applyEmptyHint(
                        binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueEditText,
                        getString(R.string.error_minute_limit),
                        false
                    )
                    if (binding.panelNonStopDrive.rgNonStopDrive.getRadioButton(0).isChecked) {
                        applyEmptyHint(
                            binding.panelNonStopDrive.rdEtNonStopDriveRest.valueEditText,
                            getString(R.string.error_minute_limit),
                            false
                        )
                    }
                    if (binding.panelNonStopDrive.rdEtNonStopDriveDuration.childCount != 0
                        && binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueText.toString().trim() != ""
                    ) {
                        if (binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueText!!.toInt() < 30) {
                            isValid = false
                            showToast(getString(R.string.add_alert_non_stop_minimum_minutes))
                        }
                    }
                }
            }

            203 -> {
                applyEmptyHint(
                    binding.panelMinutes.rdEtMinutes.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                val minutes = binding.panelMinutes.rdEtMinutes.valueText
                // A filled value must be between 0 and 120 minutes. For example "150" fails.
                if (minutes!!.isNotEmpty() && minutes.toInt() !in 0..120) {
                    isValid = false
                    showToast(getString(R.string.enter_minute_0_to_120))
                }
            }

            188 -> {
                // The distance is always required; the duration only when option 0 is ticked.
                val distance = binding.panelDistance.rdEtDistance.valueText!!
                if (distance.isEmpty() || binding.panelDistance.rdEtDistance.valueText!!.isBlank()) {
                    applyEmptyHint(
                        binding.panelDistance.rdEtDistance.valueEditText,
                        getString(R.string.error_limit_distance),
                        false
                    )
                }
                if (binding.panelDistance.cgDistanceOption.isChecked(0)) {
                    applyEmptyHint(
                        binding.panelDistance.rdEtDuration.valueEditText,
                        getString(R.string.error_minute_limit),
                        false
                    )
                }
            }

            228 -> {
                applyEmptyHint(
                    binding.panelOverstay.rdEtOverstay.valueEditText,
                    getString(R.string.error_unauthorized_overstay),
                    false
                )
            }

            229 -> {
                applyEmptyHint(
                    binding.panelMovement.rdEtMovement.valueEditText,
                    getString(R.string.error_unauthorized_movement),
                    false
                )
            }

            232 -> {
                applyEmptyHint(
                    binding.panelPercentage.rdEtPercentage.valueEditText,
                    getString(R.string.error_value),
                    false
                )
                val percentage = binding.panelPercentage.rdEtPercentage.valueText
                // A filled value must be between 0 and 100.
                if (percentage!!.isNotEmpty() && (percentage.toInt() < 0 || percentage.toInt() > 100)) {
                    isValid = false
                    showToast(getString(R.string.enter_value_1_100))
                }
            }

            // A missing sensor selection returns false at once. The per-type checks that follow
            // reuse the temperature, percentage and minute helpers.
            240, 241, 242, 243, 244, 245 -> {
                if (eyeSensorsIds.isNullOrEmpty()) {
                    isValid = false
                    showToast(getString(R.string.please_select_eye_sensor))
                    return false
                }
                when (alertType) {
                    240, 245 -> {
                        // For 240 and 245 validation writes digitalType into the bean;
                        // collectSaveBean later writes it again from the type's own radios.
                        alertSaveBean.digitalType = getOnOffSwitchValue(
                            binding.panelEyeSensor.rgEyeSensorState.getRadioButton(0),
                            binding.panelEyeSensor.rgEyeSensorState.getRadioButton(1)
                        )
                    }

                    241, 244 -> {
                        applyEmptyHintPassword(
                            binding.panelTemperature.etLimitFrom,
                            getString(R.string.add_limit_for_eye_sensor),
                            false
                        )
                        applyEmptyHintPassword(
                            binding.panelTemperature.etLimitTo,
                            getString(R.string.add_limit_for_eye_sensor),
                            false
                        )
                        isValid = validateLimits()
                    }

                    242 -> {
                        isValid = validateDurationLimits()
                    }

                    243 -> {
                        isValid = validateRangeLimits()
                    }
                }
            }

            262 -> {
                applyEmptyHint(
                    binding.panelSensorValue.rdEtValue.valueEditText,
                    getString(R.string.msg_plz_enter_value),
                    false
                )
                applyEmptyHint(
                    binding.panelSensorValue.rdEtDuration.valueEditText,
                    getString(R.string.error_minute_limit),
                    false
                )
            }
        }

        // Checks of the selected notification channels
        if (binding.cgNotifyVia.isChecked(0)) {
            // SMS needs at least one number in the selector; on failure the view scrolls to the
            // SMS row after layout.
            if (fromDatePicker?.getAdapter()?.itemCount == 0) {
                isValid = false
                showToast(getString(R.string.please_enter_mobile_number))
                binding.layoutSms.post { scrollToPanelB(this) }
                return false
            }
        }
        if (binding.cgNotifyVia.isChecked(1)) {
            // Email needs at least one address in its selector.
            if (emailAdapter?.getAdapter()?.itemCount == 0) {
                isValid = false
                showToast(getString(R.string.please_enter_email))
                binding.layoutEmail.post { scrollToPanelC(this) }
                return false
            }
        }
        if (binding.cgNotifyVia.isChecked(2)) {
            // The notification channel needs a user selection; "0" (all users) passes.
            if (userId.isNullOrEmpty()) {
                isValid = false
                showToast(getString(R.string.please_select_user))
                binding.layoutUser.post { scrollToPanelD(this) }
                return false
            }
        }

        if (binding.cgNotifyVia.isChecked(3)) {
            // The message queue duration must be between 3 and 720; a passing value is kept in
            // defaultRadius for saveAlert. For example "2" fails and "3" passes.
            if (binding.rdEtMessageQueueDuration.valueText.isNullOrEmpty() || binding.rdEtMessageQueueDuration.valueText?.toInt() !in 3..720) {
                isValid = false
                showError(getString(R.string.error_message_queue_duration))
                binding.layoutUser.post { scrollToPanelE(this) }
                return false
            } else {
                defaultRadius = binding.rdEtMessageQueueDuration.valueText.toString()
            }
        }

        // Only an empty object id fails; "0" passes, since it means all objects.
        if (vehicleId.equals("", ignoreCase = true)) {
            isValid = false
            showToast(getString(R.string.error_object))
            return false
        }

        // The channel values are built only after every check has passed: the joined email and SMS
        // lists, or null when a channel is off, and "0" users when notifications are off.
        if (isValid) {
            emailAddresses =
                if (binding.cgNotifyVia.isChecked(1)) TextUtils.join(",", emailList)
                else null
            poiName = if (binding.cgNotifyVia.isChecked(0)) TextUtils.join(",", smsList)
            else null
            if (!binding.cgNotifyVia.isChecked(2))
                userId = "0"
        }
        return isValid
    }

    /**
     * One listener watches every value field across all alert panels. buildAlertText works out which
     * panel fired from the Editable alone.
     * Runs after any watched field changes and rewrites the alert label from that field's current
     * value.
     */
    override fun afterTextChanged(editable: Editable) {
        var alertText = buildAlertText(editable)
        // When no field matches, or the builder gives empty text, the type's label is shown.
        alertText = if (alertText.isNullOrEmpty()) searchText else alertText
        binding.alertTextView.setValueText(alertText)
    }

    // Builds the alert description for the input field whose text has just changed.
    private fun buildAlertText(editable: Editable): String {

        // Compares the changed Editable with each watched field's text by hashCode and builds the
        // text from the first match, using the field's own condition wording and unit suffix. No
        // match gives "".
        return when {

            binding.panelDuration.edDuration.valueEditText?.text.hashCode() == editable.hashCode() -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelDuration.edDuration.valueEditText!!,
                getString(R.string.greater_than),
                "(${getString(R.string.minutes)})"
            )

            (binding.panelPercentage.edPercentage.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelPercentage.edPercentage.valueEditText!!,
                getString(R.string.less_than),
                "(${getString(R.string.percentage)})"
            )

            (binding.panelIdle.edMinutesIdle.text!!.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelIdle.edMinutesIdle,
                getString(R.string.greater_than),
                " ("
            ) + lockedPanelId + ")"

            (binding.panelLowerLimit.edLowerLimit.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelLowerLimit.edLowerLimit.valueEditText!!,
                getString(R.string.less_than),
                ""
            )

            (binding.panelUpperLimit.edUpperLimit.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelUpperLimit.edUpperLimit.valueEditText!!,
                getString(R.string.greater_than),
                ""
            )

            (binding.panelTemperature.edStartTemp.text!!.hashCode() == editable.hashCode() ||
                binding.panelTemperature.edEndTemp.text!!.hashCode() == editable.hashCode()) -> {
                // Humidity ranges get the relative humidity unit; others get the degree unit
                // string.
                val measureUnit =
                    if (alertType2 == SensorType.HUMIDITY.id) "( ${getString(R.string.relative_humidity_unit)} )" else getString(
                        R.string.centegrate
                    )
                getAlertTextBuilder().getMaskedRangeAlertText(
                    this,
                    searchText,
                    binding.panelTemperature.tempCondition.getValueText()!!,
                    binding.panelTemperature.edStartTemp,
                    binding.panelTemperature.edEndTemp,
                    measureUnit
                )
            }

            (binding.panelNightDriving.edStartNight.text!!.hashCode() == editable.hashCode() ||
                binding.panelNightDriving.edEndNight.text!!.hashCode() == editable.hashCode()) ->
                getAlertTextBuilder().getMaskedRangeAlertText(
                    this,
                    searchText,
                    binding.panelNightDriving.nightCondition.getValueText()!!,
                    binding.panelNightDriving.edStartNight,
                    binding.panelNightDriving.edEndNight,
                    "(" + lockedPanelId + ")"
                )

            (binding.panelValueLimit.edValueLimit.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelValueLimit.edValueLimit.valueEditText!!,
                getString(R.string.greater_than),
                ""
            )

            (binding.panelTimeLimit.edTimeLimit.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelTimeLimit.edTimeLimit.valueEditText!!,
                getString(R.string.greater_than),
                "(${getString(R.string.minutes)})"
            )

            (binding.panelThreshold.edThreshold.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelThreshold.edThreshold.valueEditText!!,
                getString(R.string.greater_than),
                ""
            )

            (binding.panelTravelDistance.edStartTravelDistance.text!!.hashCode() == editable.hashCode() ||
                binding.panelTravelDistance.edEndTravelDistance.text!!.hashCode() == editable.hashCode()) ->
                getAlertTextBuilder().getMaskedRangeAlertText(
                    this,
                    searchText,
                    getString(R.string.between),
                    binding.panelTravelDistance.edStartTravelDistance,
                    binding.panelTravelDistance.edEndTravelDistance,
                    ""
                )

            (binding.panelZoneOvertime.edStartZoneOvertime.text!!.hashCode() == editable.hashCode() ||
                binding.panelZoneOvertime.edEndZoneOvertime.text!!.hashCode() == editable.hashCode()) ->
                getAlertTextBuilder().getMaskedRangeAlertText(
                    this,
                    searchText,
                    getString(R.string.between),
                    binding.panelZoneOvertime.edStartZoneOvertime,
                    binding.panelZoneOvertime.edEndZoneOvertime,
                    ""
                )

            (binding.panelOverStay.edStartOverStay.text!!.hashCode() == editable.hashCode() ||
                binding.panelOverStay.edEndOverStay.text!!.hashCode() == editable.hashCode()) ->
                getAlertTextBuilder().getMaskedRangeAlertText(
                    this,
                    searchText,
                    getString(R.string.between),
                    binding.panelOverStay.edStartOverStay,
                    binding.panelOverStay.edEndOverStay,
                    ""
                )

            (binding.panelDurationLimit.edDurationLimit.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelDurationLimit.edDurationLimit.valueEditText!!,
                getString(R.string.greater_than),
                "(${getString(R.string.minutes)})"
            )

            (binding.panelExternalLowBattery.etLowExtrlBtryValue.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelExternalLowBattery.etLowExtrlBtryValue,
                getString(R.string.less_than),
                ""
            )

            (binding.panelExternalLowBattery.edExternalBatteryLimit.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelExternalLowBattery.edExternalBatteryLimit.valueEditText!!,
                getString(R.string.greater_than),
                ""
            )

            (binding.panelRpm.edRpmLowerLimit.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelRpm.edRpmLowerLimit.valueEditText!!,
                getString(R.string.rpm_value_less_than),
                ""
            )

            (binding.panelRpm.edRpmUpperLimit.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelRpm.edRpmUpperLimit.valueEditText!!,
                getString(R.string.greater_than),
                ""
            )

            (binding.panelRpm.edRpmLimit.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelRpm.edRpmLimit.valueEditText!!,
                getString(R.string.greater_than),
                ""
            )

            (binding.panelTimeThreshold.edTimeThreshold.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelTimeThreshold.edTimeThreshold.valueEditText!!,
                getString(R.string.greater_than),
                "(${getString(R.string.minutes)})"
            )

            (binding.panelDistance.edDistance.valueEditText?.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getValueAlertText(
                searchText,
                binding.panelDistance.edDistance.valueEditText!!,
                getString(R.string.greater_than),
                "(${getString(R.string.distance_km)})"
            )

            // The G-sensor text is built here rather than by the builder, from the condition radio
            // and the typed value. For example "less than" with "3" gives the label, the condition
            // and 3.
            binding.panelGSensor.edGSensorValue.valueEditText?.text.hashCode() == editable.hashCode() -> {

                val condition = if (binding.panelGSensor.gSensorCondition.getRadioButton(0).isChecked) {
                    getString(R.string.less_than)
                } else getString(R.string.greater_than)
                getString(R.string.gsensor_label) + " " + condition + " " + binding.panelGSensor.edGSensorValue.valueText
            }

            else -> ""
        }
    }

    /**
     * Only afterTextChanged is used; the other TextWatcher callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Nothing extra is needed once the base activity reports its views ready.
     */
    override fun onViewsReady() {

    }

    // Checks the alert on the server first; only a successful check goes on to save it.
    fun validateAndSaveAlert() {
        if (isInternetAvailable()) {
            showLoading(true)
            // The duplicate check gets the company, object, type, save mode and alert id, so an
            // edit can be told apart from a new alert.
            getApiService().checkDuplicateAlert(
                preferences.userId, alertName,
                vehicleId, alertType2.toString(),
                saveMode, alertId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(apiResponse: ApiResponse<*>) {
                        showLoading(false)
                        try {
                            // Success goes on to collect and save. A failure with a message shows
                            // it in the duplicate dialog, and a failure without one shows nothing.
                            if (apiResponse.isSuccess) {
                                saveAlert(collectSaveBean())
                            } else {
                                val message =
                                    apiResponse.message
                                if (message != null) {
                                    showDuplicateError(message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        showSomethingWentWrong()
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Deletes the alert being edited. On success it sets RESULT_OK, confirms and closes. A failed
     * result opens the confirmation again and asks to try again, while missing data or an error
     * shows the generic failure.
     */
    fun deleteAlert() {
        if (isInternetAvailable()) {
            showLoading(true)
            getApiService().deleteRecord("delete",alertId,preferences.userId,"Delete",alertId,"2257","Detail",preferences.userName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(response: ApiResponse<*>) {
                        showLoading(false)
                        try {
                            if (response.data != null) {
                                if (response.isSuccess) {
                                    setResult(Activity.RESULT_OK)
                                    showToast(getString(R.string.alert_deleted_successfully))
                                    finish()
                                } else {
                                    // Opening the confirmation again lets the user retry the
                                    // delete straight away.
                                    showDeleteConfirmation()
                                    showToast(getString(R.string.try_again))
                                }
                            } else {
                                showSomethingWentWrong()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        showSomethingWentWrong()
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Asks before deleting. Yes checks the network again before calling deleteAlert, and No does
     * nothing.
     */
    fun showDeleteConfirmation() {
        try {
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.delete_Alert),
                getString(R.string.are_you_sure_want_to_delete_alert),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object :
                    DialogUtils.DialogCallback {
                    override fun onNegativeClick() {

                    }

                    override fun onPositiveClick() {
                        if (isInternetAvailable()) {
                            deleteAlert()
                        } else {
                            showNoInternetDialog()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the server's duplicate message with an OK button. Any exception while showing it is
     * printed.
     */
    fun showDuplicateError(text: String) {
        try {
            DialogUtils.showMessageDialog(this, getString(R.string.duplicate), text, getString(R.string.ok), true, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The discard question appears only when a picker has changed something and an action checkbox
     * has been toggled. For example changing only the company closes the screen without asking.
     * Otherwise the keyboard is hidden first.
     */
    override fun onBackPressed() {
        if (hasChanges && alertEnabled) {
            confirmDiscardChanges()
        } else {
            KeyboardUtils.hideKeyboard(this@AddAlertActivity, binding.editText)
            super.onBackPressed()
        }
    }

    /**
     * Builds the whole screen. The order matters: the view model observer exists before
     * bindAlertData, alertSaveBean before any listener that reads it, and every picker before the
     * first load call, whose responses fill those pickers. Responses arrive after onCreate
     * returns, so even the eye sensor dialogs created last exist by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableBackNavigation()
        setNavigationIcon(R.drawable.ic_close_new)
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        alertId = intent.getStringExtra("alertId")
        // Edit mode saves as "update", which also controls the delete menu item and the success
        // message.
        saveMode = if (isEditMode) "update" else "insert"
        setToolbarTitle(getString(R.string.alert_detail))

        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mainViewModel.getAlertResult().observe(this) { result -> handlePoiTypesResult(result) }

        // The POI type load starts at once, whatever the alert type is.
        bindAlertData()

        if (isEditMode) {
            // In edit mode company and branch are fixed; otherwise their rows open the pickers
            // only after items have loaded.
            binding.rdTvCompany.setReadOnly(true)
            binding.rdTvBranch.setReadOnly(true)
            binding.rdTvCompany.setArrowShow(false)
            binding.rdTvBranch.setArrowShow(false)
        } else {
            binding.rdTvCompany.setOnValueTextViewClick {
                if (alertFilter?.getAdapter()?.getItems()?.size!! > 0) {
                    alertFilter?.show()
                }
            }
            binding.rdTvBranch.setOnValueTextViewClick {
                if (alertTypeDialog?.getAdapter()?.getItems()?.size!! > 0) {
                    alertTypeDialog?.show()
                }
            }
        }

        // A fresh bean is needed before the listeners below run, because several of them write
        // into it.
        alertSaveBean = AddAlertSaveBean()

        // New alerts start with the no sound label until a sound is picked.
        binding.rdTvNotificationSound.setValueText("No Sound")
        progressHud =
            KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false).setAnimationSpeed(2).setDimAmount(0f)

        dateRangeDialog = ItemChangeCallback(this).apply {
            setTimeEnabled(false)
        }
        dateRangeDialog?.setShowFromDate(true)
        dateRangeDialog?.setShowToDate(true)
        dateRangeDialog?.setDialogTitle(getString(R.string.date))
        // The screen receives the picked range through onDateRangeSelected.
        dateRangeDialog?.setOnDateRangeListener(this, 31)

        val alertTypes = resources.getStringArray(R.array.action_array_alert).toList()
        binding.rdCbAction.setValueCheckBoxes(ArrayList(alertTypes))
        // Immobilize and buzzer stay hidden until an alert type that offers them is picked.
        binding.rdCbAction.hideCheckBox(3)
        binding.rdCbAction.hideCheckBox(4)

        val onOffAlwaysData = resources.getStringArray(R.array.on_off_always_array).toList()
        binding.panelDeportFromPoi.rdRbTripStatus.setValueRadioButtons(ArrayList(onOffAlwaysData))
        val detectedData = resources.getStringArray(R.array.detected_not_detect_both_array).toList()
        binding.panelEyeSensor.rdRbEyeSensorStatus.setValueRadioButtons(ArrayList(detectedData))
        val onOffBothData = resources.getStringArray(R.array.on_off_both_array).toList()
        binding.panelAirCondition.rdRbAirCondition.setValueRadioButtons(ArrayList(onOffBothData))
        val openCloseBothData = resources.getStringArray(R.array.open_close_both_array).toList()
        binding.panelDoor.rdRbDoor.setValueRadioButtons(ArrayList(openCloseBothData))
        val minMaxBothData = resources.getStringArray(R.array.min_max_both_array).toList()
        binding.panelTire.rdRbTire.setValueRadioButtons(ArrayList(minMaxBothData))
        val startStopBothData = resources.getStringArray(R.array.start_stop_both_array).toList()
        binding.panelEngine.rdRbEngine.setValueRadioButtons(ArrayList(startStopBothData))
        val onOffAlwaysDataList = resources.getStringArray(R.array.on_off_always_array).toList()
        binding.panelSecurity.rdRbSecurity.setValueRadioButtons(ArrayList(onOffAlwaysDataList))
        val startStopData = resources.getStringArray(R.array.start_stop_both_array).toList()
        binding.panelShipEngine.rdRbShipEngine3.setValueRadioButtons(ArrayList(startStopData))
        val openCloseAlwaysData = resources.getStringArray(R.array.open_close_always_array).toList()
        binding.panelTankLid.rdRbTankLid.setValueRadioButtons(ArrayList(openCloseAlwaysData))
        val connectDisconnect =
            resources.getStringArray(R.array.connect_disconnect_array).toList()
        binding.panelPower.rdRbPower.setValueRadioButtons(ArrayList(connectDisconnect))
        val singleMultiple = resources.getStringArray(R.array.single_multiple_array).toList()
        binding.panelPower.rdRbScheduleType.setValueRadioButtons(ArrayList(singleMultiple))
        val singleMultipleSmall =
            resources.getStringArray(R.array.single_multiple_array).toList()
        binding.panelOverSpeed.rdRbValueOverSpeed.setValueRadioButtons(ArrayList(singleMultipleSmall))
        val insideOutside = resources.getStringArray(R.array.inside_outside_array).toList()
        binding.panelFenceOverStay.rdRbFenceOverStayValue.setValueRadioButtons(ArrayList(insideOutside))
        val singleMultipleSmall2 =
            resources.getStringArray(R.array.single_multiple_array).toList()
        binding.panelZoneOverSpeeding.rdRbZoneOverSpeedingAsPerTrip.setValueRadioButtons(
            ArrayList(singleMultipleSmall2)
        )
        val singleMultipleSmall3 =
            resources.getStringArray(R.array.single_multiple_array).toList()
        binding.panelLocation.rdRbLocationScheduleType.setValueRadioButtons(ArrayList(singleMultipleSmall3))
        val lowBattery = resources.getStringArray(R.array.low_external_battery).toList()
        binding.panelExternalLowBattery.rdRbLowExtrlBtryBasedOn.setValueRadioButtons(ArrayList(lowBattery))
        val lowBattery2 = resources.getStringArray(R.array.low_external_battery).toList()
        binding.panelLowBattery.rdRbLowBttryBasedOn.setValueRadioButtons(ArrayList(lowBattery2))
        val singleMultipleSmall4 =
            resources.getStringArray(R.array.route_deviation_array).toList()
        binding.panelRouteDeviation.rdCbRouteDeviation.setValueCheckBoxes(ArrayList(singleMultipleSmall4))
        val serviceAlert = resources.getStringArray(R.array.service_alert_based_on).toList()
        binding.panelService.rdRbServiceBasedOn.setValueRadioButtons(ArrayList(serviceAlert))
        val pedalValues = resources.getStringArray(R.array.free_wheeling).toList()
        binding.panelFreeWheeling.rdRbFreeWheelingBaseOn.setValueRadioButtons(ArrayList(pedalValues))
        val speedUnit = resources.getStringArray(R.array.less_greater_value).toList()
        binding.panelNonStopDrive.rdRbBreakDurationCondition.setValueRadioButtons(ArrayList(speedUnit))
        val idleUnit = resources.getStringArray(R.array.less_greater_value).toList()
        binding.panelNonStopDrive.rdRbDriveDurationCondition.setValueRadioButtons(ArrayList(idleUnit))
        val yesNo = resources.getStringArray(R.array.yes_no).toList()
        binding.panelNonStopDrive.rdRbIsConsiderBreak.setValueRadioButtons(ArrayList(yesNo))
        val connectDisc = resources.getStringArray(R.array.connect_disconnect_array).toList()
        binding.panelCharger.rdRbCharger.setValueRadioButtons(ArrayList(connectDisc))
        val rfidArray = resources.getStringArray(R.array.rfid_array).toList()
        binding.panelRFID.rdRbStatus.setValueRadioButtons(ArrayList(rfidArray))
        val loadAlertArray = resources.getStringArray(R.array.load_alert).toList()
        binding.panelUnderweightAndOverweight.rdRbLoad.setValueRadioButtons(ArrayList(loadAlertArray))

        val alertBasedOn = resources.getStringArray(R.array.alert_based_on_array).toList()
        binding.rdAlertBasedOn.setValueRadioButtons(ArrayList(alertBasedOn))
        val alertOpelBasedOn =
            resources.getStringArray(R.array.alert_opel_based_on_array).toList()
        binding.rdOpelAlertBasedOn.setValueRadioButtons(ArrayList(alertOpelBasedOn))
        val reportTypeSingle = resources.getStringArray(R.array.single_multiple_array).toList()
        binding.rdNoOfAlert.setValueRadioButtons(ArrayList(reportTypeSingle))
        val tripData = resources.getStringArray(R.array.trip_duration_array).toList()
        binding.rdNoOfAlertCondition.setValueRadioButtons(ArrayList(tripData))
        val reportTypeSingle2 = resources.getStringArray(R.array.single_multiple_array).toList()
        binding.panelHarshBraking.rdSeatBeltAsPerTrip.setValueRadioButtons(ArrayList(reportTypeSingle2))
        val reportTypeSingle3 = resources.getStringArray(R.array.single_multiple_array).toList()
        binding.panelNonStopDrive.rdNonStopDriveAsPerTrip.setValueRadioButtons(ArrayList(reportTypeSingle3))
        val speedEventData = resources.getStringArray(R.array.alert_event_consider_on).toList()
        binding.panelNonStopDrive.rdRbEventConsiderOn.setValueRadioButtons(ArrayList(speedEventData), true)
        val gsensorData = resources.getStringArray(R.array.alert_gsensor_array).toList()
        binding.panelGSensor.rdRbGSensor.setValueRadioButtons(ArrayList(gsensorData))
        val lessGreaterData = resources.getStringArray(R.array.less_greater_value).toList()
        binding.panelGSensor.rdRbGSensorCondition.setValueRadioButtons(ArrayList(lessGreaterData))
        val impactSingleData = resources.getStringArray(R.array.single_multiple_array).toList()
        binding.panelGSensor.rdRbNoOfAlerts.setValueRadioButtons(ArrayList(impactSingleData))

        // Hides the alert count rows until a type that uses them is set up.
        setupPanels(false)

        binding.rdNoOfAlert.setOnValueCheckChangeListener { group, checkedId ->
            onReportTypeChanged(this, group, checkedId)
        }
        binding.rdNoOfAlertCondition.setOnValueCheckChangeListener { group, checkedId ->
            onConditionChanged(this, group, checkedId)
        }
        binding.rdAlertBasedOn.setOnValueCheckChangeListener { group, checkedId ->
            onAlertTypeChanged(this, group, checkedId)
        }
        // A new alert starts with objects selected one by one.
        if (!isEditMode) {
            binding.rdAlertBasedOn.selectPosition(0, true)
        }
        binding.rdOpelAlertBasedOn.setOnValueCheckChangeListener { group, checkedId ->
            onJobStatusChanged(this, group, checkedId)
        }

        // This value is shared by the schedule-type listener and the schedule-time click. The
        // listener writes into it, so the click always sees the latest type.
        val selectedScheduleType = Ref.ObjectRef<String>()
        // The initial help text is the start time wording, and the schedule-type listener replaces
        // it on each change.
        selectedScheduleType.element =
            getString(R.string.add_alert_location_schedule_start_time_label_value)

        binding.panelLocation.rdRbLocationScheduleType.setOnValueCheckChangeListener { group, checkedId ->
            onScheduleChanged(this, selectedScheduleType, group, checkedId)
        }
        binding.panelGSensor.rdRbGSensorCondition.setOnValueCheckChangeListener { group, checkedId ->
            updateGSensorText(this, group, checkedId)
        }

        binding.panelLocation.tvScheduleTime.setOnClickListener { view ->
            showScheduleDialog(this, selectedScheduleType, view)
        }
        binding.panelLocation.tvRepeat.setOnClickListener { view ->
            showRepeatDialog(this, view)
        }
        // Any action toggle counts as a change for onBackPressed.
        binding.rdCbAction.setOnValueCheckChangeListener { button, isChecked ->
            alertEnabled = true
            onAlertToggle(this, button, isChecked)
        }
        binding.panelExternalLowBattery.rdRbLowExtrlBtryBasedOn.setOnValueCheckChangeListener { group, checkedId ->
            onExternalBatteryChanged(this, group, checkedId)
        }
        binding.panelLowBattery.rdRbLowBttryBasedOn.setOnValueCheckChangeListener { group, checkedId ->
            onPercentageConditionChanged(group, checkedId)
        }
        binding.panelFreeWheeling.rdRbFreeWheelingBaseOn.setOnValueCheckChangeListener { group, checkedId ->
            onRpmConditionChanged(group, checkedId)
        }
        binding.panelRouteDeviation.rdCbRouteDeviation.setOnValueCheckChangeListener { button, isChecked ->
            onOptionCheckedChanged(button, isChecked)
        }
        binding.panelNonStopDrive.rdRbIsConsiderBreak.setOnValueCheckChangeListener { group, checkedId ->
            onLimitVisibilityChanged(group, checkedId)
        }
        // The greater-than drive duration option is checked before the listener is attached, so
        // onLimitTypeChanged does not run for this default.
        binding.panelNonStopDrive.rdRbDriveDurationCondition.getRadioButton(1).setChecked(true)
        binding.panelNonStopDrive.rdRbDriveDurationCondition.setOnValueCheckChangeListener { group, checkedId ->
            onLimitTypeChanged(group, checkedId)
        }

        alertFilter = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        // A company pick resets branch, object, type, POI types and users, then loads the new
        // company's branches and alert types. dataLoaded lets the alert type load dismiss the
        // spinner shown here.
        alertFilter?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                branchId = "0"
                vehicleId = "0"
                alertType2 = 0
                // -1 matches no type, so the next type pick and setup count as a change and reset
                // the fields.
                alertType = -1
                defaultAlertName = ""
                userId = "0"
                if (isInternetAvailable()) {
                    progressHud?.show()
                }
                dataLoaded = true
                binding.rdTvCompany.setValueText(checkName)
                alertName = checkId
                loadBranches(alertName)
                loadAlertTypes(alertName)
                hasChanges = true
                refreshSchedule()
            }
        })
        alertFilter?.setDialogTitle(getString(R.string.company))

        alertTypeDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        // A branch pick resets object and users, then reloads the objects. The group row shows
        // only for all branches, and a group-based alert falls back to single objects when a
        // specific branch is chosen.
        alertTypeDialog?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                vehicleId = "0"
                binding.rdTvBranch.setValueText(checkName)
                branchId = checkId
                userId = "0"
                loadVehicles()
                hasChanges = true
                binding.rdtObjectGroup.visibility =
                    if (branchId.equals("0", true)) View.VISIBLE else View.GONE
                refreshSchedule()
                if (entityType == "vehicle_group" && !branchId.equals("0", true)) {
                    entityType = "vehicle"
                    selectAlertTypeRadio()
                }
            }
        })
        alertTypeDialog?.setDialogTitle(getString(R.string.branch))

        generalPanel = PickerView(this, R.style.FullScreenDialogFilter)
        generalPanel?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvObject.setValueText(checkName)
                vehicleId = checkId
                userId = "0"
                loadUsers()
                hasChanges = true
            }
        })
        generalPanel?.setDialogTitle(getString(R.string.`object`))

        alertTypeDialog2 = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        alertTypeDialog2?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                // The picked type and its label become alertType2 and searchText before the panel
                // is set up.
                alertType2 = checkId.toInt()
                searchText = checkName
                binding.rdTvAlertType.setValueText(checkName)

                val selectedInt = checkId.toInt()
                // Types in this set offer action checkbox 3 and show the duration row while it is
                // ticked; others hide and untick it.
                val is4Hours =
                    selectedInt in setOf(138, 21, 20, 12, 36, 1, 161, 162, 53, 96, 86, 163)
                if (is4Hours) {
                    binding.rdCbAction.showCheckBox(3)
                    binding.rdDuration.visibility = if (binding.rdCbAction.isCheckBoxChecked(3)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    binding.rdCbAction.hideCheckBox(3)
                    binding.rdCbAction.setCheckBoxChecked(3, false)
                    binding.rdDuration.visibility = View.GONE
                }
                // Types in this set offer action checkbox 4; others hide and untick it.
                val is24Hours = checkId.toInt() in setOf(32, 21, 20, 161, 162)
                if (is24Hours) {
                    binding.rdCbAction.showCheckBox(4)
                } else {
                    binding.rdCbAction.hideCheckBox(4)
                    binding.rdCbAction.setCheckBoxChecked(4, false)
                }
                // alertType is the type the current settings were built for. It is set to -1 when
                // the company changes, so the next pick always counts as different. A different
                // type throws away the per-type settings and the POI type, so values from the old
                // type are never saved under the new one.
                if (checkId.toInt() != alertType) {
                    alertSaveBean = AddAlertSaveBean()
                    hasChanges = true
                    defaultAlertName = ""
                }
                // Setup runs even when the same type is picked again; its fetches and reset then
                // skip themselves.
                setupAlertTypeView(alertSaveBean)
            }
        })
        alertTypeDialog2?.setDialogTitle(getString(R.string.alert_type))

        setupGroupAndObjectDialogs()

        validDaysDialog = PickerView(this, R.style.FullScreenDialogFilter)
        validDaysDialog?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                selectedStatus = checkId
                // An empty selection still overwrites selectedStatus. The message only warns
                // that at least one weekday is needed.
                if (checkId.isEmpty()) {
                    showMessage(getString(R.string.please_select_one_week_day))
                }
                binding.rdTvValidDays.setValueText(
                    if (selectedStatus == "0") getString(R.string.everyday) else checkName
                )
            }
        })
        // "0" preselects every day, matching the label set just below.
        validDaysDialog?.setItems(buildWeekDays(), "0")
        validDaysDialog?.setDialogTitle(getString(R.string.valid_days))
        binding.rdTvValidDays.setValueText(getString(R.string.everyday))

        // The valid period starts at midnight for a new alert.
        startCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // The time pickers receive the negation of this value as their 24-hour flag.
        val is12Hour = !userSettings.is24Hour
        validStartTime = TimePickerDialog.OnTimeSetListener { picker, hourOfDay, minute ->
            onStartTimeSet(picker, hourOfDay, minute)
        }

        binding.rdTvStartTime.setValueText(
            SimpleDateFormat(
                dateTimeFormat,
                Locale.getDefault()
            ).format(startCal.time)
        )

        // The valid period ends at 23:59:59, the last second of the day.
        endCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        validEndTime = TimePickerDialog.OnTimeSetListener { picker, hourOfDay, minute ->
            onEndTimeSet(picker, hourOfDay, minute)
        }

        binding.rdTvEndTime.setValueText(
            SimpleDateFormat(
                dateTimeFormat,
                Locale.getDefault()
            ).format(endCal.time)
        )

        // A geofence pick is shown in every geofence row, because these panels share one id.
        batteryPanel = PickerView(this, R.style.FullScreenDialogFilter)
        batteryPanel?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.panelGeofence.rdTvGeofence.setValueText(checkName)
                binding.panelFenceOverStay.rdTvGeofence.setValueText(checkName)
                binding.panelZoneOverSpeeding.rdTvGeofence.setValueText(checkName)
                binding.panelGeofenceTrip.rdTvFromGeofence.setValueText(checkName)
                geofenceId = checkId
                hasChanges = true
            }
        })
        batteryPanel?.setDialogTitle(getString(R.string.geofence_area))

        // The "to" pick fills only the trip "to" row and selectedPoiId.
        channelSelector = PickerView(this, R.style.FullScreenDialogFilter)
        channelSelector?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.panelGeofenceTrip.rdTvToGeofence.setValueText(checkName)
                selectedPoiId = checkId
                hasChanges = true
            }
        })
        channelSelector?.setDialogTitle(getString(R.string.geofence_area))

        // A POI pick is shown in both POI panels and becomes poiId.
        poiSummaryDialog = PickerView(this, R.style.FullScreenDialogFilter)
        poiSummaryDialog?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.panelPoi.rdTvPoi.setValueText(checkName)
                binding.panelDeportFromPoi.rdTvPoi.setValueText(checkName)
                poiId = checkId
                hasChanges = true
            }
        })
        poiSummaryDialog?.setDialogTitle(getString(R.string.POI_SUMMARY))

        contactSelector = PickerView(this, R.style.FullScreenDialogFilter)
        contactSelector?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvUser.setValueText(checkName)
                userId = checkId
                hasChanges = true
            }
        })
        contactSelector?.setDialogTitle(getString(R.string.user))

        smsList = ArrayList()

        // The selector returns the whole selected list, which replaces smsList instead of being
        // merged into it.
        fromDatePicker = SelectorView(this, R.style.FullScreenDialogFilter)
        fromDatePicker?.setOnItemsSelectListener(object : OnItemsSelectListener {
            override fun onItemsSelected(list: ArrayList<String>, checkName: String) {
                binding.rdTvSms.setValueText(checkName)
                smsList = list
                hasChanges = true
            }
        })
        fromDatePicker?.setDialogTitle(getString(R.string.sms))

        emailList = ArrayList()
        // The email list is replaced the same way by each selection.
        emailAdapter = SelectorView(this, R.style.FullScreenDialogFilter)
        emailAdapter?.setOnItemsSelectListener(object : OnItemsSelectListener {
            override fun onItemsSelected(list: ArrayList<String>, checkName: String) {
                binding.rdTvEmail.setValueText(checkName)
                emailList = list
                hasChanges = true
            }
        })
        emailAdapter?.setDialogTitle(getString(R.string.email))

        durationList = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        durationList?.setPlaySound(true)
        durationList?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvNotificationSound.setValueText(checkName)
                selectedAlertName = checkId
                hasChanges = true
                durationList?.stopSound()
            }
        })
        durationList?.hideSearchView()
        durationList?.setDialogTitle(getString(R.string.notification_sound))

        binding.rdTvNotificationSound.setOnValueTextViewClick {
            durationList?.show()
        }
        // Every watched field reports to afterTextChanged, and buildAlertText tells them apart.
        binding.panelStoppage.rdEtValue.setTextWatcher(this)
        binding.panelLowBattery.rdEtValue.setTextWatcher(this)
        binding.panelIdleDuration.rdEtValue.setTextWatcher(this)
        binding.panelService.rdEtValue.setTextWatcher(this)
        binding.panelOverSpeed.rdEtSpeed.setTextWatcher(this)
        binding.panelFenceOverStay.rdEtDuration.setTextWatcher(this)
        binding.panelZoneOverSpeeding.rdEtSpeed.setTextWatcher(this)
        binding.panelPoi.rdEtDistance.setTextWatcher(this)
        binding.panelMinimumValue.rdEtValue.setTextWatcher(this)
        binding.panelMaximumValue.rdEtValue.setTextWatcher(this)
        binding.panelIdle.etValue.addTextChangedListener(this)
        binding.panelTemperature.etMinimum.addTextChangedListener(this)
        binding.panelTemperature.etMaximum.addTextChangedListener(this)
        binding.panelHumidity.etMinimum.addTextChangedListener(this)
        binding.panelHumidity.etMaximum.addTextChangedListener(this)
        binding.panelFuel.etMinimum.addTextChangedListener(this)
        binding.panelFuel.etMaximum.addTextChangedListener(this)
        binding.panelGeofenceTrip.etDistance.addTextChangedListener(this)
        binding.panelGeofenceTrip.etDuration.addTextChangedListener(this)
        binding.panelVoltage.etMinimum.addTextChangedListener(this)
        binding.panelVoltage.etMaximum.addTextChangedListener(this)
        binding.panelFuel.etMinimum.addTextChangedListener(this)
        binding.panelFuel.etMaximum.addTextChangedListener(this)
        binding.panelExternalLowBattery.etValue.addTextChangedListener(this)
        binding.panelExternalLowBattery.rdValue.getValueEditText()?.addTextChangedListener(this)
        binding.panelFreeWheeling.rdEtSpeed.getValueEditText()?.addTextChangedListener(this)
        binding.panelFreeWheeling.rdEtDuration.getValueEditText()?.addTextChangedListener(this)
        binding.panelFreeWheeling.rdEtDistance.getValueEditText()?.addTextChangedListener(this)
        binding.panelGSensor.rdEtValue.getValueEditText()?.addTextChangedListener(this)

        binding.panelTemperature.rdTvCondition.setValueText(getString(R.string.between))
        binding.panelHumidity.rdTvCondition.setValueText(getString(R.string.between))

        // The two arrays are paired by index, so they need the same length; the value array
        // supplies each item's id.
        for (index in resources.getStringArray(R.array.array_tempreture).indices) {
            spinnerItems.add(
                SpinnerItem(
                    resources.getStringArray(R.array.array_tempreture_value)[index],
                    resources.getStringArray(R.array.array_tempreture)[index]
                )
            )
        }

        betweenNotBetweenDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        betweenNotBetweenDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                limitType = checkId
                binding.panelTemperature.rdTvCondition.setValueText(checkName)
                binding.panelHumidity.rdTvCondition.setValueText(checkName)
                hasChanges = true
            }
        })
        betweenNotBetweenDialog.hideSearchView()
        betweenNotBetweenDialog.setDialogTitle(getString(R.string.value))
        // limitType is BETWEEN on a new alert, so the dialog opens with that entry preselected.
        betweenNotBetweenDialog.setItems(spinnerItems, limitType)

        binding.panelTemperature.rdTvCondition.setOnValueTextViewClick {
            betweenNotBetweenDialog.show()
        }

        binding.panelHumidity.rdTvCondition.setOnValueTextViewClick {
            betweenNotBetweenDialog.show()
        }

        // Editing loads the saved alert; a new alert starts from the company list.
        if (isEditMode) {
            loadAlertDetail()
        } else {
            loadCompanyDetails()
        }

        // The object, alert type and user rows open their pickers only once items have loaded.
        binding.rdTvObject.setOnValueTextViewClick {
            if (generalPanel?.getAdapter()?.getItems()?.size!! > 0) {
                generalPanel?.show()
            }
        }

        binding.rdTvAlertType.setOnValueTextViewClick {
            if (alertTypeDialog2?.getAdapter()?.getItems()?.size!! > 0) {
                alertTypeDialog2?.show()
            }
        }

        binding.rdTvValidDays.setOnValueTextViewClick {
            // The stored weekdays are reapplied before the picker opens.
            validDaysDialog?.getAdapter()?.setSelectedIds(selectedStatus)
            validDaysDialog?.show()
        }

        // Both time pickers open at the current hour and minute of their calendar.
        binding.rdTvEndTime.setOnValueTextViewClick {
            TimePickerDialog(
                this,
                validEndTime,
                endCal.get(Calendar.HOUR_OF_DAY),
                endCal[Calendar.MINUTE],
                !is12Hour
            ).show()
        }

        binding.rdTvStartTime.setOnValueTextViewClick {
            TimePickerDialog(
                this,
                validStartTime,
                startCal.get(Calendar.HOUR_OF_DAY),
                startCal[Calendar.MINUTE],
                !is12Hour
            ).show()
        }

        // The POI rows ask for a POI type first, then open the POI picker with poiId preselected.
        binding.panelDeportFromPoi.rdTvPoi.setOnValueTextViewClick {
            if (defaultAlertName.isEmpty()) {
                showMessage(getString(R.string.please_select_poi_type))
            } else {
                poiSummaryDialog?.getAdapter()?.setSelectedIds(poiId)
                poiSummaryDialog?.show()
            }
        }

        // All geofence rows reapply geofenceId before opening the shared picker.
        binding.panelGeofence.rdTvGeofence.setOnValueTextViewClick {
            batteryPanel?.getAdapter()?.setSelectedIds(geofenceId)
            batteryPanel?.show()
        }

        binding.panelFenceOverStay.rdTvGeofence.setOnValueTextViewClick {
            batteryPanel?.getAdapter()?.setSelectedIds(geofenceId)
            batteryPanel?.show()
        }

        binding.panelZoneOverSpeeding.rdTvGeofence.setOnValueTextViewClick {
            batteryPanel?.getAdapter()?.setSelectedIds(geofenceId)
            batteryPanel?.show()
        }

        binding.panelGeofenceTrip.rdTvFromGeofence.setOnValueTextViewClick {
            batteryPanel?.getAdapter()?.setSelectedIds(geofenceId)
            batteryPanel?.show()
        }

        binding.panelGeofenceTrip.rdTvToGeofence.setOnValueTextViewClick {
            channelSelector?.getAdapter()?.setSelectedIds(selectedPoiId)
            channelSelector?.show()
        }

        binding.panelPoi.rdTvPoi.setOnValueTextViewClick {
            if (defaultAlertName.isEmpty()) {
                showMessage(getString(R.string.please_select_poi_type))
            } else {
                poiSummaryDialog?.getAdapter()?.setSelectedIds(poiId)
                poiSummaryDialog?.show()
            }
        }

        // The same selector class serves SMS and email, and the mode flag is set before each show.
        binding.rdTvSms.setOnValueTextViewClick {
            fromDatePicker?.setSmsMode(true)
            fromDatePicker?.show()
        }

        binding.rdTvEmail.setOnValueTextViewClick {
            emailAdapter?.setSmsMode(false)
            emailAdapter?.show()
        }

        binding.rdTvUser.setOnValueTextViewClick {
            if (contactSelector?.getAdapter()?.getItems()?.size!! > 0) {
                contactSelector?.getAdapter()?.setSelectedIds(userId)
                contactSelector?.show()
            }
        }

        binding.panelIdle.btnSelect.setOnClickListener { view -> showIdleValueDialog(view) }
        binding.layoutSchedule.edScheduleTime.setOnClickListener { view -> onScheduleTimeClick(view) }

        poiTypeDialog = PickerView(this, R.style.FullScreenDialogFilter)
        poiTypeDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.panelDeportFromPoi.rdTvPoiType.setValueText(checkName)
                binding.panelPoi.rdTvPoiType.setValueText(checkName)
                // Picking a different POI type clears the chosen POI and both POI rows, so a POI
                // of another type is not kept.
                if (!checkId.equals(defaultAlertName, true)) {
                    poiId = ""
                    binding.panelPoi.rdTvPoi.setValueText("")
                    binding.panelDeportFromPoi.rdTvPoi.setValueText("")
                }
                defaultAlertName = checkId
                // The POI picker is rebuilt for the newly chosen types.
                updateAddressBookItems()
            }
        })
        poiTypeDialog.setDialogTitle(getString(R.string.poi_type))

        binding.panelDeportFromPoi.rdTvPoiType.setOnValueTextViewClick {
            // The POI type rows open the picker only once it has items.
            val list = poiTypeDialog.getAdapter()?.getItems()
            if (list!!.size > 0) {
                poiTypeDialog.show()
            }
        }

        binding.panelPoi.rdTvPoiType.setOnValueTextViewClick {
            val list = poiTypeDialog.getAdapter()?.getItems()
            if (list!!.size > 0) {
                poiTypeDialog.show()
            }
        }

        // The eye sensor dialogs are created last; they are used only once an alert type or loaded
        // alert is applied.
        setupEyeSensorDialogs()
    }

    // region HELP
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The help item stays hidden until loadHelpVideo returns a link.
        menuInflater.inflate(com.tracking.fleetnav.R.menu.menu_detail_screen, menu)
        helpMenuItem = menu.findItem(com.tracking.fleetnav.R.id.menu_help)
        val item = menu.findItem(com.tracking.fleetnav.R.id.menu_delete)
        val item1 = menu.findItem(com.tracking.fleetnav.R.id.menu_reset)
        // The reset item is never shown on this screen.
        item1.isVisible = false
        val q = getPermission("2258")
        menu.findItem(com.tracking.fleetnav.R.id.menu_save)?.isVisible = q.canSave
        // Delete is shown only when editing an existing alert (saveMode equals "update", ignoring
        // case) and q.canDelete also holds.
        item.isVisible = saveMode.equals("update", true) && q.canDelete
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                // Only http and https links are opened; anything else, including a missing link,
                // shows the invalid URL message.
                if (URLUtil.isHttpsUrl(helpUrl) || URLUtil.isHttpUrl(helpUrl)) {
                    openUrl(helpUrl!!)
                } else {
                    showMessage(getString(R.string.invalid_url))
                }
            }

            // Saving validates first, then either saves at once or goes through the duplicate
            // check, depending on allowedAlertTypes.
            R.id.menu_save -> {
                if (validateInput()) {
                    // Alert types listed here are saved from the collected bean
                    if (allowedAlertTypes.split(",").contains(alertType2.toString()))
                        saveAlert(collectSaveBean())
                    else {
                        validateAndSaveAlert()
                    }
                }
            }

            R.id.menu_delete -> showDeleteConfirmation()
        }
        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item)
    }
    //endregion

    //region ADAPTER CALLBACKS

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    //endregion

    // region API CALLS
    fun loadAlertTypes(objType: String?) {
        // Fetches the company's alert types; types without a connectedEntity label are skipped.
        // When no type is chosen yet, the first one becomes alertType2 and its panel is set up. An
        // empty list shows the no record label. Unlike the other loaders, no network check is made
        // here.
        getApiService().getAlertTypes(preferences.userId, objType, preferences.projectId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<AddAlertTypeBean>>>(this) {
                override fun onComplete() {
                    super.onComplete()
                    // The progress indicator is dismissed here only when dataLoaded is set.
                    // Clearing the flag stops a later completion from dismissing it again.
                    if (dataLoaded) {
                        progressHud?.dismiss()
                        dataLoaded = false
                    }
                }

                override fun onSuccess(response: ApiResponse<ArrayList<AddAlertTypeBean>>) {
                    try {
                        val r1 = response.data
                        if (r1 != null) {
                            val l1: ArrayList<SpinnerItem> = ArrayList()
                            if (r1.size > 0) {
                                for (i in r1.indices) {
                                    val data = r1[i]
                                    val label = data.connectedEntity
                                    if (label != null) {
                                        val model =
                                            SpinnerItem("" + data.alarmCategoryId, label)
                                        l1.add(model)
                                    }
                                }
                                // Only a new selection takes the first type; a loaded or already
                                // picked type is kept and preselected.
                                if (alertType2 == 0) {
                                    if (l1.size > 0) {
                                        alertType2 = Integer.valueOf(
                                            l1[0].spinnerId
                                        )
                                        searchText = l1[0].spinnerText
                                        getBinding().tvAlertType.setValueText(l1[0].spinnerText)
                                        loadVehiclesFilter()
                                    }
                                }
                                alertTypeDialog2?.setItems(l1, alertType2.toString())
                            } else {
                                getBinding().tvAlertType.setValueText(getString(R.string.no_record_found))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fetches the company's branches and fills the branch picker with "All" (id "0") first. When
     * the branch is "0", the first item is that same "All" entry, so branchId stays "0" and the
     * row shows "All". When the request completes, the objects are loaded.
     */
    fun loadBranches(objId: String?) {
        if (isInternetAvailable()) {
            getApiService().getBranches(
                preferences.userId, objId
            )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this) {
                    override fun onComplete() {
                        super.onComplete()
                        loadVehicles()
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
                        try {
                            val l1: ArrayList<SpinnerItem> = ArrayList()
                            l1.add(
                                SpinnerItem("0","All")
                            )
                            // Data is read with !!, inside the try, so a response without data
                            // leaves the picker unchanged.
                            for (item in response.data!!) {
                                val model = SpinnerItem(item.branchId, item.branchName)
                                l1.add(model)
                            }
                            if (branchId.equals(
                                    "0",
                                    ignoreCase = true
                                )
                            ) {
                                if (l1.size > 0) {
                                    branchId = l1[0].spinnerId
                                    getBinding().tvBranch.setValueText(l1[0].spinnerText)
                                }
                            }
                            val dialog = alertTypeDialog
                            dialog?.setItems(l1, branchId)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Fetches the companies the user may see, picks the first one when none is chosen yet, fills
     * the company picker, then loads alert types and branches. An empty list dismisses the spinner
     * and shows the no record label in the main rows. When the request completes, the sounds are
     * loaded, and for admins the help video too.
     */
    fun loadCompanyDetails() {
        if (isInternetAvailable()) {
            progressHud?.show()
            getApiService().getCompanyList(preferences.userId, "2257",  "Open", "Detail", preferences.token, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                    override fun onComplete() {
                        super.onComplete()
                        refreshEmails()
                        if (preferences.isAdmin) refreshItems()
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                        try {
                            response.data?.let { data ->

                                if (data.isNotEmpty()) {
                                    val l1: ArrayList<SpinnerItem> = ArrayList()
                                    // Each company item is destructured into its first two
                                    // components, the id and the name.
                                    for ((spinnerId, spinnerText) in data) {
                                        val model = SpinnerItem(spinnerId, spinnerText)
                                        l1.add(model)
                                    }
                                    if (alertName.isNullOrEmpty()) {
                                        if (l1.size > 0) {
                                            alertName = l1[0].spinnerId
                                            getBinding().tvCompany.setValueText(l1[0].spinnerText)
                                        }
                                    }
                                    val dialog = alertFilter
                                    dialog?.setItems(l1, alertName!!)
                                    loadAlertTypes(alertName)
                                    loadBranches(alertName)
                                } else {
                                    progressHud?.dismiss()
                                    getBinding().tvCompany.setValueText(getString(R.string.no_record_found))
                                    getBinding().tvBranch.setValueText(getString(R.string.no_record_found))
                                    getBinding().tvAlertType.setValueText(getString(R.string.no_record_found))
                                    getBinding().tvValidDays.setValueText(getString(R.string.no_record_found))
                                    getBinding().tvDateRange.setValueText(getString(R.string.no_record_found))

                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    //endregion

    // The object picker follows the loaded vehicles: the group option needs all branches, and the
    // picker lists the vehicles of the chosen object type.
    private fun refreshSchedule() {
        // The group option is enabled or cleared before the selector is rebuilt, so a cleared
        // groupId is already in place.
        updateRadioButtonState()
        updateObjectSelector()
    }

    /**
     * The list is replaced in place, so code holding vehicleItems sees the new objects.
     */
    private fun setVehicleItems(items: ArrayList<VehicleItems>) {
        vehicleItems.clear()
        vehicleItems.addAll(items)
    }

    // The start of a picked range becomes the date the schedule-time picker opens with.
    private fun updateFromDate(from: Calendar) {
        // The schedule time picker and resetFormFields read this calendar.
        calendar.timeInMillis = from.timeInMillis
    }

    /**
     * Only called from onCreate with false, which hides the alert count rows.
     */
    private fun setupPanels(show: Boolean) = updateDurationVisibility(show)

    // The first alert type was picked by default: its panel is set up as a picked one would be.
    private fun loadVehiclesFilter() = setupAlertTypeView(alertSaveBean)

    /**
     * Loads the notification sounds once the company list completes.
     */
    private fun refreshEmails() = loadNotificationSounds()

    /**
     * Loads the help video link; loadCompanyDetails calls it only for admins.
     */
    private fun refreshItems() = loadHelpVideo()
}

// Getter-style names for the base screen's binding, back end and text helpers.
private fun AddAlertActivity.getBinding(): AddAlertBinding = binding

/**
 * Returns the base activity's API service.
 */
private fun AddAlertActivity.getApiService() = apiService

/**
 * Returns the base activity's alert text helper that buildAlertText uses.
 */
private fun AddAlertActivity.getAlertTextBuilder() = alertTextBuilder

package welratec.trakzee.reports.addalert

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.kaopiz.kprogresshud.KProgressHUD
import com.tracking.fleetnav.R
import listener.OnItemSelectListener
import listener.OnItemsSelectListener
import profile.AddAlertBinding
import ui.BaseActivity
import ui.CheckBoxGroup
import ui.ItemChangeCallback
import ui.PickerView
import ui.SelectorView
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems
import viewmodel.MainViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Screen for adding or editing an alert.
class AddAlertActivity : BaseActivity<AddAlertBinding>(), TextWatcher,
    ItemChangeCallback.ValueChangeListener {

    private var hasChanges = false
    private var alertType = 0
    private var alertEnabled = false
    private var alertId: String? = null
    private lateinit var startCal: Calendar
    private var generalPanel: PickerView? = null
    private lateinit var endCal: Calendar
    private var alertTypeDialog: CheckBoxGroup? = null
    private lateinit var validStartTime: TimePickerDialog.OnTimeSetListener
    private var alertFilter: CheckBoxGroup? = null
    private lateinit var validEndTime: TimePickerDialog.OnTimeSetListener
    private var alertTypeDialog2: CheckBoxGroup? = null
    private lateinit var mainViewModel: MainViewModel
    private var filterDialog: CheckBoxGroup? = null
    private var listPickerDialog: PickerView? = null
    private var groupPickerDialog: PickerView? = null
    private var itemPickerDialog: PickerView? = null
    private var validDaysDialog: PickerView? = null
    private var batteryPanel: PickerView? = null
    private var channelSelector: PickerView? = null
    private var poiSummaryDialog: PickerView? = null
    private var contactSelector: PickerView? = null
    private var objectType: String? = null
    private var alertType2 = 0
    private var companyId: String? = null
    private var userId: String? = null
    private var mAlertValidDaysId: String? = null
    private var dataLoaded = false
    private var dateRangeDialog: ItemChangeCallback? = null
    private var progressHud: KProgressHUD? = null
    private var isAlertLoaded = false
    private var alertSaveBean: AddAlertSaveBean? = null
    private var fromDatePicker: SelectorView? = null
    private var emailAdapter: SelectorView? = null
    private var emailList: ArrayList<String>? = null
    private var smsList: ArrayList<String>? = null
    private var durationList: CheckBoxGroup? = null
    private lateinit var betweenNotBetweenDialog: CheckBoxGroup
    private lateinit var poiTypeDialog: PickerView
    private var vehicleItems = ArrayList<VehicleItems>()
    private var spinnerItems = ArrayList<SpinnerItem>()
    private var alertName = ""
    private var saveMode = "insert"
    private var branchId = "0"
    private var vehicleId = "0"
    private var poiTypeId = ""
    private var poiId = ""
    private val lockedPanelId: String
    private var geofenceId: String? = null
    private var secondGeofenceId: String? = null
    private var limitType: String? = null
    private var dateTimeFormat: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        setNavigationIcon(R.drawable.ic_close_new)
        // The "isEditMode" extra picks the save mode: "update" when true, "insert" when false or
        // missing.
        alertEnabled = intent.getBooleanExtra("isEditMode", false)
        alertId = intent.getStringExtra("alertId")
        saveMode = if (alertEnabled) "update" else "insert"
        setToolbarTitle(getString(R.string.alert_detail))

        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mainViewModel.getAlertResult().observe(this) { result -> onAlertResponse(result) }

        bindAlertData()

        // In edit mode, company and branch are fixed, shown read-only and without arrows. No click
        // handlers are attached to them.
        if (alertEnabled) {
            binding.rdTvCompany.setReadOnly(true)
            binding.rdTvBranch.setReadOnly(true)
            binding.rdTvCompany.setArrowShow(false)
            binding.rdTvBranch.setArrowShow(false)
        } else {
            binding.rdTvCompany.setOnValueTextViewClick {
                // The company dialog opens only after its list holds at least one item. Before
                // that, a tap does nothing.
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

        alertSaveBean = AddAlertSaveBean()

        // With no sound chosen yet, the label starts as "No Sound".
        binding.rdTvNotificationSound.setValueText("No Sound")
        // The progress HUD cannot be cancelled and does not dim the screen behind it.
        progressHud =
            KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false).setAnimationSpeed(2).setDimAmount(0f)

        // The date range dialog shows only the date parts of both the from and to ends.
        dateRangeDialog = ItemChangeCallback(this).apply {
            setHideTime(true)
        }
        dateRangeDialog?.setShowFromDate(true)
        dateRangeDialog?.setShowToDate(true)
        dateRangeDialog?.setDialogTitle(getString(R.string.date))
        dateRangeDialog?.setOnDateRangeListener(this, 31)

        val alertTypes = resources.getStringArray(R.array.action_array_alert).toList()
        binding.rdCbAction.setValueCheckBoxes(ArrayList(alertTypes))
        // Action checkboxes 3 and 4 start hidden. The alert type picker shows them again only for
        // certain type ids.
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

        setupPanels(false)

        binding.rdNoOfAlert.setOnValueCheckChangeListener { group, checkedId ->
            onReportTypeChanged(group, checkedId)
        }
        binding.rdNoOfAlertCondition.setOnValueCheckChangeListener { group, checkedId ->
            onConditionChanged(group, checkedId)
        }
        binding.rdAlertBasedOn.setOnValueCheckChangeListener { group, checkedId ->
            onAlertTypeChanged(group, checkedId)
        }
        // Only a new alert defaults to the first "based on" option. In edit mode, the value comes
        // from the loaded alert.
        if (!alertEnabled) {
            binding.rdAlertBasedOn.checkRadioButton(0, true)
        }
        binding.rdOpelAlertBasedOn.setOnValueCheckChangeListener { group, checkedId ->
            onJobStatusChanged(group, checkedId)
        }

        // This value is shared by the schedule-type listener and the schedule-time click. Both
        // write back through their callbacks, so each always sees the latest type.
        var selectedScheduleType =
            getString(R.string.add_alert_location_schedule_start_time_label_value)

        binding.panelLocation.rdRbLocationScheduleType.setOnValueCheckChangeListener { group, checkedId ->
            onScheduleChanged(group, checkedId, selectedScheduleType) { newType ->
                selectedScheduleType = newType
            }
        }
        binding.panelGSensor.rdRbGSensorCondition.setOnValueCheckChangeListener { group, checkedId ->
            updateGSensorText(group, checkedId)
        }

        binding.panelLocation.tvScheduleTime.setOnClickListener { view ->
            showScheduleDialog(view, selectedScheduleType) { newType ->
                selectedScheduleType = newType
            }
        }
        binding.panelLocation.tvRepeat.setOnClickListener { view ->
            showRepeatDialog(view)
        }
        binding.rdCbAction.setOnValueCheckChangeListener { button, isChecked ->
            onAlertToggle(button, isChecked)
        }
        binding.panelExternalLowBattery.rdRbLowExtrlBtryBasedOn.setOnValueCheckChangeListener { group, checkedId ->
            onExternalBatteryChanged(group, checkedId)
        }
        binding.panelLowBattery.rdRbLowBttryBasedOn.setOnValueCheckChangeListener { group, checkedId ->
            onEventRadioChanged(group, checkedId)
        }
        binding.panelFreeWheeling.rdRbFreeWheelingBaseOn.setOnValueCheckChangeListener { group, checkedId ->
            onPedalRadioChanged(group, checkedId)
        }
        binding.panelRouteDeviation.rdCbRouteDeviation.setOnValueCheckChangeListener { button, isChecked ->
            onLimitSwitchChanged(button, isChecked)
        }
        binding.panelNonStopDrive.rdRbIsConsiderBreak.setOnValueCheckChangeListener { group, checkedId ->
            onIdleRadioChanged(group, checkedId)
        }
        // The second option is checked before the listener is attached, so this default does not
        // trigger onSpeedLimitRadioChanged.
        binding.panelNonStopDrive.rdRbDriveDurationCondition.getRadioButton(1).setChecked(true)
        binding.panelNonStopDrive.rdRbDriveDurationCondition.setOnValueCheckChangeListener { group, checkedId ->
            onSpeedLimitRadioChanged(group, checkedId)
        }

        alertFilter = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        alertFilter?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                // A new company makes every choice below it stale. Branch, object and user go back
                // to "0", the alert type to 0 and the POI type to empty before the branches and
                // alert types are reloaded.
                branchId = "0"
                vehicleId = "0"
                alertType = 0
                alertType2 = -1
                poiTypeId = ""
                userId = "0"
                // The progress HUD is shown only when a connection exists. Without one, no spinner
                // is left waiting for a response.
                if (isInternetAvailable()) {
                    progressHud?.show()
                }
                dataLoaded = true
                binding.rdTvCompany.setValueText(checkName)
                companyId = checkId
                loadBranches(companyId)
                loadAlertTypes(companyId)
                hasChanges = true
                refreshSchedule()
            }
        })
        alertFilter?.setDialogTitle(getString(R.string.company))

        alertTypeDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        alertTypeDialog?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                vehicleId = "0"
                binding.rdTvBranch.setValueText(checkName)
                branchId = checkId
                userId = "0"
                loadObjects()
                hasChanges = true
                // The object group row is shown only when no single branch is chosen (branchId
                // "0", compared ignoring case).
                binding.rdtObjectGroup.visibility =
                    if (branchId.equals("0", true)) View.VISIBLE else View.GONE
                refreshSchedule()
                // A "vehicle_group" object type makes no sense inside a single branch, so it drops
                // back to "vehicle" and the alert type is restored for that object type.
                if (objectType == "vehicle_group" && !branchId.equals("0", true)) {
                    objectType = "vehicle"
                    restoreAlertType()
                }
            }
        })
        alertTypeDialog?.setDialogTitle(getString(R.string.branch))

        generalPanel = PickerView(this, R.style.FullScreenDialogFilter)
        generalPanel?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                // A new object resets the user to "0" and reloads users, because the user list
                // depends on the object.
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
                // Alert type ids must be numeric strings, because toInt() throws
                // NumberFormatException on anything else. The same id is parsed again for each
                // check below.
                alertType = checkId.toInt()
                alertName = checkName
                binding.rdTvAlertType.setValueText(checkName)

                val selectedInt = checkId.toInt()
                // For the ids in this set, action checkbox 3 is offered. The duration row shows
                // only while that box is checked, so a type change keeps an earlier choice
                // visible.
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
                    // Hiding checkbox 3 also unchecks it and hides the duration row, so an action
                    // the user can no longer see is never left selected.
                    binding.rdCbAction.hideCheckBox(3)
                    binding.rdCbAction.setCheckBoxChecked(3, false)
                    binding.rdDuration.visibility = View.GONE
                }
                // Checkbox 4 follows the same rule as checkbox 3, using its own id set. Ids 21,
                // 20, 161 and 162 are in both sets, so those types offer both boxes.
                val is24Hours = checkId.toInt() in setOf(32, 21, 20, 161, 162)
                if (is24Hours) {
                    binding.rdCbAction.showCheckBox(4)
                } else {
                    binding.rdCbAction.hideCheckBox(4)
                    binding.rdCbAction.setCheckBoxChecked(4, false)
                }
                // alertType2 is the type the current settings were built for. It is set to -1 when
                // the company changes, so the next pick always counts as different. A different
                // type throws away the per-type settings and the POI type, so values from the old
                // type are never saved under the new one.
                if (checkId.toInt() != alertType2) {
                    alertSaveBean = AddAlertSaveBean()
                    hasChanges = true
                    poiTypeId = ""
                }
                refreshAlertPanels()
            }
        })
        alertTypeDialog2?.setDialogTitle(getString(R.string.alert_type))

        setupGroupAndObjectDialogs()

        validDaysDialog = PickerView(this, R.style.FullScreenDialogFilter)
        validDaysDialog?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                mAlertValidDaysId = checkId
                // An empty selection still overwrites mAlertValidDaysId. The message only warns
                // that at least one weekday is needed.
                if (checkId.isEmpty()) {
                    showMessage(getString(R.string.please_select_one_week_day))
                }
                // Id "0" means every day, so it shows the everyday label rather than the picker's
                // name text.
                binding.rdTvValidDays.setValueText(
                    if (mAlertValidDaysId == "0") getString(R.string.everyday) else checkName
                )
            }
        })
        // The valid-days picker starts with "0" selected, which matches the everyday text set just
        // below.
        validDaysDialog?.setItems(buildWeekDays(), "0")
        validDaysDialog?.setDialogTitle(getString(R.string.valid_days))
        binding.rdTvValidDays.setValueText(getString(R.string.everyday))

        // The default window runs from 00:00:00 to 23:59:59 today, so a new alert covers the whole
        // day. Only hour, minute and second are set; milliseconds keep their current value.
        startCal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // The time picker is in 12-hour mode when the preferred time format contains "12",
        // ignoring case. TimePickerDialog takes an is24HourView flag, so the flag passed is the
        // negation.
        val is12Hour = getAppPreferences().getTimeFormat().contains("12", true)
        validStartTime = TimePickerDialog.OnTimeSetListener { picker, hourOfDay, minute ->
            onStartTimeSet(picker, hourOfDay, minute)
        }

        binding.rdTvStartTime.setValueText(
            SimpleDateFormat(
                dateTimeFormat,
                Locale.getDefault()
            ).format(startCal.time)
        )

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

        // One geofence picker serves four panels and writes the single geofenceId, so all four
        // show the same choice. Only the "to" geofence of a geofence trip uses the separate
        // picker.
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

        channelSelector = PickerView(this, R.style.FullScreenDialogFilter)
        channelSelector?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.panelGeofenceTrip.rdTvToGeofence.setValueText(checkName)
                secondGeofenceId = checkId
                hasChanges = true
            }
        })
        channelSelector?.setDialogTitle(getString(R.string.geofence_area))

        poiSummaryDialog = PickerView(this, R.style.FullScreenDialogFilter)
        // One POI picker serves both POI panels, and both labels are updated together.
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

        // The SMS list starts empty. Each confirmed selection replaces the whole list rather than
        // adding to it.
        smsList = ArrayList()

        fromDatePicker = SelectorView(this, R.style.FullScreenDialogFilter)
        fromDatePicker?.setOnItemsSelectListener(object : OnItemsSelectListener {
            override fun onItemsSelected(list: ArrayList<String>, checkName: String) {
                binding.rdTvSms.setValueText(checkName)
                smsList = list
                hasChanges = true
            }
        })
        fromDatePicker?.setDialogTitle(getString(R.string.sms))

        // The email list follows the same rule as SMS: it starts empty and is replaced on each
        // selection.
        emailList = ArrayList()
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
        // The sound dialog plays each sound as the user browses. Playback stops once a sound is
        // chosen, so it does not keep playing after the dialog closes.
        durationList?.setPlaySound(true)
        durationList?.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvNotificationSound.setValueText(checkName)
                notificationSoundId = checkId
                hasChanges = true
                durationList?.stopSound()
            }
        })
        durationList?.hideSearch()
        durationList?.setDialogTitle(getString(R.string.notification_sound))

        binding.rdTvNotificationSound.setOnValueTextViewClick {
            durationList?.show()
        }
        // This activity is the TextWatcher for every numeric field below, so each edit reaches the
        // same callbacks.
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

        // Temperature and humidity start with the "between" condition label.
        binding.panelTemperature.rdTvCondition.setValueText(getString(R.string.between))
        binding.panelHumidity.rdTvCondition.setValueText(getString(R.string.between))

        // Values and labels are paired by index. The value array must have at least as many
        // entries as the label array, or indexing throws.
        for (index in resources.getStringArray(R.array.array_tempreture).indices) {
            spinnerItems.add(
                SpinnerItem(
                    resources.getStringArray(R.array.array_tempreture_value)[index],
                    resources.getStringArray(R.array.array_tempreture)[index]
                )
            )
        }

        // One condition dialog is shared by temperature and humidity. A choice updates both labels
        // and the single limitType.
        betweenNotBetweenDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        betweenNotBetweenDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                limitType = checkId
                binding.panelTemperature.rdTvCondition.setValueText(checkName)
                binding.panelHumidity.rdTvCondition.setValueText(checkName)
                hasChanges = true
            }
        })
        betweenNotBetweenDialog.hideSearch()
        betweenNotBetweenDialog.setDialogTitle(getString(R.string.value))
        // limitType is null on a new alert, so the dialog opens with no preselected entry.
        betweenNotBetweenDialog.setItems(spinnerItems, limitType)

        binding.panelTemperature.rdTvCondition.setOnValueTextViewClick {
            betweenNotBetweenDialog.show()
        }

        binding.panelHumidity.rdTvCondition.setOnValueTextViewClick {
            betweenNotBetweenDialog.show()
        }

        // Edit mode loads the saved alert. Add mode starts from the company list.
        if (alertEnabled) {
            loadAlertDetails()
        } else {
            loadCompanyDetails()
        }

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
            // The current valid-days ids are reselected each time, so the dialog reflects the last
            // confirmed choice rather than its last unconfirmed state.
            validDaysDialog?.getAdapter()?.setSelectedIds(mAlertValidDaysId)
            validDaysDialog?.show()
        }

        binding.rdTvEndTime.setOnValueTextViewClick {
            // The picker opens at the hour and minute currently held in the calendar, which starts
            // at 23:59 for the end time.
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

        // The POI list depends on the POI type, so it cannot open until a POI type is chosen.
        binding.panelDeportFromPoi.rdTvPoi.setOnValueTextViewClick {
            if (poiTypeId.isEmpty()) {
                showMessage(getString(R.string.please_select_poi_type))
            } else {
                poiSummaryDialog?.getAdapter()?.setSelectedIds(poiId)
                poiSummaryDialog?.show()
            }
        }

        binding.panelGeofence.rdTvGeofence.setOnValueTextViewClick {
            // The geofence already chosen is preselected before the dialog opens.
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
            channelSelector?.getAdapter()?.setSelectedIds(secondGeofenceId)
            channelSelector?.show()
        }

        binding.panelPoi.rdTvPoi.setOnValueTextViewClick {
            if (poiTypeId.isEmpty()) {
                showMessage(getString(R.string.please_select_poi_type))
            } else {
                poiSummaryDialog?.getAdapter()?.setSelectedIds(poiId)
                poiSummaryDialog?.show()
            }
        }

        binding.rdTvSms.setOnValueTextViewClick {
            // The same SelectorView class handles SMS and email. The mode is set before every
            // show, telling the dialog which kind of entry it holds.
            fromDatePicker?.setSmsMode(true)
            fromDatePicker?.show()
        }

        binding.rdTvEmail.setOnValueTextViewClick {
            emailAdapter?.setSmsMode(false)
            emailAdapter?.show()
        }

        binding.rdTvUser.setOnValueTextViewClick {
            // The user dialog opens only after users have loaded, with the current userId
            // preselected.
            if (contactSelector?.getAdapter()?.getItems()?.size!! > 0) {
                contactSelector?.getAdapter()?.setSelectedIds(userId)
                contactSelector?.show()
            }
        }

        binding.panelIdle.btnSelect.setOnClickListener { view -> onIdleValueClicked(view) }
        binding.panelLocation.ivAddSchedule.setOnClickListener { view -> onScheduleTimeClicked(view) }

        poiTypeDialog = PickerView(this, R.style.FullScreenDialogFilter)
        poiTypeDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.panelDeportFromPoi.rdTvPoiType.setValueText(checkName)
                binding.panelPoi.rdTvPoiType.setValueText(checkName)
                // Picking a different POI type (compared ignoring case) clears the POI in both
                // panels. Picking the same type again keeps it.
                if (!checkId.equals(poiTypeId, true)) {
                    poiId = ""
                    binding.panelPoi.rdTvPoi.setValueText("")
                    binding.panelDeportFromPoi.rdTvPoi.setValueText("")
                }
                poiTypeId = checkId
                refreshPoiDetails()
            }
        })
        poiTypeDialog.setDialogTitle(getString(R.string.poi_type))

        binding.panelDeportFromPoi.rdTvPoiType.setOnValueTextViewClick {
            // The POI type dialog opens only when its list has at least one item.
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

        setupEyeSensorDialogs()
    }

}

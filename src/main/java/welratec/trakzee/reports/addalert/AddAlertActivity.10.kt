package welratec.trakzee.reports.addalert

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.tracking.fleetnav.R
import il.BaseActivity
import il.CheckBoxGroup
import il.ItemChangeCallback
import il.PickerView
import il.SelectorView
import profile.AddAlertBinding
import rf.SensorType
import uf.AlertTextBuilder
import java.util.ArrayList
import java.util.Calendar
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.SpinnerItem

/**
 * Activity that holds the form state for one alert and checks it in validateInput.
 */
class AddAlertActivity : BaseActivity<AddAlertBinding>(), TextWatcher,
    ItemChangeCallback.ValueChangeListener {

    /**
     * alertType picks which panel's checks run in validateInput.
     */
    private var alertType: Int = 0
    private var alertType2: Int = 0
    /**
     * This holds the result of validateInput. Several branches read it right after the apply*Hint
     * calls to decide whether to run a format check.
     */
    private var isValid = false
    private var saveMode = "insert"
    private var alertEnabled = "0"
    private var userId: String? = "0"
    private var alertName: String? = null
    private var defaultAlertName = ""
    private var geofenceId: String? = null
    private var poiId: String? = null
    private var selectedPoiId: String? = null
    private var groupId = ""
    private var vehicleId = "0"
    private var endDate = ""
    private var entityType = "vehicle"
    private var selectedStatus: String? = "0"
    private var dataLoaded = false
    private var isEditMode = false
    private val lockedPanelId = ""
    private var allEventEnabled = false
    private var selectedEyeSensor = ""
    private var selectedPoiType = ""
    private var defaultRadius = ""
    private var emailAddresses: String? = null
    private var poiName: String? = null
    private lateinit var alSms: ArrayList<String>
    private lateinit var alEmail: ArrayList<String>
    private var spinnerItems: ArrayList<SpinnerItem> = ArrayList()
    private var groupSpinnerItems: ArrayList<SpinnerItem> = ArrayList()
    private lateinit var alertSaveBean: AddAlertSaveBean
    private lateinit var startCal: Calendar
    private lateinit var endCal: Calendar
    private lateinit var alertStatusDialog: CheckBoxGroup
    private lateinit var alertFilter: CheckBoxGroup
    private lateinit var betweenNotBetweenDialog: CheckBoxGroup
    private lateinit var deviceSpinner: PickerView
    private lateinit var groupTypeDialog: PickerView
    private lateinit var objectTypeDialog: PickerView
    private lateinit var batteryPanel: PickerView
    private lateinit var restPanel: PickerView
    private lateinit var generalPanel: PickerView
    private lateinit var passwordPanel: PickerView
    private lateinit var validDaysDialog: PickerView
    private var fromDatePicker: SelectorView? = null
    private var emailAdapter: SelectorView? = null

    /**
     * Returns true only when every rule passes. The common fields and notification channels stop
     * at the first failure. Most per-type checks below only clear isValid and carry on, so one
     * call can show several messages. On success it also rewrites emailAddresses, poiName and
     * userId, so calling it changes state.
     */
    fun validateInput(): Boolean {
        isValid = true
        if (alertName.isNullOrEmpty()) {
            isValid = false
            showToast(getString(R.string.please_select_company))
            return false
        }
        // An alertType2 of 0 means no alert type has been chosen.
        if (alertType2 == 0) {
            isValid = false
            showToast(getString(R.string.please_select_alert_type))
            return false
        }
        // For "vehicle_type" the selection is held in endDate, and for "vehicle_group" in groupId.
        // Other entity types skip this check.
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

        // The digital duration is required only when digitalType2 is "0" and digitalType3 is "1".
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
                    // The range is inclusive: 60 and 1440 are accepted, 59 and 1441 are rejected.
                    // Text that is not a whole number makes toInt() throw instead of failing
                    // validation.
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

        // selectedStatus must not be null here. An empty string means no week day is chosen.
        if (selectedStatus!!.isEmpty()) {
            showToast(getString(R.string.please_select_one_week_day))
            return false
        }

        // Equal start and end times pass. Only an end strictly before the start is rejected.
        if (endCal.before(startCal)) {
            isValid = false
            showToast(getString(R.string.to_time_cant_smaller_from_time))
            return false
        }

        // Checks of the panel that belongs to the selected alert type
        when (alertType) {
            254 -> {
                applyRequiredHint(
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

            13, 63, 2 -> {
                // The POI type must be picked before the POI id is looked at, so only one of these
                // messages appears.
                if (selectedPoiType.isNotEmpty()) {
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
                if (allEventEnabled) {
                    applyEmptyHint(
                        binding.panelSpeed.rdEtSpeedLimit.valueEditText,
                        getString(R.string.error_speed_limit),
                        false
                    )
                }
            }

            99 -> {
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
                // The extra value is required only when the second sensor type button is checked.
                if (binding.panelAnalogSensor.rgSensorType.getButton(1).isChecked) {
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
                // The duration value is required only when the second duration type is checked.
                // The time field is always required.
                if (binding.panelDuration.rgDurationType.getButton(1).isChecked) {
                    applyEmptyHintPassword(
                        binding.panelDuration.etDurationValue,
                        getString(R.string.error_value),
                        false
                    )
                }

                applyEmptyHintMasked(binding.panelDuration.etDurationTime, getString(R.string.error_value), false)

                // The hh:mm format is checked only while isValid is still true, so it is skipped
                // once an earlier check has failed.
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
                if (binding.panelEventDuration.rdEtEventDuration.valueText.toString().isNotEmpty()) {
                    if (AlertTextBuilder.isInvalidDuration(binding.panelEventDuration.rdEtEventDuration.valueText.toString())) {
                        showToast(getString(R.string.enter_valid_duration))
                        isValid = false
                    }
                } else {
                    showToast(getString(R.string.enter_duration))
                    isValid = false
                }
            }

            // Humidity reuses the temperature panel. Only the error text differs by type.
            5, SensorType.HUMIDITY.number -> {
                val limitError = getString(
                    if (alertType == 5) R.string.error_temepreture
                    else R.string.please_enter_limit_value_for_humidity
                )
                applyEmptyHintPassword(binding.panelTemperature.etLimitFrom, limitError, false)
                applyEmptyHintPassword(binding.panelTemperature.etLimitTo, limitError, false)

                isValid = validateLimits()
                if (alertType == SensorType.HUMIDITY.number) {
                    val limit1 = binding.panelTemperature.etLimitFrom.text.toString().toInt()
                    // Both humidity limits must be whole numbers in 0..100 inclusive. A failure on
                    // either one shows the same message.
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

                // The repeat interval is checked only while its field is visible. The empty check
                // and the format check are separate.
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

            7 -> {
                if (allEventEnabled) {
                    applyEmptyHintMasked(binding.panelTimeRange.etFromTime, getString(R.string.error_value), false)
                    applyEmptyHintMasked(binding.panelTimeRange.etToTime, getString(R.string.error_value), false)
                    // For type 7 the time range is checked only when allEventEnabled. Both times
                    // must pass isValidTimeValue, so one bad value fails the pair.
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
                    // Both the from and to times must pass isValidTimeValue. One bad value fails
                    // the pair.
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

            // These types need a geofence to be chosen.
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

                    // For type 53 the geofence is required only when allEventEnabled.
                    if (geofenceId.isNullOrEmpty()) {
                        isValid = false
                        showToast(getString(R.string.error_geofence_alert))
                    }
                }
            }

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
                // Type 102 needs both a geofence and selectedPoiId. Both failures use the same
                // generic message.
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
                // The POI type is checked before the POI id, so at most one of these two messages
                // appears.
                if (selectedPoiType.isEmpty()) {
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

            152 -> {
                if (binding.panelBatteryVoltage.rgVoltageType.getButton(1).isChecked) {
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

            146 -> {
                if (allEventEnabled) {
                    applyEmptyHint(
                        binding.panelNonStopDrive.rdEtNonStopDriveDuration.valueEditText,
                        getString(R.string.error_minute_limit),
                        false
                    )
                    // The rest duration is required only when the first option is checked.
                    if (binding.panelNonStopDrive.rgNonStopDrive.getButton(0).isChecked) {
                        applyEmptyHint(
                            binding.panelNonStopDrive.rdEtNonStopDriveRest.valueEditText,
                            getString(R.string.error_minute_limit),
                            false
                        )
                    }
                    // The minimum is 30 minutes: 30 passes and 29 fails. The child-count and blank
                    // checks keep toInt() away from empty text.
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
                // The range is 0..120 inclusive. Empty text skips the range check.
                if (minutes!!.isNotEmpty() && minutes.toInt() !in 0..120) {
                    isValid = false
                    showToast(getString(R.string.enter_minute_0_to_120))
                }
            }

            188 -> {
                val distance = binding.panelDistance.rdEtDistance.valueText!!
                if (distance.isEmpty() || binding.panelDistance.rdEtDistance.valueText!!.isBlank()) {
                    applyEmptyHint(
                        binding.panelDistance.rdEtDistance.valueEditText,
                        getString(R.string.error_limit_distance),
                        false
                    )
                }
                // The duration is required only when the first distance option is ticked.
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
                // 0 and 100 are accepted, -1 and 101 are rejected.
                if (percentage!!.isNotEmpty() && (percentage.toInt() < 0 || percentage.toInt() > 100)) {
                    isValid = false
                    showToast(getString(R.string.enter_value_1_100))
                }
            }

            // Unlike the other types, a missing eye sensor returns at once, so none of the inner
            // checks run.
            240, 241, 242, 243, 244, 245 -> {
                if (selectedEyeSensor.isEmpty()) {
                    isValid = false
                    showToast(getString(R.string.please_select_eye_sensor))
                    return false
                }
                when (alertType) {
                    240, 245 -> {
                        // This writes the on/off choice into alertSaveBean during validation, even
                        // if a later channel check then fails.
                        alertSaveBean.digitalType = getOnOffSwitchValue(
                            binding.panelEyeSensor.rgEyeSensorState.getButton(0),
                            binding.panelEyeSensor.rgEyeSensorState.getButton(1)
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
            // This relies on itemCount being exactly 0. When fromDatePicker or its adapter is
            // null, the comparison is null == 0, which is false, so no error is raised.
            if (fromDatePicker?.getChipAdapter()?.itemCount == 0) {
                isValid = false
                showToast(getString(R.string.please_enter_mobile_number))
                // The scroll is posted so it runs on a later pass of the UI thread rather than
                // inside this validation call.
                binding.layoutSms.post { scrollToSmsPanel(this) }
                return false
            }
        }
        if (binding.cgNotifyVia.isChecked(1)) {
            // Same rule as the SMS check: a null picker or adapter raises no error.
            if (emailAdapter?.getChipAdapter()?.itemCount == 0) {
                isValid = false
                showToast(getString(R.string.please_enter_email))
                binding.layoutEmail.post { scrollToEmailPanel(this) }
                return false
            }
        }
        if (binding.cgNotifyVia.isChecked(2)) {
            if (userId.isNullOrEmpty()) {
                isValid = false
                showToast(getString(R.string.please_select_user))
                binding.layoutUser.post { scrollToUserPanel(this) }
                return false
            }
        }

        if (binding.cgNotifyVia.isChecked(3)) {
            // Empty text fails before toInt() is reached. Otherwise the value must lie in 3..720
            // inclusive: 3 and 720 pass, 2 and 721 fail. Text that is not a whole number makes
            // toInt() throw.
            if (binding.rdEtMessageQueueDuration.valueText.isNullOrEmpty() || binding.rdEtMessageQueueDuration.valueText?.toInt() !in 3..720) {
                isValid = false
                showError(getString(R.string.error_message_queue_duration))
                binding.layoutUser.post { scrollToMessageQueuePanel(this) }
                return false
            } else {
                // The accepted message-queue duration is kept in defaultRadius.
                defaultRadius = binding.rdEtMessageQueueDuration.valueText.toString()
            }
        }

        // vehicleId starts as "0", so this fails only once it has been set to an empty string.
        if (vehicleId.equals("", ignoreCase = true)) {
            isValid = false
            showToast(getString(R.string.error_object))
            return false
        }

        // Runs only when validation passed. Each ticked channel's chip list becomes one
        // comma-joined string, e.g. ["A", "B"] gives "A,B". A channel that is not ticked leaves
        // its field null.
        if (isValid) {
            emailAddresses =
                if (binding.cgNotifyVia.isChecked(1)) TextUtils.join(",", alEmail)
                else null
            // The SMS chip list is stored in poiName. It holds the joined list when SMS is ticked
            // and null otherwise.
            poiName = if (binding.cgNotifyVia.isChecked(0)) TextUtils.join(",", alSms)
            else null
            // With the user channel off, userId is forced to "0", so a user picked earlier is
            // dropped.
            if (!binding.cgNotifyVia.isChecked(2))
                userId = "0"
        }
        return isValid
    }

}

package welratec.trakzee.reports.addalert

import android.text.TextWatcher
import android.view.View
import com.tracking.fleetnav.R
import il.BaseActivity
import il.CheckBoxGroup
import il.PickerView
import il.SelectorView
import il.ValueChangeDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import profile.AddAlertBinding
import rf.SensorType
import tf.visibleIf
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.SpinnerItem

/**
 * Screen with the alert configuration form.
 */

class AddAlertActivity : BaseActivity<AddAlertBinding>(),
    TextWatcher, ValueChangeDialog.ValueChangeListener {

    private var alarmCategoryId: Int = 0
    private var companyId: String? = null

    private var eyeSensorsIds: String? = null
    private var branchId: String? = "0"
    private var vehicleId = "0"
    private var userId: String? = null
    private var selectedAlertName: String? = null
    private var defaultAlertName: String? = null
    private var selectedStatus: String? = "0"
    private var poiId: String? = null
    private var geofenceId: String? = null
    private var selectedPoiId: String? = null
    private var groupId: String? = ""
    private var endDate: String? = ""
    private var limitType: String? = null
    private var dateTimeFormat: String? = null

    private var allEventEnabled = false

    private lateinit var smsList: ArrayList<String>
    private lateinit var emailList: ArrayList<String>

    private var entityType: String? = "vehicle"

    private lateinit var alertSaveBean: AddAlertSaveBean

    private var alertEnabled = false

    private lateinit var objectTypeDialog: PickerView
    private lateinit var groupTypeDialog: PickerView
    private lateinit var multiSelectEyeSensorDialog: PickerView
    private lateinit var singleSelEyeSensorDialog: CheckBoxGroup
    private var geofenceDialog: PickerView? = null
    private var landmarkDialog: PickerView? = null
    private var poiDialog: PickerView? = null
    private var smsSelector: SelectorView? = null
    private var emailSelector: SelectorView? = null

    private var validDaysDialog: PickerView? = null
    private lateinit var startCal: Calendar
    private lateinit var endCal: Calendar
    private lateinit var betweenNotBetweenDialog: CheckBoxGroup
    private var spinnerItems = ArrayList<SpinnerItem>()

    /**
     * Fills the form from a saved alert: shared fields first, then the panel for the alarm
     * category, then actions, recipients and the object selector. startCal, endCal and the
     * lateinit dialogs and lists must already be initialized, and soundName, addressBook,
     * geofenceName and action must be non-null.
     */
    fun populateAlertForm(alertData: AddAlertSaveBean) {
        // A null alarmCategoryId throws here, and a non-numeric one throws NumberFormatException.
        // The local copy is what the branches below match on.
        val category = alertData.alarmCategoryId!!.toInt()
        alarmCategoryId = category
        companyId = alertData.companyId
        branchId = alertData.branchId
        // vehicleId is non-null, so a missing value falls back to "0".
        vehicleId = alertData.vehicleId ?: "0"
        userId = alertData.userId
        selectedAlertName = alertData.soundId
        defaultAlertName = alertData.subCategoryId
        eyeSensorsIds = alertData.eyeSensorsIds
        binding.rdSound.setValueText(alertData.soundName!!)

        addView(alertData)

        binding.rdCompany.setValueText(alertData.company.toString())
        binding.rdBranch.setValueText(alertData.branch.toString())
        binding.rdAlertName.setValueText(alertData.alertName.toString())
        binding.rdAlertCategory.setValueText(alertData.alarmCategory)

        selectedStatus = alertData.validDay
        // validDay is a comma-separated list of ids. A "0" entry means every day, so "0" shows
        // everyday and "1,3" shows the names from the dialog.
        validDaysDialog?.setSelectedIds(selectedStatus!!)
        binding.rdValidDays.setValueText(
            if (selectedStatus!!.split(",").contains("0")) getString(R.string.everyday) else validDaysDialog?.name!!
        )

        // The stored time is "HH:mm" but is shown in dateTimeFormat. A missing or unparsable time
        // keeps the calendar's current time.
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

        // dropLastWhile removes only trailing empty entries: "a,b," gives [a, b] and "" gives an
        // empty list, while "a,,b" keeps its middle "". addressBook and geofenceName must be
        // non-null.
        val poiNames = alertData.addressBook!!.split(",").dropLastWhile { it.isEmpty() }
        val geofenceNames = alertData.geofenceName!!.split(",").dropLastWhile { it.isEmpty() }
        val landmarkNames = alertData.addressBook!!.split(",").dropLastWhile { it.isEmpty() }
        when {
            category == 68 || category == 96 || category == 6 || category == 91 || category == 254 || category == 27 -> {
                // toString() on a null minLimit puts the text "null" in the field; the same
                // applies to the other toString() calls on optional fields below.
                binding.panelMinLimit.rdEtMinLimit.setValueText(alertData.minLimit.toString())
            }
            category == 63 || category == 13 -> {
                binding.panelPoi.rdPoi.setValueText(poiDialog?.getNames(poiNames).toString())
                poiId = alertData.poiId
            }
            category == 2 -> {
                setOnOffRadios(
                    alertData.digitalType!!,
                    binding.panelPoi.rdRbDigitalType.getRadioButton(0),
                    binding.panelPoi.rdRbDigitalType.getRadioButton(1),
                    binding.panelPoi.rdRbDigitalType.getRadioButton(2)
                )
                binding.panelPoi.rdPoi.setValueText(poiDialog?.getNames(poiNames).toString())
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
                // This reads the radio that setSingleMultiRadios just set, so the radios must be
                // filled first. minLimit is only shown when the second option (index 1) ends up
                // checked.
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

                // As in 227, this depends on the radios above already being set. The repeat row is
                // only shown and filled when index 1 is checked; otherwise only the schedule label
                // changes.
                if (binding.panelSchedule.rdRbAlertPerTrip.getRadioButton(1).isChecked) {
                    binding.panelSchedule.tvTimeLabel.text = getString(R.string.repeat_every)
                    binding.panelSchedule.layoutRepeat.visibility = View.VISIBLE
                    binding.panelSchedule.etRepeatTime.setText(alertData.maxLimit)
                    // The stored maxLimit is parsed as "dd-MM-yyyy HH:mm". If it is missing or
                    // does not parse, the calendar keeps its current time.
                    repeatCalendar().time =
                        parseDate("dd-MM-yyyy HH:mm", alertData.maxLimit) ?: repeatCalendar().time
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
                // Index 0 is checked for "multiple" and index 1 for "single", ignoring case. Any
                // other value leaves both unchecked.
                binding.panelCategory62.rdRbAlertPerTrip.getRadioButton(0).isChecked =
                    alertSaveBean.alertPerTrip!!.equals("multiple", ignoreCase = true)
                binding.panelCategory62.rdRbAlertPerTrip.getRadioButton(1).isChecked =
                    alertSaveBean.alertPerTrip!!.equals("single", ignoreCase = true)
            }
            category == 26 || category == 252 -> {
                setValueUnit(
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
            // Category 5 and the humidity sensor share the sensor range panel. A missing
            // limitValue shows "0" and a missing minLimit2 shows "00:00".
            category == 5 || category == SensorType.HUMIDITY.id -> {
                setValueUnit(
                    binding.panelSensorRange.rdEtLimitValue.getValueEditText(),
                    getString(R.string.seconds_label),
                    true
                )
                limitType = alertData.limitType.toString()
                binding.panelSensorRange.etMinLimit.setText(alertData.minLimit)
                binding.panelSensorRange.etMaxLimit.setText(alertData.maxLimit)
                // Unlike the toString() fields, these use explicit defaults, so they never show
                // "null".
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
                binding.panelGeofence.rdGeofence.setValueText(geofenceDialog?.getNames(geofenceNames).toString())
            }
            category == 36 -> {
                binding.panelCategory36.rdEtMinLimit.setValueText(alertData.minLimit.toString())
                geofenceId = alertData.geofenceId
                binding.panelCategory36.rdGeofence.setValueText(geofenceDialog?.getNames(geofenceNames).toString())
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
                binding.panelCategory53.rdGeofence.setValueText(geofenceDialog?.getNames(geofenceNames).toString())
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
                binding.panelCategory102.rdGeofence.setValueText(geofenceDialog?.getNames(geofenceNames).toString())

                binding.panelCategory102.rdLandmark.setValueText(landmarkDialog?.getNames(landmarkNames).toString())
            }
            category == 138 -> {
                binding.panelCategory138.rdEtMinLimit.setValueText(alertData.minLimit.toString())
                binding.panelCategory138.rdPoi.setValueText(poiDialog?.getNames(poiNames).toString())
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
                // These comparisons are exact and case-sensitive. A value other than "LESSTHAN" or
                // "GREATERTHAN" leaves both radios unchecked.
                binding.panelNonStopDrive.rdRbLimitType.getRadioButton(0).isChecked = alertData.limitType == "LESSTHAN"
                binding.panelNonStopDrive.rdRbLimitType.getRadioButton(1).isChecked = alertData.limitType == "GREATERTHAN"

                // A null considerBreak counts as empty and falls to the else branch. The break
                // fields are only shown when the value is "true" (in any case) and allEventEnabled
                // is set.
                if (alertData.considerBreak.orEmpty()
                        .equals("true", ignoreCase = true) && allEventEnabled
                ) {
                    binding.panelNonStopDrive.rdEtBreakDuration.visibleIf(true)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.visibleIf(true)
                    binding.panelNonStopDrive.rdConsiderBreak.selectItem(0, true)

                    binding.panelNonStopDrive.rdRbBreakDurationCondition.getRadioButton(0).isChecked =
                        alertData.limitType2 == "LESSTHAN"
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.getRadioButton(1).isChecked =
                        alertData.limitType2 == "GREATERTHAN"
                } else {
                    binding.panelNonStopDrive.rdConsiderBreak.selectItem(1, true)
                    binding.panelNonStopDrive.rdEtBreakDuration.visibleIf(false)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.visibleIf(false)
                }
            }
            category == 203 -> {
                binding.panelCategory203.rdEtLimitValue.setValueText(alertData.limitValue.toString())
            }
            category == 188 -> {
                binding.panelCategory188.rdEtMinLimit.setValueText(alertData.minLimit.toString())
                // minLimit2 must be non-null, and a non-blank value that is not an integer throws
                // NumberFormatException. The checkbox is only checked for values above zero: "0"
                // leaves it unchecked, while "15" checks it and fills the field.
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
                setValueUnit(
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
            category == 242 || category == 241 || category == 244 || category == 243 || category == 240 || category == 245 -> {
                if (alarmCategoryId == 240 || alarmCategoryId == 245) {
                    setOnOffRadios(
                        alertData.digitalType!!,
                        binding.panelCategory240.rdRbDigitalType.getRadioButton(0),
                        binding.panelCategory240.rdRbDigitalType.getRadioButton(1),
                        binding.panelCategory240.rdRbDigitalType.getRadioButton(2)
                    )
                } else if (alarmCategoryId == 241 || alarmCategoryId == 244) {
                    // Calling toString() on a null limitType gives the string "null", not null, so
                    // limitType is never null after this line.
                    limitType = alertData.limitType.toString()
                    binding.panelSensorRange.etMinLimit.setText(alertData.minLimit)
                    binding.panelSensorRange.etMaxLimit.setText(alertData.maxLimit)

                    betweenNotBetweenDialog.setItems(spinnerItems, limitType)
                    // Only the exact text "BETWEEN" selects the between label. Any other value,
                    // including "null" from a missing limitType, shows not_between.
                    binding.panelSensorRange.rdBetweenCondition.setValueText(getString(if (limitType == "BETWEEN") R.string.between else R.string.not_between))
                } else if (alarmCategoryId == 242) {
                    bindPerTrip(alertData)
                } else if (alarmCategoryId == 243) {
                    binding.panelCategory22.etMinLimit.setText(alertData.minLimit)
                }
                // For all six categories in this branch, the same eye sensor ids are applied to
                // both the single- and multi-select dialogs. The label takes its text from the
                // multi-select one.
                eyeSensorsIds = alertData.eyeSensorsIds
                singleSelEyeSensorDialog.setSelectedId(eyeSensorsIds)
                multiSelectEyeSensorDialog.setSelectedIds(eyeSensorsIds)
                binding.rdEyeSensor.setValueText(multiSelectEyeSensorDialog.name)
            }
            // Category 261 reuses the per-trip radios of panelCategory1.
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
                // Index 0 unchecked, which includes a limitType that is neither value, produces
                // the greater_than wording.
                val status = getString(if (binding.panelGSensor.rdRbLimitType.getRadioButton(0).isChecked) R.string.less_than else R.string.greater_than)
                binding.rdAlertText.setValueText("${getString(R.string.gsensor_label)} $status ${alertData.minLimit}")
            }
        }

        // Action items: 0 SMS, 1 email, 2 notification, 3 immobilize, 4 buzzer
        val sATag = alertData.action?.contains("SMS")
        // The action string is matched by substring, so "SMS" anywhere in it checks the item. A
        // null action makes sATag null, and the !! then throws.
        binding.rdActions.setItemChecked(0, sATag!!)
        alertEnabled = false

        if (binding.rdActions.isItemChecked(0)) {
            // Numbers are comma-separated. Entries already in the selector and empty entries are
            // skipped, so "111,222,111," adds 111 and 222 once each. Each new number goes into the
            // selector items, smsList and the selection together.
            val splitSmsReceiver = alertData.mobileNo!!.split(",").dropLastWhile { it.isEmpty() }
            for (mobileNo in splitSmsReceiver) {
                // smsSelector and its selectorData must exist at this point, or the !! on items
                // throws.
                if (!smsSelector?.selectorData?.items!!
                        .contains(mobileNo) && !mobileNo.equals("", ignoreCase = true)
                ) {
                    smsSelector?.selectorData?.addItem(mobileNo)
                    smsList.add(mobileNo)
                    smsSelector?.selectedItems?.add(mobileNo)
                }
            }
        }

        binding.rdSmsTo.setValueText(smsSelector?.getDisplayText(smsList).toString())

        val immobilizeTag = alertData.action?.contains("IMMOBILIZE")
        binding.rdActions.setItemChecked(3, immobilizeTag!!)
        alertEnabled = false
        binding.rdDuration.setValueText(alertData.queueDuration.toString())

        // The immobilize action (item 3) is only offered for these categories. For every other
        // category it is hidden and forced off, even when the saved action contains IMMOBILIZE.
        if (category == 138 || category == 21 || category == 20 || category == 12 || category == 36 || category == 1 ||
            category == 161 || category == 162 || category == 53 || category == 96 || category == 86 || category == 163
        ) {
            binding.rdActions.showItem(3)
            // The duration row is only visible while immobilize is checked.
            binding.rdDuration.visibility = if (binding.rdActions.isItemChecked(3)) View.VISIBLE else View.GONE
        } else {
            binding.rdActions.hideItem(3)
            binding.rdActions.setItemChecked(3, false)
            binding.rdDuration.visibility = View.GONE
        }

        val buzzerTag = alertData.action?.contains("BUZZER")
        binding.rdActions.setItemChecked(4, buzzerTag!!)
        alertEnabled = false

        // When category is 21, 20, 161 or 162, this also sets rdDuration visibility and overrides
        // what the immobilize block decided, so the duration row then follows the buzzer check
        // alone. In the other branch rdDuration is left as it was.
        if (category == 32 || category == 21 || category == 20 || category == 161 || category == 162) {
            binding.rdActions.showItem(4)
            binding.rdDuration.visibility = if (binding.rdActions.isItemChecked(4)) View.VISIBLE else View.GONE
        } else {
            // Buzzer (item 4) is only offered for these categories and is forced off elsewhere,
            // even when the saved action contains BUZZER.
            binding.rdActions.hideItem(4)
            binding.rdActions.setItemChecked(4, false)
        }

        // action was already required non-null at 495, so this !! cannot be the first to fail.
        val emailTag = alertData.action!!.contains("EMAIL")
        binding.rdActions.setItemChecked(1, emailTag)
        alertEnabled = false

        if (binding.rdActions.isItemChecked(1)) {
            val splitEmail = alertData.email!!.split(",").dropLastWhile { it.isEmpty() }
            // Like the SMS loop: duplicates and empty entries are skipped, and each new address is
            // added to the selector items, emailList and the selection.
            for (email in splitEmail) {
                if (!emailSelector?.selectorData?.items!!
                        .contains(email) && !email.equals("", ignoreCase = true)
                ) {
                    emailSelector?.selectorData?.addItem(email)
                    emailList.add(email)
                    emailSelector?.selectedItems?.add(email)
                }
            }
        }

        binding.rdEmailTo.setValueText(emailSelector?.getDisplayText(emailList).toString())

        val tag = alertData.action!!.contains("NOTIFICATION")
        binding.rdActions.setItemChecked(2, tag)
        alertEnabled = false

        // userId is only replaced when notification is checked, and null becomes "". Otherwise it
        // keeps the value set at 79.
        if (binding.rdActions.isItemChecked(2)) {
            val sendToUser = alertData.userId ?: ""
            userId = sendToUser
        }
        binding.rdAlertText.setValueText(alertData.text.toString())
        entityType = alertData.alertBasedOn
        binding.rdObjectType.setValueText(objectTypeDialog.selectedItem?.name ?: "")
        binding.rdGroupType.setValueText(groupTypeDialog.selectedItem?.name ?: "")

        selectAlertTypeRadio()
        // groupId and endDate take vehicleGroupIds and vehicleTypeIds before updateObjectSelector
        // runs.
        groupId = alertData.vehicleGroupIds
        endDate = alertData.vehicleTypeIds
        updateObjectSelector()
        // Visibility is keyed on the category id as a string, for example "241".
        updateConditionVisibility(alarmCategoryId.toString())
        binding.rdDurationValue.setValueText(alertData.durationValue)
    }

}

package welratec.trakzee.reports.addalert

import android.text.TextUtils
import android.text.TextWatcher
import il.BaseActivity
import il.ItemChangeCallback
import java.util.Calendar
import profile.AddAlertBinding
import rf.SensorType
import welratec.trakzee.models.AddAlertSaveBean
import uf.DateUtils

/**
 * Screen that builds an alert-save request. The form shown depends on alertType, and the values
 * read back depend on it too.
 */
class AddAlertActivity : BaseActivity<AddAlertBinding>(), TextWatcher,
    ItemChangeCallback.ValueChangeListener {

    private var alertType: Int = 0
    private lateinit var startCal: Calendar
    private lateinit var endCal: Calendar
    private var poiId: String? = null
    private var geofenceId: String? = null
    private var selectedPoiId: String? = null
    private lateinit var alertSaveBean: AddAlertSaveBean
    private var selectedStatus: String? = "0"
    private var eyeSensorsIds: String? = null
    private var limitType: String? = null

    // Copies the values entered in the form for the current alert type into the save bean.
    fun collectSaveBean(): AddAlertSaveBean {
        // Default is "single". Branches that read a per-trip radio overwrite it, and types 82 and
        // 261 change this local first.
        var alertPerTrip = "single"
        alertSaveBean.alertPerTrip = alertPerTrip
        // Throws if the name field returns null. An empty name is saved as "" after trimming.
        alertSaveBean.alertName = binding.etAlertName.getValueText()!!.toString().trim()
        // Must not be null when saving. It starts as "0".
        alertSaveBean.validDay = selectedStatus!!
        // startCal and endCal must be initialised before this runs, or the lateinit access throws.
        // Only hour and minute are kept, e.g. 9:05 AM becomes "09:05".
        alertSaveBean.validStartTime = DateUtils.format("HH:mm", startCal.time)
        alertSaveBean.validEndTime = DateUtils.format("HH:mm", endCal.time)

        when (alertType) {
            6, 27, 68, 91, 96, 254 -> {
                // Null or empty input is stored as "". Otherwise surrounding whitespace is
                // trimmed.
                alertSaveBean.minLimit = binding.layoutAlert6.etMinLimit.getValueText().let { if (it.isNullOrEmpty()) "" else it.trim().toString() }
                alertSaveBean.limitType = "GREATERTHAN"
            }
            63, 13 -> {
                alertSaveBean.poiId = poiId
            }
            2 -> {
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
                alertSaveBean.alertGenerationOn = getEventMode(binding.rgAlertGenerationOn.getRadioButton(0), binding.rgAlertGenerationOn.getRadioButton(1))
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert35.rgAlertPerTrip.getRadioButton(0))
            }
            99 -> {
                fillAlertPerTrip(alertSaveBean)
            }
            // Clears the limit fields first so a previous choice cannot leak through. minLimit and
            // limitType stay empty unless the second per-trip option is checked.
            227 -> {
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert227.rgAlertPerTrip.getRadioButton(0))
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
            // maxLimit is written only when the second option is checked. Otherwise the bean keeps
            // its earlier maxLimit. Checking the first option sends "multiple".
            82 -> {
                if (binding.layoutAlert82.rgAlertPerTrip.getRadioButton(1).isChecked) {
                    alertSaveBean.maxLimit = binding.layoutAlert82.etMaxLimit.text.toString().trim()
                }
                alertSaveBean.minLimit = binding.layoutAlert82.etMinLimit.text.toString().trim()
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
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert62.rgAlertPerTrip.getRadioButton(1))
            }
            26, 252 -> {
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert26.rgAlertPerTrip.getRadioButton(0))
                alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert26.rgDigitalType.getRadioButton(0), binding.layoutAlert26.rgDigitalType.getRadioButton(1))
                alertSaveBean.limitValue = binding.layoutAlert26.etLimitValue.getValueText()
            }
            // The humidity sensor type shares this layout with type 5. limitType comes from the
            // field, not from a fixed value.
            5, SensorType.HUMIDITY.id -> {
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
                // Order matters here. The limitType check runs last, so choosing "less than"
                // clears minLimit2, limitType2 and considerBreak even when considerBreak was
                // selected above.
                alertSaveBean.minLimit = binding.layoutAlert97.etMinLimit.text.toString().trim()
                alertSaveBean.maxLimit = binding.layoutAlert97.etMaxLimit.text.toString().trim()
                alertSaveBean.limitValue = binding.layoutAlert97.etLimitValue.getValueText()
            }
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
                // With no break considered, the second limit and its type are sent as "".
                if (binding.layoutAlert146.rgConsiderBreak.getRadioButton(0).isChecked) {
                    alertSaveBean.considerBreak = "true"
                } else {
                    alertSaveBean.considerBreak = ""
                    alertSaveBean.minLimit2 = ""
                    alertSaveBean.limitType2 = ""
                }
                // Only the "greater than" choice keeps the break-related fields set above.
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
            // minLimit and limitType are reset to "", then filled only when the second per-trip
            // option is checked. minLimit2 is not reset on the first option.
            152 -> {
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert152.rgAlertPerTrip.getRadioButton(0))
                alertSaveBean.minLimit = ""
                alertSaveBean.limitType = ""
                if (binding.layoutAlert152.rgAlertPerTrip.getRadioButton(1).isChecked) {
                    alertSaveBean.minLimit = binding.layoutAlert152.etMinLimit.text.toString()
                    alertSaveBean.minLimit2 = binding.layoutAlert152.etMinLimit2.getValueEditText()?.text.toString()
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            // Distance is always included. Checking item 0 adds duration, so deviationBasedOn is
            // "distance" or "distance,duration".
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
                // The first limit's type only.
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
            // The six eye-sensor types share one outer branch, so every one of them sends
            // eyeSensorsIds. The inner when picks the type-specific fields.
            240, 241, 242, 243, 244, 245 -> {
                when (alertType) {
                    240, 245 -> {
                        alertSaveBean.digitalType = getOnOffSwitchValue(binding.layoutAlert240.rgDigitalType.getRadioButton(0), binding.layoutAlert240.rgDigitalType.getRadioButton(1))
                    }
                    241, 244 -> {
                        // These two types read from the layoutAlert5 inputs, not from
                        // layoutAlert240.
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
                alertSaveBean.eyeSensorsIds = eyeSensorsIds
            }
            262 -> {
                alertSaveBean.gSensor = getAxisValue(binding.layoutAlert262.rgGSensor.getRadioButton(0), binding.layoutAlert262.rgGSensor.getRadioButton(1))
                alertSaveBean.limitValue = binding.layoutAlert262.etLimitValue.getValueText().toString()
                alertSaveBean.minLimit = binding.layoutAlert262.etMinLimit.getValueText().toString()
                alertSaveBean.alertPerTrip = getSingleMultiValue(binding.layoutAlert262.rgAlertPerTrip.getRadioButton(0))
                // "Greater than" unless the first limit-type option is checked.
                if (!binding.layoutAlert262.rgLimitType.getRadioButton(0).isChecked) {
                    alertSaveBean.limitType = "GREATERTHAN"
                } else {
                    alertSaveBean.limitType = "LESSTHAN"
                }
            }
            261 -> {
                alertPerTrip = getSingleMultiValue(binding.layoutAlert1.rgAlertPerTrip.getRadioButton(0))
                alertSaveBean.alertPerTrip = alertPerTrip
            }
        }
        // Set for every alert type after the switch. A null or empty alert text is sent as "".
        alertSaveBean.text = if (binding.etAlertText.getValueText().isNullOrEmpty()) "" else binding.etAlertText.getValueText()
        alertSaveBean.durationValue = binding.etDurationValue.getValueText().toString()

        return alertSaveBean
    }

}

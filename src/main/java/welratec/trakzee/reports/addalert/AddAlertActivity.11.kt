package welratec.trakzee.reports.addalert

import android.text.Editable
import android.text.TextWatcher
import base.BaseActivity
import base.ItemChangeCallback
import com.tracking.fleetnav.R
import profile.AddAlertBinding
import model.SensorType

/**
 * One listener watches every value field across all alert panels. buildAlertText works out which
 * panel fired from the Editable alone.
 */
class AddAlertActivity : BaseActivity<AddAlertBinding>(), TextWatcher,
    ItemChangeCallback.ValueChangeListener {

    /**
     * Prefix given to every alert text builder call. It is also the fallback label when nothing
     * matches.
     */
    private var searchText = ""
    /**
     * Compared with SensorType.HUMIDITY to choose the unit shown for the temperature panel's
     * range.
     */
    private var alertType2: Int = 0
    /**
     * Shown in parentheses as the unit suffix for the idle and night driving alert texts.
     */
    private val lockedPanelId: String

    /**
     * Runs after any watched field changes and rewrites the alert label from that field's current
     * value.
     */
    override fun afterTextChanged(editable: Editable) {
        var alertText = buildAlertText(editable)
        // When the text is null or empty, the label shows just searchText rather than a blank
        // value.
        alertText = if (alertText.isNullOrEmpty()) searchText else alertText
        binding.alertTextView.setValueText(alertText)
    }

    // Builds the alert description for the input field whose text has just changed.
    private fun buildAlertText(editable: Editable): String {

        // Returns an empty string when no field matches. afterTextChanged then falls back to
        // searchText.
        return when {

            // Each branch compares the hash of a field's text with the hash of the changed
            // Editable, because one TextWatcher serves every panel. The first match wins, so
            // moving a branch changes which panel claims a shared hash. In Kotlin a null
            // valueEditText hashes to 0, while fields read with text!! throw if their text is
            // null.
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

            (binding.panelIdle.edMinutesIdle.text!!.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getMaskedValueAlertText(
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
                // Humidity uses the relative humidity unit wrapped as "( unit )". Every other
                // sensor type uses the centigrade string unwrapped.
                val measureUnit =
                    if (alertType2 == SensorType.HUMIDITY.getType()) "( ${getString(R.string.relative_humidity_unit)} )" else getString(
                        R.string.centegrate
                    )
                // The condition comes from tempCondition and is read with !!, so an unset
                // condition throws here. Whichever end of the range changed, both start and end
                // fields are passed.
                getAlertTextBuilder().getRangeAlertText(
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
                getAlertTextBuilder().getRangeAlertText(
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

            (binding.panelExternalLowBattery.etLowExtrlBtryValue.text.hashCode() == editable.hashCode()) -> getAlertTextBuilder().getMaskedValueAlertText(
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

            // This branch builds its text inline instead of calling the alert text builder, so
            // searchText is not part of its result.
            binding.panelGSensor.edGSensorValue.valueEditText?.text.hashCode() == editable.hashCode() -> {

                // Option 0 of gSensorCondition means "less than". Any other choice, including none
                // checked, gives "greater than".
                val condition = if (binding.panelGSensor.gSensorCondition.getOptionAt(0).isChecked) {
                    getString(R.string.less_than)
                } else getString(R.string.greater_than)
                // The text is the label, the condition and the raw value, joined by single spaces,
                // with no unit suffix.
                getString(R.string.gsensor_label) + " " + condition + " " + binding.panelGSensor.edGSensorValue.valueText
            }

            else -> ""
        }
    }

}

package welratec.trakzee.reports.addalert

import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import base.BaseActivity
import base.ItemChangeCallback
import base.PickerView
import com.tracking.fleetnav.R
import extensions.setEnabledState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import network.Resource
import profile.AddAlertBinding
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems
import utils.Checker

class AddAlertActivity : BaseActivity<AddAlertBinding>(), TextWatcher,
    ItemChangeCallback.ValueChangeListener {

    private var alertType: Int = 0
    private var hasChanges: Boolean = false
    private lateinit var groupTypeDialog: PickerView
    private lateinit var objectTypeDialog: PickerView
    private var alertName: String? = null
    private var alertType2: Int = 0
    private var poiId: String? = null
    private var geofenceId: String? = null
    private var selectedPoiId: String? = null
    private var isValid: Boolean = false
    private lateinit var alertSaveBean: AddAlertSaveBean
    private var vehicleItems: ArrayList<VehicleItems> = ArrayList()
    private var branchId: String = "0"
    private var vehicleId: String = "0"
    private var groupId: String = ""
    private var endDate: String = ""
    private var entityType: String = "vehicle"
    private var defaultAlertName: String? = null
    private val poiTypeList = ArrayList<POITypeBean>()
    private var groupSpinnerItems = ArrayList<SpinnerItem>()
    private var allEventEnabled: Boolean = false

    private fun buildWeekDays(): ArrayList<SpinnerItem> {
        // The list is rebuilt on every call and replaces the field. Id "0" is everyday, and "1" to
        // "7" run from Sunday to Saturday.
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

    private fun updateDurationVisibility(show: Boolean, typeId: String = "0") {
        binding.rdNoOfAlertDuration.visibility = if (show) View.VISIBLE else View.GONE
        // This first hides both condition rows and re-derives them from typeId, so the duration
        // visibility set just above is always overridden by it.
        updateConditionVisibility(typeId)

        binding.rdNoOfAlert.visibility = if (show) View.VISIBLE else View.GONE
        // Type 117 never shows the condition row. toInt throws NumberFormatException if typeId is
        // not numeric.
        if (typeId.toInt() != 117) {
            binding.rdNoOfAlertCondition.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            binding.rdNoOfAlertCondition.visibility = View.GONE
        }
    }

    private fun parseDate(pattern: String, value: String?): Date? {
        // A null value gives null. Text that does not fit the pattern throws ParseException, and
        // parsing uses the device's default locale.
        return if (value != null) SimpleDateFormat(pattern, Locale.getDefault()).parse(value) else null
    }

    private fun updateObjectSelector() {
        // Both selectors are hidden first so only the one matching entityType is shown. Any other
        // value leaves the vehicle list untouched.
        entityType = getSelectedVehicleFilterType()
        binding.rdtObjectGroup.visibility = View.GONE
        binding.rdtObjectType.visibility = View.GONE

        when (entityType) {
            "vehicle_group" -> {
                binding.rdtObjectGroup.visibility = View.VISIBLE
                val groupItems = buildGroupItems()
                groupTypeDialog.setItems(groupItems, "0")
                // The list is seeded with "0", then the stored groupId selection overrides it.
                groupTypeDialog.getSearchView()?.setSelectedValue(groupId)
                binding.rdtObjectGroup.setValueText(groupTypeDialog.getSelectedLabel())
                filterVehiclesByGroup()
            }

            "vehicle_type" -> {
                binding.rdtObjectType.visibility = View.VISIBLE
                objectTypeDialog.setItems(getVehicleTypeItems(), "0")
                objectTypeDialog.getSearchView()?.setSelectedValue(endDate)
                binding.rdtObjectType.setValueText(objectTypeDialog.getSelectedLabel())
                filterVehiclesByType()
            }

            "vehicle" -> {
                // The cast works because Kotlin's map returns an ArrayList.
                populateVehicleSpinner(vehicleItems.map { SpinnerItem(it.vehicleId, it.vehicleNo) } as ArrayList<SpinnerItem>)
            }
        }
    }

    private fun updateAlertFields(show: Boolean, bean: AddAlertSaveBean) {
        when (alertType2) {
            7 -> {
                binding.panelNightDriving.rdTvNightDrivingValue.visibility = if (show) View.VISIBLE else View.GONE
                binding.panelNightDriving.layStartEnd.visibility = if (show) View.VISIBLE else View.GONE

                // The default count option is only applied before any user change and when
                // all-event mode is off.
                if (!hasChanges && !allEventEnabled) {
                    binding.rdNoOfAlert.selectPosition(1, true)
                }
            }

            53 -> {
                // The default is applied only while hasChanges is false, so re-showing the panel
                // keeps the user's choice.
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
                // This row is shown when show is false, the opposite of the fields below.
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
                // considerBreak is matched ignoring case, but limitType2 must match exactly. Any
                // other limitType2 leaves both radio buttons unchecked.
                if (bean.considerBreak.equals("true", true)) {
                    binding.panelNonStopDrive.rdEtBreakDuration.setEnabledState(true)
                    binding.panelNonStopDrive.rdRbBreakDurationCondition.setEnabledState(true)
                    binding.panelNonStopDrive.rdRbIsConsiderBreak.selectPosition(0, true)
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

    private fun updateRadioButtonState() {
        val button = binding.rdRgAlertType.getRadioButton(1)
        // Option 1 is only available when branchId is "0". Otherwise groupId is cleared so no
        // group filter carries over.
        if (branchId.equals("0", true)) {
            button.isEnabled = true
            button.setTextColor(ContextCompat.getColor(this, R.color.colorThemeFont))
        } else {
            button.isEnabled = false
            button.setTextColor(ContextCompat.getColor(this, R.color.colorDisable))
            groupId = ""
        }
    }

    private fun updateConditionVisibility(typeId: String?) {
        binding.rdNoOfAlertDuration.visibility = View.GONE
        binding.rdNoOfAlertCondition.visibility = View.GONE

        // A null typeId is read as 0, which matches no case, so both rows stay hidden.
        when ((typeId ?: "0").toInt()) {
            7, 12, 99, 117, 152 -> {
                if (allEventEnabled) {
                    // This needs alertSaveBean to be initialised whenever allEventEnabled is true,
                    // otherwise the lateinit access throws.
                    if (alertSaveBean.digitalType3 == "0") {
                        binding.rdNoOfAlertCondition.selectPosition(0, true)
                    } else {
                        binding.rdNoOfAlertDuration.visibility = View.VISIBLE
                        binding.rdNoOfAlertCondition.selectPosition(1, true)
                    }

                    // digitalType2 is checked after digitalType3, so a non-"0" value here hides
                    // the duration row even if it was shown at the step above.
                    if (alertSaveBean.digitalType2 == "0") {
                        binding.rdNoOfAlert.selectPosition(0, true)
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
     * min comes from the end field and max from the start field, and the messages follow that
     * mapping. When no branch matches, the current isValid is returned unchanged.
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

            // This compares text, so "05" and "5" get past it to the numeric check.
            max == min -> {
                showMessage(getString(R.string.values_should_not_be_same))
                isValid = false
            }

            // The message fires when start is above end, for example start 10 and end 5. toInt
            // throws on non-numeric or out-of-range text.
            max.toInt() > min.toInt() -> {
                showMessage(getString(R.string.minimum_limit_can_not_be_greater_than_maximum_limit))
                isValid = false
            }
        }
        return isValid
    }

    private fun filterVehiclesByGroup() {
        // groupId is comma-separated, and "" means no group filter.
        val groupIds = groupId.split(",")
        val filteredVehicles: ArrayList<SpinnerItem> = if (groupId == "") {
            vehicleItems.map { SpinnerItem(it.vehicleId, it.vehicleNo) } as ArrayList<SpinnerItem>
        } else {
            val temp = ArrayList<SpinnerItem>()
            for (item in vehicleItems) {
                for (group in item.extraInfo.groupInfo) {
                    // A vehicle is added once for each of its groups that matches, so one vehicle
                    // can appear more than once.
                    if (groupIds.contains(group.spinnerId)) {
                        temp.add(SpinnerItem(item.vehicleId, item.vehicleNo))
                    }
                }
            }
            temp
        }
        populateVehicleSpinner(filteredVehicles)
    }

    private fun handlePoiTypesResult(result: Resource<ArrayList<POITypeBean>>) {
        // Progress is hidden for both success and error.
        hideProgress()
        when (result) {
            is Resource.Success -> {
                val poiTypes = result.data

                // The list is cleared first so a repeated load replaces the entries rather than
                // appending to them.
                poiTypeList.clear()

                poiTypeList.addAll(poiTypes)
            }

            is Resource.Error -> showError(result.message)
        }
    }

    private fun filterVehiclesByType() {
        // In this selector endDate holds the chosen vehicle type ids. Each vehicle is matched by
        // whether that string contains its type id.
        val filteredVehicles: ArrayList<SpinnerItem> = if (endDate == "") {
            vehicleItems.map { SpinnerItem(it.vehicleId, it.vehicleNo) } as ArrayList<SpinnerItem>
        } else {
            vehicleItems
                .filter { endDate.contains(it.extraInfo.vehicleTypeInfo.spinnerId) }
                .map { SpinnerItem(it.vehicleId, it.vehicleNo) } as ArrayList<SpinnerItem>
        }
        populateVehicleSpinner(filteredVehicles)
    }

}

package welratec.trakzee.reports.addalert

import android.content.Intent
import android.net.Uri
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import profile.AddAlertBinding
import com.tracking.fleetnav.R
import com.welratec.report.detail.core.ReportRadioButton
import common.PickerView
import common.SelectorView
import common.CheckBoxGroup
import common.BaseActivity
import common.ItemChangeCallback
import dialog.IdleValueDialog
import java.util.ArrayList
import java.util.Objects
import kotlin.jvm.internal.Ref
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems
import util.DialogUtil

class AddAlertActivity() : BaseActivity<AddAlertBinding>(), TextWatcher,
    ItemChangeCallback.ValueChangeListener {

    companion object

    private var generalPanel: PickerView? = null
    private var alertTypeDialog: CheckBoxGroup? = null
    private var alertFilter: CheckBoxGroup? = null
    private var deviceSpinner: PickerView? = null
    private var typePicker: PickerView? = null
    private var alertType: Int = 0
    private var alertType2: Int = 0
    private var poiId: String? = null
    private var geofenceId: String? = null
    private var selectedPoiId: String? = null
    private var isValid: Boolean = false
    private var dataLoaded: Boolean = false

    private lateinit var alertSaveBean: AddAlertSaveBean

    private var smsDialog: SelectorView? = null
    private var emailDialog: SelectorView? = null
    private lateinit var alEmail: ArrayList<String>
    private lateinit var alSms: ArrayList<String>
    private var helpMenuItem: MenuItem? = null

    private var durationList: CheckBoxGroup? = null
    private var selectedAlertName: String? = null
    private var vehicleItems: ArrayList<VehicleItems> = arrayListOf()
    /**
     * "0" is the id that populateVehicleSpinner gives to the "All" entry.
     */
    private var vehicleId: String = "0"
    private var selectedStatus: String = "0"
    private var groupId: String = ""
    private var endDate: String = ""
    private var entityType: String = "vehicle"
    private val lockedPanelId: String
    private var userId: String? = null
    private var helpUrl: String? = null
    private val allowedAlertTypes: String
    private var limitType: String? = null
    private var defaultAlertName: String? = null
    private var allEventEnabled: Boolean = false

    /**
     * The "All" entry is inserted at index 0 of the caller's list with id "0", which matches the
     * default vehicleId. So an unset vehicle shows as "All".
     */
    private fun populateVehicleSpinner(list: ArrayList<SpinnerItem>) {
        val all = getString(R.string.all)
        list.add(0, SpinnerItem(id = "0", value = all))
        generalPanel?.apply {
            setItems(list, vehicleId)
            getAdapter()?.setSelectedId(vehicleId)
        }
        // When there is no panel or nothing is selected, the label falls back to the "All" text.
        getBinding().tvVehicle.setValueText(generalPanel?.getSelectedText() ?: getString(R.string.all))
    }

    /**
     * The selected option is stored in digitalType2 before visibility is recomputed, so the
     * refresh sees the new value.
     */
    private fun onReportTypeChanged(activity: AddAlertActivity, group: RadioGroup, i: Int) {
        activity.alertSaveBean.digitalType2 = activity.getRadioValue(activity.getBinding().rdNoOfAlert)
        activity.updateConditionVisibility(activity.alertType2.toString())
    }

    /**
     * This follows the same order as the report type, but the value goes to digitalType3.
     */
    private fun onConditionChanged(activity: AddAlertActivity, group: RadioGroup, i: Int) {
        activity.alertSaveBean.digitalType3 = activity.getRadioValue(activity.getBinding().rdNoOfAlertCondition)
        activity.updateConditionVisibility(activity.alertType2.toString())
    }

    private fun scrollToPanelB(activity: AddAlertActivity) {
        // scrollTo takes pixels, so this stops 50 px below the bottom of the SMS recipients field.
        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().smsRecipients.bottom + 50)
    }

    private fun onAlertTypeChanged(activity: AddAlertActivity, group: RadioGroup, checkedId: Int) {
        val selectedButton = group.findViewById<RadioButton>(checkedId)
        // isPressed is true only while the user is touching the button, so a check set from code
        // does not wipe the chosen object.
        val isUserClick = selectedButton.isPressed

        // A user tap resets the object, vehicle and end date to their defaults, and the object
        // selector is rebuilt for the new alert type.
        if (isUserClick) {
            activity.groupId = ""
            activity.vehicleId = "0"
            activity.endDate = ""
            activity.updateObjectSelector()
        }
    }

    private fun scrollToPanelC(activity: AddAlertActivity) {
        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().emailRecipients.bottom + 50)
    }

    private fun onJobStatusChanged(activity: AddAlertActivity, group: RadioGroup, i: Int) {
        val isJobStatusOn = activity.getEventMode(
            activity.getBinding().rdJobStatus.getRadioButton(0),
            activity.getBinding().rdJobStatus.getRadioButton(1)
        ).equals("on_job", ignoreCase = true)

        // On-job turns all-event mode off and any other mode turns it on. Either way the alert
        // fields are refreshed with the new flag.
        if (isJobStatusOn) {
            activity.allEventEnabled = false
            activity.updateAlertFields(
                allEventEnabled = activity.allEventEnabled,
                alertSaveBean = activity.alertSaveBean
            )
        } else {
            activity.allEventEnabled = true
            activity.updateAlertFields(
                allEventEnabled = activity.allEventEnabled,
                alertSaveBean = activity.alertSaveBean
            )
        }
        activity.updateConditionVisibility(activity.alertType2.toString())
    }

    private fun scrollToPanelD(activity: AddAlertActivity) {
        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().channelOptions.bottom + 50)
    }

    /**
     * schedule is shared with showScheduleDialog, so the message shown there follows the last mode
     * chosen here.
     */
    private fun onScheduleChanged(
        activity: AddAlertActivity,
        schedule: Ref.ObjectRef<String>,
        group: RadioGroup,
        i: Int
    ) {
        // The tag is compared to boxed Ints 0 and 1. Any other tag leaves the label, the repeat
        // row and the schedule value unchanged.
        val selectedButton = group.findViewById<ReportRadioButton>(i).tag
        when {
            selectedButton == 0 -> {
                activity.getBinding().scheduleLayout.tvTimeLabel.text = activity.getString(R.string.schedule_time)
                activity.getBinding().scheduleLayout.repeatContainer.visibility =
                    View.GONE
                // A one-time schedule hides the repeat row and uses the plain time label.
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

    private fun scrollToPanelE(activity: AddAlertActivity) {
        // This scrolls to the same position as scrollToPanelD.
        activity.getBinding().scrollView.scrollTo(0, activity.getBinding().channelOptions.bottom + 50)
    }

    private fun updateGSensorText(activity: AddAlertActivity, group: RadioGroup, i: Int) {
        val gSensorType = group.findViewById<ReportRadioButton>(i).tag
        val activityCover = activity.getBinding().gSensorPanel
        val tx = activityCover.gSensorValue.valueText
        val isValueEmpty = tx.isNullOrEmpty()
        when {
            gSensorType == 0 -> {
                // With no value entered, the summary keeps its previous text instead of showing a
                // dangling comparison.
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

    private fun openUrl(url: String) =
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * The dialog is prefilled with the current schedule title text.
     */
    private fun showScheduleDialog(activity: AddAlertActivity, schedule: Ref.ObjectRef<String>, v: View) {
        val prefillSelect = activity.getBinding().scheduleLayout.tvScheduleTitle.text.toString()
        IdleValueDialog(activity, prefillSelect, schedule.element).show()
    }

    /**
     * The repeat dialog always uses the fixed "repeat every" message, whatever the schedule mode
     * is.
     */
    private fun showRepeatDialog(activity: AddAlertActivity, v: View) {
        val prefillSelect = activity.getBinding().scheduleLayout.tvTimeLabel.text.toString()
        val message = activity.getString(R.string.add_alert_location_repeat_every_lebal_value)
        IdleValueDialog(activity, prefillSelect, message).show()
    }

    /**
     * Tags map 0 to SMS, 1 to email, 2 to channel options and 3 to duration. Any other tag is
     * ignored.
     */
    private fun onAlertToggle(activity: AddAlertActivity, v: CompoundButton, isChecked: Boolean) {
        val tag = v.tag
        when {
            tag == 0 -> {
                if (isChecked) {
                    activity.getBinding().smsRecipients.visibility = View.VISIBLE
                    // The scroll is posted so that it runs after layout has applied the new
                    // visibility.
                    activity.getBinding().scrollView.post { activity.getBinding().scrollView.u(View.FOCUS_DOWN) }
                } else {
                    // Turning SMS off drops the picked recipients as well as hiding the field, so
                    // none are kept for saving.
                    activity.smsDialog?.getAdapter()?.clearSelection()
                    activity.alSms.clear()
                    activity.getBinding().smsRecipients.setValueText("")
                    activity.getBinding().smsRecipients.visibility = View.GONE
                }
            }

            tag == 1 -> {
                if (isChecked) {
                    activity.getBinding().scrollView.post { activity.getBinding().scrollView.u(View.FOCUS_DOWN) }
                    activity.getBinding().emailRecipients.visibility = View.VISIBLE
                } else {
                    // Email follows the same rule as SMS: unchecking clears the adapter selection,
                    // the list and the shown text.
                    activity.emailDialog?.getAdapter()?.clearSelection()
                    activity.alEmail.clear()
                    activity.getBinding().emailRecipients.setValueText("")
                    activity.getBinding().emailRecipients.visibility = View.GONE
                }
            }

            tag == 2 -> {
                if (isChecked) {
                    activity.getBinding().channelOptionsHeader.visibility = View.VISIBLE
                    activity.getBinding().channelOptions.visibility = View.VISIBLE
                    activity.getBinding().scrollView.post { activity.getBinding().scrollView.u(View.FOCUS_DOWN) }
                } else {
                    activity.getBinding().channelOptionsHeader.visibility = View.GONE
                    activity.getBinding().channelOptions.visibility = View.GONE
                }
            }

            tag == 3 -> {
                if (isChecked) {
                    activity.getBinding().rdDuration.visibility = View.VISIBLE
                    activity.getBinding().scrollView.post { activity.getBinding().scrollView.u(View.FOCUS_DOWN) }
                } else {
                    activity.getBinding().rdDuration.visibility = View.GONE
                }
            }

            else -> {}
        }
    }

    private fun validateMinuteLimit(): Boolean {
        applyEmptyHintMasked(
            getBinding().minuteLimitPanel.etMinuteLimit,
            getString(R.string.error_minute_limit),
            false
        )
        // The format check runs only if isValid is still true after the empty-field check, so only
        // one message is shown.
        if (isValid) {
            if (!getInputHelper().isValidFormat(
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
     * The limit is checked only when the second percentage option is selected. Otherwise isValid
     * is returned as it already stands.
     */
    private fun validatePercentageLimit(): Boolean {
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

    private fun confirmDiscardChanges() {
        try {
            DialogUtil.showConfirmDialog(
                this,
                getString(R.string.discard_changes),
                getString(R.string.discard_changes_label),
                getString(R.string.save),
                getString(R.string.discard),
                false,
                object : DialogUtil.ConfirmListener {
                    override fun onSave() {
                        // Saving from this dialog runs the same validation as a normal save. An
                        // invalid form stays open.
                        if (validateInput())
                            // alertType2 is compared as text, for example 5 matches "5", to decide
                            // whether the collected save bean is passed.
                            if (allowedAlertTypes.equals(alertType2.toString())) {
                                saveAlert(collectSaveBean())
                            } else {
                                saveAlert()
                            }
                    }

                    // Discarding switches the alert off before leaving the screen.
                    override fun onDiscard() {
                        setAlertEnabled(this@AddAlertActivity, false)
                        onBackPressed()
                    }
                },
            )
        } catch (e_: Exception) {
            e_.printStackTrace()
        }
    }

    private fun onExternalBatteryChanged(
        activity: AddAlertActivity,
        temp: RadioGroup,
        selectedId: Int
    ) {
        try {
            // The threshold row is hidden first, so a tag other than 1 always leaves it hidden.
            activity.getBinding().panelExternalLowBattery.lowBatteryValueContainer.visibility = View.GONE
            // A button without a tag throws here, and the catch below logs it without changing the
            // summary.
            val external = temp.findViewById<ReportRadioButton>(selectedId).tag
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Int")
            when (external as Int) {
                // Tag 0 is a plain event: the summary reads "<event type> event".
                0 -> {
                    activity.getBinding().panelExternalLowBattery.lowBatteryValueContainer.visibility = View.GONE
                    activity.getBinding()
                        .conditionSummary.setValueText("${activity.getBinding().tvEventType.getValueText()} ${activity.getString(R.string.event)}")
                }

                // Tag 1 shows the threshold input, and the summary becomes a "less than" condition
                // with a percentage suffix.
                1 -> {
                    activity.getBinding().panelExternalLowBattery.lowBatteryValueContainer.visibility = View.VISIBLE
                    val value = activity.getInputHelper().buildConditionText(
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
}

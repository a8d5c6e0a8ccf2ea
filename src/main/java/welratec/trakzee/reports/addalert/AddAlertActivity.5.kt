package welratec.trakzee.reports.addalert

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TimePicker

import com.kaopiz.kprogresshud.KProgressHUD
import com.tracking.fleetnav.R
import com.welratec.report.detail.core.ReportRadioButton
import com.vicmikhailau.maskededittext.MaskedEditText

import common.BaseActivity
import common.CheckBoxGroup
import common.PickerView
import common.SelectorView
import common.ValueInputDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Objects

import api.ApiResponse
import profile.AddAlertBinding
import dialogs.IdleValueDialog
import network.ApiObserver
import utils.DateUtils
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.widget.PasswordTextInputEditText
import views.ValueEditText

/**
 * Screen for creating or loading an alert. It also acts as the TextWatcher and the value listener
 * for its own input dialogs.
 */
class AddAlertActivity : BaseActivity<AddAlertBinding>(),
    TextWatcher, ValueInputDialog.ValueChangeListener {

    private var npaProgressHud: KProgressHUD? = null

    private var alertType: Int = 0
    private var ruleTypeValue: String? = null

    private var vehicleItems: ArrayList<VehicleItems> = ArrayList()

    private var alertId: String? = null
    private lateinit var startCal: Calendar
    private lateinit var endCal: Calendar
    private var startTimeSetListener: TimePickerDialog.OnTimeSetListener? = null
    private var endTimeSetListener: TimePickerDialog.OnTimeSetListener? = null
    private var alertTypeSelector: SelectorView? = null
    private var vehicleSelector: SelectorView? = null
    private var vehicleGroupSelector: SelectorView? = null
    private var vehicleTypeSelector: SelectorView? = null
    private var weekDaySelector: SelectorView? = null
    private var geofenceSelector: SelectorView? = null
    private var vehiclePicker: PickerView? = null
    private var groupPicker: PickerView? = null
    private var actionCheckBoxGroup: CheckBoxGroup? = null
    private var dayCheckBoxGroup: CheckBoxGroup? = null
    private var limitValue: String? = null
    /**
     * The validate*Field methods only ever set this to false and never back to true, so it holds
     * true only if it was set so before a round of checks.
     */
    private var isValid: Boolean = false
    private lateinit var alertSaveBean: AddAlertSaveBean
    private var selectedIds: ArrayList<String>? = null
    private var objectId: String = "0"
    private var timeFormat: String? = null
    private var allEventEnabled: Boolean = false

    /**
     * A cleared group sends checkedId -1, findViewById returns null and reading tag throws. A
     * missing or non-Int tag, or a null value field, also throws. The catch turns each of these
     * into a logged no-op. Tags other than 0 and 1 change nothing.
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
                    val text = alertTextBuilder.buildLimitText(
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
     * With status true the field is reset to a grey hint. With status false an empty field gets
     * the other hint colour and fails validation. Objects.requireNonNull throws if the field or
     * its text is null on that path.
     */
    private fun validateMaskedField(et_mobileNumber: MaskedEditText?, hint: String, status: Boolean) {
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
     * Unlike the percentage handler, every tag other than 0 takes the value branch here.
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
                val text = alertTextBuilder.buildLimitText(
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
     * Same rules as validateMaskedField, for a ValueEditText.
     */
    private fun validateValueField(et_mobileNumber: ValueEditText?, hint: String, status: Boolean) {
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
                // Clearing the text keeps a hidden field from carrying a stale value.
                binding.layoutOptional.tvOptionalValue.setValueText("")
            }
        }
    }

    /**
     * Same rules as validateMaskedField, for a password field.
     */
    private fun validatePasswordField(et_mobileNumber: PasswordTextInputEditText?, hint: String, status: Boolean) {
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
     * Tag 0 shows the value and unit views and every other tag hides them. onLimitTypeChanged
     * hides both unconditionally.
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
     * Empty text shows the hint as a message and fails. Otherwise a parsed value below 10 fails,
     * so 9 fails and 10 passes. Text that is not an integer makes parseInt throw.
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
     * The tag is compared without a cast, so a tag that is neither 0 nor 1 leaves the limit type
     * unchanged. The value and unit views are still hidden.
     */
    private fun onLimitTypeChanged(group: RadioGroup, checkedId: Int) {
        val tag = group.findViewById<ReportRadioButton>(checkedId).tag
        if (tag == 0) {
            alertSaveBean.setLimitType("LESSTHAN")
            binding.layoutLimit.cbLimitOptions.getButtonAt(0).isEnabled = false
            binding.layoutLimit.cbLimitOptions.getButtonAt(1).isEnabled = false
            // Options 0 and 1 are unchecked as well as disabled, so no hidden selection survives
            // "LESSTHAN". Switching back to "GREATERTHAN" re-enables them but leaves them
            // unchecked.
            binding.layoutLimit.cbLimitOptions.getButtonAt(0).isChecked = false
            binding.layoutLimit.cbLimitOptions.getButtonAt(1).isChecked = false
        } else if (tag == 1) {
            alertSaveBean.setLimitType("GREATERTHAN")
            binding.layoutLimit.cbLimitOptions.getButtonAt(0).isEnabled = true
            binding.layoutLimit.cbLimitOptions.getButtonAt(1).isEnabled = true
        }
        binding.layoutLimit.viewLimitValue.visibility = View.GONE
        binding.layoutLimit.viewLimitUnit.visibility = View.GONE
    }

    /**
     * Checkbox positions 0 to 4 map to fixed codes and are joined in that order. For example,
     * boxes 0 and 2 checked give "SMS,NOTIFICATION". With nothing checked the result is an empty
     * string.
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
        // Only hour and minute change. The date and seconds already in startCal are kept.
        startCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        startCal.set(Calendar.MINUTE, minute)
        binding.tvStartTime.setValueText(
            SimpleDateFormat(timeFormat, Locale.getDefault()).format(startCal.time)
        )
    }

    // Applies the picked end time and shows it in the end time field
    private fun onEndTimeSet(picker: TimePicker, hourOfDay: Int, minute: Int) {
        // Only hour and minute change. The date and seconds already in endCal are kept.
        endCal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        endCal.set(Calendar.MINUTE, minute)
        binding.tvEndTime.setValueText(
            SimpleDateFormat(timeFormat, Locale.getDefault()).format(endCal.time)
        )
    }

    /**
     * Falls back to "vehicle" when no object type button is checked.
     */
    private fun getSelectedObjectType(): String {

        var value ="vehicle";
        if (binding.rdObjectType.getButtonAt(0).isChecked) {
            value ="vehicle"
        } else if (binding.rdObjectType.getButtonAt(1).isChecked) {
            value = "vehicle_group"
        } else if (binding.rdObjectType.getButtonAt(2).isChecked) {
            value ="vehicle_type"
        }
        return value

    }

    private fun showIdleValueDialog(view: View) {
        IdleValueDialog(
            this,
            binding.layoutIdle.tvIdleValue.text.toString(),
            getString(R.string.add_alert_idle_value_label_value)
        ).show()
    }

    private fun onScheduleTimeClick(view: View) {
        handleClick(view)
    }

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
                // The date is picked first, and its dialog then opens the time dialog. The time
                // dialog's callback writes the combined "dd-MM-yyyy HH:mm" text, so cancelling the
                // time step leaves the field unchanged.
                DatePickerDialog(
                    this,
                    { view, year, monthOfYear, dayOfMonth ->
                        calendar.set(Calendar.YEAR, year)
                        // DatePicker months are zero-based, like Calendar.MONTH, so monthOfYear is
                        // stored without adjustment.
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        calendar.set(Calendar.MONTH, monthOfYear)
                        date = DateUtils.formatDate("dd-MM-yyyy", calendar.timeInMillis)
                        // The time dialog starts at the hour and minute read before any picking
                        // and uses the 24-hour mode.
                        TimePickerDialog(
                            this, TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                                calendar.set(Calendar.MINUTE, minute)
                                time = DateUtils.formatDate("HH:mm", calendar.timeInMillis)
                                binding.layoutSchedule.edScheduleTime.setText(
                                    DateUtils.formatDateTime(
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
                    // The minimum is taken from calendar when the dialog is built, which blocks
                    // days before the current one.
                    datePicker.minDate = calendar.timeInMillis
                    show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 240 and 245 map to index 1. Every other value, including 0, maps to 0.
     */
    private fun getLimitTypeIndex(index: Int): Int {
        return when (index) {
            240 -> 1
            245 -> 1
            else -> 0
        }
    }

    /**
     * Without a connection only the dialog is shown and no request is sent. hideLoading runs from
     * onComplete.
     */
    private fun loadAlertDetail() {
        if (isInternetAvailable()) {
            npaProgressHud?.o()
            apiService.getAlertDetail(sessionHelper.getUserId(), alertId)
                .T(sb.a_2.b()).K(cb.a_2.a()).c(object :
                    ApiObserver<ApiResponse<AddAlertSaveBean>>(
                        this
                    ) {
                    override fun onComplete() {
                        super.onComplete()
                        hideLoading()
                    }

                    override fun onSuccess(response: ApiResponse<AddAlertSaveBean>) {
                        try {
                            val data = response.data
                            // A response with null data leaves alertSaveBean and the form as they
                            // were.
                            if (data != null) {
                                alertSaveBean = data
                                populateAlertForm(data)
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
     * Only alert types 1, 7, 33, 53 and 146 show the "alert based on" group. For every other type
     * the group is hidden and allEventEnabled keeps its previous value.
     */
    fun updateAlertBasedOn(jobSelected: Boolean, bean: AddAlertSaveBean) {
        when (alertType) {
            1, 7, 33, 53, 146 -> {
                binding.rdOpelAlertBasedOn.visibility = View.VISIBLE
                if (jobSelected) {
                    setJobRadios(
                        bean.getAlertGenerationOn(),
                        binding.rdOpelAlertBasedOn.getButtonAt(0),
                        binding.rdOpelAlertBasedOn.getButtonAt(1)
                    )

                    // The match ignores case, so "ALL_EVENT" also enables all-event mode.
                    if (bean.getAlertGenerationOn()
                            .equals("all_event", ignoreCase = true)
                    ) {
                        allEventEnabled = true
                        // updateAlertFields receives the activity's alertSaveBean rather than
                        // bean. The lateinit field must already be set, or reading it throws.
                        updateAlertFields(true, alertSaveBean)
                    } else {
                        allEventEnabled = false
                        updateAlertFields(false, alertSaveBean)
                    }
                } else {
                    // Without a job selection, button 1 is checked and all-event mode is forced
                    // on.
                    binding.rdOpelAlertBasedOn.setCheckedAt(1, true)
                    allEventEnabled = true
                    updateAlertFields(true, alertSaveBean)
                }
            }
            else -> {
                binding.rdOpelAlertBasedOn.visibility = View.GONE
            }
        }
    }


}

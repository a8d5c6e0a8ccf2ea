/*
 * Builds a form for creating, editing or deleting a scheduled device command, or for sending one
 * right away to a single vehicle, and posts it as JSON through apiService. The data loads as a
 * chain. In edit mode loadScheduleCommand fills the id fields first. loadCompanies then picks a
 * company and starts loadDeviceTypes and loadConditions, and loadDeviceTypes starts loadVehicles
 * and loadCommands. Each list goes into a CheckBoxGroup or PickerView dialog, whose selection
 * listener writes back into the activity's id fields. The schedule type in scheduleFor decides
 * which execution rows refreshExecutionViews shows and which execution keys saveSchedule fills. In
 * single-vehicle mode most rows are hidden, and after a save a CountDownTimer polls the view model
 * for the device's reply and shows it in a status dialog.
 */
package welratec.trakzee.reports.schedulecommand

import adapter.ConditionAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiResponse
import com.google.gson.JsonObject
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.tracking.fleetnav.R
import il.BaseActivity
import il.CheckBoxGroup
import il.ItemChangeCallback
import il.PickerView
import condition.AddConditionFragment
import databinding.ActivityScheduleCommandDetailBinding
import extension.handleApiError
import dialog.DialogHelper
import helper.FragmentHelper
import listener.OnItemSelectListener
import mf.BaseObserver
import network.Resource
import org.json.JSONArray
import org.json.JSONObject
import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.ScheduleCommandEditData
import welratec.trakzee.models.ScheduleCommandRawData
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.ValueNameData
import utils.DateUtils
import viewmodel.ActivityViewModel
import viewmodel.AddConditionViewModel
import java.util.Calendar
import java.util.Date
import java.util.Hashtable

/**
 * The views are reached through binding, which BaseActivity inflates with the
 * ActivityScheduleCommandDetailBinding::inflate reference passed to it here.
 */
class ScheduleCommandDetailActivity :
    BaseActivity<ActivityScheduleCommandDetailBinding>(ActivityScheduleCommandDetailBinding::inflate) {

    /**
     * Read from the "isEditMode" extra in onCreate. When true, the loaders keep the ids that
     * populateFromEditData already set instead of defaulting to the first item of each list, and
     * the company, device type and SMS/GPRS controls are locked.
     */
    private var editMode = false
    /**
     * Every dialog is created once in onCreate, before any loader runs, because the loader
     * callbacks call setItems on them; being lateinit, any use before onCreate throws.
     */
    private lateinit var scheduleForDialog: CheckBoxGroup
    private lateinit var validityDialog: CheckBoxGroup
    private lateinit var executionHourDialog: CheckBoxGroup
    private lateinit var executionDayMonthDialog: CheckBoxGroup
    private lateinit var executionWeekDayDialog: PickerView
    private lateinit var executionTimeDialog: CheckBoxGroup
    private lateinit var companyDialog: CheckBoxGroup
    private lateinit var deviceTypeDialog: CheckBoxGroup
    private lateinit var vehicleDialog: PickerView
    private lateinit var commandDialog: CheckBoxGroup
    /**
     * Server id of the chosen schedule type, 0 until refreshScheduleDialogs or
     * populateFromEditData sets it; refreshExecutionViews, validateForm and saveSchedule all
     * branch on it.
     */
    private var scheduleFor = 0
    private var validity = 0
    /**
     * executionHour and executionDay use 0 for "not chosen"; refreshExecutionViews turns that 0
     * into 1 for a new schedule of the matching type.
     */
    private var executionHour = 0
    private var executionDay = 0
    private var deviceId = 0
    private var commandId = 0
    private var scheduleCommandId = 0
    /**
     * Kept as a String because it is compared with dialog ids and sent as is; an empty value means
     * no company, which validateForm and onAddConditionClicked both reject.
     */
    var companyId = ""
    /**
     * Holds the id string the week-day picker reports, passed unchanged to setSelectedIds and to
     * the execution_week key.
     */
    private var executionWeek = ""
    private var executionTime = ""
    /**
     * Empty means not chosen; loadVehicles turns empty into "0", which it treats as "All", and
     * splits any other value on commas to find the checked vehicles.
     */
    private var vehicleId = ""
    private lateinit var dateTimePickDialog: ItemChangeCallback
    /**
     * The picked date and time for schedule type 4162. The picker's listener replaces it with the
     * picker's own calendar, and changing the schedule type resets it to now.
     */
    private var executionCalendar = Calendar.getInstance()
    /**
     * Set only by the date picker. In edit mode the past-date check in validateForm runs only when
     * this is true, so a stored schedule whose date has already passed can still be saved
     * unchanged.
     */
    private var dateChanged = false
    private var conditionAdapter: ConditionAdapter? = null
    private var statusDialog: Dialog? = null
    private var responseTextView: AppCompatTextView? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Reset at each successful single-vehicle save; every poll in the response timer passes its
     * millis, so all polls of one send use the moment that save succeeded.
     */
    private var currentCalendar = Calendar.getInstance()
    private val viewModel: ActivityViewModel by viewModels()
    /**
     * Lazy because intent cannot be read while the activity is being constructed; the first
     * access, in onCreate or a menu callback, reads the extra.
     */
    private val isFromSingleVehicle: Boolean by lazy {
        intent.getBooleanExtra("isFromSingleVehicle", false)
    }

    /**
     * instance is a static reference to an activity, which is why the lint warning is suppressed;
     * onCreate sets it and onDestroy clears it.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: ScheduleCommandDetailActivity? = null

        fun getInstance(): ScheduleCommandDetailActivity? = instance
    }
    /**
     * Empty until populateFromEditData stores the server copy; loadConditions later reads its
     * conditionInfo in edit mode to rebuild the condition list.
     */
    private var editData = ScheduleCommandEditData()

    /**
     * Starts from a base layout (time row shown with an arrow, hour and day rows hidden) and then
     * adjusts it for scheduleFor. afterLoad is true right after edit data arrives, so a stored 0
     * hour or day is kept instead of forced to 1. For example, a new 4166 schedule with
     * executionDay 0 becomes day 1, and the day dialog selects and shows "1".
     */
    private fun refreshExecutionViews(afterLoad: Boolean) {
        binding.rdTvExecutionTime.visibility = View.VISIBLE
        binding.rdTvExecutionTime.setArrowShow(true)
        binding.rdTvExecutionHour.visibility = View.GONE
        binding.rdTvExecutionDay.visibility = View.GONE
        binding.rdTvExecutionTime.setValueText(executionTimeDialog.getSelectedName())

        // Type 4358 shows no execution row at all; saveSchedule sends the current time as its
        // execution_date.
        if (scheduleFor == 4358) {
            binding.rdTvExecutionTime.visibility = View.GONE
        } else {
            when (scheduleFor) {
                // execution at a picked date and time
                4162 -> {
                    // The arrow is hidden because tapping this row for 4162 opens the date-time
                    // picker rather than a list, and the label shows executionCalendar in the
                    // dd-MM-yyyy HH:mm pattern.
                    binding.rdTvExecutionTime.setArrowShow(false)
                    binding.rdTvExecutionTime.setValueText(DateUtils.formatDate("dd-MM-yyyy HH:mm", executionCalendar.time))
                }
                // execution every few hours
                4163 -> {
                    // For the every-few-hours type the time row is swapped for the hour row, and
                    // the hour dialog's selection is pushed from executionHour before its name is
                    // read.
                    if (!afterLoad && executionHour == 0) {
                        executionHour = 1
                    }
                    executionHourDialog.setSelectedId(executionHour.toString())
                    binding.rdTvExecutionTime.visibility = View.GONE
                    binding.rdTvExecutionHour.visibility = View.VISIBLE
                    binding.rdTvExecutionHour.setValueText(executionHourDialog.getSelectedName())
                }
                4164 -> {
                    binding.rdTvExecutionTime.setValueText(executionTimeDialog.getSelectedName())
                }
                // execution on week days
                4165 -> {
                    // With no weekdays chosen the label is blanked first; the picker is then given
                    // the same empty id string before its names are read.
                    if (executionWeek.isEmpty()) binding.rdTvExecutionDay.setValueText("")
                    binding.rdTvExecutionDay.visibility = View.VISIBLE
                    // Pushing executionWeek into the picker before reading names keeps the label
                    // in step with the stored ids, for example right after edit data is loaded.
                    executionWeekDayDialog.setSelectedIds(executionWeek)
                    binding.rdTvExecutionDay.setValueText(executionWeekDayDialog.getSelectedNames())
                    binding.rdTvExecutionTime.setValueText(executionTimeDialog.getSelectedName())
                }
                // execution on a day of the month
                4166 -> {
                    if (!afterLoad && executionDay == 0) {
                        executionDay = 1
                    }
                    // The day-of-month dialog is synced to executionDay and shares the day row
                    // with the week-day picker; the click handler on that row chooses between them
                    // by scheduleFor.
                    executionDayMonthDialog.setSelectedId(executionDay.toString())
                    binding.rdTvExecutionDay.setValueText(executionDayMonthDialog.getSelectedName())
                    binding.rdTvExecutionDay.visibility = View.VISIBLE
                    binding.rdTvExecutionTime.setValueText(executionTimeDialog.getSelectedName())
                }
            }
        }
    }

    /**
     * All listeners and dialogs are wired before any loader starts, since loader callbacks fill
     * those dialogs; the loaders run last, and which ones run depends on the single-vehicle and
     * edit extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the most recently created instance for getInstance until it is destroyed.
        instance = this
        setupToolbar()
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_new)
        setToolbarTitle(getString(R.string.send_command))
        // A non-zero scheduleCommandId also turns on the discard prompt in onBackPressed and is
        // sent as masterId on save and delete.
        editMode = intent.getBooleanExtra("isEditMode", false)
        scheduleCommandId = intent.getIntExtra("scheduleCommandId", 0)

        // Every character typed or set into the message box passes through filterInput, which
        // drops the characters in filterChars.
        binding.rdEtMessage.getValueEditText()?.filters = arrayOf(inputFilter)
        if (editMode) {
            // In edit mode the stored company and device type cannot be changed, so the vehicle
            // and command lists loaded for them stay valid.
            binding.rdTvCompany.enableUserInteract(false)
            binding.rdTvDeviceType.enableUserInteract(false)
        }
        //Schedule For Selection
        scheduleForDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        // Changing the schedule type clears every execution value, so none from the old type reach
        // saveSchedule. It sets the time to "00:00", moves the calendar to now, and then lets
        // refreshExecutionViews(false) apply the defaults of the new type.
        scheduleForDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvScheduleFor.setValueText(checkName)
                scheduleFor = checkId.toInt()
                // Reset schedule values when changing schedule type
                executionHour = 0
                executionDay = 0
                executionWeek = ""
                executionTime = "00:00"  // Reset to default time
                executionTimeDialog.setSelectedId(executionTime)
                executionCalendar.timeInMillis = System.currentTimeMillis()
                refreshExecutionViews(false)
            }
        })
        scheduleForDialog.setDialogTitle(getString(R.string.schedule_for))
        scheduleForDialog.hideSearchView()
        // Each value row opens its dialog only once that dialog has items, that is, after the
        // matching loader has filled it.
        binding.rdTvScheduleFor.setOnValueTextViewClick {
            if (scheduleForDialog.getAdapter()?.getItems()!!.isNotEmpty()) {
                scheduleForDialog.show()
            }
        }

        //Validity Selection
        validityDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        // Validity is stored as the integer form of the picked id and sent as the validity key.
        validityDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvValidity.setValueText(checkName)
                validity = checkId.toInt()
            }
        })
        validityDialog.setDialogTitle(getString(R.string.validity))
        validityDialog.hideSearchView()
        binding.rdTvValidity.setOnValueTextViewClick {
            if (validityDialog.getAdapter()?.getItems()!!.isNotEmpty()) {
                validityDialog.show()
            }
        }

        //Execution Hour Selection
        executionHourDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        // The picked hour id is parsed to Int and becomes execution_hour; checkId must be numeric
        // or toInt throws.
        executionHourDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvExecutionHour.setValueText(checkName)
                executionHour = checkId.toInt()
            }
        })
        executionHourDialog.setDialogTitle(getString(R.string.execution_hour))
        executionHourDialog.hideSearchView()
        binding.rdTvExecutionHour.setOnValueTextViewClick {
            if (executionHourDialog.getAdapter()?.getItems()!!.isNotEmpty()) {
                executionHourDialog.show()
            }
        }

        //Execution Day Selection
        executionDayMonthDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        // No click handler is set on this dialog itself; it opens from the shared day row below.
        executionDayMonthDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvExecutionDay.setValueText(checkName)
                executionDay = checkId.toInt()
            }
        })
        executionDayMonthDialog.setDialogTitle(getString(R.string.execution_day))
        executionDayMonthDialog.hideSearchView()

        //Execution Week Day Selection
        executionWeekDayDialog = PickerView(this, R.style.FullScreenDialogFilter)
        executionWeekDayDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvExecutionDay.setValueText(checkName)
                executionWeek = checkId
            }
        })
        executionWeekDayDialog.setDialogTitle(getString(R.string.execution_day))
        executionWeekDayDialog.hideSearchView()
        // One row serves two pickers: the week-day PickerView for type 4165 and the day-of-month
        // CheckBoxGroup for every other type. An empty picker is not opened.
        binding.rdTvExecutionDay.setOnValueTextViewClick {
            if (scheduleFor == 4165) {
                val adapter = executionWeekDayDialog.getAdapter()
                if (adapter?.getItems()!!.isEmpty()) return@setOnValueTextViewClick
                executionWeekDayDialog.show()
            } else {
                val adapter = executionDayMonthDialog.getAdapter()
                if (adapter?.getItems()!!.isEmpty()) return@setOnValueTextViewClick
                executionDayMonthDialog.show()
            }
        }

        //Execution Time Selection
        executionTimeDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        // The picked time id is stored as is and sent as execution_time for types 4164, 4165 and
        // 4166.
        executionTimeDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvExecutionTime.setValueText(checkName)
                executionTime = checkId
            }
        })
        executionTimeDialog.setDialogTitle(getString(R.string.execution_day))
        executionTimeDialog.hideSearchView()

        // A single date-time picker built on a range picker: it allows no date before now and has
        // no upper limit, it is given the same calendar as both ends, and only calFrom is kept.
        dateTimePickDialog = ItemChangeCallback(this)
        dateTimePickDialog.setTimeEnabled(true)
        dateTimePickDialog.setMinDate(Date())
        dateTimePickDialog.setDialogTitle(getString(R.string.master_date_time))
        dateTimePickDialog.setMaxDate(null)
        dateTimePickDialog.setOnDateRangeListener(object : ItemChangeCallback.ValueChangeListener {
            override fun onCancel() {}

            override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
                // The picker's calendar object replaces executionCalendar. dateChanged turns on
                // the past-date check for edit mode, and the label is redrawn in the same pattern
                // refreshExecutionViews uses.
                this@ScheduleCommandDetailActivity.executionCalendar = calFrom
                dateChanged = true
                binding.rdTvExecutionTime.setValueText(
                    DateUtils.formatDate("dd-MM-yyyy HH:mm",
                        executionCalendar.time
                    )
                )
                dateTimePickDialog.dismissDialog()
            }
        }, 31)
        binding.rdTvExecutionTime.setOnValueTextViewClick {
            if (scheduleFor == 4162) {
                // For 4162 the picker opens on the current executionCalendar; every other type
                // opens the time list, if it has items.
                dateTimePickDialog.setDateRange(executionCalendar, executionCalendar)
                dateTimePickDialog.showDialog()
            } else {
                if (executionTimeDialog.getAdapter()?.getItems()!!.isNotEmpty()) {
                    executionTimeDialog.show()
                }
            }
        }

        //Company Dialog
        companyDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        // Only a different company id, compared without regard to case, resets the chosen vehicles
        // and drops the listed conditions, and then reloads device types, which reloads vehicles
        // and commands in turn. Picking the same company again only rewrites the label.
        companyDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvCompany.setValueText(checkName)
                if (!companyId.equals(checkId, true)) {
                    companyId = checkId
                    vehicleId = ""
                    conditionAdapter?.clearItems()
                    loadDeviceTypes()
                }
            }
        })
        companyDialog.setDialogTitle(getString(R.string.company))
        binding.rdTvCompany.setOnValueTextViewClick {
            if (companyDialog.getAdapter()?.getItems()!!.isNotEmpty()) {
                companyDialog.show()
            }
        }

        //Device Type Dialog
        deviceTypeDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        // deviceId is compared before it is assigned; if the order were swapped, a change would
        // never be detected and the vehicle and command lists would not reload.
        deviceTypeDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvDeviceType.setValueText(checkName)
                if (deviceId != checkId.toInt()) {
                    vehicleId = ""
                    loadVehicles(checkId.toInt())
                    loadCommands(checkId.toInt())
                }
                deviceId = checkId.toInt()
            }
        })
        deviceTypeDialog.setDialogTitle(getString(R.string.device_type))
        binding.rdTvDeviceType.setOnValueTextViewClick {
            if (deviceTypeDialog.getAdapter()?.getItems()?.isNotEmpty()!!) {
                deviceTypeDialog.show()
            }
        }

        //Vehicle Dialog
        vehicleDialog = PickerView(this, R.style.FullScreenDialogFilter)
        // The PickerView reports checkId as given by its selection, which loadVehicles later
        // splits on commas, so it may carry several vehicle ids.
        vehicleDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvObject.setValueText(checkName)
                vehicleId = checkId
            }
        })
        vehicleDialog.setDialogTitle(getString(R.string.`object`))
        binding.rdTvObject.setOnValueTextViewClick {
            if (vehicleDialog.getAdapter()?.getItems()?.isNotEmpty()!!) {
                vehicleDialog.show()
            }
        }

        //command dialog
        commandDialog = CheckBoxGroup(this, R.style.FullScreenDialogFilter)
        // Picking a command fills the message box with that command's stored text plus a trailing
        // space, so choosing "Custom" (id "0", message "") leaves a single space. An id with no
        // entry in commandMessages leaves the text as it was.
        commandDialog.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(checkId: String, checkName: String) {
                binding.rdTvCommand.setValueText(checkName)
                commandId = checkId.toInt()
                commandMessages[checkId]?.let {
                    binding.rdEtMessage.setValueText("$it ")
                }
            }
        })
        commandDialog.setDialogTitle(getString(R.string.command))
        binding.rdTvCommand.setOnValueTextViewClick {
            if (commandDialog.getAdapter()?.getItems()?.isNotEmpty()!!) {
                commandDialog.show()
            }
        }

        // Button 0 is read as SMS everywhere below ("sms" when it is checked, otherwise "gprs"),
        // so the order of the string array matters.
        binding.rdRbSmsGprs.setValueRadioButtons(ArrayList(listOf(*resources.getStringArray(R.array.SMS_GPRS_array))))
        if (editMode) {
            // The transport type of a stored schedule is fixed in edit mode.
            binding.rdRbSmsGprs.getRadioButton(0).isEnabled = false
            binding.rdRbSmsGprs.getRadioButton(1).isEnabled = false
        }

        binding.btnAddNewCondition.setOnClickListener(::onAddConditionClicked)

        binding.rvCondition.layoutManager = LinearLayoutManager(this)
        conditionAdapter = ConditionAdapter()
        binding.rvCondition.adapter = conditionAdapter

        // Every AddConditionItem emitted by the activity-scoped AddConditionViewModel is appended
        // to the condition list through onConditionAdded.
        val conditionViewModel = ViewModelProvider(this).get(AddConditionViewModel::class.java)
        conditionViewModel.getConditionData().observe(this) { onConditionAdded(it) }

        // After a yes on the confirm dialog, the item is removed from the adapter's backing list
        // and the whole list is redrawn with notifyDataSetChanged.
        conditionAdapter?.setOnDeleteClickListener { _, item ->
            DialogHelper.showConfirmDialog(
                this,
                getString(R.string.delete),
                getString(R.string.do_you_want_to_delete_this_record),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogHelper.ConfirmListener {
                    override fun onPositiveClick() {
                        conditionAdapter?.getItems()?.remove(item)
                        conditionAdapter?.notifyDataSetChanged()
                    }

                    override fun onNegativeClick() {}
                }
            )
        }

        // Tapping a condition opens AddConditionFragment over the container with that item, and
        // its duplicate check runs through isConditionExistForEdit, so the item under edit is not
        // counted against itself.
        conditionAdapter?.setOnItemClickListener { _, item ->
            val conditionFragment = AddConditionFragment()
            FragmentHelper.addFragment(supportFragmentManager, conditionFragment, R.id.container, "", true)
            conditionFragment.setConditionItem(item)
            conditionFragment.setOnConditionCheckListener(object : AddConditionFragment.OnConditionCheckListener {
                override fun isConditionExist(conditionId: String, addConditionItem: AddConditionItem): Boolean {
                    return isConditionExistForEdit(conditionId, addConditionItem)
                }
            })
        }

        // Switching SMS/GPRS clears the command and the message, then refreshCommandField loads
        // the command list of the new type; in new mode that also selects its first entry.
        binding.rdRbSmsGprs.setOnValueCheckChangeListener { group, checkedId ->
            commandId = 0
            binding.rdEtMessage.setValueText("")
            refreshCommandField()
        }

        // Single-vehicle mode takes the company, vehicle and device type from the intent, with 0
        // as the default, so a missing vehicle becomes "0". It hides every selection row except
        // command and message, forces GPRS, and loads only the commands. The response timer is
        // created here but started only after a successful save.
        if (isFromSingleVehicle) {
            companyId = intent.getIntExtra("companyId", 0).toString()
            vehicleId = intent.getIntExtra("vehicleId", 0).toString()
            deviceId = intent.getIntExtra("gpsDeviceModelTypeId", 0)
            binding.rdTvCompany.visibility = View.GONE
            binding.rdTvDeviceType.visibility = View.GONE
            binding.rdTvObject.visibility = View.GONE
            binding.rdTvScheduleFor.visibility = View.GONE
            binding.rdTvValidity.visibility = View.GONE
            binding.rvCondition.visibility = View.GONE
            binding.btnAddNewCondition.visibility = View.GONE
            binding.rdRbSmsGprs.selectPosition(1, true)
            loadCommands(deviceId)
            createResponseTimer()
            observeResponse()

        } else {
            // Without single-vehicle mode, a new schedule starts the load chain at the company
            // list, while an edit first fetches the stored schedule.
            if (!editMode) {
                loadCompanies()
            } else {
                loadScheduleCommand()
            }
        }
    }

    /**
     * An open condition fragment is popped first. Otherwise, for a stored schedule, the user must
     * confirm discarding the changes before the screen finishes; anything else falls back to the
     * default back behaviour.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else if (scheduleCommandId != 0) {
            DialogHelper.showConfirmDialog(
                this,
                getString(R.string.discard_changes),
                getString(R.string.add_object_discard_changes_label),
                getString(R.string.yes),
                getString(R.string.no),
                true,
                object : DialogHelper.ConfirmListener {
                    override fun onNegativeClick() {}
                    override fun onPositiveClick() {
                        finish()
                    }
                }
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Polls for two minutes, once every ten seconds, with the first tick as soon as the timer
     * starts, so about twelve requests go out. If time runs out with no response, the user sees a
     * toast and the screen closes.
     */
    private fun createResponseTimer() {
        countDownTimer = object : CountDownTimer(2 * 60 * 1000L, 10 * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.getCommandResponse(
                    vehicleId,
                    currentCalendar.timeInMillis
                )
            }

            override fun onFinish() {
                makeToast(getString(R.string.reponse_not_found))
                statusDialog?.dismiss()
                finish()
            }

        }
    }

    /**
     * Every value of the view model's response data goes to handleStatusResult for as long as this
     * activity's lifecycle lasts.
     */
    private fun observeResponse() {
        viewModel.getCommandResponseData().observe(this) { handleStatusResult(it) }
    }

    /**
     * Any Resource that is neither Success nor Error only hides the loader.
     */
    private fun handleStatusResult(resource: Resource<*>) {
        hideLoader()
        // The first response stops the polling and opens the status dialog; a poll already under
        // way only replaces its text. data must be a JsonObject with a string response_msg, or the
        // cast or asString throws.
        if (resource is Resource.Success<*>) {
            countDownTimer?.cancel()
            if (statusDialog != null) {
                responseTextView?.setText((resource.data as JsonObject).get("response_msg").asString)
            } else {
                val response = (resource.data as JsonObject).get("response_msg").asString
                showStatusDialog(response)
            }
        } else if (resource is Resource.Error<*>) {
            // Error handling, including any message shown, is left to the handleApiError
            // extension.
            resource.handleApiError(this)
        }
    }

    /**
     * Builds the status dialog on the first response and keeps responseTextView so later responses
     * can update the text. Both the close icon and cancelling the dialog dismiss it, and the
     * dismiss listener then finishes the activity.
     */
    private fun showStatusDialog(response: String) {
        statusDialog = Dialog(this, R.style.Theme_Dialog)
        statusDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        statusDialog?.setCancelable(true)
        statusDialog?.setContentView(R.layout.command_status_dialog)
        statusDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        statusDialog?.findViewById<AppCompatImageView>(R.id.ivClose)
            ?.setOnClickListener(::onStatusCloseClicked)
        responseTextView = statusDialog?.findViewById<AppCompatTextView>(R.id.tvResponse)
        responseTextView?.setText(response)
        if (statusDialog?.isShowing == false) {
            statusDialog?.show()
        }
        // The dismiss listener is attached after show; any way the dialog closes ends the screen.
        statusDialog?.setOnDismissListener { onStatusDismissed(it) }

    }

    private fun onStatusCloseClicked(view: View) {
        statusDialog?.dismiss()
    }

    private fun onStatusDismissed(it: DialogInterface) {
        finish()
    }

    override fun onDestroy() {
        // The polling and getInstance's reference end with the screen.
        countDownTimer?.cancel()
        // The identity check keeps a newer instance's registration from being cleared when an
        // older instance is destroyed.
        if (instance === this) instance = null
        super.onDestroy()
    }

    /**
     * Reset is always hidden, Delete appears only when editing, and History only in single-vehicle
     * mode.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_detail_screen, menu)
        val mnuDelete = menu.findItem(R.id.menu_delete)
        val mnuReset = menu.findItem(R.id.menu_reset)
        val mnuHistory = menu.findItem(R.id.menu_history)
        mnuReset.isVisible = false
        mnuDelete.isVisible = editMode
        mnuHistory.isVisible = isFromSingleVehicle
        return true
    }

    /**
     * Returns true for every item, including ids this method does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            // Nothing is sent unless validateForm passes; each failed check shows its own message.
            R.id.menu_save -> {
                if (validateForm()) {
                    saveSchedule()
                }
            }
            R.id.menu_delete -> {
                confirmDelete()
            }
            // History opens for the current vehicleId, which in single-vehicle mode comes from the
            // intent.
            R.id.menu_history -> {
                val intent = Intent(this, SendCommandHistoryActivity::class.java).putExtra(
                    "vehicleId", vehicleId
                )
                startActivity(intent)
            }
        }
        return true
    }

    /**
     * Any exception thrown while building the confirm dialog is caught and printed, so the screen
     * stays open.
     */
    private fun confirmDelete() {
        try {
            DialogHelper.showConfirmDialog(
                this,
                getString(R.string.delete_command),
                getString(R.string.do_you_want_to_delete_this_record),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object : DialogHelper.ConfirmListener {
                    override fun onNegativeClick() {}
                    override fun onPositiveClick() {
                        deleteScheduleCommand()
                    }
                }
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false: past
     * date (type 4162 only), company, weekdays (type 4165 only), a "%" in the message, then
     * vehicle. For example, a new 4162 schedule set ten minutes ago fails at once, while an edit
     * with the same stored date passes if the date was never touched.
     */
    private fun validateForm(): Boolean {
        if (scheduleFor == 4162) {
            if (editMode) {
                if (dateChanged && System.currentTimeMillis() > executionCalendar.timeInMillis) {
                    showMessage(getString(R.string.future_date_check))
                    return false
                }
            } else {
                if (System.currentTimeMillis() > executionCalendar.timeInMillis) {
                    showMessage(getString(R.string.future_date_check))
                    return false
                }
            }
        }
        if (companyId.isEmpty()) {
            showMessage(getString(R.string.please_select_company))
            return false
        }
        if (scheduleFor == 4165 && executionWeek.isEmpty()) {
            showMessage(getString(R.string.please_select_weekdays))
            return false
        }
        if(!binding.rdEtMessage.getValueText().isNullOrEmpty() && binding.rdEtMessage.getValueText()!!.contains("%", ignoreCase = true))
        {
            DialogHelper.showAlertDialog(
                this,
                this.getString(R.string.message),
                this.getString(R.string.error_percentage_error),
                this.getString(R.string.close),
                true,
                object : DialogHelper.AlertListener {
                    override fun onOkClick() {
                    }
                }
            )
            return false
        }

        // loadVehicles turns an empty vehicleId into at least "0", so this check fails only before
        // a vehicle list has loaded.
        if (vehicleId.isEmpty()) {
            showMessage(getString(R.string.please_select_vehicle))
            return false
        }
        return true
    }

    /**
     * Builds the request body. Single-vehicle mode sends only the command fields with mode 0. A
     * schedule also sends its schedule fields: execution_date defaults to now, execution_time and
     * execution_week to empty strings, and execution_hour and execution_day to their current
     * values, before the when block overwrites the keys for the chosen type. For example, type
     * 4164 changes only execution_time, so its execution_date stays at the moment of saving.
     */
    private fun saveSchedule() {
        val jsonObject = JSONObject()
        if (isFromSingleVehicle) {
            jsonObject.put("mode", 0)
            jsonObject.put("user_id", getPreference().userId)
            jsonObject.put("company_id", companyId)
            jsonObject.put("type", if (binding.rdRbSmsGprs.getRadioButton(0).isChecked) "sms" else "gprs")
            jsonObject.put("device_id", deviceId)
            jsonObject.put("vehicle_id", vehicleId)
            jsonObject.put("command_id", commandId)
            jsonObject.put(
                "message",
                if (binding.rdEtMessage.getValueText().isNullOrEmpty()) "" else binding.rdEtMessage.getValueText()
            )
        } else {
            // mode is 1 for an update and 0 for an insert; deleteScheduleCommand uses 2.
            jsonObject.put("schedule_command_id", scheduleCommandId)
            jsonObject.put("mode", if (editMode) 1 else 0)
            jsonObject.put("user_id", getPreference().userId)
            jsonObject.put("company_id", companyId)
            jsonObject.put("type", if (binding.rdRbSmsGprs.getRadioButton(0).isChecked) "sms" else "gprs")
            jsonObject.put("device_id", deviceId)
            jsonObject.put("vehicle_id", vehicleId)
            jsonObject.put("command_id", commandId)
            jsonObject.put(
                "message",
                if (binding.rdEtMessage.getValueText().isNullOrEmpty()) "" else binding.rdEtMessage.getValueText()
            )
            jsonObject.put("schedule_for", scheduleFor)
            jsonObject.put("validity", validity)
            jsonObject.put(
                "execution_date",
                DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
            )
            jsonObject.put("execution_hour", executionHour)
            jsonObject.put("execution_time", "")
            jsonObject.put("execution_week", "")
            jsonObject.put("execution_day", executionDay)

            when (scheduleFor) {
                4162 -> jsonObject.put(
                    "execution_date",
                    DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", executionCalendar.timeInMillis)
                )
                4358 -> {
                    jsonObject.put(
                        "execution_date",
                        DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())
                    )
                }
                4164 -> jsonObject.put(
                    "execution_time",
                    executionTime
                )
                4165 -> {
                    jsonObject.put("execution_week", executionWeek)
                    jsonObject.put("execution_time", executionTime)
                }
                4166 -> {
                    jsonObject.put("execution_day", executionDay)
                    jsonObject.put("execution_time", executionTime)
                }
            }
        }

        // Conditions are sent as condition_info objects holding condition_for and geofence_id, in
        // list order; in single-vehicle mode the list is hidden and the array is normally empty.
        val jsonArray = JSONArray()
        conditionAdapter!!.getItems().forEach { item ->
            val conditionObject = JSONObject()
            conditionObject.put("condition_for", item.conditionId)
            conditionObject.put("geofence_id", item.geofenceId)
            jsonArray.put(conditionObject)
        }
        jsonObject.put("condition_info", jsonArray)

        if (isNetworkAvailable()) {
            showLoader()
            // The action string follows editMode, and masterId carries the stored schedule id,
            // which is 0 for a new one.
            apiService.saveScheduleCommand(
                jsonObject.toString(),
                action = if (!editMode) "Insert" else "Update",
                masterId = scheduleCommandId.toString(),
                token = getPreference().token
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<Any>> {
                    override fun onNext(value: ApiResponse<Any>) {
                        hideLoader()
                        if (value.isSuccess) {
                            val msg = if (editMode) {
                                getString(R.string.schedule_update_successfully)
                            } else {
                                getString(R.string.command_added_successfully)
                            }
                            makeToast(msg)
                            setResult(RESULT_OK)
                            // In single-vehicle mode the screen stays open and polling starts from
                            // a fresh currentCalendar; otherwise it closes with RESULT_OK.
                            if (isFromSingleVehicle) {
                                currentCalendar = Calendar.getInstance()
                                countDownTimer?.start()
                            } else {
                                finish()
                            }
                        } else {
                            makeToast(getString(R.string.try_again))
                        }
                    }

                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        hideLoader()
                        showError(getString(R.string.oops_something_wrong_server))
                    }

                    override fun onComplete() {}
                })
        } else {
            showNoInternetMessage()
        }
    }

    /**
     * Chooses the command list by the checked radio button. In new mode commandId becomes that
     * list's first id, which after loadCommands is "Custom" with id 0, while edit mode keeps the
     * stored commandId. The label shows the dialog's selection, or a no-record text when the list
     * is empty.
     */
    private fun refreshCommandField() {
        val smsSelected = binding.rdRbSmsGprs.getRadioButton(0).isChecked
        val cmds = if (smsSelected) smsCommands else gprsCommands
        if (!editMode && cmds.isNotEmpty()) commandId = cmds[0].spinnerId.toInt()
        commandDialog.setItems(cmds, commandId.toString())
        binding.rdTvCommand.setValueText(
            if (cmds.isEmpty()) getString(R.string.no_record_found) else commandDialog.getSelectedName()
        )
    }

    /**
     * Conditions can be added only once a company is chosen; the new item comes back through the
     * shared view model, not from this call.
     */
    private fun onAddConditionClicked(view: View) {
        if (companyId.isNotEmpty()) {
            val conditionFragment = AddConditionFragment()
            FragmentHelper.addFragment(supportFragmentManager, conditionFragment, R.id.container, "", true)
        } else {
            showMessage(getString(R.string.please_select_company))
        }
    }

    private fun onConditionAdded(item: AddConditionItem) {
        conditionAdapter?.addItem(item)
    }

    /**
     * Fills the schedule dialogs from the lists loaded by loadConditions. New mode selects the
     * first entry of each, and since scheduleForItems is sorted by numeric value, that is the
     * lowest schedule id. Edit mode keeps the ids set by populateFromEditData.
     */
    private fun refreshScheduleDialogs() {
        if (!editMode && scheduleForItems.isNotEmpty())
            scheduleFor = scheduleForItems[0].spinnerId.toInt()
        scheduleForDialog.setItems(scheduleForItems, scheduleFor.toString())
        binding.rdTvScheduleFor.setValueText(scheduleForDialog.getSelectedName())

        // The validity list is built only when there are more than 15 hour values, and the hour
        // list only when there are more than 60; both come from getSpinnerUtils().getHourItems
        // with a different flag.
        if (hourValueItems.size > 15) {
            val half = getSpinnerUtils().getHourItems(hourValueItems, true)
            if (!editMode && hourValueItems.isNotEmpty()) validity = half[0].spinnerId.toInt()
            validityDialog.setItems(half, validity.toString())
            binding.rdTvValidity.setValueText(validityDialog.getSelectedName())
        }

        if (hourValueItems.size > 60) {
            val hours = getSpinnerUtils().getHourItems(hourValueItems, false)
            executionHourDialog.setItems(hours, executionHour.toString())
            binding.rdTvExecutionHour.setValueText(executionHourDialog.getSelectedName())
        }

        executionWeekDayDialog.setItems(dayOfWeekItems, executionWeek)

        val monthDays = getSpinnerUtils().getMonthDays()
        executionDayMonthDialog.setItems(monthDays, executionDay.toString())
        // In new mode the execution time defaults to the first hour name, because hourNameItems
        // uses each name as its own id.
        if (!editMode) executionTime = hourNameItems[0].spinnerId
        executionTimeDialog.setItems(hourNameItems, executionTime)
    }

    /**
     * Copies a stored schedule into the fields before loadCompanies runs, so the loaders keep
     * these ids. The SMS/GPRS button is chosen from type without regard to case, and the chosen
     * button gets the grey tick drawable. A validity, hour or day that is not numeric becomes 0.
     */
    private fun populateFromEditData(editData: ScheduleCommandEditData) {
        companyId = editData.companyId.toString()
        deviceId = editData.deviceId
        vehicleId = editData.vehicleId
        binding.rdRbSmsGprs.selectPosition(if (editData.type.equals("sms", true)) 0 else 1, true)
        if (binding.rdRbSmsGprs.getRadioButton(0).isChecked)
            binding.rdRbSmsGprs.getRadioButton(0).setButtonDrawable(R.drawable.ic_tick_dark_grey)
        else binding.rdRbSmsGprs.getRadioButton(1).setButtonDrawable(R.drawable.ic_tick_dark_grey)

        commandId = editData.commandId
        binding.rdEtMessage.setValueText(editData.message)

        scheduleFor = editData.scheduleFor
        validity = editData.validity.toIntOrNull() ?: 0

        this.editData = editData
        // For type 4162 the label first shows the server's executionDate text; the
        // refreshExecutionViews(true) call in loadConditions later replaces it with this calendar
        // in dd-MM-yyyy HH:mm.
        executionCalendar.timeInMillis = editData.executionDateMillis
        // Only the execution fields of the stored type are filled; the others keep their defaults,
        // which matches what saveSchedule sends for that type.
        when (scheduleFor) {
            4162 -> binding.rdTvExecutionTime.setValueText(
                editData.executionDate
            )
            4163 -> executionHour =
                editData.executionHour.toIntOrNull() ?: 0
            4164 -> executionTime = editData.executionTime
            4165 -> {
                executionWeek = editData.executionWeek
                executionTime = editData.executionTime
            }
            4166 -> {
                executionDay = editData.executionDay.toIntOrNull() ?: 0
                executionTime = editData.executionTime
            }
        }
    }

    /**
     * Sends mode 2 with the "Delete" action for the stored id; on success the screen closes with
     * RESULT_OK, and on failure it stays open with a toast.
     */
    private fun deleteScheduleCommand() {
        val jsonObject = JSONObject()
        jsonObject.put("schedule_command_id", scheduleCommandId)
        jsonObject.put("mode", 2)
        jsonObject.put("user_id", getPreference().userId)
        if (isNetworkAvailable()) {
            showLoader()
            apiService.saveScheduleCommand(jsonObject.toString(), "Delete", scheduleCommandId.toString(), token = getPreference().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ApiResponse<Any>> {
                    override fun onNext(value: ApiResponse<Any>) {
                        hideLoader()
                        if (value.isSuccess) {
                            makeToast(getString(R.string.send_command_delete_successfully))
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            makeToast(getString(R.string.try_again))
                        }
                    }

                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        hideLoader()
                        showError(getString(R.string.oops_something_wrong_server))
                    }

                    override fun onComplete() {}
                })
        } else {
            showNoInternetMessage()
        }
    }

    /**
     * Shown when the chosen condition id is already in the list; it has no title listener.
     */
    private fun showDuplicateError() {
        DialogHelper.showAlertDialog(
            this,
            getString(R.string.duplicate),
            getString(R.string.condition_for_duplicate_record),
            getString(R.string.ok),
            false,
            null
        )
    }

    /**
     * Shown when a second geofence condition (4167 or 4168) would join one already in the list.
     */
    private fun showGeofenceError() {
        DialogHelper.showAlertDialog(
            this,
            "",
            getString(R.string.error_geofence_inside_outside),
            getString(R.string.ok),
            true,
            object : DialogHelper.AlertListener {
                override fun onOkClick() {
                }
            }
        )
    }

    /**
     * A property initializer, so it is created with the activity and is ready by the time onCreate
     * sets it on the message box.
     */
    private val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterInput(source, start, end, dest, dstart, dend)
    }
    private val filterChars = charArrayOf('\'', '"', '%', '₹', '\"', '\\')

    // Drops the blocked characters from the input
    private fun filterInput(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // If any inserted character is blocked, the inserted text is returned without the blocked
        // characters; for example, pasting "a%b" gives "ab". Returning null keeps the input
        // unchanged.
        for (i in start until end) {
            // Checks each inserted character in source[start, end) against filterChars; the first
            // match triggers one pass that drops every blocked character.
            if (String(filterChars).contains(source[i].toString())) {
                return source.subSequence(start, end).filterNot { it in filterChars }
            }
        }
        // null tells the InputFilter framework to accept the inserted text unchanged.
        return null
    }

    // ─── Loaders ─────────────────────────────────────────────

    private fun loadCompanies() {
        // Fetches the user's companies and maps each to a SpinnerItem. New mode selects the first
        // one, and edit mode keeps companyId from the stored schedule. It then starts
        // loadDeviceTypes and loadConditions side by side. An empty list shows a no-record label
        // and loads nothing further, and any exception in the callback is printed.
        if (isNetworkAvailable()) {
            showLoader()
            apiService.getCompanyList(
                getPreference().userId,
                "2257",
                "Open",
                "Detail",
                getPreference().token,
                0
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                        try {
                            response.data?.let { company ->
                                if (company.size > 0) {
                                    val companies = ArrayList<SpinnerItem>()
                                    company.forEach {
                                        val spinnerItem =
                                            SpinnerItem(it.id, it.name)
                                        companies.add(spinnerItem)
                                    }
                                    if (!editMode && companies.size > 0) companyId =
                                        companies[0].spinnerId
                                    companyDialog.setItems(companies, companyId)
                                    binding.rdTvCompany.setValueText(companyDialog.getSelectedName())
                                    loadDeviceTypes()
                                    loadConditions()
                                } else {
                                    binding.rdTvCompany.setValueText(getString(R.string.no_record_found))
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                })
        } else showNoInternetMessage()
    }

    /**
     * smsCommands and gprsCommands are rebuilt by each loadCommands call. commandMessages maps a
     * command id to its message across both types, so if an id appears in both lists, the SMS
     * message is the one kept, because SMS commands are added last.
     */
    private val smsCommands = ArrayList<SpinnerItem>()
    private val gprsCommands = ArrayList<SpinnerItem>()
    private val commandMessages = Hashtable<String, String>()
    /**
     * Loads device types for companyId. In new mode deviceId becomes the first type's value; in
     * edit mode the stored id stays selected. It then loads vehicles and commands for that id. A
     * failed or empty reply sets the device type, object and command rows to the no-record text.
     */
    private fun loadDeviceTypes() {
        if (isNetworkAvailable()) {
            showLoader()
            apiService.getDeviceTypes(companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<NameValueModel>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<NameValueModel>>) {
                        if (response.isSuccess && !response.data
                                .isNullOrEmpty()
                        ) {
                            val items = ArrayList<SpinnerItem>()
                            response.data?.forEach { item ->
                                items.add(SpinnerItem(item.value.toString(), item.name))
                            }
                            if (!editMode && items.size > 0) deviceId = items[0].spinnerId.toInt()
                            deviceTypeDialog.setItems(items, deviceId.toString())
                            binding.rdTvDeviceType.setValueText(deviceTypeDialog.getSelectedName())
                            loadVehicles(deviceId)
                            loadCommands(deviceId)
                        } else {
                            binding.rdTvDeviceType.setValueText(getString(R.string.no_record_found))
                            binding.rdTvObject.setValueText(getString(R.string.no_record_found))
                            binding.rdTvCommand.setValueText(getString(R.string.no_record_found))
                        }
                    }
                })
        } else showNoInternetMessage()
    }

    /**
     * Lists filled by loadConditions and read by refreshScheduleDialogs. hourValueItems and
     * hourNameItems are built from the same hours, one keyed by value and one by name.
     */
    private val scheduleForItems = ArrayList<SpinnerItem>()
    private val hourValueItems = ArrayList<SpinnerItem>()
    private val dayOfWeekItems = ArrayList<SpinnerItem>()
    private val hourNameItems = ArrayList<SpinnerItem>()
    val conditionForItems = ArrayList<SpinnerItem>()
    /**
     * Fetches the schedule lookup lists in the user's language. Schedule types are sorted by
     * numeric value, so "4164" comes after "4162", and a value that is not numeric sorts first as
     * null. It then fills the dialogs and draws the execution rows. In edit mode it also names
     * each stored condition through conditionTypes and adds it to the list, so it has to run after
     * populateFromEditData.
     */
    fun loadConditions() {
        if (isNetworkAvailable()) {
            showLoader()
            apiService.getScheduleCommandRawData(getPreference().language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ScheduleCommandRawData>>(this) {
                    override fun onSuccess(response: ApiResponse<ScheduleCommandRawData>) {
                        try {
                            val conditionTypes = Hashtable<String, String>()
                            response.data?.let { allItems ->
                                if (allItems.scheduleFor.size > 1) allItems.scheduleFor.sortWith(
                                    compareBy<ValueNameData> { it.value.toIntOrNull() }
                                )
                                allItems.scheduleFor.forEach { item ->
                                    scheduleForItems.add(SpinnerItem(item.value, item.name))
                                }

                                allItems.hours.forEach { item ->
                                    hourValueItems.add(SpinnerItem(item.value, item.value))
                                    hourNameItems.add(SpinnerItem(item.name, item.name))
                                }

                                allItems.dayOfWeek.forEach { item ->
                                    dayOfWeekItems.add(SpinnerItem(item.value, item.name))
                                }

                                allItems.conditionFor.forEach { item ->
                                    conditionForItems.add(SpinnerItem(item.value, item.name))
                                    // conditionTypes maps a condition id to its display name and
                                    // exists only to label the stored conditions when editing.
                                    conditionTypes[item.value] = item.name
                                }

                                refreshScheduleDialogs()

                                if (editMode) {
                                    refreshExecutionViews(true)
                                    this@ScheduleCommandDetailActivity.editData.conditionInfo.forEach{ item ->
                                        val name = conditionTypes[item.conditionId]!!
                                        item.condition = name
                                        conditionAdapter?.addItem(item)
                                    }
                                } else {
                                    refreshExecutionViews(false)
                                }
                            }

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } else showNoInternetMessage()
    }

    /**
     * The entry point for edit mode. The stored values are copied in first, and loadCompanies is
     * called even when data is null, so the rest of the chain still loads.
     */
    private fun loadScheduleCommand() {
        if (isNetworkAvailable()) {
            showLoader()
            apiService.getScheduleCommandDetail(scheduleCommandId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ScheduleCommandEditData>>(this) {
                    override fun onSuccess(response: ApiResponse<ScheduleCommandEditData>) {
                        response.data?.let { editData ->
                            populateFromEditData(editData)
                        }
                        loadCompanies()
                    }
                })
        } else showNoInternetMessage()
    }

    /**
     * Builds the vehicle list with an "All" item (id "0") on top. An empty or "0" vehicleId checks
     * every item; otherwise only the ids in the comma-split vehicleId are checked. For example,
     * "12,15," gives ["12","15"] after dropLastWhile removes the trailing blank. New mode then
     * sets vehicleId to "0", the All item. If data is null, the label is left as it was.
     */
    fun loadVehicles(id: Int) {
        if (isNetworkAvailable()) {
            showLoader()
            apiService.getVehicleList(getPreference().userId, companyId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<ArrayList<NameValueModel>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<NameValueModel>>) {
                        try {
                            if (vehicleId.isEmpty()) vehicleId = "0"
                            val isAll = vehicleId.equals("0", true)
                            val items = ArrayList<SpinnerItem>()
                            val allField = SpinnerItem("0", "All")
                            allField.setChecked(isAll)
                            items.add(allField)
                            val selIds = vehicleId.split(",")
                                .dropLastWhile { it.isEmpty() }
                            response.data?.let { allItems ->
                                allItems.forEach {
                                    val item = SpinnerItem("${it.value}", it.name)
                                    if (isAll) {
                                        item.setChecked(true)
                                    } else {
                                        item.setChecked(selIds.contains(item.spinnerId))
                                    }
                                    items.add(item)
                                }
                                vehicleDialog.setItems(items, vehicleId)
                                if (!editMode && items.size > 0) vehicleId = items[0].spinnerId
                                binding.rdTvObject.setValueText(vehicleDialog.getSelectedNames())
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } else showNoInternetMessage()
    }

    /**
     * Clears both command lists before the request. On success each list gets "Custom" (id "0",
     * empty message) first, then the server's commands, and refreshCommandField chooses and shows
     * the entry. If data is null, only the Custom entries are added and the field is not
     * refreshed.
     */
    fun loadCommands(id: Int) {
        if (isNetworkAvailable()) {
            showLoader()
            smsCommands.clear()
            gprsCommands.clear()
            apiService.getDeviceCommands(getPreference().userId, companyId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<DeviceCommandModel>>(this) {
                    override fun onSuccess(response: ApiResponse<DeviceCommandModel>) {
                        try {
                            gprsCommands.add(SpinnerItem("0", "Custom"))
                            smsCommands.add(SpinnerItem("0", "Custom"))
                            commandMessages.put("0", "")
                            response.data?.let { allItems ->
                                allItems.gprs.forEach {
                                    gprsCommands.add(SpinnerItem(it.value, it.name))
                                    commandMessages.put(it.value, it.message)
                                }
                                allItems.sms.forEach {
                                    smsCommands.add(SpinnerItem(it.value, it.name))
                                    commandMessages.put(it.value, it.message)
                                }
                                refreshCommandField()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                })
        } else showNoInternetMessage()
    }

    // 4167 and 4168 are the geofence conditions
    fun isConditionExistForEdit(conditionId: String, addConditionItem: AddConditionItem): Boolean {
        // Checking an edit: the method returns false at once when the item's own id contains the
        // new id (ignoring case), or when both the old and the new id are geofence conditions.
        // Otherwise any listed item with the same id raises the duplicate dialog, and any listed
        // geofence raises the geofence dialog when the new id is also a geofence. For example,
        // changing a 4167 item to 4168 is allowed, while changing some other item to 4168 while
        // 4167 is listed is refused.
        if (addConditionItem.conditionId.contains(conditionId, true)) return false
        if ((addConditionItem.conditionId.equals("4167",true) || addConditionItem.conditionId.equals("4168",true))
            &&(conditionId.equals("4167",true) || conditionId.equals("4168",true))
        ) {
            return  false
        }

        conditionAdapter?.getItems()!!.forEach { item ->
            if(item.conditionId.equals(conditionId,true)){
                showDuplicateError()
                return true
            }else if(
                (item.conditionId.equals("4167",true) || item.conditionId.equals("4168",true))
                &&(conditionId.equals("4167",true) || conditionId.equals("4168",true))
            ){
                showGeofenceError()
                return true
            }
        }

        return false
    }

    /**
     * Checking a new condition against every listed item: the same id (ignoring case) shows the
     * duplicate dialog, and a geofence id while another geofence is listed shows the geofence
     * dialog; either one returns true. So at most one of 4167 and 4168 can be in the list.
     */
    fun isConditionExist(conditionId: String): Boolean {
        conditionAdapter?.getItems()!!.forEach { item ->
            if (item.conditionId.equals(conditionId, true)) {
                showDuplicateError()
                return true
            }
            if ((conditionId.equals("4167", true) || conditionId.equals("4168", true))
                && (item.conditionId.equals("4167", true) || item.conditionId.equals("4168", true))
            ) {
                showGeofenceError()
                return true
            }
        }
        return false
    }

}

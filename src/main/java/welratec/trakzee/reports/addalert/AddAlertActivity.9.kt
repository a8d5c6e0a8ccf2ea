package welratec.trakzee.reports.addalert

import ab.k_2
import android.text.TextWatcher
import api.ApiResponse
import com.tracking.fleetnav.R
import common.BaseActivity
import common.CheckBoxGroup
import common.ItemChangeCallback
import common.PickerView
import profile.AddAlertBinding
import java.util.Calendar
import network.BaseObserver
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.VehicleItems
import utils.DateUtils

class AddAlertActivity : BaseActivity<AddAlertBinding>(), TextWatcher, ItemChangeCallback.Listener {

    /**
     * Any value other than "insert" is treated as an update when saving.
     */
    private var saveMode = "insert"
    private var alertId: String? = null
    private var branchId: String? = "0"
    private var vehicleId = "0"
    private var selectedStatus = "0"
    private var groupId: String = ""
    private var endDate = ""
    private var entityType = "vehicle"

    private var alertName: String? = null

    // Comma separated ids of the selected users, "0" when all users are selected
    private var userId: String? = null
    private var selectedAlertName: String? = null
    private var defaultAlertName: String? = null
    private var defaultRadius: String? = null
    private var poiName: String? = null
    private var emailAddresses: String? = null

    private var emailList: ArrayList<String>? = null

    /**
     * Sent to the server as its decimal string.
     */
    private var alertType2 = 0

    private var alertStatusDialog: CheckBoxGroup? = null
    private var alertFilter: CheckBoxGroup? = null
    private var deviceSpinner: PickerView? = null
    private var durationSpinner: PickerView? = null
    private var validDaysDialog: PickerView? = null
    private var batteryPanel: PickerView? = null
    private var dateRangeDialog: ItemChangeCallback? = null
    private var dataLoaded = false

    override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
        updateFromDate(calFrom)

        // Only the start of the range is shown, as dd-MM-yyyy HH:mm, e.g. 05-03-2024 14:30.
        binding.layoutDate.tvDate.setText(DateUtils.formatDate("dd-MM-yyyy HH:mm", calFrom.timeInMillis))

        dateRangeDialog?.dismissDialog()
        // The chosen range is stored back on the dialog after dismissing it, so the next open
        // starts from this range.
        dateRangeDialog?.setDateRange(calFrom, calTo)
    }

    override fun onCancel() {

    }

    fun loadUsers() {
        if (isInternetAvailable()) {
            showProgress()
            getApiService().getUserList(getSessionHelper().getUserId(), alertName, vehicleId, branchId)
                .T(sb.a_2.b())
                .K(cb.a_2.a()).c(object : BaseObserver<ApiResponse<ArrayList<UserBean>>>(this) {
                    override fun d(response: ApiResponse<ArrayList<UserBean>>) {
                        try {
                            response.data?.let { users ->
                                var selected: List<String> = ArrayList()
                                if (userId != null) {
                                    // Split the comma list and drop trailing empty pieces, e.g.
                                    // "12,34," gives ["12", "34"], so a trailing comma never
                                    // matches a user id.
                                    val ids = userId?.split(",".toRegex())?.dropLastWhile {
                                        it.isEmpty()
                                    }?.toTypedArray()
                                    // ids cannot be null here because userId was checked non-null
                                    // just above, so the split always yields an array.
                                    selected = listOf(*ids!!)
                                }
                                val allItem = SpinnerItem("0", "All")
                                // "0" (compared case-insensitively) means every user is selected,
                                // so the "All" entry starts checked.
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
                                        // Only users whose id appears in the saved comma list
                                        // start checked.
                                        item.setChecked(selected.contains(user.getUserid()))
                                    }
                                    userItems.add(item)
                                }
                                durationSpinner?.setItems(
                                    userItems, userId ?: ""
                                )
                                // The label is "All" only when userId is exactly "0". A null
                                // userId still shows the picked names, which are then every user.
                                binding.tvUsers.setValueText(
                                    if (!userId.equals("0", true))
                                        durationSpinner?.getSelectedNames().toString()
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

    fun loadVehicles() {
        if (isInternetAvailable()) {
            showProgress()
            getApiService().getVehicleList(getSessionHelper().getUserId(), alertName, branchId)
                .T(sb.a_2.b())
                .K(cb.a_2.a()).c(object : BaseObserver<ApiResponse<ArrayList<VehicleItems>>>(this) {
                    override fun a() {
                        super.a()
                        progressHud?.i()
                    }

                    override fun d(response: ApiResponse<ArrayList<VehicleItems>>) {
                        try {
                            response.data?.let {
                                // The schedule is refreshed only when the server returned a
                                // vehicle list.
                                setVehicleItems(it)
                                refreshSchedule()
                            }
                            // Users load only after the vehicle response, even when it carries no
                            // data, so the user list follows the current alertName, vehicleId and
                            // branchId.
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

    fun saveAlert(bean: AddAlertSaveBean) {
        if (isInternetAvailable()) {
            showLoading(true)
            getApiService().saveAlert(
                saveMode,
                alertId,
                getSessionHelper().getUserId(),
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
                buildNotificationTypesCsv(),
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
                getSessionHelper().getLanguage(),
                selectedAlertName,
                entityType,
                groupId,
                endDate,
                Integer.parseInt(defaultRadius),
                bean.getEyeSensorsIds(),
                bean.getDigitalType2(),
                bean.getDigitalType3(),
                bean.getDurationValue(),
                bean.getGSensor()
            ).i(sb.a_2.b()).e(cb.a_2.a())
                .a(object : k_2<ApiResponse<*>> {
                    override fun b(d: db.b_2) {

                    }

                    override fun a(response: ApiResponse<*>) {
                        showLoading(false)
                        try {
                            // A response with no message counts as a failed call and gets the
                            // generic error. A message with isSuccess false asks the user to try
                            // again.
                            if (response.message != null) {
                                if (response.isSuccess) {
                                    // RESULT_OK is set before finish so the caller receives it.
                                    setResult(RESULT_OK)
                                    // dataLoaded decides whether the toast reports an update or a
                                    // new alert. The screen closes either way.
                                    if (dataLoaded) {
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
                                showErrorMessage()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Transport errors also clear the loading state, so the screen is not left
                    // blocked.
                    override fun onError(e: Throwable) {
                        showLoading(false)
                        showErrorMessage()
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    companion object

}

/*
 * Maps dashboard widget ids to back-end calls and to one LiveData per id. Each fetch method calls
 * loadWidget with a fixed id, which builds the request from the current selection fields, runs it
 * through onResource and, on success, parses the reply into the class that payloadType picks for
 * that id. The result is posted to the LiveData that data() keeps for that id. The observer
 * getters return those same LiveData objects, so a fetch and its getter meet only through the
 * shared id. saveWidgetDateFilter stores a widget's range both on the back end and in the
 * preferences, and onCleared drops every pending call.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import network.Resource
import utils.PreferenceHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.*

/**
 * The dashboard widgets' data: each widget (by its id) loads its figures from the back end for a date
 * range and the selected companies, branches, vehicles and towns/zones/wards, into its own LiveData.
 */
class DashboardViewModel : ViewModel() {
    // Read on every request, so a base url or user id changed after construction applies to the
    // next call.
    private val preferences = PreferenceHelper(VTSApplication.appInstance)
    // Every request is added here, so onCleared can dispose of them all at once.
    private val disposables = CompositeDisposable()
    // One LiveData per widget id, created on first use by data(). Loads and getters for the same
    // id share one instance.
    private val widgetData = HashMap<Int, MutableLiveData<Resource<Any>>>()
    // One result for every widget's save. A Success holds the saved filter, and that filter
    // carries its widget id.
    private val saveDateFilterResult = MutableLiveData<Resource<Any>>()

    // The selections start as "0" and are sent exactly as held. Each load reads them when it is
    // called, so changing them affects only later loads, not replies already on the way.
    var companyIds = "0"
    var branchIds = "0"
    var vehicleIds = "0"
    var townIds = "0"
    var zoneIds = "0"
    var wardIds = "0"

    // These return the same strings as the public fields above.
    fun getSelectedCompanyIds() = companyIds
    fun getSelectedBranchIds() = branchIds
    fun getSelectedVehicleIds() = vehicleIds

    // getOrPut returns the existing LiveData, or stores a new empty one. A screen can therefore
    // observe a widget before any load, and it still sees the later results.
    private fun data(widgetId: Int) = widgetData.getOrPut(widgetId) { MutableLiveData() }

    /** Loads one widget's figures for the range (none: the widget's current state) and [filter], its own option. */
    @JvmOverloads
    fun loadWidget(widgetId: Int, position: Int, from: Calendar?, to: Calendar?, filter: Int = 0) {
        // Every widget request carries all six selections and the widget's own option, which is 0
        // unless a caller passes one.
        val params = hashMapOf(
            "userId" to preferences.userId, "widgetId" to "$widgetId", "datePosition" to "$position", "filter" to "$filter",
            "companyIds" to companyIds, "branchIds" to branchIds, "vehicleIds" to vehicleIds,
            "townIds" to townIds, "zoneIds" to zoneIds, "wardIds" to wardIds
        )
        // The range is sent only when both ends are given. The refresh loaders pass null for both,
        // so their requests have no from or to keys.
        if (from != null && to != null) {
            // Epoch milliseconds from the Calendar, sent as decimal text.
            params["from"] = "${from.timeInMillis}"
            params["to"] = "${to.timeInMillis}"
        }
        // A reply arrives on the main thread through onResource, so the value is set directly.
        disposables.add(
            ApiClient.service(preferences.baseUrl).getDashboardWidget(params).onResource {
                // A Success is rebuilt with its data parsed into the id's class. For example,
                // widget 2 becomes a DashboardFleetUsageBean and widget 3 falls to WidgetBean. An
                // Error is passed on unchanged.
                data(widgetId).value = if (it is Resource.Success) Resource.Success(Gson().fromJson(it.data, payloadType(widgetId))) else it
            }
        )
    }

    // A when expression takes the first branch that matches. For example, 35 falls in 30..42 and
    // gives ObjectModeBean, 117 gives JobWithMostMissedPointsItem, and 503 gives JobStatusItem.
    // Any id not listed parses as a plain WidgetBean.
    private fun payloadType(widgetId: Int): Class<out WidgetBean> = when (widgetId) {
        1 -> DashboardStatusBean::class.java
        2 -> DashboardFleetUsageBean::class.java
        16 -> DistanceClassificationBean::class.java
        // Widget 15 and every id from 30 to 42 share ObjectModeBean. That includes the expense
        // widgets 40 to 42 and the log widgets 32 to 34.
        15, in 30..42 -> ObjectModeBean::class.java
        87 -> DashboardSOCBean::class.java
        100 -> ActiveElockStatusBean::class.java
        101 -> ElockBatteryStatusBean::class.java
        102 -> ElockViolationBean::class.java
        103 -> FuelPriceItem::class.java
        // The job status widget, the check point status widget and the job starting status widget
        // all parse to the same item class.
        115, 119, 503 -> JobStatusItem::class.java
        in 116..118 -> JobWithMostMissedPointsItem::class.java
        // The ADAS and DMS event widgets parse to one class.
        121, 122 -> AdasDmsEventItem::class.java
        130 -> VehicleRuntimeStatusWidgetBean::class.java
        131 -> VehicleHaltAreaWidgetBean::class.java
        132 -> TollTaxWidgetBean::class.java
        else -> WidgetBean::class.java
    }

    /** The timer's refresh: the live fleet status. */
    fun refreshDashboard() = loadWidget(1, 1, null, null)

    /** The town/zone filter's refresh: the vehicle running status. */
    fun refreshData() = loadVehicleRunningStatusData()

    // These three loads send no range, so each posts the widget's current state to the getter with
    // the same id.
    fun loadVehicleRunningStatusData() = loadWidget(130, 1, null, null)
    fun loadVehicleHaltAreaData() = loadWidget(131, 1, null, null)
    fun loadJobStartingStatusData() = loadWidget(503, 1, null, null)

    // the fetches of one widget for a date option position and its range
    fun getFleetUsageData(position: Int, from: Calendar, to: Calendar) = loadWidget(2, position, from, to)
    // Each of these passes its fixed widget id with the caller's range. The result appears on the
    // matching no-argument getter below, for example 3 on getFleetIdleData().
    fun getFleetIdleData(position: Int, from: Calendar, to: Calendar) = loadWidget(3, position, from, to)
    fun getJobInformationData(position: Int, from: Calendar, to: Calendar) = loadWidget(4, position, from, to)
    // Only this loader and getCheckPointStatusData forward a caller's filter; the other loaders
    // send 0.
    fun getFleetFuelData(position: Int, filter: Int, from: Calendar, to: Calendar) = loadWidget(13, position, from, to, filter)
    fun getFleetWorkloadData(position: Int, from: Calendar, to: Calendar) = loadWidget(15, position, from, to)
    fun getDistanceClassificationData(position: Int, from: Calendar, to: Calendar) = loadWidget(16, position, from, to)
    fun getDriverWithMoreAlertsData(position: Int, from: Calendar, to: Calendar) = loadWidget(17, position, from, to)
    fun getObjectWithMoreAlertsData(position: Int, from: Calendar, to: Calendar) = loadWidget(18, position, from, to)
    fun getDrivingBehaviorData(position: Int, from: Calendar, to: Calendar) = loadWidget(28, position, from, to)
    fun getSmsLogData(position: Int, from: Calendar, to: Calendar) = loadWidget(32, position, from, to)
    fun getEmailLogData(position: Int, from: Calendar, to: Calendar) = loadWidget(33, position, from, to)
    fun getViolationLogData(position: Int, from: Calendar, to: Calendar) = loadWidget(34, position, from, to)
    fun getDataFrequencyData(position: Int, from: Calendar, to: Calendar) = loadWidget(36, position, from, to)

    /** Expense [type] 0 variable, 1 fixed, 2 cost distribution. */
    fun getExpenseData(position: Int, from: Calendar, to: Calendar, type: Int) = loadWidget(40 + type, position, from, to)
    // Widget 89 has no branch in payloadType, so its reply parses as a plain WidgetBean.
    fun getFuelVsDistanceData(position: Int, from: Calendar, to: Calendar) = loadWidget(89, position, from, to)
    fun getElockViolationData(position: Int, from: Calendar, to: Calendar) = loadWidget(102, position, from, to)
    fun getFuelPriceData(position: Int, from: Calendar, to: Calendar) = loadWidget(103, position, from, to)
    fun getJobStatusData(position: Int, from: Calendar, to: Calendar) = loadWidget(115, position, from, to)
    fun getProgressOfJobsMissedPointData(position: Int, from: Calendar, to: Calendar) = loadWidget(117, position, from, to)
    fun getJobWithMostAlertsData(position: Int, from: Calendar, to: Calendar) = loadWidget(118, position, from, to)

    // Java callers also get a three-argument overload that sends filter 0.
    @JvmOverloads
    fun getCheckPointStatusData(position: Int, from: Calendar, to: Calendar, filter: Int = 0) = loadWidget(119, position, from, to, filter)
    // Widget 120 parses as a plain WidgetBean.
    fun getUnwantedUsageData(position: Int, from: Calendar, to: Calendar) = loadWidget(120, position, from, to)
    fun getTollTaxData(position: Int, from: Calendar, to: Calendar) = loadWidget(132, position, from, to)
    fun getSpeedVsDistanceData(position: Int, from: Calendar, to: Calendar) = loadWidget(159, position, from, to)
    fun getTopFiveFaultInBatteryData(position: Int, from: Calendar, to: Calendar) = loadWidget(160, position, from, to)
    fun getObjectWithMaxLoadData(position: Int, from: Calendar, to: Calendar) = loadWidget(165, position, from, to)
    fun getObjectWithLeastLoadData(position: Int, from: Calendar, to: Calendar) = loadWidget(166, position, from, to)

    /** Saves a widget's picked range on the back end, and in the saved filters once the back end took it. */
    fun saveWidgetDateFilter(widgetId: Int, from: Long, to: Long, datePosition: Int, defaultFilter: Int) {
        // The range ends and the option position are sent as text, together with the widget's
        // default filter.
        val params = hashMapOf(
            "userId" to preferences.userId, "widgetId" to "$widgetId", "from" to "$from", "to" to "$to",
            "datePosition" to "$datePosition", "defaultFilter" to "$defaultFilter"
        )
        // This call is subscribed directly rather than through onResource, because a success must
        // also update the saved filters.
        disposables.add(
            ApiClient.service(preferences.baseUrl).saveWidgetDateFilter(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccess) {
                        // The back end answers with the stored filter, which is parsed into the
                        // same class that RightsManager.getDateFilters reads.
                        val saved = Gson().fromJson(response.data, WidgetRightsItem.WidgetDateFilter::class.java)
                        // Every saved filter for this widget id is dropped and the new one is
                        // appended. Afterwards the list holds exactly one entry for the widget.
                        preferences.widgetDateFilters = ArrayList(preferences.widgetDateFilters.filter { it.widgetId != widgetId } + saved)
                        // This is posted only after the preferences are written, so an observer
                        // reading the saved filters already sees the new one.
                        saveDateFilterResult.value = Resource.Success(saved)
                    } else saveDateFilterResult.value = Resource.Error(IllegalStateException(response.message ?: ""))
                }, { saveDateFilterResult.value = Resource.Error(it as? Exception ?: Exception(it)) })
        )
    }

    // Read-only view of the save result.
    fun getSaveDateFilterResult(): LiveData<Resource<Any>> = saveDateFilterResult

    // what the dashboard observes: each widget's data by its id
    fun getStatusDashboardData() = data(1)
    fun getFleetUsageDashboardData() = data(2)
    fun getFleetIdleData() = data(3)
    fun getJobInformationData() = data(4)
    fun getAlertDashboardData() = data(5)
    // This is the same object as getAlertDashboardData, so an observer of any alert getter
    // receives every post for widget 5.
    fun getAlertDashboardListData() = data(5)
    fun getAlertDashboardDetailData() = data(5)
    fun getAlertDashboardCountData() = data(5)
    fun getAlertDashboardSummaryData() = data(5)
    fun getAlertWidgetLoadData() = data(5)
    fun getAlertWidgetRefreshData() = data(5)
    fun getAlertWidgetUpdateData() = data(5)
    fun getAlertWidgetSyncData() = data(5)
    fun getAlertWidgetCheckData() = data(5)
    fun getAlertWidgetResetData() = data(5)
    fun getAlertWidgetBindData() = data(5)
    fun getAlertWidgetChangeData() = data(5)
    fun getAlertWidgetFilterData() = data(5)
    fun getReminderWidgetData() = data(6)
    // This is the same LiveData as getReminderWidgetData.
    fun getReminderWidgetRefreshData() = data(6)
    fun getFleetFuelData() = data(13)
    fun getAverageDriveTimeData() = data(14)
    fun getFleetWorkLoadData() = data(15)
    fun getDistanceClassificationData() = data(16)
    fun getMoreDriverAlertData() = data(17)
    fun getMoreVehicleAlertData() = data(18)
    // Id 19 has no loader in this class, so this LiveData stays empty until something else sets
    // it.
    fun getObjectModeData() = data(19)
    fun getModelWiseDeviceData() = data(27)
    fun getDriverBehaviourData() = data(28)
    fun getObjectTypeData() = data(29)
    fun getInactiveDevicesData() = data(30)
    fun getFaultyDeviceData() = data(31)
    fun getSmsLogData() = data(32)
    fun getEmailLogData() = data(33)
    fun getViolationLogData() = data(34)
    fun getScheduleReportStatusData() = data(35)
    fun getDataFrequencyData() = data(36)
    fun getWebMobileUsageData() = data(37)
    fun getApplicationUsageData() = data(38)
    fun getDeviceVsProjectData() = data(39)
    // Filled by getExpenseData, where the type picks 40 plus the type. For example, type 1 gives
    // 41, read by getFixedExpenseData.
    fun getVariableExpenseData() = data(40)
    fun getFixedExpenseData() = data(41)
    fun getCostDistributionData() = data(42)
    fun getSocData() = data(87)
    fun getFuelVsDistanceData() = data(89)
    fun getActiveElockStatusData() = data(100)
    fun getElockBatteryData() = data(101)
    fun getElockViolationData() = data(102)
    fun getFuelPriceData() = data(103)
    fun getWorkEfficiencyData() = data(104)
    fun getJobStatusData() = data(115)
    fun getJobWithMostMissedPointsData() = data(116)
    fun getProgressOfJobsMissedPointsData() = data(117)
    fun getJobWithMostAlertsData() = data(118)
    fun getCheckPointStatusData() = data(119)
    fun getUnwantedFleetUsageData() = data(120)
    fun getAdasEventData() = data(121)
    fun getDmsEventData() = data(122)
    fun getVehicleRunningStatusData() = data(130)
    fun getVehicleHaltAreaData() = data(131)
    fun getTollTaxData() = data(132)
    fun getStateOfHealthData() = data(156)
    fun getBatteryTemperatureData() = data(157)
    fun getFleetBatteryStatusData() = data(158)
    fun getSpeedVsDistanceData() = data(159)
    fun getTopFiveFaultInBatteryData() = data(160)
    fun getOverWeightObjectData() = data(163)
    fun getUnderWeightObjectData() = data(164)
    fun getObjectWithMaxLoadData() = data(165)
    fun getObjectWithLeastLoadData() = data(166)
    fun getLoadInTransitData() = data(167)
    // Id 255 has no loader here, so this LiveData stays empty unless something else sets it.
    fun getAlertCountData() = data(255)
    fun getJobStartingStatusData() = data(503)

    // Disposes of all pending widget and save calls, so no reply is posted once the ViewModel is
    // gone.
    override fun onCleared() = disposables.clear()
}

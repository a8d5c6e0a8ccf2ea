package welratec.trakzee.fragment.dashboard;

import adapter.DashboardAdapter;
import adapter.WidgetListAdapter;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import base.BaseFragment;

import callback.FragmentCallback;

import databinding.FragmentDashboardBinding;

import java.util.ArrayList;

import timer.TimerViewModel;

import welratec.trakzee.models.WidgetRightsItem;

import viewmodel.DashboardViewModel;
import viewmodel.MainViewModel;

import widget.AlertCountWidget;
import widget.AlertDashboardWidget;
import widget.AlertListWidget;
import widget.BarChartWidget;
import widget.JobInfoWidget;
import widget.LineChartWidget;
import widget.LoadBoardWidget;
import widget.PieChartWidget;
import widget.SummaryWidget;
import widget.UnwantedFleetUsageWidget;
import widget.VehicleHaltAreaWidget;
import widget.VehicleRunningStatusWidget;

/**
 * Dashboard screen. It is itself the listener for widget actions from DashboardAdapter and item
 * clicks from WidgetListAdapter, and it also serves as the FragmentCallback.
 */
public final class DashboardFragment extends BaseFragment<FragmentDashboardBinding>
        implements DashboardAdapter.OnWidgetActionListener, WidgetListAdapter.OnItemClickListener, FragmentCallback {

    public static final Companion Companion = new Companion();

    private UnwantedFleetUsageWidget unwantedFleetUsageWidgets;

    private VehicleRunningStatusWidget vehicleRunningStatusWidget;

    private VehicleHaltAreaWidget vehicleHaltAreaWidget;

    private AlertCountWidget alertCountWidget;

    /**
     * A long field, so it is 0 until the first value is stored.
     */
    private long lastRefreshTime;

    private DashboardAdapter dashboardAdapter;

    /**
     * An int field, so it is 0 until it is assigned.
     */
    private int dateFilterIndex;

    private MainViewModel activityViewModel;

    private TimerViewModel timerViewModel;

    private WidgetListAdapter adapter;

    private SummaryWidget summaryWidget;

    /**
     * The same BarChartWidget type is also used by fleetIdleChart. The two fields hold separate
     * widgets and must not be swapped.
     */
    private BarChartWidget fleetUsageChart;

    private BarChartWidget fleetIdleChart;

    /**
     * distanceChart, objectModeChart, objectTypeChart, deviceModelChart and jobStatusChart are all
     * PieChartWidget. Each field backs its own widget.
     */
    private PieChartWidget distanceChart;

    private PieChartWidget objectModeChart;

    private PieChartWidget objectTypeChart;

    /**
     * fuelTrendChart and expenseTrendChart share the LineChartWidget type but hold distinct
     * widgets.
     */
    private LineChartWidget fuelTrendChart;

    private LineChartWidget expenseTrendChart;

    private AlertListWidget alertListWidget;

    private PieChartWidget deviceModelChart;

    private PieChartWidget jobStatusChart;

    private AlertDashboardWidget alertDashboardWidget;

    private JobInfoWidget jobInfoWidget;

    private LoadBoardWidget loadBoardWidget;

    private DashboardViewModel mDashboardViewModel;

    /**
     * Starts as an empty list rather than null, so it can be read or iterated before any filters
     * have been added.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();

    /**
     * True for every new instance of the fragment.
     */
    private boolean isFirstLoad = true;

    /**
     * Final, so it is assigned exactly once during construction. An ActivityResultLauncher has to
     * be registered before the fragment reaches STARTED, which construction satisfies.
     */
    private final ActivityResultLauncher<Intent> customizeWidgetLauncher;

    /**
     * Also final and assigned during construction, under the same registration rule as
     * customizeWidgetLauncher.
     */
    private final ActivityResultLauncher<Intent> widgetDetailLauncher;

    /**
     * Has no state. The private constructor makes the static Companion field its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    // Routes each dashboard live data stream to its widget handler.
    private void observeDashboardData() {
        // Runs before any observer below is attached, so none of the handlers can fire, even from
        // a value a stream already holds, until this call has returned.
        restoreWidgetArrangement(true);

        // Every stream is observed with the view's lifecycle owner, not the fragment's. Observers
        // are removed when the view is destroyed, so a recreated view registers a fresh set
        // instead of stacking duplicates. getViewLifecycleOwner throws if no view exists, so this
        // method may only be called while the view is alive. A LiveData hands its latest value to
        // each new observer once the view is started, so every handler may receive data that was
        // already delivered to an earlier view.
        mDashboardViewModel.getStatusDashboardData().observe(getViewLifecycleOwner(), resource -> bindStatusDashboard(this, resource));
        mDashboardViewModel.getFleetUsageDashboardData().observe(getViewLifecycleOwner(), resource -> bindFleetUsageDashboard(this, resource));
        mDashboardViewModel.getFleetIdleData().observe(getViewLifecycleOwner(), resource -> bindFleetIdle(this, resource));
        mDashboardViewModel.getJobInformationData().observe(getViewLifecycleOwner(), resource -> bindJobInformation(this, resource));
        mDashboardViewModel.getAlertDashboardData().observe(getViewLifecycleOwner(), resource -> bindAlertDashboard(this, resource));
        mDashboardViewModel.getAlertDashboardListData().observe(getViewLifecycleOwner(), resource -> bindAlertDashboardList(this, resource));
        mDashboardViewModel.getAlertDashboardDetailData().observe(getViewLifecycleOwner(), resource -> bindAlertDashboardDetail(this, resource));
        mDashboardViewModel.getAlertWidgetLoadData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetLoaded(this, resource));
        mDashboardViewModel.getAlertWidgetRefreshData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetRefreshed(this, resource));
        mDashboardViewModel.getAlertWidgetUpdateData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetUpdated(this, resource));
        mDashboardViewModel.getReminderWidgetData().observe(getViewLifecycleOwner(), resource -> onReminderWidgetChanged(this, resource));
        mDashboardViewModel.getReminderWidgetRefreshData().observe(getViewLifecycleOwner(), resource -> onReminderWidgetRefreshed(this, resource));
        mDashboardViewModel.getFleetFuelData().observe(getViewLifecycleOwner(), resource -> onFleetFuelChanged(this, resource));
        mDashboardViewModel.getDistanceClassificationData().observe(getViewLifecycleOwner(), resource -> onDistanceClassificationChanged(this, resource));
        mDashboardViewModel.getObjectModeData().observe(getViewLifecycleOwner(), resource -> onObjectModeChanged(this, resource));
        mDashboardViewModel.getMoreVehicleAlertData().observe(getViewLifecycleOwner(), resource -> onMoreVehicleAlertChanged(this, resource));
        mDashboardViewModel.getMoreDriverAlertData().observe(getViewLifecycleOwner(), resource -> onMoreDriverAlertChanged(this, resource));
        mDashboardViewModel.getAlertWidgetSyncData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetSynced(this, resource));
        mDashboardViewModel.getAlertWidgetCheckData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetChecked(this, resource));
        mDashboardViewModel.getAlertWidgetResetData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetReset(this, resource));
        mDashboardViewModel.getAlertWidgetBindData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetBound(this, resource));
        mDashboardViewModel.getAlertWidgetChangeData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetChanged(this, resource));
        mDashboardViewModel.getAlertWidgetFilterData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetFiltered(this, resource));
        mDashboardViewModel.getAverageDriveTimeData().observe(getViewLifecycleOwner(), resource -> onAverageDriveTimeChanged(this, resource));
        mDashboardViewModel.getDriverBehaviourData().observe(getViewLifecycleOwner(), resource -> onDriverBehaviourChanged(this, resource));
        mDashboardViewModel.getSmsLogData().observe(getViewLifecycleOwner(), resource -> onSmsLogChanged(this, resource));
        mDashboardViewModel.getEmailLogData().observe(getViewLifecycleOwner(), resource -> onEmailLogChanged(this, resource));
        mDashboardViewModel.getViolationLogData().observe(getViewLifecycleOwner(), resource -> onViolationLogChanged(this, resource));
        mDashboardViewModel.getDataFrequencyData().observe(getViewLifecycleOwner(), resource -> onDataFrequencyChanged(this, resource));
        mDashboardViewModel.getWebMobileUsageData().observe(getViewLifecycleOwner(), resource -> onWebMobileUsageChanged(this, resource));
        mDashboardViewModel.getInactiveDevicesData().observe(getViewLifecycleOwner(), resource -> onInactiveDevicesChanged(this, resource));
        mDashboardViewModel.getDeviceVsProjectData().observe(getViewLifecycleOwner(), resource -> onDeviceVsProjectChanged(this, resource));
        mDashboardViewModel.getObjectTypeData().observe(getViewLifecycleOwner(), resource -> onObjectTypeChanged(this, resource));
        mDashboardViewModel.getFaultyDeviceData().observe(getViewLifecycleOwner(), resource -> onFaultyDeviceChanged(this, resource));
        mDashboardViewModel.getModelWiseDeviceData().observe(getViewLifecycleOwner(), resource -> onModelWiseDeviceChanged(this, resource));
        mDashboardViewModel.getAdasEventData().observe(getViewLifecycleOwner(), resource -> onAdasEventChanged(this, resource));
        mDashboardViewModel.getDmsEventData().observe(getViewLifecycleOwner(), resource -> observeDmsEvent(this, resource));
        mDashboardViewModel.getScheduleReportStatusData().observe(getViewLifecycleOwner(), resource -> observeScheduleReportStatus(this, resource));
        mDashboardViewModel.getApplicationUsageData().observe(getViewLifecycleOwner(), resource -> observeApplicationUsage(this, resource));
        mDashboardViewModel.getFleetWorkLoadData().observe(getViewLifecycleOwner(), resource -> observeFleetWorkLoad(this, resource));
        mDashboardViewModel.getSocData().observe(getViewLifecycleOwner(), resource -> observeSoc(this, resource));

        mDashboardViewModel.getVariableExpenseData().observe(getViewLifecycleOwner(), resource -> observeVariableExpense(this, resource));
        mDashboardViewModel.getFixedExpenseData().observe(getViewLifecycleOwner(), resource -> observeFixedExpense(this, resource));
        mDashboardViewModel.getCostDistributionData().observe(getViewLifecycleOwner(), resource -> observeCostDistribution(this, resource));

        mDashboardViewModel.getFuelVsDistanceData().observe(getViewLifecycleOwner(), resource -> observeFuelVsDistance(this, resource));
        mDashboardViewModel.getActiveElockStatusData().observe(getViewLifecycleOwner(), resource -> observeActiveElockStatus(this, resource));
        mDashboardViewModel.getElockBatteryData().observe(getViewLifecycleOwner(), resource -> observeElockBattery(this, resource));
        mDashboardViewModel.getElockViolationData().observe(getViewLifecycleOwner(), resource -> observeElockViolation(this, resource));
        mDashboardViewModel.getWorkEfficiencyData().observe(getViewLifecycleOwner(), resource -> bindWorkEfficiency(this, resource));
        mDashboardViewModel.getFuelPriceData().observe(getViewLifecycleOwner(), resource -> bindFuelPrice(this, resource));
        mDashboardViewModel.getTollTaxData().observe(getViewLifecycleOwner(), resource -> bindTollTax(this, resource));
        mDashboardViewModel.getStateOfHealthData().observe(getViewLifecycleOwner(), resource -> bindStateOfHealth(this, resource));
        mDashboardViewModel.getBatteryTemperatureData().observe(getViewLifecycleOwner(), resource -> bindBatteryTemperature(this, resource));
        mDashboardViewModel.getTopFiveFaultInBatteryData().observe(getViewLifecycleOwner(), resource -> bindTopFiveFaultInBattery(this, resource));
        mDashboardViewModel.getFleetBatteryStatusData().observe(getViewLifecycleOwner(), resource -> bindFleetBatteryStatus(this, resource));
        mDashboardViewModel.getSpeedVsDistanceData().observe(getViewLifecycleOwner(), resource -> bindSpeedVsDistance(this, resource));


        mDashboardViewModel.getAlertDashboardCountData().observe(getViewLifecycleOwner(), resource -> bindAlertDashboardCount(this, resource));
        mDashboardViewModel.getAlertDashboardSummaryData().observe(getViewLifecycleOwner(), resource -> bindAlertDashboardSummary(this, resource));

        mDashboardViewModel.getOverWeightObjectData().observe(getViewLifecycleOwner(), resource -> observeOverWeightObject(this, resource));
        mDashboardViewModel.getUnderWeightObjectData().observe(getViewLifecycleOwner(), resource -> observeUnderWeightObject(this, resource));
        mDashboardViewModel.getObjectWithMaxLoadData().observe(getViewLifecycleOwner(), resource -> observeObjectWithMaxLoad(this, resource));
        mDashboardViewModel.getObjectWithLeastLoadData().observe(getViewLifecycleOwner(), resource -> observeObjectWithLeastLoad(this, resource));
        mDashboardViewModel.getLoadInTransitData().observe(getViewLifecycleOwner(), resource -> observeLoadInTransit(this, resource));
        mDashboardViewModel.getJobStatusData().observe(getViewLifecycleOwner(), resource -> observeJobStatus(this, resource));
        mDashboardViewModel.getJobStartingStatusData().observe(getViewLifecycleOwner(), resource -> observeJobStartingStatus(this, resource));
        mDashboardViewModel.getCheckPointStatusData().observe(getViewLifecycleOwner(), resource -> observeCheckPointStatus(this, resource));
        mDashboardViewModel.getJobWithMostMissedPointsData().observe(getViewLifecycleOwner(), resource -> observeJobWithMostMissedPoints(this, resource));
        mDashboardViewModel.getJobWithMostAlertsData().observe(getViewLifecycleOwner(), resource -> observeJobWithMostAlerts(this, resource));
        mDashboardViewModel.getProgressOfJobsMissedPointsData().observe(getViewLifecycleOwner(), resource -> observeProgressOfJobsMissedPoints(this, resource));
        // unwantedFleetUsageWidgets, vehicleRunningStatusWidget, vehicleHaltAreaWidget and
        // alertCountWidget are the dedicated fields for the widgets fed by these four streams.
        mDashboardViewModel.getUnwantedFleetUsageData().observe(getViewLifecycleOwner(), resource -> bindUnwantedFleetUsage(this, resource));
        mDashboardViewModel.getVehicleRunningStatusData().observe(getViewLifecycleOwner(), resource -> bindVehicleRunningStatus(this, resource));
        mDashboardViewModel.getVehicleHaltAreaData().observe(getViewLifecycleOwner(), resource -> bindVehicleHaltArea(this, resource));
        mDashboardViewModel.getAlertCountData().observe(getViewLifecycleOwner(), resource -> bindAlertCount(this, resource));
    }
}

package welratec.trakzee.fragment.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import common.BaseFragment;
import common.TollTaxWidget;
import common.WorkEfficiencyWidget;

import databinding.FragmentDashboardBinding;

import filter.FilterDialog;
import filter.OptionsDialog;

import java.util.ArrayList;

import listener.DashboardWidgetListener;

import timer.TimerViewModel;

import welratec.trakzee.models.WidgetRightsItem;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

import util.Constants;

import viewmodel.ActivityViewModel;
import viewmodel.DashboardViewModel;

import widgets.ActiveElockStatusWidget;
import widgets.AlertCountWidget;
import widgets.AlertDashboardWidget;
import widgets.AverageDriveTimeWidget;
import widgets.BatteryHealthWidget;
import widgets.CameraEventWidget;
import widgets.CategoryChartWidget;
import widgets.CostDistributionWidget;
import widgets.DeviceStatusWidget;
import widgets.DistanceClassificationWidget;
import widgets.DriverBehaviourWidget;
import widgets.ElockBatteryStatusWidget;
import widgets.ElockViolationWidget;
import widgets.FleetFuelWidget;
import widgets.FleetIdleDashboardWidget;
import widgets.FleetUsageDashboardWidget;
import widgets.FuelPriceWidget;
import widgets.FuelVsDistanceWidget;
import widgets.JobInformationWidget;
import widgets.JobProgressWidget;
import widgets.JobRankingWidget;
import widgets.LoadInTransitWidget;
import widgets.LogCountWidget;
import widgets.RankingWidget;
import widgets.ReminderDashboardWidget;
import widgets.SocWidget;
import widgets.StatusDashboardWidget;
import widgets.SummaryTableWidget;
import widgets.UnwantedFleetUsageWidget;
import widgets.VehicleHaltAreaWidget;
import widgets.VehicleRunningStatusWidget;
import widgets.WeightObjectWidget;

/**
 * Dashboard screen that builds every dashboard widget and serves as the listener for the filter
 * dialog, the options dialog and widget events passed with this fragment as their listener.
 */
public final class DashboardFragment extends BaseFragment<FragmentDashboardBinding> implements FilterDialog.Listener, OptionsDialog.Listener, DashboardWidgetListener {
    /**
     * Both launchers are final and are unregistered in onDestroy; onDateFilterClick launches its
     * intent through toDateLauncher.
     */
    private final ActivityResultLauncher<Intent> fromDateLauncher;
    private final ActivityResultLauncher<Intent> toDateLauncher;
    /**
     * Position into Constants.Companion.getDateFilterOptions(). It is set in onDateFilterClick and
     * must stay within that list's bounds, or get throws IndexOutOfBoundsException.
     */
    private int dateFilterIndex =0;
    private DashboardViewModel dashboardViewModel;
    private ActivityViewModel activityViewModel;
    private TimerViewModel timerViewModel;
    private FilterDialog dashboardAdapter;
    /**
     * Empty until setupView replaces it with the list from the preference helper.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();
    private FleetUsageDashboardWidget fleetUsageDashboardWidget;
    private UnwantedFleetUsageWidget unwantedFleetUsageWidgets;
    private FleetIdleDashboardWidget fleetIdleDashboardWidget;
    private AlertDashboardWidget alertDashboardWidget;
    private ReminderDashboardWidget reminderDashboardWidget;
    private JobInformationWidget jobInformationWidget;
    private FleetFuelWidget fleetFuelWidget;
    private DistanceClassificationWidget distanceClassificationWidget;
    private CategoryChartWidget objectModeWidget;
    private CategoryChartWidget moreVehicleAlertWidget;
    private CategoryChartWidget moreDriverAlertWidget;
    private AverageDriveTimeWidget averageDriveTimeWidget;
    private DriverBehaviourWidget driverBehaviourWidget;
    private LogCountWidget smsLogWidget;
    private LogCountWidget emailLogWidget;
    private LogCountWidget violationLogWidget;
    private LogCountWidget dataFrequencyWidget;
    private SummaryTableWidget webMobileUsageWidget;
    private DeviceStatusWidget inactiveDevicesWidgets;
    private DeviceStatusWidget deviceVsProjectWidgets;
    private CategoryChartWidget objectTypeWidget;
    private LogCountWidget faultyDeviceWidget;
    private CategoryChartWidget modelWiseDeviceWidget;
    private SummaryTableWidget vehicleSummaryWidget;
    private SummaryTableWidget scheduleReportStatusWidget;
    private LogCountWidget fleetWorkLoadWidget;
    private SocWidget socWidget;
    private SummaryTableWidget variableExpenseWidget;
    private SummaryTableWidget fixedExpenseWidget;
    private CostDistributionWidget costDistributionWidget;
    private FuelVsDistanceWidget fuelVsDistanceWidget;
    private ActiveElockStatusWidget activeElockStatusWidget;
    private ElockBatteryStatusWidget elockBatteryStatusWidget;
    private ElockViolationWidget elockViolationWidget;
    private WorkEfficiencyWidget workEfficiencyWidget;
    private CameraEventWidget adasEventWidget;
    private CameraEventWidget dmsEventWidget;
    private FuelPriceWidget fuelPriceWidget;
    private TollTaxWidget tollTaxWidget;
    private BatteryHealthWidget stateOfHealthWidget;
    private BatteryHealthWidget batteryTemperatureWidget;
    private RankingWidget topFiveFaultInBatteryWidgetData;
    private RankingWidget fleetBatteryStatusWidgetData;
    private RankingWidget speedVsDistanceWidgetData;
    private WeightObjectWidget overWeightObjectWidget;
    private WeightObjectWidget underWeightObjectWidget;
    private RankingWidget objectWithMaxLoadWidget;
    private RankingWidget objectWithLeastLoadWidget;
    private LoadInTransitWidget loadInTransitWidget;
    private JobProgressWidget jobStatusWidget;
    private JobProgressWidget jobStartingStatusWidget;
    private JobProgressWidget checkPointStatusWidget;
    private JobRankingWidget jobWithMostMissedPointsWidgets;
    private JobRankingWidget jobWithMostAlertsWidgets;
    private JobRankingWidget progressOfJobsMissedPointsWidgets;
    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    private VehicleRunningStatusWidget vehicleRunningStatusWidget;
    private AlertCountWidget alertCountWidget;
    private boolean firstLoad = true;
    private StatusDashboardWidget statusDashboardWidget;

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        // ActivityViewModel is scoped to the host activity, so it is shared with the activity and
        // outlives this fragment. The dashboard and timer view models are scoped to this fragment
        // and are cleared with it.
        activityViewModel = new ViewModelProvider(requireActivity()).get(ActivityViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        timerViewModel = new ViewModelProvider(this).get(TimerViewModel.class);
        // Widgets built as (activity, this) receive a reference to this fragment. Widgets built
        // with the four-argument form are given null in its place and never receive a reference to
        // the fragment.
        statusDashboardWidget = new StatusDashboardWidget(requireActivity(), null, 2, null);
        fleetUsageDashboardWidget = new FleetUsageDashboardWidget(requireActivity(), this);
        fleetIdleDashboardWidget = new FleetIdleDashboardWidget(requireActivity(), this);
        alertDashboardWidget = new AlertDashboardWidget(requireActivity(), null, 2, null);
        reminderDashboardWidget = new ReminderDashboardWidget(requireActivity(), null, 2, null);
        jobInformationWidget = new JobInformationWidget(requireActivity(), this);
        fleetFuelWidget = new FleetFuelWidget(requireActivity(), this);
        distanceClassificationWidget = new DistanceClassificationWidget(requireActivity(), this);
        objectModeWidget = new CategoryChartWidget(requireActivity(), null, 2, null);
        moreVehicleAlertWidget = new CategoryChartWidget(requireActivity(), this);
        moreDriverAlertWidget = new CategoryChartWidget(requireActivity(), this);
        averageDriveTimeWidget = new AverageDriveTimeWidget(requireActivity(), null, 2, null);
        driverBehaviourWidget = new DriverBehaviourWidget(requireActivity(), this);
        smsLogWidget = new LogCountWidget(requireActivity(), this);
        emailLogWidget = new LogCountWidget(requireActivity(), this);
        violationLogWidget = new LogCountWidget(requireActivity(), this);
        dataFrequencyWidget = new LogCountWidget(requireActivity(), this);
        webMobileUsageWidget = new SummaryTableWidget(requireActivity(), this);
        inactiveDevicesWidgets = new DeviceStatusWidget(requireActivity(), null, 2, null);
        deviceVsProjectWidgets = new DeviceStatusWidget(requireActivity(), null, 2, null);
        objectTypeWidget = new CategoryChartWidget(requireActivity(), this);
        faultyDeviceWidget = new LogCountWidget(requireActivity(), this);
        modelWiseDeviceWidget = new CategoryChartWidget(requireActivity(), this);
        vehicleSummaryWidget = new SummaryTableWidget(requireActivity(), this);
        scheduleReportStatusWidget = new SummaryTableWidget(requireActivity(), this);
        fleetWorkLoadWidget = new LogCountWidget(requireActivity(), this);
        socWidget = new SocWidget(requireActivity(), null, 2, null);
        variableExpenseWidget = new SummaryTableWidget(requireActivity(), this);
        fixedExpenseWidget = new SummaryTableWidget(requireActivity(), this);
        costDistributionWidget = new CostDistributionWidget(requireActivity(), this);
        fuelVsDistanceWidget = new FuelVsDistanceWidget(requireActivity(), this);
        activeElockStatusWidget = new ActiveElockStatusWidget(requireActivity(), null, 2, null);
        elockBatteryStatusWidget = new ElockBatteryStatusWidget(requireActivity(), null, 2, null);
        elockViolationWidget = new ElockViolationWidget(requireActivity(), null, 2, null);
        workEfficiencyWidget = new WorkEfficiencyWidget(requireActivity(), null, 2, null);
        adasEventWidget = new CameraEventWidget(requireActivity(), null, 2, null);
        dmsEventWidget = new CameraEventWidget(requireActivity(), null, 2, null);
        fuelPriceWidget = new FuelPriceWidget(requireActivity(), this);
        tollTaxWidget = new TollTaxWidget(requireActivity(), null, 2, null);
        stateOfHealthWidget = new BatteryHealthWidget(requireActivity(), null, 2, null);
        batteryTemperatureWidget = new BatteryHealthWidget(requireActivity(), null, 2, null);
        topFiveFaultInBatteryWidgetData = new RankingWidget(requireActivity(), this);
        fleetBatteryStatusWidgetData = new RankingWidget(requireActivity(), null, 2, null);
        speedVsDistanceWidgetData = new RankingWidget(requireActivity(), this);
        overWeightObjectWidget = new WeightObjectWidget(requireActivity(), null, 2, null);
        underWeightObjectWidget = new WeightObjectWidget(requireActivity(), null, 2, null);
        objectWithMaxLoadWidget = new RankingWidget(requireActivity(), this);
        objectWithLeastLoadWidget = new RankingWidget(requireActivity(), this);
        loadInTransitWidget = new LoadInTransitWidget(requireActivity(), null, 2, null);
        jobStatusWidget = new JobProgressWidget(requireActivity(), null, 2, null);
        jobStartingStatusWidget = new JobProgressWidget(requireActivity(), null, 2, null);
        checkPointStatusWidget = new JobProgressWidget(requireActivity(), null, 2, null);
        jobWithMostMissedPointsWidgets = new JobRankingWidget(requireActivity(), null, 2, null);
        jobWithMostAlertsWidgets = new JobRankingWidget(requireActivity(), null, 2, null);
        progressOfJobsMissedPointsWidgets = new JobRankingWidget(requireActivity(), this);
        unwantedFleetUsageWidgets = new UnwantedFleetUsageWidget(requireActivity(), this);
        vehicleHaltAreaWidget = new VehicleHaltAreaWidget(requireActivity(), null, 2, null);
        vehicleRunningStatusWidget = new VehicleRunningStatusWidget(requireActivity(), null, 2, null);
        alertCountWidget = new AlertCountWidget(requireActivity(), null, 2, null);
        // This runs after every widget field is assigned, and observeDashboardData runs after it.
        // Any observer callback that reaches a widget field or the date filters therefore finds
        // them set.
        dateFilters = getPreferenceHelper().getWidgetDateFilters();
        observeDashboardData();
        ((FragmentDashboardBinding) getBinding()).swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh(this));
        ((FragmentDashboardBinding) getBinding()).addWidgetButton.setOnClickListener(v -> onAddWidgetClicked(this, v));
        ((FragmentDashboardBinding) getBinding()).filterButton.setOnClickListener(v -> onFilterClicked(this, v));
        ((FragmentDashboardBinding) getBinding()).announcementsButton.setOnClickListener(v -> onAnnouncementsClicked(this, v));
        // Started last, once the observers and click listeners are in place.
        startTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy() so neither launcher keeps a registration once the
        // fragment is gone.
        fromDateLauncher.unregister();
        toDateLauncher.unregister();
    }

    @Override
    public void onPause() {
        // Swipe refresh is off while paused and turned back on in onResume. A pull gesture
        // therefore cannot start a refresh while the fragment is not in the foreground.
        super.onPause();
        ((FragmentDashboardBinding) getBinding()).swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh FilterDialog is created on every resume. The selection is copied into it from
        // the view model, which holds the chosen ids across dialog instances.
        dashboardAdapter = new FilterDialog(requireActivity(), this,0, false,0,28,null);
        // Company, branch and vehicle ids are passed in that order and must match the parameter
        // order of setSelection.
        dashboardAdapter.setSelection(dashboardViewModel.getSelectedCompanyIds(),dashboardViewModel.getSelectedBranchIds(),dashboardViewModel.getSelectedVehicleIds());
        ((FragmentDashboardBinding) getBinding()).swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Stores the tapped position first, because both option lookups below read dateFilterIndex
     * rather than pos. The picked range comes back through toDateLauncher's callback.
     */
    @Override
    public void onDateFilterClick(int pos) {
        dateFilterIndex = pos;
        Intent intent = new Intent(getContext(), ReportDateDialogFilter.class);
        // Calendar.getTime().getTime() gives epoch milliseconds as a long. The dialog therefore
        // receives "from" and "to" as long extras, not Calendar or Date objects.
        intent.putExtra("from", getFromCalendar().getTime().getTime());
        intent.putExtra("to", getToCalendar().getTime().getTime());
        // Time-of-day, interval and playback range are all switched off; only a date range is
        // requested.
        intent.putExtra("showTime", false);
        intent.putExtra("showInterval", false);
        intent.putExtra("playbackDateRange", false);
        // The range and the default filter below both come from the same option entry, so the two
        // extras always describe the same choice.
        intent.putExtra("dashboardDateRange", Constants.Companion.getDateFilterOptions().get(dateFilterIndex).getDateFilter());
        intent.putExtra("isFromSingleVehicle", false);
        intent.putExtra("datePosition", Constants.Companion.getDateFilterOptions().get(dateFilterIndex).getDefaultDateFilter());
        toDateLauncher.launch(intent);
    }

    /**
     * Has only a private constructor and no members, so it cannot be instantiated from outside
     * this class.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}

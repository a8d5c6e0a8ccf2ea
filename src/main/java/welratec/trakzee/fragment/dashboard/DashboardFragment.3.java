package welratec.trakzee.fragment.dashboard;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import al.DashboardViewModel;

import il.BaseFragment;
import il.TollTaxWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import kl.CostDistributionWidget;
import kl.DashboardWidget;
import kl.DistanceClassificationWidget;
import kl.DriverBehaviourWidget;
import kl.ElockViolationWidget;
import kl.ExpenseWidget;
import kl.FleetFuelWidget;
import kl.FleetIdleDashboardWidget;
import kl.FleetUsageDashboardWidget;
import kl.FuelPriceWidget;
import kl.FuelVsDistanceWidget;
import kl.JobInformationWidget;
import kl.JobStatusWidget;
import kl.JobWidget;
import kl.MoreAlertWidget;
import kl.ObjectLoadWidget;
import kl.ReminderDashboardWidget;
import kl.UnwantedFleetUsageWidget;
import kl.VehicleHaltAreaWidget;
import kl.VehicleRunningStatusWidget;

import profile.DashboardBinding;

import rl.FilterDialog;
import rl.SelectionDialog;

import uc.DefaultConstructorMarker;
import uf.WidgetRightsManager;
import welratec.trakzee.models.WidgetRightsItem;

import zf.RefreshListener;

/**
 * Dashboard screen that keeps one widget object per widget type and answers selection, filter and
 * refresh callbacks. Each date-filtered widget has its own stored filter, and it reloads only when
 * its own filter changes.
 */
public final class DashboardFragment extends BaseFragment<DashboardBinding> implements SelectionDialog.Listener, FilterDialog.Listener, RefreshListener {

    private UnwantedFleetUsageWidget unwantedFleetUsageWidgets;
    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    private ReminderDashboardWidget reminderDashboardWidget;
    private VehicleRunningStatusWidget vehicleRunningStatusWidget;
    private FleetFuelWidget fleetFuelWidget;
    private DistanceClassificationWidget distanceClassificationWidget;
    private MoreAlertWidget objectModeWidget;
    private MoreAlertWidget moreVehicleAlertWidget;
    private MoreAlertWidget moreDriverAlertWidget;
    /**
     * Id of the widget whose date picker was opened last. onDateFilterResult uses it both as the
     * key for the shared filter lookup and as the switch value that picks which widget to reload.
     */
    private int dateFilterIndex;
    private DriverBehaviourWidget driverBehaviourWidget;
    private DashboardWidget smsLogWidget;
    private DashboardWidget emailLogWidget;
    private DashboardWidget violationLogWidget;
    private DashboardWidget dataFrequencyWidget;
    private DashboardWidget fleetWorkLoadWidget;
    private ExpenseWidget variableExpenseWidget;
    private ExpenseWidget fixedExpenseWidget;
    private CostDistributionWidget costDistributionWidget;
    private FuelVsDistanceWidget fuelVsDistanceWidget;
    private ElockViolationWidget elockViolationWidget;
    private FuelPriceWidget fuelPriceWidget;
    private TollTaxWidget tollTaxWidget;
    private ObjectLoadWidget topFiveFaultInBatteryWidgetData;
    private ObjectLoadWidget speedVsDistanceWidgetData;
    private ObjectLoadWidget objectWithMaxLoadWidget;
    private ObjectLoadWidget objectWithLeastLoadWidget;
    private JobStatusWidget jobStatusWidget;
    private JobStatusWidget jobStartingStatusWidget;
    private DashboardViewModel dashboardViewModel;
    private JobStatusWidget checkPointStatusWidget;
    private JobInformationWidget jobInformationWidget;
    private FleetIdleDashboardWidget fleetIdleDashboardWidget;
    private JobWidget jobWithMostAlertsWidgets;
    private FleetUsageDashboardWidget fleetUsageDashboardWidget;
    private JobWidget progressOfJobsMissedPointsWidgets;
    /**
     * Local copy of the per-widget filters. onDateFilterResult replaces an entry by matching
     * widget id, so each widget id must appear here before its picker result comes back.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();
    private final ActivityResultLauncher<Intent> addWidgetContract;
    private final ActivityResultLauncher<Intent> dateFilterContract;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Applies the date range picked for the selected widget, saves it and reloads that widget.
     */
    private static final void onDateFilterResult(DashboardFragment fragment, ActivityResult result) {
        // A cancelled picker or a result without an Intent returns here. The calendars, the stored
        // filter and the widget then stay as they were.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Intent data = result.getData();
        // If "from" or "to" is missing, that end of the range falls back to the current time. With
        // both missing the range is empty and starts and ends at "now".
        fragment.getFromCalendar().setTimeInMillis(data.getLongExtra("from", Calendar.getInstance().getTimeInMillis()));
        fragment.getToCalendar().setTimeInMillis(data.getLongExtra("to", Calendar.getInstance().getTimeInMillis()));
        // If no preset position is returned, 1 is used.
        int datePosition = data.getIntExtra("datePosition", 1);
        // This filter object is changed in place by the next three setters. The same changed
        // instance is saved below and also written back into dateFilters.
        WidgetRightsItem.WidgetDateFilter filter = (WidgetRightsItem.WidgetDateFilter) WidgetRightsManager.INSTANCE.getDateFilters().get(fragment.dateFilterIndex);
        filter.setDefaultDateFilter(datePosition);
        filter.setStartDateTime(fragment.getFromCalendar().getTimeInMillis());
        filter.setEndDateTime(fragment.getToCalendar().getTimeInMillis());
        // The range is saved before the widget reloads. The save outcome is handled asynchronously
        // by handleDateFilterSaved through the observer below.
        fragment.dashboardViewModel.saveWidgetDateFilter(fragment.dateFilterIndex, fragment.getFromCalendar().getTimeInMillis(),
                fragment.getToCalendar().getTimeInMillis(), datePosition, filter.getDefaultFilter());
        fragment.showProgressDialog();
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // The view must exist at this point, because getViewLifecycleOwner throws
        // IllegalStateException when it does not.
        fragment.dashboardViewModel.getSaveDateFilterResult().observe(fragment.getViewLifecycleOwner(),
                saveResult -> handleDateFilterSaved(fragment, saveResult));

        int widgetId = fragment.dateFilterIndex;
        // Each case requests fresh data, shows the widget's loading state and refreshes its label.
        // The label comes from getDefaultDateFilter(), which now equals datePosition, so the label
        // and the logged event text match. The third setDateFilter argument is true only when the
        // filter has any date options.
        switch (widgetId) {
            case 2:
                fragment.dashboardViewModel.getFleetUsageData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.fleetUsageDashboardWidget.showLoading();
                fragment.fleetUsageDashboardWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_fleet_usage", fragment.getDateFilterLabel(datePosition));
                break;
            case 3:
                fragment.dashboardViewModel.getFleetIdleData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.fleetIdleDashboardWidget.showLoading();
                fragment.fleetIdleDashboardWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_fleet_idle", fragment.getDateFilterLabel(datePosition));
                break;
            case 4:
                fragment.dashboardViewModel.getJobInformationData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.jobInformationWidget.showLoading();
                fragment.jobInformationWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_job_information", fragment.getDateFilterLabel(datePosition));
                break;
            case 13:
                // The fuel data is refetched only when the secondary filter is 0. For any other
                // value, only the label and the log entry change, and the widget keeps its current
                // data.
                if (filter.getDefaultFilter() == 0) {
                    fragment.dashboardViewModel.getFleetFuelData(filter.getDefaultDateFilter(), filter.getDefaultFilter(),
                            fragment.getFromCalendar(), fragment.getToCalendar());
                    fragment.fleetFuelWidget.showLoading();
                }
                fragment.fleetFuelWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_fleet_fuel", fragment.getDateFilterLabel(datePosition));
                break;
            case 28:
                fragment.dashboardViewModel.getDrivingBehaviorData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.driverBehaviourWidget.showLoading();
                fragment.driverBehaviourWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_driving_behavior", fragment.getDateFilterLabel(datePosition));
                break;
            case 36:
                fragment.dashboardViewModel.getDataFrequencyData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.dataFrequencyWidget.showLoading();
                fragment.dataFrequencyWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_data_frequency", fragment.getDateFilterLabel(datePosition));
                break;
            case 89:
                fragment.dashboardViewModel.getFuelVsDistanceData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.fuelVsDistanceWidget.showLoading();
                fragment.fuelVsDistanceWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_fuel_vs_distance", fragment.getDateFilterLabel(datePosition));
                break;
            case 115:
                fragment.dashboardViewModel.getJobStatusData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.jobStatusWidget.showLoading();
                fragment.jobStatusWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_job_status", fragment.getDateFilterLabel(datePosition));
                break;
            // This job starting status reload ignores the chosen range and takes no arguments. The
            // label is still updated to show the picked position.
            case 503:
                fragment.dashboardViewModel.getJobStartingStatusData();
                fragment.jobStartingStatusWidget.showLoading();
                fragment.jobStartingStatusWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_job_starting_status", fragment.getDateFilterLabel(datePosition));
                break;
            // The e-lock violation case updates the label but sends no analytics event.
            case 102:
                fragment.dashboardViewModel.getElockViolationData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.elockViolationWidget.showLoading();
                fragment.elockViolationWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                break;
            case 103:
                fragment.dashboardViewModel.getFuelPriceData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.fuelPriceWidget.showLoading();
                fragment.fuelPriceWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                // The fuel price widget is also given the raw position, in addition to the label,
                // and no analytics event is sent.
                fragment.fuelPriceWidget.setDatePosition(datePosition);
                break;
            case 159:
                fragment.dashboardViewModel.getSpeedVsDistanceData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.speedVsDistanceWidgetData.showLoading();
                fragment.speedVsDistanceWidgetData.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_speed_vs_distance", fragment.getDateFilterLabel(datePosition));
                break;
            case 160:
                fragment.dashboardViewModel.getTopFiveFaultInBatteryData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.topFiveFaultInBatteryWidgetData.showLoading();
                fragment.topFiveFaultInBatteryWidgetData.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_top_five_fault_in_battery_widget_id", fragment.getDateFilterLabel(datePosition));
                break;
            case 165:
                fragment.dashboardViewModel.getObjectWithMaxLoadData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.objectWithMaxLoadWidget.showLoading();
                fragment.objectWithMaxLoadWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_object_with_max_load", fragment.getDateFilterLabel(datePosition));
                break;
            case 166:
                fragment.dashboardViewModel.getObjectWithLeastLoadData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.objectWithLeastLoadWidget.showLoading();
                fragment.objectWithLeastLoadWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_object_with_least_load", fragment.getDateFilterLabel(datePosition));
                break;
            case 15:
                fragment.dashboardViewModel.getFleetWorkloadData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.fleetWorkLoadWidget.showLoading();
                fragment.fleetWorkLoadWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_fleet_workload", fragment.getDateFilterLabel(datePosition));
                break;
            case 16:
                fragment.dashboardViewModel.getDistanceClassificationData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.distanceClassificationWidget.showLoading();
                fragment.distanceClassificationWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_distance_classification", fragment.getDateFilterLabel(datePosition));
                break;
            case 17:
                fragment.dashboardViewModel.getDriverWithMoreAlertsData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.moreDriverAlertWidget.showLoading();
                fragment.moreDriverAlertWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_driver_with_more_alerts", fragment.getDateFilterLabel(datePosition));
                break;
            case 18:
                fragment.dashboardViewModel.getObjectWithMoreAlertsData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.moreVehicleAlertWidget.showLoading();
                fragment.moreVehicleAlertWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_object_with_more_alerts", fragment.getDateFilterLabel(datePosition));
                break;
            case 32:
                fragment.dashboardViewModel.getSmsLogData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.smsLogWidget.showLoading();
                fragment.smsLogWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_sms_log", fragment.getDateFilterLabel(datePosition));
                break;
            case 33:
                fragment.dashboardViewModel.getEmailLogData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.emailLogWidget.showLoading();
                fragment.emailLogWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_email_log", fragment.getDateFilterLabel(datePosition));
                break;
            case 34:
                fragment.dashboardViewModel.getViolationLogData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.violationLogWidget.showLoading();
                fragment.violationLogWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_violation_log", fragment.getDateFilterLabel(datePosition));
                break;
            // Variable expense, fixed expense and cost distribution share one request. They differ
            // only in the last argument: 0, 1 and 2 respectively.
            case 40:
                fragment.dashboardViewModel.getExpenseData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar(), 0);
                fragment.variableExpenseWidget.showLoading();
                fragment.variableExpenseWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_variable_expense", fragment.getDateFilterLabel(datePosition));
                break;
            case 41:
                fragment.dashboardViewModel.getExpenseData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar(), 1);
                fragment.fixedExpenseWidget.showLoading();
                fragment.fixedExpenseWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_fixed_expense", fragment.getDateFilterLabel(datePosition));
                break;
            case 42:
                fragment.dashboardViewModel.getExpenseData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar(), 2);
                fragment.costDistributionWidget.showLoading();
                fragment.costDistributionWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_cost_distribution", fragment.getDateFilterLabel(datePosition));
                break;
            case 117:
                fragment.dashboardViewModel.getProgressOfJobsMissedPointData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.progressOfJobsMissedPointsWidgets.showLoading();
                fragment.progressOfJobsMissedPointsWidgets.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_progress_of_jobs_missed_point", fragment.getDateFilterLabel(datePosition));
                break;
            case 118:
                fragment.dashboardViewModel.getJobWithMostAlertsData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.jobWithMostAlertsWidgets.showLoading();
                fragment.jobWithMostAlertsWidgets.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_today_job_with_most_alert", fragment.getDateFilterLabel(datePosition));
                break;
            // In Kotlin's default-argument bridge, the mask 8 equals 1 << 3 and flags the fourth
            // value parameter. The 0 passed in that slot is therefore not used.
            case 119:
                // last argument left to its default value
                DashboardViewModel.getCheckPointStatusData$default(fragment.dashboardViewModel, filter.getDefaultDateFilter(),
                        fragment.getFromCalendar(), fragment.getToCalendar(), 0, 8, null);
                fragment.checkPointStatusWidget.showLoading();
                fragment.checkPointStatusWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_job_checkpoint_status", fragment.getDateFilterLabel(datePosition));
                break;
            case 120:
                fragment.dashboardViewModel.getUnwantedUsageData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.unwantedFleetUsageWidgets.showLoading();
                fragment.unwantedFleetUsageWidgets.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_unwanted_usage", fragment.getDateFilterLabel(datePosition));
                break;
            // Running status and halt area reload without any date range. Their labels are not
            // refreshed and nothing is logged.
            case 130:
                fragment.dashboardViewModel.getVehicleRunningStatusData();
                fragment.vehicleRunningStatusWidget.showLoading();
                break;
            case 131:
                fragment.dashboardViewModel.getVehicleHaltAreaData();
                fragment.vehicleHaltAreaWidget.showLoading();
                break;
            // The toll tax reload uses the chosen range but sends no analytics event.
            case 132:
                fragment.dashboardViewModel.getTollTaxData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.tollTaxWidget.showLoading();
                fragment.tollTaxWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                break;
            // For widget ids not listed, the new range is still saved and written back to
            // dateFilters, but no widget is reloaded.
            default:
                break;
        }

        // replace the stored filter of this widget with the updated one
        Iterator<WidgetRightsItem.WidgetDateFilter> iterator = fragment.dateFilters.iterator();
        // The value -1 means no match was found. If no stored filter has this widget id, set(-1,
        // ...) throws IndexOutOfBoundsException, so the entry must already exist.
        int index = -1;
        int position = 0;
        while (iterator.hasNext()) {
            // Matching is by widget id rather than by object identity. The first match wins, so
            // any later duplicates with the same id are left unchanged.
            if (iterator.next().getWidgetId() == filter.getWidgetId()) {
                index = position;
                break;
            }
            position++;
        }
        fragment.dateFilters.set(index, filter);
    }
}

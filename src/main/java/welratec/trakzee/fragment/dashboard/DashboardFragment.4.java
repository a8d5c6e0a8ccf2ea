package welratec.trakzee.fragment.dashboard;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.gson.reflect.TypeToken;

import il.BaseFragment;
import il.TollTaxWidget;
import il.WorkEfficiencyWidget;

import java.util.ArrayList;
import java.util.Comparator;

import jc.n_2;

import kl.AdasDmsEventWidget;
import kl.AlertCountWidget;
import kl.AlertDashboardWidget;
import kl.ArrayChartWidget;
import kl.AverageDriveTimeWidget;
import kl.BatteryHealthWidget;
import kl.ChartDataWidget;
import kl.CostWidget;
import kl.DeviceListWidget;
import kl.DistanceClassificationWidget;
import kl.DriverBehaviourWidget;
import kl.ElockBatteryWidget;
import kl.ElockStatusWidget;
import kl.ElockViolationWidget;
import kl.FleetFuelWidget;
import kl.FleetIdleWidget;
import kl.FleetUsageWidget;
import kl.FuelPriceWidget;
import kl.FuelVsDistanceWidget;
import kl.JobInformationWidget;
import kl.JobListWidget;
import kl.JobStatusWidget;
import kl.LoadWidget;
import kl.ObjectListWidget;
import kl.ObjectWidget;
import kl.ReminderDashboardWidget;
import kl.StateOfChargeWidget;
import kl.UnwantedFleetUsageWidget;
import kl.VehicleHaltAreaWidget;
import kl.VehicleRunningStatusWidget;
import kl.WeightWidget;

import mf.Resource;

import n7.f_2;

import profile.DashboardBinding;

import rl.DashboardAdapter;

import uf.Utility;

import welratec.trakzee.main.AnnouncementsActivity;
import welratec.trakzee.main.DashboardWidgetEditActivity;
import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.WidgetArrangementItem;
import welratec.trakzee.models.WidgetBean;

import vf.TimerViewModel;

import zf.SwipeRefreshCallback;

/**
 * Dashboard screen that lays out the user's widgets in their saved order. It also receives widget
 * callbacks, filter dialog results and swipe refreshes.
 */
public final class DashboardFragment extends BaseFragment<DashboardBinding> implements DashboardAdapter.WidgetCallback, rl.FilterDialog.ResultListener, SwipeRefreshCallback {

    private TimerViewModel mTimerViewModel;
    private FleetUsageWidget fleetUsageDashboardWidget;
    private FleetIdleWidget fleetIdleDashboardWidget;
    private AlertDashboardWidget alertDashboardWidget;
    private ReminderDashboardWidget reminderDashboardWidget;
    private JobInformationWidget jobInformationWidget;
    private FleetFuelWidget fleetFuelWidget;
    private DistanceClassificationWidget distanceClassificationWidget;
    private ObjectWidget objectModeWidget;
    private ObjectWidget moreVehicleAlertWidget;
    private ObjectWidget moreDriverAlertWidget;
    private AverageDriveTimeWidget averageDriveTimeWidget;
    private DriverBehaviourWidget driverBehaviourWidget;
    private ObjectListWidget smsLogWidget;
    private ObjectListWidget emailLogWidget;
    private ObjectListWidget violationLogWidget;
    private ObjectListWidget dataFrequencyWidget;
    private ArrayChartWidget webMobileUsageWidget;
    private DeviceListWidget inactiveDevicesWidgets;
    private DeviceListWidget deviceVsProjectWidgets;
    private ObjectWidget objectTypeWidget;
    private ObjectListWidget faultyDeviceWidget;

    private ObjectWidget modelWiseDeviceWidget;
    private ArrayChartWidget objectStatusWidget;
    private ArrayChartWidget scheduleReportStatusWidget;

    private ObjectListWidget fleetWorkLoadWidget;
    private StateOfChargeWidget socWidget;
    private ArrayChartWidget variableExpenseWidget;
    private ArrayChartWidget fixedExpenseWidget;
    private CostWidget costDistributionWidget;
    private FuelVsDistanceWidget fuelVsDistanceWidget;

    private ElockStatusWidget activeElockStatusWidget;
    private ElockBatteryWidget elockBatteryStatusWidget;
    private ElockViolationWidget elockViolationWidget;
    private WorkEfficiencyWidget workEfficiencyWidget;
    private AdasDmsEventWidget adasEventWidget;
    private AdasDmsEventWidget dmsEventWidget;
    private FuelPriceWidget fuelPriceWidget;
    private TollTaxWidget tollTaxWidget;

    private BatteryHealthWidget stateOfHealthWidget;
    private BatteryHealthWidget batteryTemperatureWidget;

    private ChartDataWidget topFiveFaultInBatteryWidgetData;
    private ChartDataWidget fleetBatteryStatusWidgetData;
    private ChartDataWidget speedVsDistanceWidgetData;

    private WeightWidget overWeightObjectWidget;
    private WeightWidget underWeightObjectWidget;

    private ChartDataWidget objectWithMaxLoadWidget;
    private ChartDataWidget objectWithLeastLoadWidget;

    private LoadWidget loadInTransitWidget;

    private JobStatusWidget jobStatusWidget;
    private JobStatusWidget jobStartingStatusWidget;
    private JobStatusWidget checkPointStatusWidget;
    private JobListWidget jobWithMostMissedPointsWidgets;
    private JobListWidget jobWithMostAlertsWidgets;
    private JobListWidget progressOfJobsMissedPointsWidgets;
    private UnwantedFleetUsageWidget unwantedFleetUsageWidgets;
    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    private VehicleRunningStatusWidget vehicleRunningStatusWidget;
    private AlertCountWidget alertCountWidget;
    private long lastRefreshTime;

    private DashboardAdapter dashboardAdapter;

    private boolean firstLoad = true;

    private final ActivityResultLauncher<Intent> fromDateLauncher;

    /**
     * Every on...Result handler follows the same rule. Success casts the payload to the bean type
     * that widget expects, and a different payload type throws ClassCastException. Error calls
     * handleError. Any other Resource state is ignored, and the widget keeps its previous content.
     */
    private static void onDataFrequencyResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            ObjectListWidget widget = fragment.dataFrequencyWidget;
            widget.setData((ObjectModeBean) ((Resource.Success) result).getData(), false, 36);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Loading is hidden for every result, not just errors, so the indicator clears on success too.
     */
    private static void onApiResponse(DashboardFragment fragment, Resource result) {
        fragment.hideLoading();
        if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static void onWebMobileUsageResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            ArrayChartWidget widget = fragment.webMobileUsageWidget;
            ObjectModeBean bean = (ObjectModeBean) ((Resource.Success) result).getData();
            // The WebVsMobile int array is read again on each success. getResources needs the
            // fragment to be attached to a context, otherwise it throws IllegalStateException.
            int[] intArray = fragment.getResources().getIntArray(com.tracking.fleetnav.R.array.WebVsMobile);
            widget.setData(bean, intArray, 37);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static void onSwipeRefresh(DashboardFragment fragment) {
        // Widgets are rebuilt at most once every 30 seconds
        if (System.currentTimeMillis() - fragment.lastRefreshTime > 30000L) {
            // Fresh widget instances are created before the arrangement is restored, so the
            // container is refilled from the new fields rather than the old ones.
            fragment.initWidgets();
            fragment.lastRefreshTime = System.currentTimeMillis();
            fragment.mTimerViewModel.getStartTimer().setValue(0L);
            fragment.restoreWidgetArrangement(true);
        }
        // This runs even when the refresh is skipped inside the 30 second window, so the spinner
        // never stays on.
        fragment.getBinding().swipeRefreshLayout.setRefreshing(false);
    }

    private static void onInactiveDevicesResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            DeviceListWidget widget = fragment.inactiveDevicesWidgets;
            widget.setData((ObjectModeBean) ((Resource.Success) result).getData(), 30);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static void onEditWidgetsClick(DashboardFragment fragment, View view) {
        // requireActivity throws if the fragment is detached when the click arrives.
        fragment.fromDateLauncher.launch(new Intent(fragment.requireActivity(), DashboardWidgetEditActivity.class));
    }

    private static void onDeviceVsProjectResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            DeviceListWidget widget = fragment.deviceVsProjectWidgets;
            widget.setData((ObjectModeBean) ((Resource.Success) result).getData(), 39);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * The keyboard is hidden before the dialog opens. If dashboardAdapter is still null, no dialog
     * is shown, but the filter event is still logged.
     */
    private static void onFilterClick(DashboardFragment fragment, View view) {
        Utility.Companion.hideKeyboard(fragment.requireActivity(), fragment.getBinding().getRoot());
        DashboardAdapter dialog = fragment.dashboardAdapter;
        if (dialog != null) {
            dialog.show();
        }
        fragment.logEvent("dashboard", "dashboard_filter");
    }

    private static void onObjectTypeResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            ObjectWidget widget = fragment.objectTypeWidget;
            widget.setData((WidgetBean) ((Resource.Success) result).getData(), 29);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static void onAnnouncementsClick(DashboardFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), AnnouncementsActivity.class));
    }

    private static void onFaultyDeviceResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            ObjectListWidget widget = fragment.faultyDeviceWidget;
            widget.setData((ObjectModeBean) ((Resource.Success) result).getData(), false, 31);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Replaces every widget field with a new instance. Anything set on the previous instances is
     * dropped with them. Constructors given this receive the fragment as their callback.
     * requireActivity throws if the fragment is not attached.
     */
    private void initWidgets() {
        fleetUsageDashboardWidget = new FleetUsageWidget(requireActivity(), this);
        fleetIdleDashboardWidget = new FleetIdleWidget(requireActivity(), this);
        alertDashboardWidget = new AlertDashboardWidget(requireActivity());
        reminderDashboardWidget = new ReminderDashboardWidget(requireActivity());
        jobInformationWidget = new JobInformationWidget(requireActivity(), this);

        fleetFuelWidget = new FleetFuelWidget(requireActivity(), this);
        distanceClassificationWidget = new DistanceClassificationWidget(requireActivity(), this);
        objectModeWidget = new ObjectWidget(requireActivity());
        moreVehicleAlertWidget = new ObjectWidget(requireActivity(), this);
        moreDriverAlertWidget = new ObjectWidget(requireActivity(), this);
        averageDriveTimeWidget = new AverageDriveTimeWidget(requireActivity());
        driverBehaviourWidget = new DriverBehaviourWidget(requireActivity(), this);
        smsLogWidget = new ObjectListWidget(requireActivity(), this);
        emailLogWidget = new ObjectListWidget(requireActivity(), this);

        violationLogWidget = new ObjectListWidget(requireActivity(), this);
        dataFrequencyWidget = new ObjectListWidget(requireActivity(), this);
        webMobileUsageWidget = new ArrayChartWidget(requireActivity(), this);
        inactiveDevicesWidgets = new DeviceListWidget(requireActivity());
        deviceVsProjectWidgets = new DeviceListWidget(requireActivity());
        objectTypeWidget = new ObjectWidget(requireActivity(), this);
        faultyDeviceWidget = new ObjectListWidget(requireActivity(), this);
        modelWiseDeviceWidget = new ObjectWidget(requireActivity(), this);
        objectStatusWidget = new ArrayChartWidget(requireActivity(), this);
        scheduleReportStatusWidget = new ArrayChartWidget(requireActivity(), this);
        fleetWorkLoadWidget = new ObjectListWidget(requireActivity(), this);
        socWidget = new StateOfChargeWidget(requireActivity());
        variableExpenseWidget = new ArrayChartWidget(requireActivity(), this);
        fixedExpenseWidget = new ArrayChartWidget(requireActivity(), this);
        costDistributionWidget = new CostWidget(requireActivity(), this);
        fuelVsDistanceWidget = new FuelVsDistanceWidget(requireActivity(), this);
        activeElockStatusWidget = new ElockStatusWidget(requireActivity());
        elockBatteryStatusWidget = new ElockBatteryWidget(requireActivity());
        elockViolationWidget = new ElockViolationWidget(requireActivity());
        workEfficiencyWidget = new WorkEfficiencyWidget(requireActivity());
        adasEventWidget = new AdasDmsEventWidget(requireActivity());
        dmsEventWidget = new AdasDmsEventWidget(requireActivity());
        fuelPriceWidget = new FuelPriceWidget(requireActivity(), this);
        tollTaxWidget = new TollTaxWidget(requireActivity());
        stateOfHealthWidget = new BatteryHealthWidget(requireActivity());
        batteryTemperatureWidget = new BatteryHealthWidget(requireActivity());
        topFiveFaultInBatteryWidgetData = new ChartDataWidget(requireActivity(), this);
        fleetBatteryStatusWidgetData = new ChartDataWidget(requireActivity());
        speedVsDistanceWidgetData = new ChartDataWidget(requireActivity(), this);
        overWeightObjectWidget = new WeightWidget(requireActivity());
        underWeightObjectWidget = new WeightWidget(requireActivity());
        objectWithMaxLoadWidget = new ChartDataWidget(requireActivity(), this);
        objectWithLeastLoadWidget = new ChartDataWidget(requireActivity(), this);
        loadInTransitWidget = new LoadWidget(requireActivity());
        jobStatusWidget = new JobStatusWidget(requireActivity());
        jobStartingStatusWidget = new JobStatusWidget(requireActivity());
        checkPointStatusWidget = new JobStatusWidget(requireActivity());
        jobWithMostMissedPointsWidgets = new JobListWidget(requireActivity());
        jobWithMostAlertsWidgets = new JobListWidget(requireActivity());
        progressOfJobsMissedPointsWidgets = new JobListWidget(requireActivity(), this);
        unwantedFleetUsageWidgets = new UnwantedFleetUsageWidget(requireActivity(), this);
        vehicleHaltAreaWidget = new VehicleHaltAreaWidget(requireActivity());
        vehicleRunningStatusWidget = new VehicleRunningStatusWidget(requireActivity());
        alertCountWidget = new AlertCountWidget(requireActivity());
    }

    private static void onModelWiseDeviceResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            ObjectWidget widget = fragment.modelWiseDeviceWidget;
            widget.setData((WidgetBean) ((Resource.Success) result).getData(), 27);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private void restoreWidgetArrangement(boolean allow) {
        // With allow false or no stored arrangement, the container is left untouched and keeps
        // whatever views it already shows.
        if (allow && getHelper().getDashboardWidgets().length() > 0) {

            // The container is emptied first so each refresh does not add a second copy of every
            // widget.
            getBinding().widgetContainer.removeAllViews();

            ArrayList<WidgetArrangementItem> list = (ArrayList<WidgetArrangementItem>) new f_2().i(getHelper().getDashboardWidgets(),
                    new WidgetListTypeToken().getType());

            if (list.size() > 1) {
                n_2.s(list, new WidgetOrderComparator<WidgetArrangementItem>());
            }

            // Only widgets the user has rights to and has switched on are shown
            ArrayList<WidgetArrangementItem> newList = new ArrayList<>();
            // Filtering runs after the ordering step, so the kept items stay in their getOrder
            // sequence.
            for (WidgetArrangementItem item : list) {
                if (item.isRights() && item.isCheck()) {
                    newList.add(item);
                }
            }

            // Widgets are set up one by one in list order, and that order decides how they follow
            // each other.
            for (WidgetArrangementItem item : newList) {
                setupWidget(item);
            }
        }
    }

    private static void onAdasEventResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            AdasDmsEventWidget widget = fragment.adasEventWidget;
            widget.setData((AdasDmsEventItem) ((Resource.Success) result).getData(), 121);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * This subclass keeps the full ArrayList<WidgetArrangementItem> type at runtime for Gson.
     * Without it the element type is erased, and the list would not hold WidgetArrangementItem
     * objects.
     */
    private static final class WidgetListTypeToken extends TypeToken<ArrayList<WidgetArrangementItem>> {
    }

    /**
     * Orders items by getOrder ascending. Example: orders 3 and 1 give a positive result, so the
     * item with order 1 comes first. Integer.compare avoids the overflow that subtracting extreme
     * values would cause.
     */
    private static final class WidgetOrderComparator<T> implements Comparator<WidgetArrangementItem> {
        @Override
        public int compare(WidgetArrangementItem o1, WidgetArrangementItem o2) {
            return Integer.compare(o1.getOrder(), o2.getOrder());
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

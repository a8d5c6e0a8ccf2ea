package welratec.trakzee.fragment.dashboard;

import base.BaseFragment;
import com.tracking.fleetnav.R;
import databinding.FragmentDashboardBinding;
import filter.ObjectFilterDialog;
import filter.TownFilterDialog;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import listener.DashboardListener;

import network.Resource;

import timer.TimerViewModel;

import welratec.trakzee.models.ActiveElockStatusBean;
import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.DashboardSOCBean;
import welratec.trakzee.models.ElockBatteryStatusBean;
import welratec.trakzee.models.ElockViolationBean;
import welratec.trakzee.models.JobStatusItem;
import welratec.trakzee.models.JobWithMostMissedPointsItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.WidgetBean;

import viewmodel.DashboardViewModel;

import widgets.ActiveElockStatusWidget;
import widgets.CostDistributionWidget;
import widgets.DmsEventWidget;
import widgets.ElockBatteryStatusWidget;
import widgets.ElockViolationWidget;
import widgets.FleetWorkLoadWidget;
import widgets.FuelVsDistanceWidget;
import widgets.JobPointsWidget;
import widgets.JobStatusWidget;
import widgets.LoadInTransitWidget;
import widgets.ObjectLoadWidget;
import widgets.ObjectModeChartWidget;
import widgets.SocWidget;
import widgets.VehicleRunningStatusWidget;
import widgets.WeightObjectWidget;

/**
 * Dashboard screen with one widget field per chart. The widgets and both view models must be
 * assigned before any observer or filter callback runs. Reading one that is still null throws
 * UninitializedPropertyAccessException with the property name in the message.
 */
public final class DashboardFragment extends BaseFragment<FragmentDashboardBinding> implements ObjectFilterDialog.OnFilterAppliedListener, TownFilterDialog.OnTownFilterAppliedListener, DashboardListener {

    private TimerViewModel timerViewModel;
    private DashboardViewModel dashboardViewModel;
    private FleetWorkLoadWidget fleetWorkLoadWidget;
    private VehicleRunningStatusWidget vehicleRunningStatusWidget;
    private LoadInTransitWidget loadInTransitWidget;
    private FuelVsDistanceWidget fuelVsDistanceWidget;
    private JobStatusWidget jobStatusWidget;
    private JobStatusWidget jobStartingStatusWidget;
    private JobStatusWidget checkPointStatusWidget;
    private CostDistributionWidget costDistributionWidget;
    private ObjectLoadWidget objectWithMaxLoadWidget, objectWithLeastLoadWidget;
    private WeightObjectWidget overWeightObjectWidget, underWeightObjectWidget;
    /**
     * Four widgets of one type. Each observer writes to its own field, so a result never lands in
     * a sibling chart.
     */
    private ObjectModeChartWidget fixedExpenseWidget, variableExpenseWidget, scheduleReportStatusWidget, applicationUsageWidget;
    /**
     * Three JobPointsWidget fields, each fed by its own observer through the same setData$default
     * call.
     */
    private JobPointsWidget jobWithMostAlertsWidgets, jobWithMostMissedPointsWidgets, progressOfJobsMissedPointsWidgets;
    private ElockViolationWidget elockViolationWidget;
    private ElockBatteryStatusWidget elockBatteryStatusWidget;
    private SocWidget socWidget;
    private ActiveElockStatusWidget activeElockStatusWidget;
    private DmsEventWidget dmsEventWidget;

    /**
     * Its only constructors are a private no-arg one and a public one that takes a marker.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * The marker only tells this constructor apart from the private one, and it delegates
         * straight to it. Its value is not read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected String getPageName() {
        // A fixed name for this screen, the same on every call.
        String as = "dashboard";
        return as;
    }

    // Widget observers: a loaded result goes into its widget, a failed load ends the loading state.
    private static final void observeActiveElockStatus(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        // A Resource that is neither Success nor Error leaves both the widget and the loading
        // indicator untouched.
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ActiveElockStatusWidget widget = dashboardfragment.activeElockStatusWidget;
            // Throws when the widget has not been assigned yet, so setData is never reached with a
            // null widget.
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("activeElockStatusWidget");

            // The cast below throws ClassCastException if the Success carries another type. A null
            // payload passes the cast and goes to setData as null.
            Object objRes = ((Resource.Success) resource).getData();
            ActiveElockStatusBean activeElockStatusBean = (ActiveElockStatusBean) objRes;
            widget.setData(activeElockStatusBean);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeApplicationUsage(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ObjectModeChartWidget widget = dashboardfragment.applicationUsageWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("applicationUsageWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectBean = (ObjectModeBean) objRes;
            int widgetId;
            // getIntArray throws Resources.NotFoundException if the array id is missing. The array
            // is re-read on every successful load.
            int colors[] = dashboardfragment.getResources().getIntArray(R.array.ApplicationUsage);
            // Throws NullPointerException with this message text if the returned array is null.
            Intrinsics.checkNotNullExpressionValue(colors, "resources.getIntArray(R.array.ApplicationUsage)");
            // The four ObjectModeChartWidget observers differ only in widget field, color array
            // and this id: 38, 41, 40 and 35.
            widgetId = 38;
            widget.setData(objectBean, colors, widgetId);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeCheckPointStatus(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            JobStatusWidget widget = dashboardfragment.checkPointStatusWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("checkPointStatusWidget");

            Object objRes = ((Resource.Success) resource).getData();
            JobStatusItem jobstatusitem = (JobStatusItem) objRes;
            // Only this JobStatusWidget observer passes true explicitly. The other two leave the
            // second argument at its default through setData$default.
            widget.setData(jobstatusitem, true);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeCostDistribution(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            CostDistributionWidget widget = dashboardfragment.costDistributionWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("costDistributionWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectModeBean = (ObjectModeBean) objRes;
            widget.setData(objectModeBean, 42);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeDmsEvent(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            DmsEventWidget widget = dashboardfragment.dmsEventWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("dmsEventWidget");

            Object objRes = ((Resource.Success) resource).getData();
            AdasDmsEventItem objectModeBean = (AdasDmsEventItem) objRes;
            widget.setData(objectModeBean, 122);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeElockBattery(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ElockBatteryStatusWidget widget = dashboardfragment.elockBatteryStatusWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("elockBatteryStatusWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ElockBatteryStatusBean objectModeBean = (ElockBatteryStatusBean) objRes;
            widget.setData(objectModeBean);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeElockViolation(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ElockViolationWidget widget = dashboardfragment.elockViolationWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("elockViolationWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ElockViolationBean objectModeBean = (ElockViolationBean) objRes;
            // Mask 2 makes the second argument take its default, so the 0 passed here has no
            // effect.
            ElockViolationWidget.setData$default(widget, objectModeBean, 0, 2, null);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeFixedExpense(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ObjectModeChartWidget widget = dashboardfragment.fixedExpenseWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("fixedExpenseWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectBean = (ObjectModeBean) objRes;
            int widgetId;
            // Same pattern as observeApplicationUsage, with the FixedExpense colors and id 41.
            int colors[] = dashboardfragment.getResources().getIntArray(R.array.FixedExpense);
            Intrinsics.checkNotNullExpressionValue(colors, "resources.getIntArray(R.array.FixedExpense)");
            widgetId = 41;
            widget.setData(objectBean, colors, widgetId);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeFleetWorkLoad(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            FleetWorkLoadWidget widget = dashboardfragment.fleetWorkLoadWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("fleetWorkLoadWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectModeBean = (ObjectModeBean) objRes;
            // The true flag and 15 are fixed for every fleet workload update. No value from the
            // Resource changes them.
            widget.setData(objectModeBean, true, 15);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeFuelVsDistance(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            FuelVsDistanceWidget widget = dashboardfragment.fuelVsDistanceWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("fuelVsDistanceWidget");

            Object objRes = ((Resource.Success) resource).getData();
            WidgetBean widgetbean = (WidgetBean) objRes;
            widget.setData(widgetbean);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeJobStartingStatus(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            JobStatusWidget widget = dashboardfragment.jobStartingStatusWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("jobStartingStatusWidget");

            Object objRes = ((Resource.Success) resource).getData();
            JobStatusItem jobstatusitem = (JobStatusItem) objRes;
            // In the Kotlin default-argument form the mask 2 (binary 10) marks the second
            // parameter as defaulted. So the false passed here is ignored and setData uses its
            // declared default.
            JobStatusWidget.setData$default(widget, jobstatusitem, false, 2, null);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeJobStatus(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            JobStatusWidget widget = dashboardfragment.jobStatusWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("jobStatusWidget");

            Object objRes = ((Resource.Success) resource).getData();
            JobStatusItem jobstatusitem = (JobStatusItem) objRes;
            // Mask 2 again: the false is a placeholder, and the second setData argument takes its
            // default, as in observeJobStartingStatus.
            JobStatusWidget.setData$default(widget, jobstatusitem, false, 2, null);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeJobWithMostAlerts(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            JobPointsWidget widget = dashboardfragment.jobWithMostAlertsWidgets;
            if(widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobWithMostAlertsWidgets");

            }
            Object objRes = ((Resource.Success) resource).getData();
            JobWithMostMissedPointsItem jobwithmostmissedpointsitem = (JobWithMostMissedPointsItem) objRes;
            // Mask 2 marks the second parameter as defaulted, so the 0 is never used. Only the
            // item reaches setData with an explicit value.
            JobPointsWidget.setData$default(widget, jobwithmostmissedpointsitem, 0, 2, null);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeJobWithMostMissedPoints(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            JobPointsWidget widget = dashboardfragment.jobWithMostMissedPointsWidgets;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("jobWithMostMissedPointsWidgets");

            Object objRes = ((Resource.Success) resource).getData();
            JobWithMostMissedPointsItem jobwithmostmissedpointsitem = (JobWithMostMissedPointsItem) objRes;
            // Same call shape as observeJobWithMostAlerts: the 0 is discarded because mask 2
            // selects the default for that parameter.
            JobPointsWidget.setData$default(widget, jobwithmostmissedpointsitem, 0, 2, null);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeLoadInTransit(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            LoadInTransitWidget widget = dashboardfragment.loadInTransitWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("loadInTransitWidget");

            Object objRes = ((Resource.Success) resource).getData();
            WidgetBean widgetbean = (WidgetBean) objRes;
            widget.setData(widgetbean);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeObjectWithLeastLoad(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            // Shares the ObjectLoadWidget type with the max-load observer. Only the field and the
            // number (166 here, 165 there) differ.
            ObjectLoadWidget widget = dashboardfragment.objectWithLeastLoadWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("objectWithLeastLoadWidget");

            Object objRes = ((Resource.Success) resource).getData();
            WidgetBean widgetbean = (WidgetBean) objRes;
            widget.setData(widgetbean, 166);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeObjectWithMaxLoad(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ObjectLoadWidget widget = dashboardfragment.objectWithMaxLoadWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("objectWithMaxLoadWidget");


            Object objRes = ((Resource.Success) resource).getData();
            WidgetBean widgetbean = (WidgetBean) objRes;
            widget.setData(widgetbean, 165);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeOverWeightObject(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            // Over- and under-weight observers share WeightObjectWidget and differ only in field
            // and number: 163 and 164.
            WeightObjectWidget widget = dashboardfragment.overWeightObjectWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("overWeightObjectWidget");

            Object objRes = ((Resource.Success) resource).getData();
            WidgetBean widgetbean = (WidgetBean) objRes;
            widget.setData(widgetbean, 163);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeProgressOfJobsMissedPoints(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            JobPointsWidget widget = dashboardfragment.progressOfJobsMissedPointsWidgets;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("progressOfJobsMissedPointsWidgets");

            Object objRes = ((Resource.Success) resource).getData();
            JobWithMostMissedPointsItem jobwithmostmissedpointsitem = (JobWithMostMissedPointsItem) objRes;
            // Mask 2 again: the 0 is ignored in favour of the default second argument.
            JobPointsWidget.setData$default(widget, jobwithmostmissedpointsitem, 0, 2, null);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeSoc(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            SocWidget widget = dashboardfragment.socWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("socWidget");

            Object objRes = ((Resource.Success) resource).getData();
            DashboardSOCBean objectBean = (DashboardSOCBean) objRes;
            widget.setData(objectBean, 87);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeScheduleReportStatus(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ObjectModeChartWidget widget = dashboardfragment.scheduleReportStatusWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("scheduleReportStatusWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectBean = (ObjectModeBean) objRes;
            int widgetId;
            // Colors come from ScheduleReportStatus. A missing array id throws before setData.
            int colors[] = dashboardfragment.getResources().getIntArray(R.array.ScheduleReportStatus);
            Intrinsics.checkNotNullExpressionValue(colors, "resources.getIntArray(R.\u2026ray.ScheduleReportStatus)");
            widgetId = 35;
            widget.setData(objectBean, colors, widgetId);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeUnderWeightObject(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            WeightObjectWidget widget = dashboardfragment.underWeightObjectWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("underWeightObjectWidget");

            Object objRes = ((Resource.Success) resource).getData();
            WidgetBean widgetbean = (WidgetBean) objRes;
            widget.setData(widgetbean, 164);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeVariableExpense(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ObjectModeChartWidget widget = dashboardfragment.variableExpenseWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("variableExpenseWidget");


            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectBean = (ObjectModeBean) objRes;
            int widgetId;
            // Colors come from VariableExpense, paired with id 40 below.
            int colors[] = dashboardfragment.getResources().getIntArray(R.array.VariableExpense);
            Intrinsics.checkNotNullExpressionValue(colors, "resources.getIntArray(R.array.VariableExpense)");
            widgetId = 40;
            widget.setData(objectBean, colors, widgetId);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    @Override
    public void applyTownZoneFilter(String townIds, String zoneIds, String wardIds, String statusIds) {
        // All four strings must be non-null. The checks run before any setter, so a null argument
        // throws NullPointerException and leaves the view model filter unchanged.
        Intrinsics.checkNotNullParameter(townIds, "townIds");
        Intrinsics.checkNotNullParameter(zoneIds, "zoneIds");
        Intrinsics.checkNotNullParameter(wardIds, "wardIds");
        Intrinsics.checkNotNullParameter(statusIds, "statusIds");
        // Each step re-reads the field and checks it again. A null view model throws before the
        // setter call.
        DashboardViewModel viewModel = dashboardViewModel;
        if(viewModel == null)
            Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");

        viewModel.setTownIds(townIds);
        DashboardViewModel viewModel2 = dashboardViewModel;
        if(viewModel2 == null)
            Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");

        viewModel2.setZoneIds(zoneIds);
        DashboardViewModel viewModel3 = dashboardViewModel;
        if(viewModel3 == null)
            Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");

        viewModel3.setWardIds(wardIds);
        // Swaps in a new widget built on the host activity. requireActivity throws
        // IllegalStateException when the fragment is not attached. Mask 2 defaults the second
        // constructor argument, so the null passed for it is not used.
        vehicleRunningStatusWidget = new VehicleRunningStatusWidget(requireActivity(), null, 2, null);
        DashboardViewModel viewModel4 = dashboardViewModel;
        if(viewModel4 == null)
            Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");

        // Runs only after town, zone and ward ids are all stored, so the refresh sees the full new
        // filter.
        viewModel4.refreshData();
        Unit unit = Unit.INSTANCE;
        // The loading state set here is cleared by an observer when a load ends in Resource.Error.
        // A Success does not clear it in these observers.
        showLoading();
    }

    @Override
    public void applyVehicleFilter(String companyIds, String branchIds, String vehicleIds) {
        // All three ids are checked before any is stored, so a null argument throws and no partial
        // filter is applied.
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        DashboardViewModel viewModel = dashboardViewModel;
        if(viewModel == null)
            Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");

        viewModel.setCompanyIds(companyIds);
        DashboardViewModel viewModel2 = dashboardViewModel;
        if(viewModel2 == null)
            Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");

        viewModel2.setBranchIds(branchIds);
        DashboardViewModel viewModel3 = dashboardViewModel;
        if(viewModel3 == null)
            Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");

        viewModel3.setVehicleIds(vehicleIds);
        // Widgets are rebuilt only after company, branch and vehicle ids are stored in the view
        // model.
        initWidgets();
        // Arrangement is restored after initWidgets, because it works on the widgets that call has
        // just created.
        restoreWidgetArrangement(true);
        TimerViewModel timer = timerViewModel;
        if(timer == null)
            Intrinsics.throwUninitializedPropertyAccessException("mTimerViewModel");

        // Comes last, after the ids are stored and the widgets are rebuilt and arranged. Moving it
        // earlier would hand 0 to the timer before the new filter is in place.
        timer.getTimer().m(Long.valueOf(0L));
    }

}

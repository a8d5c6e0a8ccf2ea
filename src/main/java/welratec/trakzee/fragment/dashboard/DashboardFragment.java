/*
 * Runs the fleet dashboard screen. setupView gets the view models, builds one widget object per
 * field, loads each widget's saved date filter and subscribes one handler to each
 * DashboardViewModel stream. restoreWidgetArrangement reads the saved arrangement JSON, sorts it
 * by order and keeps the items that have rights and are checked. For each kept item, setupWidget
 * finds the widget through getWidget, adds it to widgetContainer and asks the view model to load
 * it. Results come back through the handlers, which cast a Resource.Success payload into the
 * matching widget and, on Resource.Error, call handleError or hideLoading. Date-filter taps go out
 * to ReportDateDialogFilter and come back in onDateFilterResult; the vehicle filter, town filter,
 * swipe refresh, widget editor and a 30-second timer rebuild, reload or refresh widgets.
 */
package welratec.trakzee.fragment.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tracking.fleetnav.R;

import databinding.FragmentDashboardBinding;

import filter.FilterDialog;
import filter.TownFilterDialog;

import il.BaseFragment;
import il.TollTaxWidget;
import il.WorkEfficiencyWidget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;

import kl.AdasDmsEventWidget;
import kl.AlertCountWidget;
import kl.AlertDashboardWidget;
import kl.ArrayChartWidget;
import kl.AverageDriveTimeWidget;
import kl.BaseDashboardWidget;
import kl.BatteryHealthWidget;
import kl.ChartDataWidget;
import kl.CostDistributionWidget;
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
import kl.StatusDashboardWidget;
import kl.UnwantedFleetUsageWidget;
import kl.VehicleHaltAreaWidget;
import kl.VehicleRunningStatusWidget;
import kl.WeightWidget;

import listener.DashboardWidgetListener;

import network.Resource;

import timer.TimerViewModel;

import uf.Utility;

import util.Constants;

import utils.DateUtils;
import utils.RightsManager;

import viewmodel.ActivityViewModel;
import viewmodel.DashboardViewModel;

import welratec.trakzee.main.AnnouncementsActivity;
import welratec.trakzee.main.DashboardWidgetEditActivity;
import welratec.trakzee.models.ActiveElockStatusBean;
import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.DashboardFleetUsageBean;
import welratec.trakzee.models.DashboardSOCBean;
import welratec.trakzee.models.DashboardStatusBean;
import welratec.trakzee.models.DistanceClassificationBean;
import welratec.trakzee.models.ElockBatteryStatusBean;
import welratec.trakzee.models.ElockViolationBean;
import welratec.trakzee.models.FuelPriceItem;
import welratec.trakzee.models.JobStatusItem;
import welratec.trakzee.models.JobWithMostMissedPointsItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.TollTaxWidgetBean;
import welratec.trakzee.models.VehicleHaltAreaWidgetBean;
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean;
import welratec.trakzee.models.WidgetArrangementItem;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetRightsItem;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment is also the listener for the vehicle filter dialog (applyVehicleFilter), the town
 * filter dialog (applyTownZoneFilter) and the dashboard widgets (onDateFilterClick). The static
 * helpers that take the fragment as their first argument are the bodies of lambdas and observers.
 * They reach private fields through that argument, so they must receive the live instance whose
 * view they update.
 */
public final class DashboardFragment extends BaseFragment<FragmentDashboardBinding> implements
        FilterDialog.Listener, TownFilterDialog.OnTownFilterAppliedListener, DashboardWidgetListener {

    /**
     * Empty holder with no members. The public constructor exists so the static field below can
     * build it with a null marker.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored and the call goes to the private constructor, so the null
         * passed by the static field is accepted.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Scoped to this fragment in setupView. It is the source of every LiveData stream observed in
     * observeDashboardData and the target of every load, save and filter call. It must be set
     * before initWidgets' followers run, because observeDashboardData reads it at once.
     */
    private DashboardViewModel dashboardViewModel;
    /**
     * Every widget field from here on starts null and is assigned only in initWidgets. Handlers
     * read the field when data arrives, not when they were registered. So after a rebuild by swipe
     * refresh or applyVehicleFilter, a late result for a load started before the rebuild lands in
     * the new widget instance.
     */
    private JobInformationWidget jobInformationWidget;
    private FleetIdleWidget fleetIdleDashboardWidget;
    private FleetUsageWidget fleetUsageDashboardWidget;
    /**
     * Id 1 in getWidget. Besides its stream handler, onTimerTick also calls refreshData on it
     * directly, together with refreshDashboard on the view model.
     */
    private StatusDashboardWidget statusDashboardWidget;
    /**
     * Id 5 in getWidget. Fourteen handlers bound in observeDashboardData write into this one field
     * with setData, so whichever of those streams emits last decides what the widget shows.
     */
    private AlertDashboardWidget alertDashboardWidget;
    /**
     * Id 6 in getWidget. It is fed by two streams, through onReminderWidgetResult and
     * onReminderWidgetRefreshResult, and both pass the payload as a WidgetBean.
     */
    private ReminderDashboardWidget reminderDashboardWidget;
    private FleetFuelWidget fleetFuelWidget;
    private DistanceClassificationWidget distanceClassificationWidget;
    /**
     * Five fields share ObjectWidget: ids 19, 18, 17, 27 and 29 in getWidget. Each handler passes
     * its own id as the second setData argument, and only this one is built without a reference to
     * the fragment.
     */
    private ObjectWidget objectModeWidget;
    private ObjectWidget moreVehicleAlertWidget;
    private ObjectWidget moreDriverAlertWidget;
    private AverageDriveTimeWidget averageDriveTimeWidget;
    private DriverBehaviourWidget driverBehaviourWidget;
    /**
     * Six fields share ObjectListWidget: ids 32, 33, 34, 36, 31 and 15. The sms, email and
     * violation log handlers use two-argument setData. Data frequency and faulty device pass false
     * as a middle argument, and fleet workload passes true.
     */
    private ObjectListWidget smsLogWidget;
    private ObjectListWidget emailLogWidget;
    private ObjectListWidget violationLogWidget;
    private ObjectListWidget dataFrequencyWidget;
    /**
     * Both DeviceListWidget fields are built without the fragment. Their handlers pass ids 30 and
     * 39, which getWidget maps to these fields.
     */
    private DeviceListWidget inactiveDevicesWidgets;
    private DeviceListWidget deviceVsProjectWidgets;
    /**
     * Five fields share ArrayChartWidget: ids 37, 38, 35, 40 and 41. Each handler reads its own
     * integer-array color resource on every result and passes it together with the id.
     */
    private ArrayChartWidget webMobileUsageWidget;
    private ArrayChartWidget applicationUsageWidget;
    private ArrayChartWidget scheduleReportStatusWidget;
    private ObjectWidget modelWiseDeviceWidget;
    private ObjectListWidget faultyDeviceWidget;
    private ObjectWidget objectTypeWidget;
    private ObjectListWidget fleetWorkLoadWidget;

    /**
     * Id 87 in getWidget. observeSoc passes DashboardSOCBean with that same id.
     */
    private StateOfChargeWidget socWidget;
    /**
     * Variable expense, fixed expense and cost distribution are reloaded in onDateFilterResult
     * through one getExpenseData call that differs only in its last argument: 0, 1 and 2.
     */
    private ArrayChartWidget variableExpenseWidget;
    private ArrayChartWidget fixedExpenseWidget;
    private CostDistributionWidget costDistributionWidget;
    private FuelVsDistanceWidget fuelVsDistanceWidget;
    /**
     * The three elock widgets are ids 100, 101 and 102. Only the violation one (102) has a case in
     * onDateFilterResult, so only it reloads on a date pick.
     */
    private ElockStatusWidget activeElockStatusWidget;
    private ElockBatteryWidget elockBatteryStatusWidget;
    private ElockViolationWidget elockViolationWidget;
    private WorkEfficiencyWidget workEfficiencyWidget;
    /**
     * ADAS and DMS share AdasDmsEventWidget, with ids 121 and 122. On Error, the ADAS handler
     * calls handleError and the DMS handler calls hideLoading.
     */
    private AdasDmsEventWidget adasEventWidget;
    private AdasDmsEventWidget dmsEventWidget;
    /**
     * Id 103. Besides its data, this widget gets the raw date position through setDatePosition in
     * setupWidget and in onDateFilterResult.
     */
    private FuelPriceWidget fuelPriceWidget;
    private TollTaxWidget tollTaxWidget;
    /**
     * Id 156. It shares BatteryHealthWidget with the temperature widget below (id 157), and both
     * are fed through updateData with only the bean.
     */
    private BatteryHealthWidget stateOfHealthWidget;

    // Battery temperature widgets
    private BatteryHealthWidget batteryTemperatureWidget;
    /**
     * ChartDataWidget covers ids 160, 158, 159, 165 and 166. Each handler passes the id that
     * getWidget maps to its field.
     */
    private ChartDataWidget topFiveFaultInBatteryWidgetData;
    private ChartDataWidget fleetBatteryStatusWidgetData;
    private ChartDataWidget speedVsDistanceWidgetData;

    // Weight widgets
    private WeightWidget overWeightObjectWidget;
    private WeightWidget underWeightObjectWidget;
    /**
     * Ids 165 and 166. Both reload on a date pick through getObjectWithMaxLoadData and
     * getObjectWithLeastLoadData.
     */
    private ChartDataWidget objectWithMaxLoadWidget;
    private ChartDataWidget objectWithLeastLoadWidget;
    /**
     * Id 167. It has no case in onDateFilterResult, so a date pick saves its filter but does not
     * reload it.
     */
    private LoadWidget loadInTransitWidget;

    // Job Management widgets
    private JobStatusWidget jobStatusWidget;
    /**
     * Job starting status has id 503, the largest id in getWidget. Its reload in
     * onDateFilterResult calls loadJobStartingStatusData with no dates.
     */
    private JobStatusWidget jobStartingStatusWidget;
    private JobStatusWidget checkPointStatusWidget;
    /**
     * JobListWidget is used for ids 116, 118 and 117. Only the progress widget (117) is built with
     * the fragment reference.
     */
    private JobListWidget jobWithMostMissedPointsWidgets;
    private JobListWidget jobWithMostAlertsWidgets;
    private JobListWidget progressOfJobsMissedPointsWidgets;

    private UnwantedFleetUsageWidget unwantedFleetUsageWidgets;
    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    /**
     * Id 130. applyTownZoneFilter puts it into its loading state directly. Its handler is the only
     * one that hides fragment loading on every emission.
     */
    private VehicleRunningStatusWidget vehicleRunningStatusWidget;
    /**
     * Id 255 in getWidget. onAlertCountData passes the same number to updateData.
     */
    private AlertCountWidget alertCountWidget;
    /**
     * Epoch millis of the last swipe that rebuilt the widgets. It starts at 0, so the first swipe
     * always passes the 30-second check in onSwipeRefresh.
     */
    private long lastRefreshTime;
    /**
     * Built again in every onResume, preselected from the view model. It stays null until the
     * first onResume, which onFilterClick checks before showing it.
     */
    private FilterDialog vehicleFilterDialog;
    /**
     * Per-widget saved date filters, matched by getWidgetId. setupView replaces the initial empty
     * list from preferences, and onDateFilterResult replaces or appends one entry. setupWidget
     * reads it to pick each widget's range.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();
    /**
     * Set to the tapped widget id in onDateFilterClick. The same number then indexes the Constants
     * and RightsManager filter lists and selects the case in onDateFilterResult.
     */
    private int dateFilterIndex;
    private ActivityViewModel activityViewModel;
    private TimerViewModel timerViewModel;
    /**
     * Gate for timer refreshes. onTimerTick refreshes only while it is true, then clears it.
     * onStatusDashboardData sets it back to true on every status emission, success or error, which
     * allows the next tick to refresh again.
     */
    private boolean firstLoad = true;
    private FilterDialog filterDialog;

    /**
     * Registered while the fragment is being constructed, since registerForActivityResult must be
     * called before the fragment reaches the created state. onEditWidgetsClick launches it,
     * onSettingsResult receives its answer, and onDestroy unregisters it.
     */
    private final ActivityResultLauncher<Intent> editWidgetsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                onSettingsResult(this, result);
            });

    /**
     * onDateFilterClick launches this with a ReportDateDialogFilter intent, and onDateFilterResult
     * applies the returned range. It is unregistered in onDestroy along with the editor launcher.
     */
    private final ActivityResultLauncher<Intent> dateFilterLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                onDateFilterResult(this, result);
            });

    /**
     * Hands the binding inflater singleton to BaseFragment. getBinding then returns a
     * FragmentDashboardBinding whose swipeRefreshLayout, widgetContainer and buttons this class
     * uses.
     */
    public DashboardFragment() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Handler for the unwanted fleet usage stream, id 120. The payload is cast to the widget's
     * bean type, so a Success carrying another type throws ClassCastException. Any Resource
     * subtype other than Success and Error is ignored, as in every handler here.
     */
    private static final void onUnwantedFleetUsageData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            UnwantedFleetUsageWidget widget = fragment.unwantedFleetUsageWidgets;
            if (widget == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // after it never runs. A null field ends the handler with that exception instead
                // of a NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("unwantedFleetUsageWidgets");
                widget = null;
            }
            // The second argument is left out, so the widget's own default applies.
            widget.updateData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Work efficiency, id 104, follows the same path as the unwanted usage handler. The payload
     * goes to updateData as a WidgetBean, and an Error goes to handleError.
     */
    private static final void onWorkEfficiencyData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            WorkEfficiencyWidget widget = fragment.workEfficiencyWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workEfficiencyWidget");
            }
            widget.updateData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Calls hideLoading before the type check, so loading ends even on success. This pairs with
     * applyTownZoneFilter, which shows loading after asking the view model to refresh and relies
     * on this handler to end it.
     */
    private static final void onVehicleRunningStatusData(DashboardFragment fragment, Resource resource) {
        fragment.hideLoading();
        if (resource instanceof Resource.Success) {
            VehicleRunningStatusWidget widget = fragment.vehicleRunningStatusWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vehicleRunningStatusWidget");
            }
            widget.setData((VehicleRuntimeStatusWidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Fuel price, id 103, is fed as a FuelPriceItem. Its date position is set separately by
     * setupWidget and onDateFilterResult, not here.
     */
    private static final void onFuelPriceData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            FuelPriceWidget widget = fragment.fuelPriceWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fuelPriceWidget");
            }
            widget.setData((FuelPriceItem) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Vehicle halt area, id 131. Its loader takes no dates, so only this handler and the reload in
     * onDateFilterResult touch it.
     */
    private static final void onVehicleHaltAreaData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            VehicleHaltAreaWidget widget = fragment.vehicleHaltAreaWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vehicleHaltAreaWidget");
            }
            widget.setData((VehicleHaltAreaWidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Toll tax, id 132, is fed as a TollTaxWidgetBean. Errors go to handleError, like the other
     * handlers in this group.
     */
    private static final void onTollTaxData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            TollTaxWidget widget = fragment.tollTaxWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tollTaxWidget");
            }
            widget.setData((TollTaxWidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * 255 is the id that getWidget maps to alertCountWidget. The error message names a field
     * spelled differently from the one read, so it is only a label.
     */
    private static final void onAlertCountData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertCountWidget widget = fragment.alertCountWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAlertCountWidget");
            }
            // The constant is passed through unchanged, and each such updateData handler uses its
            // own value. Keep each value with its handler when moving code.
            widget.updateData((WidgetBean) ((Resource.Success) resource).getData(), 255);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * State of health, id 156. Only the bean is passed to updateData, and an Error goes to
     * handleError.
     */
    private static final void onStateOfHealthData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            BatteryHealthWidget widget = fragment.stateOfHealthWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stateOfHealthWidget");
            }
            // Same default-argument use as above: the second argument takes the widget's default.
            widget.updateData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * firstLoad is set before the type check, so a status error also re-arms the timer gate.
     * Without this reset, onTimerTick would refresh once and never again.
     */
    private static final void onStatusDashboardData(DashboardFragment fragment, Resource resource) {
        fragment.firstLoad = true;
        if (resource instanceof Resource.Success) {
            StatusDashboardWidget widget = fragment.statusDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusDashboardWidget");
            }
            widget.setData((DashboardStatusBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Battery temperature, id 157. It is fed by its own stream, bound in observeDashboardData next
     * to the state of health stream.
     */
    private static final void onBatteryTemperatureData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            BatteryHealthWidget widget = fragment.batteryTemperatureWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("batteryTemperatureWidget");
            }
            // Battery temperature uses the same BatteryHealthWidget type and update path as state of
            // health, but writes to its own field.
            widget.updateData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Fleet usage, id 2, is fed as a DashboardFleetUsageBean. It is the first case reloaded by
     * onDateFilterResult.
     */
    private static final void onFleetUsageData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            FleetUsageWidget widget = fragment.fleetUsageDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fleetUsageDashboardWidget");
            }
            widget.setData((DashboardFleetUsageBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * 160 is the id that getWidget maps to topFiveFaultInBatteryWidgetData, and the same number is
     * the date-filter case that reloads this widget.
     */
    private static final void onTopFiveFaultInBatteryData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            ChartDataWidget widget = fragment.topFiveFaultInBatteryWidgetData;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topFiveFaultInBatteryWidgetData");
            }
            // This handler, onFleetBatteryStatusData and onSpeedVsDistanceData share the
            // ChartDataWidget path. They differ only in the target field and the constant passed.
            widget.setData((WidgetBean) ((Resource.Success) resource).getData(), 160);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Fleet idle, id 3, takes the payload as a plain WidgetBean with no id argument.
     */
    private static final void onFleetIdleData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            FleetIdleWidget widget = fragment.fleetIdleDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fleetIdleDashboardWidget");
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * 158 matches fleetBatteryStatusWidgetData in getWidget. This widget has no case in
     * onDateFilterResult, so only layout and refresh load it.
     */
    private static final void onFleetBatteryStatusData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            ChartDataWidget widget = fragment.fleetBatteryStatusWidgetData;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fleetBatteryStatusWidgetData");
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData(), 158);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Job information, id 4, takes a WidgetBean and reports errors through handleError.
     */
    private static final void onJobInformationData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            JobInformationWidget widget = fragment.jobInformationWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobInformationWidget");
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * 159 matches speedVsDistanceWidgetData in getWidget and its case in onDateFilterResult.
     */
    private static final void onSpeedVsDistanceData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            ChartDataWidget widget = fragment.speedVsDistanceWidgetData;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speedVsDistanceWidgetData");
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData(), 159);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * The first of five handlers with the same body, each bound to a different alert stream in
     * observeDashboardData. All of them write into alertDashboardWidget and call handleError on
     * Error.
     */
    private static final void onAlertDashboardData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertDashboardWidget widget = fragment.alertDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDashboardWidget");
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onAlertDashboardUpdate(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertDashboardWidget widget = fragment.alertDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDashboardWidget");
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onAlertDashboardRefresh(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertDashboardWidget widget = fragment.alertDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDashboardWidget");
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onAlertDashboardReload(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertDashboardWidget widget = fragment.alertDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDashboardWidget");
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onAlertDashboardResult(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertDashboardWidget widget = fragment.alertDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDashboardWidget");
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * From here the alert, reminder and several other handlers read the field with no
     * initialized-property check, and an Error only calls hideLoading, not handleError.
     */
    private static final void onAlertWidgetResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    // Refreshes the dashboard every 30 seconds
    private final void startTimer() {
        timerViewModel.getTimer().observe(getViewLifecycleOwner(), tick -> onTimerTick(this, tick));
        timerViewModel.start(0L, 30000L);
    }

    /**
     * Same body as onAlertWidgetResult, bound to the alert widget refresh stream.
     */
    private static final void onAlertWidgetRefreshResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Runs for every value the timer emits, including the null written back below, which the null
     * check drops. A refresh starts only when online and firstLoad is set. When offline, the
     * tick is not consumed and stays as the timer's current value.
     */
    private static final void onTimerTick(DashboardFragment fragment, Long tick) {
        if (tick != null) {
            if (fragment.isInternetAvailable()) {
                if (fragment.firstLoad) {
                    fragment.dashboardViewModel.refreshDashboard();
                    fragment.statusDashboardWidget.refreshData();
                    fragment.firstLoad = false;
                }
                // Consume the tick so it is not handled again
                fragment.timerViewModel.getTimer().setValue(null);
            }
        }
    }

    /**
     * Same body again, bound to the alert widget update stream. Every one of these writes replaces
     * what the previous stream put into the alert widget.
     */
    private static final void onAlertWidgetUpdateResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Reminder widget, id 6, fed from the reminder stream. The refresh handler below is identical,
     * so the last of the two streams to emit wins.
     */
    private static final void onReminderWidgetResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.reminderDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    private static final void onReminderWidgetRefreshResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.reminderDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Fleet fuel, id 13. Its date-filter case reloads only when the filter's default filter value
     * is 0.
     */
    private static final void onFleetFuelResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.fleetFuelWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Distance classification, id 16, takes a DistanceClassificationBean rather than a WidgetBean.
     */
    private static final void onDistanceClassificationResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.distanceClassificationWidget.setData((DistanceClassificationBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * 19 is the id that getWidget maps to objectModeWidget. The two handlers below pass 18 and 17
     * for their own fields in the same way.
     */
    private static final void onObjectModeResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.objectModeWidget.setData((WidgetBean) ((Resource.Success) result).getData(), 19);
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    private static final void onMoreVehicleAlertResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.moreVehicleAlertWidget.setData((WidgetBean) ((Resource.Success) result).getData(), 18);
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    private static final void onMoreDriverAlertResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.moreDriverAlertWidget.setData((WidgetBean) ((Resource.Success) result).getData(), 17);
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Returns the live list field, not a new list, so code that changes the result changes what
     * setupWidget and onDateFilterResult read.
     */
    public static final ArrayList getDateFilters(DashboardFragment fragment) {
        return fragment.dateFilters;
    }

    private static final void onAlertWidgetSyncResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Static accessor returning the current checkpoint status widget. It is null before
     * initWidgets and changes after every rebuild.
     */
    public static final JobStatusWidget getCheckPointStatusWidget(DashboardFragment fragment) {
        return fragment.checkPointStatusWidget;
    }

    private static final void onAlertWidgetCheckResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Returns whatever was last stored through setFilterDialog, or null before that.
     */
    public static final FilterDialog getFilterDialog(DashboardFragment fragment) {
        return fragment.filterDialog;
    }

    private static final void onAlertWidgetResetResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Returns the current fleet fuel widget instance, which is replaced on every initWidgets call.
     */
    public static final FleetFuelWidget getFleetFuelWidget(DashboardFragment fragment) {
        return fragment.fleetFuelWidget;
    }

    private static final void onAlertWidgetBindResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Returns the fragment's view model, which is null until setupView has run.
     */
    public static final DashboardViewModel getDashboardViewModel(DashboardFragment fragment) {
        return fragment.dashboardViewModel;
    }

    private static final void onAlertWidgetChangeResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Returns the widget id of the last date-filter tap, or 0 before any tap.
     */
    public static final int getDateFilterIndex(DashboardFragment fragment) {
        return fragment.dateFilterIndex;
    }

    private static final void onAlertWidgetFilterResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    public static final void setFilterDialog(DashboardFragment fragment, FilterDialog dialog) {
        fragment.filterDialog = dialog;
    }

    /**
     * Average drive time, id 14. It has no case in onDateFilterResult, so a date pick does not
     * reload it.
     */
    private static final void onAverageDriveTimeResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.averageDriveTimeWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    // Maps a date filter index to its date range key; any other index falls back to last month
    private final ArrayList<Calendar> getDateRange(int filterType) {
        // Worked example: 4 gives "lastWeekMonSun" and 7 gives "lastSevenDays", while 0 and 6 both
        // give "lastMonth". setupWidget takes element 0 as the start and element 1 as the end, so
        // the returned list needs at least two entries.
        String filterKey = filterType != 1
                ? filterType != 2
                ? filterType != 3 ? filterType != 4 ? filterType != 5 ? filterType != 7 ? "lastMonth" : "lastSevenDays" : "thisMonth" : "lastWeekMonSun"
                : "thisWeekSunToday" : "yesterday" : "today";
        return DateUtils.INSTANCE.getDateRange(filterKey);
    }

    private static final void onDriverBehaviourResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.driverBehaviourWidget.setData((WidgetBean) ((Resource.Success) result).getData());
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * The same index set as getDateRange, except that 0 gives the custom label here, while
     * getDateRange treats 0 as last month. Index 6 and anything above 7 give the last-month label.
     */
    private final String getDateFilterLabel(int index) {
        switch (index) {
            case 0:
                return getString(com.tracking.fleetnav.R.string.custom);
            case 1:
                return getString(com.tracking.fleetnav.R.string.today);
            case 2:
                return getString(com.tracking.fleetnav.R.string.yestrd);
            case 3:
                return getString(com.tracking.fleetnav.R.string.this_week_sun_today);
            case 4:
                return getString(com.tracking.fleetnav.R.string.last_week_mon_sunday);
            case 5:
                return getString(com.tracking.fleetnav.R.string.this_month);
            case 7:
                return getString(com.tracking.fleetnav.R.string.last_7_days);
            default:
                return getString(com.tracking.fleetnav.R.string.last_month);
        }
    }

    /**
     * SMS, email and violation logs pass ids 32, 33 and 34, which getWidget maps to their fields,
     * and each takes an ObjectModeBean.
     */
    private static final void onSmsLogResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.smsLogWidget.setData((ObjectModeBean) ((Resource.Success) result).getData(), 32);
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    private final String getSourceLabel(int index) {
        switch (index) {
            case 0:
                return getString(com.tracking.fleetnav.R.string.alert);
            case 1:
                return getString(com.tracking.fleetnav.R.string.report);
            default:
                return getString(com.tracking.fleetnav.R.string.last_month);
        }
    }

    private static final void onEmailLogResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.emailLogWidget.setData((ObjectModeBean) ((Resource.Success) result).getData(), 33);
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Only an OK result is acted on, and the editor's Intent must then be present. isReloadWidget
     * defaults to false, in which case restoreWidgetArrangement returns at once and the current
     * layout stays.
     */
    private static final void onSettingsResult(DashboardFragment fragment, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            fragment.reloadWidgets(data.getBooleanExtra("isReloadWidget", false));
        }
    }

    private static final void onViolationLogResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            fragment.violationLogWidget.setData((ObjectModeBean) ((Resource.Success) result).getData(), 34);
        } else if (result instanceof Resource.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Applies the date range picked for the selected widget, saves it and reloads that widget.
     */
    private static final void onDateFilterResult(DashboardFragment fragment, ActivityResult result) {
        // A cancelled pick, or an OK pick without an Intent, leaves the calendars, the stored
        // filters and the widgets unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Intent data = result.getData();
        // The picked bounds go into the shared from and to calendars that the reload calls below
        // and later dialog launches read. A missing extra falls back to the current time, so both
        // bounds can become now.
        fragment.getFromCalendar().setTimeInMillis(data.getLongExtra("from", Calendar.getInstance().getTimeInMillis()));
        fragment.getToCalendar().setTimeInMillis(data.getLongExtra("to", Calendar.getInstance().getTimeInMillis()));
        // The picked option index, defaulting to 1. getDateFilterLabel maps it for the labels and
        // analytics below, for example 1 to today, 7 to the last seven days and 0 to custom.
        int datePosition = data.getIntExtra("datePosition", 1);
        // dateFilterIndex holds a widget id, so the RightsManager list must have an entry at that
        // index; for the checkpoint widget that is position 119. The returned filter object is
        // then changed in place.
        WidgetRightsItem.WidgetDateFilter filter = RightsManager.INSTANCE.getDateFilters().get(fragment.dateFilterIndex);
        // Position and exact millis are both stored. setupWidget reads the saved start and end
        // only when the position is 0, and otherwise derives the range from getDateRange.
        filter.setDefaultDateFilter(datePosition);
        filter.setStartDateTime(fragment.getFromCalendar().getTimeInMillis());
        filter.setEndDateTime(fragment.getToCalendar().getTimeInMillis());
        // The range is saved before the widget reloads. The save outcome is handled asynchronously
        // by onApiResponse through the observer below.
        fragment.dashboardViewModel.saveWidgetDateFilter(fragment.dateFilterIndex, fragment.getFromCalendar().getTimeInMillis(),
                fragment.getToCalendar().getTimeInMillis(), datePosition, filter.getDefaultFilter());
        // The progress shown here is paired with the hideLoading call that onApiResponse makes for
        // every save result.
        fragment.showProgressDialog();
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed;
        // the one of an earlier pick is removed first. The view must exist at this point, because
        // getViewLifecycleOwner throws IllegalStateException when it does not.
        fragment.dashboardViewModel.getSaveDateFilterResult().removeObservers(fragment.getViewLifecycleOwner());
        // A fresh observer is attached for this pick. Without the removal just before, every
        // earlier pick's observer would also run on the next save result.
        fragment.dashboardViewModel.getSaveDateFilterResult().observe(fragment.getViewLifecycleOwner(),
                saveResult -> onApiResponse(fragment, saveResult));

        // Each case reloads one widget: it calls its loader with the stored position and the
        // shared calendars, shows loading and relabels its date chip. The third setDateFilter
        // argument is true when the filter has options. Worked example: position 3 on widget 2
        // calls getFleetUsageData(3, from, to) and labels and logs "this week".
        int widgetId = fragment.dateFilterIndex;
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
                // Fleet fuel reloads only when the default filter value is 0. For any other value
                // only the label and the event change, and no loading state is shown.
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
            case 503:
                // The job starting status loader takes no dates, but the chip label still changes
                // to the picked option.
                fragment.dashboardViewModel.loadJobStartingStatusData();
                fragment.jobStartingStatusWidget.showLoading();
                fragment.jobStartingStatusWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                fragment.logEvent("dashboard_job_starting_status", fragment.getDateFilterLabel(datePosition));
                break;
            case 102:
                // The elock violation, fuel price and toll tax cases reload without logging an
                // analytics event.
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
                // Fuel price also gets the raw picked position, as setupWidget does when it lays
                // the widget out.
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
            case 40:
                // The three expense widgets share getExpenseData and differ only in the last
                // argument: 0 for variable, 1 for fixed and 2 for cost distribution.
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
            // The fourth value parameter is not passed, so it takes its default.
            case 119:
                // last argument left to its default value
                fragment.dashboardViewModel.getCheckPointStatusData(filter.getDefaultDateFilter(),
                        fragment.getFromCalendar(), fragment.getToCalendar());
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
            case 130:
                // Running status and halt area reload without dates and get no setDateFilter call,
                // so their labels stay as they were.
                fragment.dashboardViewModel.loadVehicleRunningStatusData();
                fragment.vehicleRunningStatusWidget.showLoading();
                break;
            case 131:
                fragment.dashboardViewModel.loadVehicleHaltAreaData();
                fragment.vehicleHaltAreaWidget.showLoading();
                break;
            case 132:
                fragment.dashboardViewModel.getTollTaxData(filter.getDefaultDateFilter(), fragment.getFromCalendar(), fragment.getToCalendar());
                fragment.tollTaxWidget.showLoading();
                fragment.tollTaxWidget.setDateFilter(fragment.dateFilterIndex,
                        fragment.getDateFilterLabel(filter.getDefaultDateFilter()), !filter.getDateFilter().isEmpty());
                break;
            // Ids without a case, such as 1 or 5, still get the save above and the stored-filter
            // update below, but no reload.
            default:
                break;
        }

        // replace the stored filter of this widget with the updated one
        Iterator<WidgetRightsItem.WidgetDateFilter> iterator = fragment.dateFilters.iterator();
        // The value -1 means no match was found. If no stored filter has this widget id, the
        // filter is added instead.
        int index = -1;
        int position = 0;
        // Finds the first stored filter with the same widget id. Worked example: stored ids [2,
        // 13, 119] and picked id 13 give index 1, which is replaced; picked id 40 gives -1, which
        // is appended.
        while (iterator.hasNext()) {
            if (iterator.next().getWidgetId() == filter.getWidgetId()) {
                index = position;
                break;
            }
            position++;
        }
        // This keeps the in-memory list current, so a later swipe refresh or editor reload lays
        // the widget out again with the new range.
        if (index < 0) fragment.dateFilters.add(filter); else fragment.dateFilters.set(index, filter);
    }

    /**
     * Data frequency passes false and 36, the id getWidget maps to this field. Unlike the
     * observers above it, an Error goes to handleError.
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
     * Handles the save-date-filter result. Loading is hidden for every emission, and an Error is
     * also passed to handleError. A Success payload is not read.
     */
    private static void onApiResponse(DashboardFragment fragment, Resource result) {
        fragment.hideLoading();
        if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * The WebVsMobile colors are read on each result through getResources, which needs the
     * fragment to be attached. 37 is the id that getWidget maps to this widget.
     */
    private static void onWebMobileUsageResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            ArrayChartWidget widget = fragment.webMobileUsageWidget;
            ObjectModeBean bean = (ObjectModeBean) ((Resource.Success) result).getData();
            int[] intArray = fragment.getResources().getIntArray(com.tracking.fleetnav.R.array.WebVsMobile);
            widget.setData(bean, intArray, 37);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Worked example: a swipe at 0 s passes because lastRefreshTime starts at 0, one at 10 s is
     * skipped and only stops the spinner, and one at 40 s passes again.
     */
    private static void onSwipeRefresh(DashboardFragment fragment) {
        // Widgets are rebuilt at most once every 30 seconds
        if (System.currentTimeMillis() - fragment.lastRefreshTime > 30000L) {
            fragment.initWidgets();
            fragment.lastRefreshTime = System.currentTimeMillis();
            fragment.timerViewModel.getTimer().setValue(0L);
            // This must follow initWidgets. The fresh instances are added here after the old views
            // are cleared, and setting the timer to 0 lets the next onTimerTick refresh if
            // firstLoad is set.
            fragment.restoreWidgetArrangement(true);
        }
        // Runs on every swipe, so the spinner stops whether or not a rebuild happened.
        fragment.getBinding().swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Inactive devices (30) and device versus project (39) share DeviceListWidget and send errors
     * to handleError.
     */
    private static void onInactiveDevicesResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            DeviceListWidget widget = fragment.inactiveDevicesWidgets;
            widget.setData((ObjectModeBean) ((Resource.Success) result).getData(), 30);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Opens the widget editor. Its answer comes back through editWidgetsLauncher to
     * onSettingsResult, which may lay the widgets out again.
     */
    private static void onEditWidgetsClick(DashboardFragment fragment, View view) {
        fragment.editWidgetsLauncher.launch(new Intent(fragment.requireActivity(), DashboardWidgetEditActivity.class));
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
     * The keyboard is hidden before the dialog opens. If vehicleFilterDialog is still null, no dialog
     * is shown, but the filter event is still logged.
     */
    private static void onFilterClick(DashboardFragment fragment, View view) {
        Utility.Companion.hideKeyboard(fragment.requireActivity(), fragment.getBinding().getRoot());
        FilterDialog dialog = fragment.vehicleFilterDialog;
        if (dialog != null) {
            dialog.show();
        }
        fragment.logEvent("dashboard", "dashboard_filter");
    }

    /**
     * Object type, id 29, takes a WidgetBean with its id as the second argument.
     */
    private static void onObjectTypeResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            ObjectWidget widget = fragment.objectTypeWidget;
            widget.setData((WidgetBean) ((Resource.Success) result).getData(), 29);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Starts the announcements screen with no result expected, unlike the editor and date filter
     * launches.
     */
    private static void onAnnouncementsClick(DashboardFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.requireActivity(), AnnouncementsActivity.class));
    }

    /**
     * Faulty devices passes false and 31, using the same three-argument form as data frequency.
     */
    private static void onFaultyDeviceResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            ObjectListWidget widget = fragment.faultyDeviceWidget;
            widget.setData((ObjectModeBean) ((Resource.Success) result).getData(), false, 31);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Creates a fresh instance for every widget field, bound to the host activity; requireActivity
     * throws IllegalStateException if the fragment is detached. The container is not touched here,
     * so callers follow this with restoreWidgetArrangement to swap the displayed views.
     */
    private void initWidgets() {
        statusDashboardWidget = new StatusDashboardWidget(requireActivity());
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
        applicationUsageWidget = new ArrayChartWidget(requireActivity(), this);
        scheduleReportStatusWidget = new ArrayChartWidget(requireActivity(), this);
        fleetWorkLoadWidget = new ObjectListWidget(requireActivity(), this);
        socWidget = new StateOfChargeWidget(requireActivity());
        variableExpenseWidget = new ArrayChartWidget(requireActivity(), this);
        fixedExpenseWidget = new ArrayChartWidget(requireActivity(), this);
        costDistributionWidget = new CostDistributionWidget(requireActivity(), this);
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
        // The only ChartDataWidget built without the fragment reference. Its siblings get this as
        // their second argument.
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
        vehicleRunningStatusWidget = new VehicleRunningStatusWidget(requireActivity(), this);
        alertCountWidget = new AlertCountWidget(requireActivity());
    }

    /**
     * Model-wise devices, id 27. Errors go to handleError here, unlike the object widgets fed by
     * the alert-count handlers.
     */
    private static void onModelWiseDeviceResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            ObjectWidget widget = fragment.modelWiseDeviceWidget;
            widget.setData((WidgetBean) ((Resource.Success) result).getData(), 27);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * With allow false, or with an empty saved string, nothing happens and the current views stay.
     * An editor result without the reload flag therefore changes nothing.
     */
    private void restoreWidgetArrangement(boolean allow) {
        if (allow && getHelper().getDashboardWidgets().length() > 0) {

            // Clearing first makes each call start from an empty container. Re-adding an instance
            // still attached would throw IllegalStateException, since a View can have only one
            // parent.
            getBinding().widgetContainer.removeAllViews();

            // Gson throws JsonSyntaxException if the saved text is not a JSON array of arrangement
            // items. The type token supplies the element type.
            ArrayList<WidgetArrangementItem> list = new Gson().fromJson(getHelper().getDashboardWidgets(),
                    new WidgetListTypeToken().getType());

            // Sorting is skipped for zero or one item. sortWith is stable, so items with equal
            // order keep their saved sequence.
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new WidgetOrderComparator<WidgetArrangementItem>());
            }

            // Only widgets the user has rights to and has switched on are shown
            ArrayList<WidgetArrangementItem> newList = new ArrayList<>();
            for (WidgetArrangementItem item : list) {
                if (item.isRights() && item.isCheck()) {
                    newList.add(item);
                }
            }

            // Worked example: saved [{id 5, order 2}, {id 1, order 1}, {id 13, order 3,
            // unchecked}] sorts to 1, 5, 13, filters to 1 and 5, and adds those two widgets in
            // that order.
            for (WidgetArrangementItem item : newList) {
                setupWidget(item);
            }
        }
    }

    /**
     * ADAS events pass 121, the id that getWidget maps to adasEventWidget. The DMS observer passes
     * 122.
     */
    private static void onAdasEventResult(DashboardFragment fragment, Resource result) {
        if (result instanceof Resource.Success) {
            AdasDmsEventWidget widget = fragment.adasEventWidget;
            widget.setData((AdasDmsEventItem) ((Resource.Success) result).getData(), 121);
        } else if (result instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * An anonymous-style subclass whose generic supertype keeps ArrayList<WidgetArrangementItem>
     * at runtime. Passing plain ArrayList.class to Gson would yield untyped map elements.
     */
    private static final class WidgetListTypeToken extends TypeToken<ArrayList<WidgetArrangementItem>> {
    }

    /**
     * Orders items by getOrder, ascending. Integer.compare avoids the overflow that subtracting
     * large orders could cause; for example, orders 3 and 1 give a positive result, so 1 comes
     * first.
     */
    private static final class WidgetOrderComparator<T> implements Comparator<WidgetArrangementItem> {
        @Override
        public int compare(WidgetArrangementItem o1, WidgetArrangementItem o2) {
            return Integer.compare(o1.getOrder(), o2.getOrder());
        }
    }

    // Routes each dashboard live data stream to its widget handler.
    private void observeDashboardData() {
        // The arrangement is laid out before the observers attach, so setupWidget's load calls go
        // out first. LiveData delivers any value already held to each observer when it registers,
        // so no result is lost by this order.
        restoreWidgetArrangement(true);

        // Each observer is bound to the view lifecycle owner, so it is removed when the view is
        // destroyed and is not doubled when the view is created again for the same fragment.
        dashboardViewModel.getStatusDashboardData().observe(getViewLifecycleOwner(), resource -> onStatusDashboardData(this, resource));
        dashboardViewModel.getFleetUsageDashboardData().observe(getViewLifecycleOwner(), resource -> onFleetUsageData(this, resource));
        dashboardViewModel.getFleetIdleData().observe(getViewLifecycleOwner(), resource -> onFleetIdleData(this, resource));
        dashboardViewModel.getJobInformationData().observe(getViewLifecycleOwner(), resource -> onJobInformationData(this, resource));
        dashboardViewModel.getAlertDashboardData().observe(getViewLifecycleOwner(), resource -> onAlertDashboardData(this, resource));
        dashboardViewModel.getAlertDashboardListData().observe(getViewLifecycleOwner(), resource -> onAlertDashboardUpdate(this, resource));
        dashboardViewModel.getAlertDashboardDetailData().observe(getViewLifecycleOwner(), resource -> onAlertDashboardRefresh(this, resource));
        dashboardViewModel.getAlertWidgetLoadData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetResult(this, resource));
        dashboardViewModel.getAlertWidgetRefreshData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetRefreshResult(this, resource));
        dashboardViewModel.getAlertWidgetUpdateData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetUpdateResult(this, resource));
        dashboardViewModel.getReminderWidgetData().observe(getViewLifecycleOwner(), resource -> onReminderWidgetResult(this, resource));
        dashboardViewModel.getReminderWidgetRefreshData().observe(getViewLifecycleOwner(), resource -> onReminderWidgetRefreshResult(this, resource));
        dashboardViewModel.getFleetFuelData().observe(getViewLifecycleOwner(), resource -> onFleetFuelResult(this, resource));
        dashboardViewModel.getDistanceClassificationData().observe(getViewLifecycleOwner(), resource -> onDistanceClassificationResult(this, resource));
        dashboardViewModel.getObjectModeData().observe(getViewLifecycleOwner(), resource -> onObjectModeResult(this, resource));
        dashboardViewModel.getMoreVehicleAlertData().observe(getViewLifecycleOwner(), resource -> onMoreVehicleAlertResult(this, resource));
        dashboardViewModel.getMoreDriverAlertData().observe(getViewLifecycleOwner(), resource -> onMoreDriverAlertResult(this, resource));
        dashboardViewModel.getAlertWidgetSyncData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetSyncResult(this, resource));
        dashboardViewModel.getAlertWidgetCheckData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetCheckResult(this, resource));
        dashboardViewModel.getAlertWidgetResetData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetResetResult(this, resource));
        dashboardViewModel.getAlertWidgetBindData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetBindResult(this, resource));
        dashboardViewModel.getAlertWidgetChangeData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetChangeResult(this, resource));
        dashboardViewModel.getAlertWidgetFilterData().observe(getViewLifecycleOwner(), resource -> onAlertWidgetFilterResult(this, resource));
        dashboardViewModel.getAverageDriveTimeData().observe(getViewLifecycleOwner(), resource -> onAverageDriveTimeResult(this, resource));
        dashboardViewModel.getDriverBehaviourData().observe(getViewLifecycleOwner(), resource -> onDriverBehaviourResult(this, resource));
        dashboardViewModel.getSmsLogData().observe(getViewLifecycleOwner(), resource -> onSmsLogResult(this, resource));
        dashboardViewModel.getEmailLogData().observe(getViewLifecycleOwner(), resource -> onEmailLogResult(this, resource));
        dashboardViewModel.getViolationLogData().observe(getViewLifecycleOwner(), resource -> onViolationLogResult(this, resource));
        dashboardViewModel.getDataFrequencyData().observe(getViewLifecycleOwner(), resource -> onDataFrequencyResult(this, resource));
        dashboardViewModel.getWebMobileUsageData().observe(getViewLifecycleOwner(), resource -> onWebMobileUsageResult(this, resource));
        dashboardViewModel.getInactiveDevicesData().observe(getViewLifecycleOwner(), resource -> onInactiveDevicesResult(this, resource));
        dashboardViewModel.getDeviceVsProjectData().observe(getViewLifecycleOwner(), resource -> onDeviceVsProjectResult(this, resource));
        dashboardViewModel.getObjectTypeData().observe(getViewLifecycleOwner(), resource -> onObjectTypeResult(this, resource));
        dashboardViewModel.getFaultyDeviceData().observe(getViewLifecycleOwner(), resource -> onFaultyDeviceResult(this, resource));
        dashboardViewModel.getModelWiseDeviceData().observe(getViewLifecycleOwner(), resource -> onModelWiseDeviceResult(this, resource));
        dashboardViewModel.getAdasEventData().observe(getViewLifecycleOwner(), resource -> onAdasEventResult(this, resource));
        dashboardViewModel.getDmsEventData().observe(getViewLifecycleOwner(), resource -> observeDmsEvent(this, resource));
        dashboardViewModel.getScheduleReportStatusData().observe(getViewLifecycleOwner(), resource -> observeScheduleReportStatus(this, resource));
        dashboardViewModel.getApplicationUsageData().observe(getViewLifecycleOwner(), resource -> observeApplicationUsage(this, resource));
        dashboardViewModel.getFleetWorkLoadData().observe(getViewLifecycleOwner(), resource -> observeFleetWorkLoad(this, resource));
        dashboardViewModel.getSocData().observe(getViewLifecycleOwner(), resource -> observeSoc(this, resource));

        dashboardViewModel.getVariableExpenseData().observe(getViewLifecycleOwner(), resource -> observeVariableExpense(this, resource));
        dashboardViewModel.getFixedExpenseData().observe(getViewLifecycleOwner(), resource -> observeFixedExpense(this, resource));
        dashboardViewModel.getCostDistributionData().observe(getViewLifecycleOwner(), resource -> observeCostDistribution(this, resource));

        dashboardViewModel.getFuelVsDistanceData().observe(getViewLifecycleOwner(), resource -> observeFuelVsDistance(this, resource));
        dashboardViewModel.getActiveElockStatusData().observe(getViewLifecycleOwner(), resource -> observeActiveElockStatus(this, resource));
        dashboardViewModel.getElockBatteryData().observe(getViewLifecycleOwner(), resource -> observeElockBattery(this, resource));
        dashboardViewModel.getElockViolationData().observe(getViewLifecycleOwner(), resource -> observeElockViolation(this, resource));
        dashboardViewModel.getWorkEfficiencyData().observe(getViewLifecycleOwner(), resource -> onWorkEfficiencyData(this, resource));
        dashboardViewModel.getFuelPriceData().observe(getViewLifecycleOwner(), resource -> onFuelPriceData(this, resource));
        dashboardViewModel.getTollTaxData().observe(getViewLifecycleOwner(), resource -> onTollTaxData(this, resource));
        dashboardViewModel.getStateOfHealthData().observe(getViewLifecycleOwner(), resource -> onStateOfHealthData(this, resource));
        dashboardViewModel.getBatteryTemperatureData().observe(getViewLifecycleOwner(), resource -> onBatteryTemperatureData(this, resource));
        dashboardViewModel.getTopFiveFaultInBatteryData().observe(getViewLifecycleOwner(), resource -> onTopFiveFaultInBatteryData(this, resource));
        dashboardViewModel.getFleetBatteryStatusData().observe(getViewLifecycleOwner(), resource -> onFleetBatteryStatusData(this, resource));
        dashboardViewModel.getSpeedVsDistanceData().observe(getViewLifecycleOwner(), resource -> onSpeedVsDistanceData(this, resource));


        dashboardViewModel.getAlertDashboardCountData().observe(getViewLifecycleOwner(), resource -> onAlertDashboardReload(this, resource));
        dashboardViewModel.getAlertDashboardSummaryData().observe(getViewLifecycleOwner(), resource -> onAlertDashboardResult(this, resource));

        dashboardViewModel.getOverWeightObjectData().observe(getViewLifecycleOwner(), resource -> observeOverWeightObject(this, resource));
        dashboardViewModel.getUnderWeightObjectData().observe(getViewLifecycleOwner(), resource -> observeUnderWeightObject(this, resource));
        dashboardViewModel.getObjectWithMaxLoadData().observe(getViewLifecycleOwner(), resource -> observeObjectWithMaxLoad(this, resource));
        dashboardViewModel.getObjectWithLeastLoadData().observe(getViewLifecycleOwner(), resource -> observeObjectWithLeastLoad(this, resource));
        dashboardViewModel.getLoadInTransitData().observe(getViewLifecycleOwner(), resource -> observeLoadInTransit(this, resource));
        dashboardViewModel.getJobStatusData().observe(getViewLifecycleOwner(), resource -> observeJobStatus(this, resource));
        dashboardViewModel.getJobStartingStatusData().observe(getViewLifecycleOwner(), resource -> observeJobStartingStatus(this, resource));
        dashboardViewModel.getCheckPointStatusData().observe(getViewLifecycleOwner(), resource -> observeCheckPointStatus(this, resource));
        dashboardViewModel.getJobWithMostMissedPointsData().observe(getViewLifecycleOwner(), resource -> observeJobWithMostMissedPoints(this, resource));
        dashboardViewModel.getJobWithMostAlertsData().observe(getViewLifecycleOwner(), resource -> observeJobWithMostAlerts(this, resource));
        dashboardViewModel.getProgressOfJobsMissedPointsData().observe(getViewLifecycleOwner(), resource -> observeProgressOfJobsMissedPoints(this, resource));
        dashboardViewModel.getUnwantedFleetUsageData().observe(getViewLifecycleOwner(), resource -> onUnwantedFleetUsageData(this, resource));
        dashboardViewModel.getVehicleRunningStatusData().observe(getViewLifecycleOwner(), resource -> onVehicleRunningStatusData(this, resource));
        dashboardViewModel.getVehicleHaltAreaData().observe(getViewLifecycleOwner(), resource -> onVehicleHaltAreaData(this, resource));
        dashboardViewModel.getAlertCountData().observe(getViewLifecycleOwner(), resource -> onAlertCountData(this, resource));
    }

    /**
     * Name that this screen reports to BaseFragment. It is the same string used as the page in the
     * filter analytics event.
     */
    @Override
    protected String getPageName() {
        return "dashboard";
    }

    // Widget observers: a loaded result goes into its widget, a failed load ends the loading state.
    private static final void observeActiveElockStatus(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        // Active elock status, id 100, takes an ActiveElockStatusBean. A Success with another
        // payload type throws ClassCastException at the cast.
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ElockStatusWidget widget = dashboardfragment.activeElockStatusWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("activeElockStatusWidget");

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
            ArrayChartWidget widget = dashboardfragment.applicationUsageWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("applicationUsageWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectBean = (ObjectModeBean) objRes;
            int widgetId;
            // checkNotNullExpressionValue throws if getIntArray returns null, so setData never
            // receives a null color array.
            int colors[] = dashboardfragment.getResources().getIntArray(R.array.ApplicationUsage);
            Intrinsics.checkNotNullExpressionValue(colors, "resources.getIntArray(R.array.ApplicationUsage)");
            // The four ArrayChartWidget observers differ only in widget field, color array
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
            // Checkpoint status is id 119. onDateFilterResult reloads it with only three value
            // arguments.
            JobStatusWidget widget = dashboardfragment.checkPointStatusWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("checkPointStatusWidget");

            Object objRes = ((Resource.Success) resource).getData();
            JobStatusItem jobstatusitem = (JobStatusItem) objRes;
            // Only this JobStatusWidget observer passes true explicitly. The other two leave the
            // second argument at its default.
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
            // Cost distribution passes 42 with no color array, unlike the ArrayChartWidget
            // observers that feed the other two expense widgets.
            widget.setData(objectModeBean, 42);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeDmsEvent(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            AdasDmsEventWidget widget = dashboardfragment.dmsEventWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("dmsEventWidget");

            Object objRes = ((Resource.Success) resource).getData();
            AdasDmsEventItem adasDmsEvent = (AdasDmsEventItem) objRes;
            // 122 is the id that getWidget maps to dmsEventWidget.
            widget.setData(adasDmsEvent, 122);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeElockBattery(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ElockBatteryWidget widget = dashboardfragment.elockBatteryStatusWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("elockBatteryStatusWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ElockBatteryStatusBean batteryStatus = (ElockBatteryStatusBean) objRes;
            // Elock battery, id 101, takes an ElockBatteryStatusBean and has no date-filter case.
            widget.setData(batteryStatus);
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
            ElockViolationBean violation = (ElockViolationBean) objRes;
            // The second argument is left out, so it takes its default.
            widget.setData(violation);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeFixedExpense(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ArrayChartWidget widget = dashboardfragment.fixedExpenseWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("fixedExpenseWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectBean = (ObjectModeBean) objRes;
            int widgetId;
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
            ObjectListWidget widget = dashboardfragment.fleetWorkLoadWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("fleetWorkLoadWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectModeBean = (ObjectModeBean) objRes;
            // Fleet workload passes true and 15, where data frequency and faulty devices pass
            // false.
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
            // Fuel versus distance, id 89, takes a plain WidgetBean with no id argument.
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
            // The second parameter is left out, so setData uses its declared default.
            widget.setData(jobstatusitem);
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
            // Again the second setData argument takes its default, as in observeJobStartingStatus.
            widget.setData(jobstatusitem);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeJobWithMostAlerts(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            JobListWidget widget = dashboardfragment.jobWithMostAlertsWidgets;
            if(widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobWithMostAlertsWidgets");

            }
            Object objRes = ((Resource.Success) resource).getData();
            JobWithMostMissedPointsItem jobwithmostmissedpointsitem = (JobWithMostMissedPointsItem) objRes;
            // The second parameter takes its default. Only the item reaches setData with an
            // explicit value.
            widget.setData(jobwithmostmissedpointsitem);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeJobWithMostMissedPoints(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            JobListWidget widget = dashboardfragment.jobWithMostMissedPointsWidgets;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("jobWithMostMissedPointsWidgets");

            Object objRes = ((Resource.Success) resource).getData();
            JobWithMostMissedPointsItem jobwithmostmissedpointsitem = (JobWithMostMissedPointsItem) objRes;
            // Same call shape as observeJobWithMostAlerts: that parameter takes its default.
            widget.setData(jobwithmostmissedpointsitem);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeLoadInTransit(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            LoadWidget widget = dashboardfragment.loadInTransitWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("loadInTransitWidget");

            Object objRes = ((Resource.Success) resource).getData();
            WidgetBean widgetbean = (WidgetBean) objRes;
            // Load in transit, id 167, takes a WidgetBean with no id. It is only loaded during
            // layout.
            widget.setData(widgetbean);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeObjectWithLeastLoad(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            // Shares the ChartDataWidget type with the max-load observer. Only the field and the
            // number (166 here, 165 there) differ.
            ChartDataWidget widget = dashboardfragment.objectWithLeastLoadWidget;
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
            ChartDataWidget widget = dashboardfragment.objectWithMaxLoadWidget;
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
            // Over- and under-weight observers share WeightWidget and differ only in field
            // and number: 163 and 164.
            WeightWidget widget = dashboardfragment.overWeightObjectWidget;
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
            JobListWidget widget = dashboardfragment.progressOfJobsMissedPointsWidgets;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("progressOfJobsMissedPointsWidgets");

            Object objRes = ((Resource.Success) resource).getData();
            JobWithMostMissedPointsItem jobwithmostmissedpointsitem = (JobWithMostMissedPointsItem) objRes;
            // Again the default second argument applies.
            widget.setData(jobwithmostmissedpointsitem);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeSoc(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            StateOfChargeWidget widget = dashboardfragment.socWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("socWidget");

            Object objRes = ((Resource.Success) resource).getData();
            DashboardSOCBean objectBean = (DashboardSOCBean) objRes;
            // 87 is the id that getWidget maps to socWidget. The payload is a DashboardSOCBean.
            widget.setData(objectBean, 87);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeScheduleReportStatus(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            ArrayChartWidget widget = dashboardfragment.scheduleReportStatusWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("scheduleReportStatusWidget");

            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectBean = (ObjectModeBean) objRes;
            int widgetId;
            int colors[] = dashboardfragment.getResources().getIntArray(R.array.ScheduleReportStatus);
            Intrinsics.checkNotNullExpressionValue(colors, "resources.getIntArray(R.\u2026ray.ScheduleReportStatus)");
            widgetId = 35;
            // Schedule report status uses the ScheduleReportStatus color array with its id.
            widget.setData(objectBean, colors, widgetId);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    private static final void observeUnderWeightObject(welratec.trakzee.fragment.dashboard.DashboardFragment dashboardfragment, Resource resource) {
        boolean success = resource instanceof Resource.Success;
        if(success) {
            WeightWidget widget = dashboardfragment.underWeightObjectWidget;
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
            ArrayChartWidget widget = dashboardfragment.variableExpenseWidget;
            if(widget == null)
                Intrinsics.throwUninitializedPropertyAccessException("variableExpenseWidget");


            Object objRes = ((Resource.Success) resource).getData();
            ObjectModeBean objectBean = (ObjectModeBean) objRes;
            int widgetId;
            int colors[] = dashboardfragment.getResources().getIntArray(R.array.VariableExpense);
            Intrinsics.checkNotNullExpressionValue(colors, "resources.getIntArray(R.array.VariableExpense)");
            widgetId = 40;
            widget.setData(objectBean, colors, widgetId);
        } else
        if(resource instanceof Resource.Error)
            dashboardfragment.hideLoading();
    }

    /**
     * Copies the town, zone and ward ids into the view model, then calls refreshData. Unlike
     * applyVehicleFilter, the widgets are not rebuilt. Only the running-status widget enters its
     * loading state, and the fragment loading shown here is hidden by onVehicleRunningStatusData.
     */
    @Override
    public void applyTownZoneFilter(String townIds, String zoneIds, String wardIds, String statusIds) {
        // Each argument must be non-null; checkNotNullParameter throws at once for a null one.
        Intrinsics.checkNotNullParameter(townIds, "townIds");
        Intrinsics.checkNotNullParameter(zoneIds, "zoneIds");
        Intrinsics.checkNotNullParameter(wardIds, "wardIds");
        Intrinsics.checkNotNullParameter(statusIds, "statusIds");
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
        // The running-status widget shown in the container shows its loading state until the
        // refresh below answers.
        vehicleRunningStatusWidget.showLoading();
        DashboardViewModel viewModel4 = dashboardViewModel;
        if(viewModel4 == null)
            Intrinsics.throwUninitializedPropertyAccessException("mDashboardViewModel");

        viewModel4.refreshData();
        showLoading();
    }

    /**
     * Stores the company, branch and vehicle ids, rebuilds every widget object and lays them out
     * again. It then sets the timer value to 0, so onTimerTick refreshes when firstLoad is set.
     */
    @Override
    public void applyVehicleFilter(String companyIds, String branchIds, String vehicleIds) {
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
        // initWidgets must come before restoreWidgetArrangement, so that setupWidget adds and
        // loads the fresh instances after the old views are cleared.
        initWidgets();
        restoreWidgetArrangement(true);
        TimerViewModel timer = timerViewModel;
        if(timer == null)
            Intrinsics.throwUninitializedPropertyAccessException("mTimerViewModel");

        timer.getTimer().setValue(0L);
    }

    /**
     * The order matters. The view models come first, then the widget fields, then dateFilters,
     * because observeDashboardData's first step lays the widgets out through setupWidget, which
     * reads all three. The timer starts last, since its handler reads dashboardViewModel and
     * statusDashboardWidget.
     */
    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        // activityViewModel is shared with the host activity. The dashboard and timer view models
        // are scoped to this fragment.
        activityViewModel = new ViewModelProvider(requireActivity()).get(ActivityViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        timerViewModel = new ViewModelProvider(this).get(TimerViewModel.class);
        // Widgets built as (activity, this) receive a reference to this fragment; the others
        // never receive one.
        initWidgets();
        // Replaces the initial empty list with the filters saved in preferences. setupWidget reads
        // this list during the observeDashboardData call that follows.
        dateFilters = getPreferenceHelper().getWidgetDateFilters();
        observeDashboardData();
        getBinding().swipeRefreshLayout.setOnRefreshListener(() -> onSwipeRefresh(this));
        getBinding().addWidgetButton.setOnClickListener(v -> onEditWidgetsClick(this, v));
        getBinding().filterButton.setOnClickListener(v -> onFilterClick(this, v));
        getBinding().announcementsButton.setOnClickListener(v -> onAnnouncementsClick(this, v));
        startTimer();
    }

    /**
     * Both launchers are unregistered after the superclass runs, and neither may be launched after
     * this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        editWidgetsLauncher.unregister();
        dateFilterLauncher.unregister();
    }

    /**
     * Pull-to-refresh is off while the fragment is paused, and onResume turns it back on.
     */
    @Override
    public void onPause() {
        super.onPause();
        getBinding().swipeRefreshLayout.setEnabled(false);
    }

    /**
     * A new FilterDialog is built on every resume and preselected with the view model's current
     * company, branch and vehicle ids. The dialog therefore shows the filter applied before the
     * pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        vehicleFilterDialog = new FilterDialog(requireActivity(), this);
        vehicleFilterDialog.setSelection(dashboardViewModel.getSelectedCompanyIds(),dashboardViewModel.getSelectedBranchIds(),dashboardViewModel.getSelectedVehicleIds());
        getBinding().swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Stores the tapped widget's id first, because both option lookups below read dateFilterIndex
     * rather than widgetId. The picked range comes back through dateFilterLauncher's callback.
     */
    @Override
    public void onDateFilterClick(int widgetId) {
        dateFilterIndex = widgetId;
        Intent intent = new Intent(getContext(), ReportDateDialogFilter.class);
        // The dialog opens on the current values of the shared from and to calendars, which
        // onDateFilterResult last set.
        intent.putExtra("from", getFromCalendar().getTime().getTime());
        intent.putExtra("to", getToCalendar().getTime().getTime());
        intent.putExtra("showTime", false);
        intent.putExtra("showInterval", false);
        intent.putExtra("playbackDateRange", false);
        // Both extras come from the Constants option list indexed by the widget id, so that list
        // must have an entry at every id that can be tapped.
        intent.putExtra("dashboardDateRange", Constants.Companion.getDateFilterOptions().get(dateFilterIndex).getDateFilter());
        intent.putExtra("isFromSingleVehicle", false);
        intent.putExtra("datePosition", Constants.Companion.getDateFilterOptions().get(dateFilterIndex).getDefaultDateFilter());
        dateFilterLauncher.launch(intent);
    }

    /** The editor's result: with reload set, the saved arrangement is laid out again. */
    private void reloadWidgets(boolean reload) {
        // Passes the editor's flag straight on. With false, restoreWidgetArrangement returns at
        // once.
        restoreWidgetArrangement(reload);
    }

    /**
     * Adds the item's widget to widgetContainer, gives it its date filter label and loads its data
     * for that filter; a custom range (position 0) uses the filter's saved start and end.
     */
    private void setupWidget(WidgetArrangementItem item) {
        BaseDashboardWidget widget = getWidget(item.getId());
        if (widget == null) {
            // Ids that getWidget does not know are skipped before anything is added or loaded.
            return;
        }
        getBinding().widgetContainer.addView(widget);
        WidgetRightsItem.WidgetDateFilter filter = null;
        for (WidgetRightsItem.WidgetDateFilter dateFilter : dateFilters) {
            if (dateFilter.getWidgetId() == item.getId()) {
                filter = dateFilter;
                break;
            }
        }
        // Without a stored filter the widget uses position 1 (today), an empty label, no option
        // chip and default filter 0. Worked example: stored {widgetId 2, defaultDateFilter 5}
        // gives position 5, the "thisMonth" range and the this-month label.
        int position = filter == null ? 1 : filter.getDefaultDateFilter();
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        // Position 0 is reached only when a stored filter exists, because the null case picks 1,
        // so the saved start and end are always available here.
        if (position == 0) {
            from.setTimeInMillis(filter.getStartDateTime());
            to.setTimeInMillis(filter.getEndDateTime());
        } else {
            from = getDateRange(position).get(0);
            to = getDateRange(position).get(1);
        }
        widget.setDateFilter(item.getId(), filter == null ? "" : getDateFilterLabel(position), filter != null && !filter.getDateFilter().isEmpty());
        // Reference comparison picks out the fuel price widget, which also needs the raw position.
        if (widget == fuelPriceWidget) {
            fuelPriceWidget.setDatePosition(position);
        }
        widget.showLoading();
        // The load request carries the widget id, position, range and default filter. Its result
        // arrives through the stream bound to that widget in observeDashboardData.
        dashboardViewModel.loadWidget(item.getId(), position, from, to, filter == null ? 0 : filter.getDefaultFilter());
    }

    /** The widget shown for a widget id, or null for an id the dashboard does not know. */
    private BaseDashboardWidget getWidget(int widgetId) {
        // These ids match the ids the handlers pass to setData and the cases in
        // onDateFilterResult. For example, 160 gives topFiveFaultInBatteryWidgetData, which its
        // handler feeds with 160. The current field value is returned, so before initWidgets it is
        // null and setupWidget skips it.
        switch (widgetId) {
            case 1:
                return statusDashboardWidget;
            case 2:
                return fleetUsageDashboardWidget;
            case 3:
                return fleetIdleDashboardWidget;
            case 4:
                return jobInformationWidget;
            case 5:
                return alertDashboardWidget;
            case 6:
                return reminderDashboardWidget;
            case 13:
                return fleetFuelWidget;
            case 14:
                return averageDriveTimeWidget;
            case 15:
                return fleetWorkLoadWidget;
            case 16:
                return distanceClassificationWidget;
            case 17:
                return moreDriverAlertWidget;
            case 18:
                return moreVehicleAlertWidget;
            case 19:
                return objectModeWidget;
            case 27:
                return modelWiseDeviceWidget;
            case 28:
                return driverBehaviourWidget;
            case 29:
                return objectTypeWidget;
            case 30:
                return inactiveDevicesWidgets;
            case 31:
                return faultyDeviceWidget;
            case 32:
                return smsLogWidget;
            case 33:
                return emailLogWidget;
            case 34:
                return violationLogWidget;
            case 35:
                return scheduleReportStatusWidget;
            case 36:
                return dataFrequencyWidget;
            case 37:
                return webMobileUsageWidget;
            case 38:
                return applicationUsageWidget;
            case 39:
                return deviceVsProjectWidgets;
            case 40:
                return variableExpenseWidget;
            case 41:
                return fixedExpenseWidget;
            case 42:
                return costDistributionWidget;
            case 87:
                return socWidget;
            case 89:
                return fuelVsDistanceWidget;
            case 100:
                return activeElockStatusWidget;
            case 101:
                return elockBatteryStatusWidget;
            case 102:
                return elockViolationWidget;
            case 103:
                return fuelPriceWidget;
            case 104:
                return workEfficiencyWidget;
            case 115:
                return jobStatusWidget;
            case 116:
                return jobWithMostMissedPointsWidgets;
            case 117:
                return progressOfJobsMissedPointsWidgets;
            case 118:
                return jobWithMostAlertsWidgets;
            case 119:
                return checkPointStatusWidget;
            case 120:
                return unwantedFleetUsageWidgets;
            case 121:
                return adasEventWidget;
            case 122:
                return dmsEventWidget;
            case 130:
                return vehicleRunningStatusWidget;
            case 131:
                return vehicleHaltAreaWidget;
            case 132:
                return tollTaxWidget;
            case 156:
                return stateOfHealthWidget;
            case 157:
                return batteryTemperatureWidget;
            case 158:
                return fleetBatteryStatusWidgetData;
            case 159:
                return speedVsDistanceWidgetData;
            case 160:
                return topFiveFaultInBatteryWidgetData;
            case 163:
                return overWeightObjectWidget;
            case 164:
                return underWeightObjectWidget;
            case 165:
                return objectWithMaxLoadWidget;
            case 166:
                return objectWithLeastLoadWidget;
            case 167:
                return loadInTransitWidget;
            case 255:
                return alertCountWidget;
            case 503:
                return jobStartingStatusWidget;
            default:
                return null;
        }
    }
}

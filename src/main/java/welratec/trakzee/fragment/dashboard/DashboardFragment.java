package welratec.trakzee.fragment.dashboard;

import al.ActivityViewModel;
import al.DashboardViewModel;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import il.BaseFragment;
import il.TollTaxWidget;
import il.WorkEfficiencyWidget;

import java.util.ArrayList;

import kl.AlertCountWidget;
import kl.AlertDashboardWidget;
import kl.ChartWidget;
import kl.CostDistributionWidget;
import kl.DataWidget;
import kl.DeviceWidget;
import kl.DistanceClassificationWidget;
import kl.DriveTimeWidget;
import kl.DriverBehaviourWidget;
import kl.ElockBatteryWidget;
import kl.ElockStatusWidget;
import kl.ElockViolationWidget;
import kl.EventWidget;
import kl.FleetFuelWidget;
import kl.FleetIdleWidget;
import kl.FleetUsageWidget;
import kl.FuelPriceWidget;
import kl.FuelVsDistanceWidget;
import kl.HealthWidget;
import kl.JobInfoWidget;
import kl.JobPointsWidget;
import kl.JobWidget;
import kl.ListWidget;
import kl.LoadWidget;
import kl.ReminderDashboardWidget;
import kl.SocWidget;
import kl.StatusDashboardWidget;
import kl.TableWidget;
import kl.UnwantedFleetUsageWidget;
import kl.VehicleHaltAreaWidget;
import kl.VehicleRunningStatusWidget;
import kl.WeightWidget;

import mf.Resource;

import profile.FragmentDashboardBinding;

import rl.DashboardAdapter;
import rl.ReportFilterDialog;
import welratec.trakzee.models.DashboardFleetUsageBean;
import welratec.trakzee.models.DashboardStatusBean;
import welratec.trakzee.models.FuelPriceItem;
import welratec.trakzee.models.TollTaxWidgetBean;
import welratec.trakzee.models.VehicleHaltAreaWidgetBean;
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetRightsItem;

import vf.TimerViewModel;

import zf.WidgetListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that hosts the dashboard widgets. Each handler below takes one Resource and either
 * pushes its Success payload into one widget or calls handleError on Error. Any Resource that is
 * neither Success nor Error is ignored, so the widget keeps what it showed before.
 */
public final class DashboardFragment extends BaseFragment<FragmentDashboardBinding> implements
        DashboardAdapter.Listener, ReportFilterDialog.Listener, WidgetListener {

    /**
     * Holder for static members, built with Kotlin's companion-object pattern. It has no state and
     * only the single instance below exists.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is never read. This constructor only delegates to the private one,
         * so only code that passes the marker can create an instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);

    private DashboardViewModel dashboardViewModel;
    private JobInfoWidget jobInformationWidget;
    private FleetIdleWidget fleetIdleDashboardWidget;
    private FleetUsageWidget fleetUsageDashboardWidget;
    private StatusDashboardWidget statusDashboardWidget;
    private AlertDashboardWidget alertDashboardWidget;
    private ReminderDashboardWidget reminderDashboardWidget;
    private FleetFuelWidget fleetFuelWidget;
    private DistanceClassificationWidget distanceClassificationWidget;
    private ListWidget objectModeWidget;
    private ListWidget moreVehicleAlertWidget;
    private ListWidget moreDriverAlertWidget;
    private DriveTimeWidget averageDriveTimeWidget;
    private DriverBehaviourWidget driverBehaviourWidget;
    private TableWidget smsLogWidget;
    private TableWidget emailLogWidget;
    private TableWidget violationLogWidget;
    private TableWidget dataFrequencyWidget;
    private DeviceWidget inactiveDevicesWidgets;
    private DeviceWidget deviceVsProjectWidgets;
    private ChartWidget webMobileUsageWidget;
    private ChartWidget reportWidget;
    private ChartWidget scheduleReportStatusWidget;
    private ListWidget modelWiseDeviceWidget;
    private TableWidget faultyDeviceWidget;
    private ListWidget objectTypeWidget;
    private TableWidget fleetWorkLoadWidget;

    private SocWidget socWidget;
    private ChartWidget variableExpenseWidget;
    private ChartWidget fixedExpenseWidget;
    private CostDistributionWidget costDistributionWidget;
    private FuelVsDistanceWidget fuelVsDistanceWidget;
    private ElockStatusWidget activeElockStatusWidget;
    private ElockBatteryWidget elockBatteryStatusWidget;
    private ElockViolationWidget elockViolationWidget;
    private WorkEfficiencyWidget workEfficiencyWidget;
    private EventWidget adasEventWidget;
    private EventWidget dmsEventWidget;
    private FuelPriceWidget fuelPriceWidget;
    private TollTaxWidget tollTaxWidget;
    private HealthWidget stateOfHealthWidget;

    // Battery temperature widgets
    private HealthWidget batteryTemperatureWidget;
    private DataWidget topFiveFaultInBatteryWidgetData;
    private DataWidget fleetBatteryStatusWidgetData;
    private DataWidget speedVsDistanceWidgetData;

    // Weight widgets
    private WeightWidget overWeightObjectWidget;
    private WeightWidget underWeightObjectWidget;
    private DataWidget objectWithMaxLoadWidget;
    private DataWidget objectWithLeastLoadWidget;
    private LoadWidget loadInTransitWidget;

    // Job Management widgets
    private JobWidget jobStatusWidget;
    private JobWidget jobStartingStatusWidget;
    private JobWidget checkPointStatusWidget;
    private JobPointsWidget jobWithMostMissedPointsWidgets;
    private JobPointsWidget jobWithMostAlertsWidgets;
    private JobPointsWidget progressOfJobsMissedPointsWidgets;

    private UnwantedFleetUsageWidget unwantedFleetUsageWidgets;
    private VehicleHaltAreaWidget vehicleHaltAreaWidget;
    private VehicleRunningStatusWidget vehicleRunningStatusWidget;
    private AlertCountWidget alertCountWidget;
    private long lastRefreshTime;
    private DashboardAdapter dashboardAdapter;
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();
    private int dateFilterIndex;
    private ActivityViewModel activityViewModel;
    private TimerViewModel timerViewModel;
    private boolean firstLoad = true;
    private ReportFilterDialog filterDialog;

    /**
     * Launchers must be registered before the fragment reaches STARTED. Creating them as field
     * initialisers meets that rule on every instance, so do not move them into a lifecycle
     * callback.
     */
    private final ActivityResultLauncher<Intent> fromDateLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // The from-date launcher hands its result to onSettingsResult, not
                // handleDateResult. The two launchers are routed differently.
                onSettingsResult(this, result);
            });

    private final ActivityResultLauncher<Intent> toDateLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                handleDateResult(this, result);
            });

    public DashboardFragment() {
        super(BindingInflater.INSTANCE);
    }

    /**
     * Static, so the fragment is passed in explicitly. The Success payload is cast to WidgetBean,
     * and a payload of another type fails with ClassCastException.
     */
    private static final void onUnwantedFleetUsageData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            UnwantedFleetUsageWidget widget = fragment.unwantedFleetUsageWidgets;
            if (widget == null) {
                // This call always throws, so the null assignment after it is never reached. The
                // widget field must be assigned before the first Success arrives, or the handler
                // crashes and names the property.
                Intrinsics.throwUninitializedPropertyAccessException("unwantedFleetUsageWidgets");
                widget = null;
            }
            // This follows Kotlin's default-argument convention. The mask 2 marks the second
            // argument as defaulted, so the 0 passed here is not used and the widget's own default
            // applies.
            UnwantedFleetUsageWidget.updateDataWithDefaults(widget, (WidgetBean) ((Resource.Success) resource).getData(), 0, 2, null);
        } else if (resource instanceof Resource.Error) {
            // On Error the widget is left untouched, so it keeps its last data while handleError
            // reports the failure.
            fragment.handleError();
        }
    }

    private static final void onWorkEfficiencyData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            WorkEfficiencyWidget widget = fragment.workEfficiencyWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workEfficiencyWidget");
                widget = null;
            }
            WorkEfficiencyWidget.updateDataWithDefaults(widget, (WidgetBean) ((Resource.Success) resource).getData(), 0, 2, null);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * This is the only handler that hides the loader. It does so before looking at the result, so
     * every emission clears the loader, including one that is neither Success nor Error.
     */
    private static final void onVehicleRunningStatusData(DashboardFragment fragment, Resource resource) {
        fragment.hideLoading();
        if (resource instanceof Resource.Success) {
            VehicleRunningStatusWidget widget = fragment.vehicleRunningStatusWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vehicleRunningStatusWidget");
                widget = null;
            }
            widget.setData((VehicleRuntimeStatusWidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onFuelPriceData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            FuelPriceWidget widget = fragment.fuelPriceWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fuelPriceWidget");
                widget = null;
            }
            widget.setData((FuelPriceItem) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onVehicleHaltAreaData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            VehicleHaltAreaWidget widget = fragment.vehicleHaltAreaWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vehicleHaltAreaWidget");
                widget = null;
            }
            widget.setData((VehicleHaltAreaWidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onTollTaxData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            TollTaxWidget widget = fragment.tollTaxWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tollTaxWidget");
                widget = null;
            }
            widget.setData((TollTaxWidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * The exception here reports the property as mAlertCountWidget, not alertCountWidget. Search
     * for that name when matching a crash to this field.
     */
    private static final void onAlertCountData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertCountWidget widget = fragment.alertCountWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAlertCountWidget");
                widget = null;
            }
            // The constant is passed through unchanged, and each DataWidget-style handler uses its
            // own value. Keep each value with its handler when moving code.
            widget.updateData((WidgetBean) ((Resource.Success) resource).getData(), 255);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onStateOfHealthData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            HealthWidget widget = fragment.stateOfHealthWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stateOfHealthWidget");
                widget = null;
            }
            // Same default-argument convention as above. Mask 2 defaults the second argument, so
            // the false passed here is not used.
            HealthWidget.updateDataWithDefaults(widget, (WidgetBean) ((Resource.Success) resource).getData(), false, 2, null);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * firstLoad is set to true on every emission, before the result is checked. This holds whether
     * the result is Success, Error or neither.
     */
    private static final void onStatusDashboardData(DashboardFragment fragment, Resource resource) {
        fragment.firstLoad = true;
        if (resource instanceof Resource.Success) {
            StatusDashboardWidget widget = fragment.statusDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusDashboardWidget");
                widget = null;
            }
            widget.setData((DashboardStatusBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onBatteryTemperatureData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            HealthWidget widget = fragment.batteryTemperatureWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("batteryTemperatureWidget");
                widget = null;
            }
            // Battery temperature uses the same HealthWidget type and update path as state of
            // health, but writes to its own field.
            HealthWidget.updateDataWithDefaults(widget, (WidgetBean) ((Resource.Success) resource).getData(), false, 2, null);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onFleetUsageData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            FleetUsageWidget widget = fragment.fleetUsageDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fleetUsageDashboardWidget");
                widget = null;
            }
            widget.setData((DashboardFleetUsageBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onTopFiveFaultInBatteryData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            DataWidget widget = fragment.topFiveFaultInBatteryWidgetData;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("topFiveFaultInBatteryWidgetData");
                widget = null;
            }
            // This handler, onFleetBatteryStatusData and onSpeedVsDistanceData share the
            // DataWidget path. They differ only in the target field and the constant passed.
            widget.updateData((WidgetBean) ((Resource.Success) resource).getData(), 160);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onFleetIdleData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            FleetIdleWidget widget = fragment.fleetIdleDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fleetIdleDashboardWidget");
                widget = null;
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onFleetBatteryStatusData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            DataWidget widget = fragment.fleetBatteryStatusWidgetData;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fleetBatteryStatusWidgetData");
                widget = null;
            }
            widget.updateData((WidgetBean) ((Resource.Success) resource).getData(), 158);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onJobInformationData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            JobInfoWidget widget = fragment.jobInformationWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobInformationWidget");
                widget = null;
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    private static final void onSpeedVsDistanceData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            DataWidget widget = fragment.speedVsDistanceWidgetData;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speedVsDistanceWidgetData");
                widget = null;
            }
            widget.updateData((WidgetBean) ((Resource.Success) resource).getData(), 159);
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * This handler and the four that follow all write to the same alertDashboardWidget with the
     * same cast. Whichever emission is handled last decides what the widget shows.
     */
    private static final void onAlertDashboardData(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertDashboardWidget widget = fragment.alertDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDashboardWidget");
                widget = null;
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Same behaviour as onAlertDashboardData. Because all five share the widget, a later emission
     * from any of them overwrites an earlier one.
     */
    private static final void onAlertDashboardUpdate(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertDashboardWidget widget = fragment.alertDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDashboardWidget");
                widget = null;
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Same behaviour as onAlertDashboardData. It shares alertDashboardWidget with the other four
     * alert handlers, and the last handled emission wins.
     */
    private static final void onAlertDashboardRefresh(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertDashboardWidget widget = fragment.alertDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDashboardWidget");
                widget = null;
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Same behaviour as onAlertDashboardData. It shares alertDashboardWidget with the other four
     * alert handlers, and the last handled emission wins.
     */
    private static final void onAlertDashboardReload(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertDashboardWidget widget = fragment.alertDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDashboardWidget");
                widget = null;
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }

    /**
     * Same behaviour as onAlertDashboardData. It shares alertDashboardWidget with the other four
     * alert handlers, and the last handled emission wins.
     */
    private static final void onAlertDashboardResult(DashboardFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            AlertDashboardWidget widget = fragment.alertDashboardWidget;
            if (widget == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDashboardWidget");
                widget = null;
            }
            widget.setData((WidgetBean) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Error) {
            fragment.handleError();
        }
    }
}

package welratec.trakzee.fragment.dashboard;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import base.BaseFragment;

import databinding.FragmentDashboardBinding;

import dialog.FilterDialog;
import dialog.WidgetOptionDialog;

import java.util.ArrayList;
import java.util.Calendar;

import listener.OnWidgetClickListener;

import network.Result;

import timer.TimerViewModel;

import welratec.trakzee.models.DistanceClassificationBean;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetRightsItem;

import utils.DateUtils;

import viewmodel.DashboardViewModel;

import widget.AlertDashboardWidget;
import widget.AverageDriveTimeWidget;
import widget.CheckPointStatusWidget;
import widget.DistanceClassificationWidget;
import widget.DriverBehaviourWidget;
import widget.FleetFuelWidget;
import widget.LogWidget;
import widget.ObjectModeWidget;
import widget.ReminderDashboardWidget;
import widget.StatusDashboardWidget;

public final class DashboardFragment extends BaseFragment<FragmentDashboardBinding> implements WidgetOptionDialog.Listener, FilterDialog.FilterListener, OnWidgetClickListener {
    private StatusDashboardWidget statusDashboardWidget;
    private AlertDashboardWidget alertDashboardWidget;
    private ReminderDashboardWidget reminderDashboardWidget;
    private FleetFuelWidget fleetFuelWidget;
    private DistanceClassificationWidget distanceClassificationWidget;
    private ObjectModeWidget objectModeWidget;
    private ObjectModeWidget moreVehicleAlertWidget;
    private ObjectModeWidget moreDriverAlertWidget;
    private int dateFilterIndex;
    private AverageDriveTimeWidget averageDriveTimeWidget;
    private DriverBehaviourWidget driverBehaviourWidget;
    private TimerViewModel timerViewModel;
    private LogWidget smsLogWidget;
    private LogWidget emailLogWidget;
    private FilterDialog filterDialog;
    private LogWidget violationLogWidget;
    private DashboardViewModel dashboardViewModel;
    private CheckPointStatusWidget checkPointStatusWidget;
    /**
     * Starts as an empty list, so it is never null unless it is reassigned.
     */
    private ArrayList<WidgetRightsItem.WidgetDateFilter> dateFilters = new ArrayList<>();
    /**
     * Starts true so the first tick after the view is created triggers a full refresh. onTimerTick
     * clears it, so later ticks do nothing until it is set to true again.
     */
    private boolean shouldReload = true;

    public static final class Companion {
        private Companion() {}
    }

    /**
     * All the result handlers share this shape. Success passes the payload to its widget without
     * hiding the loading indicator, Error only hides the loading indicator, and any other Result
     * state is ignored. The cast requires the success payload to be a WidgetBean, otherwise it
     * throws ClassCastException.
     */
    private static final void onAlertWidgetResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    // Refreshes the dashboard every 30 seconds
    private final void startTimer() {
        // Observing with the view lifecycle owner detaches this observer when the view is
        // destroyed, so ticks never reach the fragment while it has no view.
        timerViewModel.getTimer().observe(getViewLifecycleOwner(), tick -> onTimerTick(this, tick));
        timerViewModel.start(0L, 30000L);
    }

    private static final void onAlertWidgetResult2(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Runs for every value the timer emits, including the null written back below, which the null
     * check drops. A refresh starts only when online and shouldReload is set. When offline, the
     * tick is not consumed and stays as the timer's current value.
     */
    private static final void onTimerTick(DashboardFragment fragment, Long tick) {
        if (tick != null) {
            if (fragment.isInternetAvailable()) {
                if (fragment.shouldReload) {
                    fragment.dashboardViewModel.refreshDashboard();
                    fragment.statusDashboardWidget.refreshData();
                    // Cleared right after the refresh starts so that later ticks do not send
                    // duplicate dashboard and status requests.
                    fragment.shouldReload = false;
                }
                // Consume the tick so it is not handled again
                fragment.timerViewModel.getTimer().setValue(null);
            }
        }
    }

    private static final void onAlertWidgetResult3(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    private static final void onReminderWidgetResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.reminderDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    private static final void onReminderWidgetResult2(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.reminderDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    private static final void onFleetFuelResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.fleetFuelWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    private static final void onDistanceClassificationResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.distanceClassificationWidget.setData((DistanceClassificationBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    private static final void onObjectModeResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.objectModeWidget.setData((WidgetBean) ((Result.Success) result).getData(), 19);
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    private static final void onMoreVehicleAlertResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.moreVehicleAlertWidget.setData((WidgetBean) ((Result.Success) result).getData(), 18);
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    private static final void onMoreDriverAlertResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.moreDriverAlertWidget.setData((WidgetBean) ((Result.Success) result).getData(), 17);
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Returns the fragment's own list rather than a copy, so changes made by the caller are seen
     * by the fragment.
     */
    public static final ArrayList getDateFilters(DashboardFragment fragment) {
        return fragment.dateFilters;
    }

    private static final void onAlertWidgetResult4(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    public static final CheckPointStatusWidget getCheckPointStatusWidget(DashboardFragment fragment) {
        return fragment.checkPointStatusWidget;
    }

    private static final void onAlertWidgetResult5(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    public static final FilterDialog getFilterDialog(DashboardFragment fragment) {
        return fragment.filterDialog;
    }

    private static final void onAlertWidgetResult6(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    public static final FleetFuelWidget getFleetFuelWidget(DashboardFragment fragment) {
        return fragment.fleetFuelWidget;
    }

    private static final void onAlertWidgetResult7(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    public static final DashboardViewModel getDashboardViewModel(DashboardFragment fragment) {
        return fragment.dashboardViewModel;
    }

    private static final void onAlertWidgetResult8(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    public static final int getDateFilterIndex(DashboardFragment fragment) {
        return fragment.dateFilterIndex;
    }

    private static final void onAlertWidgetResult9(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.alertDashboardWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    public static final void setFilterDialog(DashboardFragment fragment, FilterDialog dialog) {
        fragment.filterDialog = dialog;
    }

    private static final void onAverageDriveTimeResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            fragment.averageDriveTimeWidget.setData((WidgetBean) ((Result.Success) result).getData());
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    // Maps a date filter index to its date range key; any other index falls back to last month
    private final ArrayList<Calendar> getDateRange(int filterType) {
        // Only indices 1 to 5 and 7 have their own key. Index 0, index 6 and any unknown index all
        // map to "lastMonth". For example, filterType 6 gives "lastMonth" and filterType 7 gives
        // "lastSevenDays". This mapping and getDateFilterLabel share the same indices, so a change
        // to one must be matched in the other.
        String filterKey = filterType != 1
                ? filterType != 2
                ? filterType != 3 ? filterType != 4 ? filterType != 5 ? filterType != 7 ? "lastMonth" : "lastSevenDays" : "thisMonth" : "lastWeekMonSun"
                : "thisWeekSunToday" : "yesterday" : "today";
        return DateUtils.Companion.getDateRange(filterKey);
    }

    private static final void onDriverBehaviourResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            DriverBehaviourWidget.setDataDefault(fragment.driverBehaviourWidget, (WidgetBean) ((Result.Success) result).getData(), 0, 2, null);
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Uses the same index scheme as getDateRange. Index 0 gets the custom label, while 6 and any
     * unknown index get the last-month label.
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

    private static final void onSmsLogResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            LogWidget.setDataDefault(fragment.smsLogWidget, (ObjectModeBean) ((Result.Success) result).getData(), false, 32, 2, null);
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Only 0 and 1 have a source label of their own. Every other index returns the last-month
     * string.
     */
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

    private static final void onEmailLogResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            LogWidget.setDataDefault(fragment.emailLogWidget, (ObjectModeBean) ((Result.Success) result).getData(), false, 33, 2, null);
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }

    /**
     * Only RESULT_OK leads to a reload, so a cancelled or other result leaves the widgets
     * unchanged. A missing "isReloadWidget" extra reads as false.
     */
    private static final void onSettingsResult(DashboardFragment fragment, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            fragment.reloadWidgets(data.getBooleanExtra("isReloadWidget", false));
        }
    }

    private static final void onViolationLogResult(DashboardFragment fragment, Result result) {
        if (result instanceof Result.Success) {
            LogWidget.setDataDefault(fragment.violationLogWidget, (ObjectModeBean) ((Result.Success) result).getData(), false, 34, 2, null);
        } else if (result instanceof Result.Error) {
            fragment.hideLoading();
        }
    }
}

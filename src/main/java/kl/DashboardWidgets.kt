/*
 * Turns dashboard figures into vertical LinearLayout cards. BaseDashboardWidget lays out a title,
 * a date chip and a rows container. Its show method rebuilds one text row per WidgetBean value,
 * with an optional percentage share, and showChart also feeds the same values to a bar chart. The
 * subclasses mostly choose only the bean type, whether a widget id is passed and whether shares
 * are shown; FuelPriceWidget relabels values and VehicleRunningStatusWidget adds a town filter
 * button. The widget id from setDateFilter, or any non-zero id argument, picks the title from the
 * resource arrays and is what a chip tap reports to the DashboardWidgetListener.
 */
package kl

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.tracking.fleetnav.R
import filter.TownFilterDialog
import java.util.Locale
import listener.DashboardWidgetListener
import welratec.trakzee.models.*

/**
 * A dashboard widget: a card with its title (from its widget id), its date chip (a tap asks the
 * listener for the widget's date options) and its figures, one row each; chart widgets also draw them.
 */
open class BaseDashboardWidget @JvmOverloads constructor(context: Context, protected val listener: DashboardWidgetListener? = null) :
    LinearLayout(context) {
    // Zero means no id yet. setWidgetId skips zero, so a later call without an id keeps the last
    // one, and a chip tap before any id is set reports 0.
    var widgetId = 0
        private set
    // Bolds whatever typeface the TextView starts with instead of swapping in another family.
    private val title = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    // Stays hidden until setDateFilter passes a non-empty label.
    private val dateChip = TextView(context).apply { visibility = GONE }
    // Only this container is cleared and refilled by show and showText, so the title, the chip and
    // any chart survive a refresh.
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }
    // Created on the first showChart call and then kept, so later calls replace its data instead
    // of stacking new charts.
    private var chart: CombinedChart? = null

    init {
        orientation = VERTICAL
        // 8 dp in pixels, truncated: a density of 2.75 gives 22 px on every side.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        // With no listener a tap does nothing. Otherwise widgetId is read at tap time, not at
        // construction, so it reports the latest id.
        dateChip.setOnClickListener { listener?.onDateFilterClick(widgetId) }
        // The child order title, chip, rows fixes indices 0 to 2. VehicleRunningStatusWidget
        // inserts its button at index 2, between the chip and the rows, and a chart is appended
        // after them.
        addView(title)
        addView(dateChip)
        addView(rows)
    }

    // Replaces the rows with the loading text; an existing chart keeps its last data.
    fun showLoading() = showText(context.getString(R.string.loading))

    /** The widget's id (its title follows it), the label of its date option and whether it offers options. */
    fun setDateFilter(widgetId: Int, label: String, hasOptions: Boolean) {
        setWidgetId(widgetId)
        dateChip.text = label
        // An empty label hides the chip altogether, whatever hasOptions says.
        dateChip.visibility = if (label.isEmpty()) GONE else VISIBLE
        // A disabled view does not perform clicks, so without options a tap never reaches
        // onDateFilterClick.
        dateChip.isEnabled = hasOptions
    }

    private fun setWidgetId(id: Int) {
        // Zero is the default of show's id argument, so callers that pass no id leave the current
        // id and title untouched.
        if (id == 0) return
        widgetId = id
        // An id that is not in the resource array gives an empty title.
        title.text = titleOf(context, id)
    }

    /** Shows the figures, each with its share of the total when [percent]; a non-zero [id] sets the widget. */
    protected fun show(bean: WidgetBean?, id: Int = 0, percent: Boolean = false) {
        setWidgetId(id)
        // A null bean and a null values list both become an empty list, so both end in the no-data
        // text.
        val values = bean?.values.orEmpty()
        if (values.isEmpty()) return showText(context.getString(R.string.dashboard_no_data))
        rows.removeAllViews()
        // The sum of all values, the base of every share below.
        val total = values.sumOf { it.value }
        for (value in values) {
            // With percent on, values 3 and 1 give a total of 4 and shares of 75% and 25%; values
            // 1 and 2 give 33.33% and 66.67%. A total of zero or below adds no share at all.
            val share = if (percent && total > 0) " (" + format(value.value * 100 / total) + "%)" else ""
            // Each row reads label, colon, formatted value, then the share if any, e.g. "A: 3
            // (75%)".
            rows.addView(TextView(context).apply { text = "${value.label}: ${format(value.value)}$share" })
        }
    }

    /** Shows the figures and a bar chart of them, bar i in colour i of [colors] (cycled). */
    protected fun showChart(bean: WidgetBean?, id: Int, colors: IntArray?) {
        // The id and rows are set first, so an empty bean still shows the no-data text while the
        // chart below receives an empty BarData.
        show(bean, id)
        // Full width and 120 dp high, appended after the rows the first time only.
        val chart = chart ?: CombinedChart(context).also {
            chart = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, (120 * resources.displayMetrics.density).toInt()))
        }
        // One data set per value, each holding a single bar at x equal to its index, so every bar
        // gets its own legend entry named by its label.
        val sets = bean?.values.orEmpty().mapIndexed { i, value ->
            BarDataSet(listOf(BarEntry(i.toFloat(), value.value.toFloat())), value.label).apply {
                // Colours cycle by index: with three colours and five values the bars take colours
                // 0, 1, 2, 0, 1. A null or empty array leaves the chart library's default colour.
                if (colors != null && colors.isNotEmpty()) setColor(colors[i % colors.size])
            }
        }
        // Only bar data is put into the combined data, so no line or other series is drawn.
        chart.data = CombinedData().apply { setData(BarData(*sets.toTypedArray())) }
        chart.invalidate()
    }

    private fun showText(text: String) {
        rows.removeAllViews()
        rows.addView(TextView(context).apply { this.text = text })
    }

    companion object {
        /**
         * Whole numbers lose their decimals and others get two, with a dot separator from
         * Locale.US: 12.0 gives "12", 2.5 gives "2.50" and 3.14159 gives "3.14".
         */
        fun format(value: Double): String =
            if (value % 1.0 == 0.0) value.toLong().toString() else String.format(Locale.US, "%.2f", value)

        /** A widget's name: R.array.dashboard_widget_names at the place of its id in R.array.dashboard_widget_ids. */
        @JvmStatic
        fun titleOf(context: Context, widgetId: Int): String {
            // indexOf gives -1 for an unknown id, which maps to an empty name. The names array
            // must stay parallel to the ids and be at least as long, or a matched index past its
            // end throws.
            val index = context.resources.getIntArray(R.array.dashboard_widget_ids).indexOf(widgetId)
            return if (index < 0) "" else context.resources.getStringArray(R.array.dashboard_widget_names)[index]
        }
    }
}

class StatusDashboardWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: DashboardStatusBean?) = show(bean)

    /** A refresh of the live status has started. */
    fun refreshData() = showLoading()
}

class FleetUsageWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: DashboardFleetUsageBean?) = show(bean)
}

class FleetIdleWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: WidgetBean?) = show(bean)
}

class AlertDashboardWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: WidgetBean?) = show(bean)
}

class ReminderDashboardWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: WidgetBean?) = show(bean)
}

class JobInformationWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: WidgetBean?) = show(bean)
}

class FleetFuelWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: WidgetBean?) = show(bean)
}

class DistanceClassificationWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    /**
     * Adds each row's share of the total.
     */
    fun setData(bean: DistanceClassificationBean?) = show(bean, percent = true)
}

/** Object mode, vehicles/drivers with more alerts, object type, model-wise devices. */
class ObjectWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: WidgetBean?, widgetId: Int) = show(bean, widgetId)
}

class AverageDriveTimeWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: WidgetBean?) = show(bean)
}

class DriverBehaviourWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    @JvmOverloads
    fun setData(bean: WidgetBean?, widgetId: Int = 0) = show(bean, widgetId)
}

/** The log tables: SMS, e-mail and violation logs, data frequency, faulty devices, fleet workload. */
class ObjectListWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    @JvmOverloads
    fun setData(bean: ObjectModeBean?, percent: Boolean = false, widgetId: Int) = show(bean, widgetId, percent)
}

/** Web/mobile usage, application usage, schedule report status, variable and fixed expense. */
class ArrayChartWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: ObjectModeBean?, colors: IntArray?, widgetId: Int) = showChart(bean, widgetId, colors)
}

class DeviceListWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: ObjectModeBean?, widgetId: Int) = show(bean, widgetId)
}

class StateOfChargeWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: DashboardSOCBean?, widgetId: Int) = show(bean, widgetId)
}

class CostDistributionWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    /**
     * Percent is on, so every cost row carries its share of the total.
     */
    fun setData(bean: ObjectModeBean?, widgetId: Int) = show(bean, widgetId, true)
}

class FuelVsDistanceWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: WidgetBean?) = show(bean)
}

class ElockStatusWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: ActiveElockStatusBean?) = show(bean)
}

class ElockBatteryWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: ElockBatteryStatusBean?) = show(bean)
}

class ElockViolationWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    @JvmOverloads
    fun setData(bean: ElockViolationBean?, widgetId: Int = 0) = show(bean, widgetId)
}

class AdasDmsEventWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: AdasDmsEventItem?, widgetId: Int) = show(bean, widgetId)
}

/** Fuel prices; over a range longer than a day (by its date option) they are averages, and say so. */
class FuelPriceWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    /**
     * Starts at 1, one of the two positions that show raw values. It changes only through
     * setDatePosition, which does not redraw, so it must be set before setData.
     */
    private var datePosition = 1

    fun setDatePosition(position: Int) {
        datePosition = position
    }

    fun setData(bean: FuelPriceItem?) {
        // Positions 1 and 2 and a null bean go straight to show; a null bean therefore shows the
        // no-data text.
        if (datePosition == 1 || datePosition == 2 || bean == null) return show(bean)
        val average = context.getString(R.string.dashboard_average)
        // A label L becomes L followed by the dashboard_average string in brackets. The new bean
        // carries only the values, and show gets no id, so the widget keeps its current id and
        // title.
        show(WidgetBean(bean.values.map { WidgetValue("${it.label} ($average)", it.value) }))
    }
}

class BatteryHealthWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    /**
     * percent is passed by name because show's second parameter is the id.
     */
    @JvmOverloads
    fun updateData(bean: WidgetBean?, percent: Boolean = false) = show(bean, percent = percent)
}

/** Top five battery faults, fleet battery status, speed vs distance, objects with most / least load. */
class ChartDataWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    /**
     * A null colour array leaves every bar in the chart library's default colour.
     */
    fun setData(bean: WidgetBean?, widgetId: Int) = showChart(bean, widgetId, null)
}

class WeightWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: WidgetBean?, widgetId: Int) = show(bean, widgetId)
}

class LoadWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: WidgetBean?) = show(bean)
}

class JobStatusWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    @JvmOverloads
    fun setData(bean: JobStatusItem?, percent: Boolean = false) = show(bean, percent = percent)
}

class JobListWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    @JvmOverloads
    fun setData(bean: JobWithMostMissedPointsItem?, widgetId: Int = 0) = show(bean, widgetId)
}

class UnwantedFleetUsageWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    @JvmOverloads
    fun updateData(bean: WidgetBean?, widgetId: Int = 0) = show(bean, widgetId)
}

class VehicleHaltAreaWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: VehicleHaltAreaWidgetBean?) = show(bean)
}

/** Vehicles by running status; a listener that takes a town/zone filter gets a button that opens one. */
class VehicleRunningStatusWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    /**
     * Built on the first tap and reused for later ones.
     */
    private var townFilter: TownFilterDialog? = null

    init {
        // The button is added only when the listener also implements the town filter callback and
        // the context is an Activity, since the dialog is constructed from both.
        if (l is TownFilterDialog.OnTownFilterAppliedListener && c is Activity) {
            // Index 2 places the button between the date chip and the rows.
            addView(Button(c).apply {
                setText(R.string.dashboard_town_filter)
                setOnClickListener { (townFilter ?: TownFilterDialog(c, l).also { townFilter = it }).show() }
            }, 2)
        }
    }

    fun setData(bean: VehicleRuntimeStatusWidgetBean?) = show(bean)
}

class AlertCountWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun updateData(bean: WidgetBean?, widgetId: Int) = show(bean, widgetId)
}

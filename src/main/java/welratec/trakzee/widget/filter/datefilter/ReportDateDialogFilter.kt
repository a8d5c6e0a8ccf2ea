/*
 * Lists the date-range options named by "dashboardDateRange" as radio buttons, with "datePosition"
 * checked. Picking an option other than 0 takes its range from DateUtils and finishes at once.
 * Option 0 opens an ItemChangeCallback date picker seeded with the "from" and "to" extras and
 * finishes when a range is chosen. Both paths end in finishWith, which returns from, to and the
 * position with RESULT_OK.
 */
package welratec.trakzee.widget.filter.datefilter

import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.tracking.fleetnav.R
import il.ItemChangeCallback
import java.util.Calendar
import utils.DateUtils

/**
 * The date range options of a widget: takes "from" and "to" (ms), "dashboardDateRange" (the option
 * positions offered) and "datePosition" (the current one); returns "from", "to" and "datePosition".
 * The custom option (0) asks for its dates.
 */
class ReportDateDialogFilter : AppCompatActivity() {
    /**
     * The array is indexed by option position, with 0 as the custom range and 1 as today, so the
     * positions in "dashboardDateRange" must follow this order.
     */
    private val labels = intArrayOf(
        R.string.custom, R.string.today, R.string.yestrd, R.string.this_week_sun_today,
        R.string.last_week_mon_sunday, R.string.this_month, R.string.last_month, R.string.last_7_days
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.dashboard_date_range)
        // A missing extra, or one that is not a list, gives an empty list and so a screen with no
        // buttons; entries that are not Int are dropped.
        val options = (intent.getSerializableExtra("dashboardDateRange") as? List<*>).orEmpty().filterIsInstance<Int>()
        val group = RadioGroup(this)
        // Positions outside 0 to 7 have no label and are skipped.
        for (position in options.filter { it in labels.indices }) {
            group.addView(RadioButton(this).apply {
                id = position + 1
                setText(labels[position])
                // Without a "datePosition" extra, position 1 (today) is the checked one.
                isChecked = position == intent.getIntExtra("datePosition", 1)
                setOnClickListener { pick(position) }
            })
        }
        setContentView(group)
    }

    private fun pick(position: Int) {
        if (position != 0) {
            // The key for position N is dashboardRangeKeys[N], so for example position 1 asks
            // DateUtils for today's range; range[0] is the start and range[1] the end.
            val range = DateUtils.getDateRange(DateUtils.dashboardRangeKeys[position])
            return finishWith(range[0], range[1], position)
        }
        // A missing extra keeps the calendar's own current time, so the picker opens at now.
        val from = Calendar.getInstance().apply { timeInMillis = intent.getLongExtra("from", timeInMillis) }
        val to = Calendar.getInstance().apply { timeInMillis = intent.getLongExtra("to", timeInMillis) }
        val picker = ItemChangeCallback(this)
        picker.setShowToDate(true)
        picker.setTimeEnabled(false)
        picker.setDateRange(from, to)
        picker.setOnDateRangeListener(object : ItemChangeCallback.ValueChangeListener {
            override fun onDateRangeSelected(calFrom: Calendar, calTo: Calendar) {
                picker.dismissDialog()
                finishWith(calFrom, calTo, 0)
            }

            // Cancelling does nothing, so the options stay on screen and no result is set.
            override fun onCancel() {}
        }, 0)
        picker.showDialog()
    }

    private fun finishWith(from: Calendar, to: Calendar, position: Int) {
        // Times are returned in milliseconds, matching the "from" and "to" extras this screen
        // reads.
        setResult(RESULT_OK, Intent().putExtra("from", from.timeInMillis).putExtra("to", to.timeInMillis).putExtra("datePosition", position))
        finish()
    }
}

package chart

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

/** Labels a value axis with whole numbers. */
class AxisLabelFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.roundToInt().toString()
}

package utils

import welratec.trakzee.models.SpinnerItem

/** Choice lists that the schedule screens build from the back end's lists. */
object SpinnerUtils {
    /**
     * The first hour values as "N hours" choices (id N): 15 of them for the validity, 60
     * otherwise (the interval of a repeated schedule). The caller checks that the list is long enough.
     */
    fun getHourItems(hours: List<SpinnerItem>, forValidity: Boolean): ArrayList<SpinnerItem> =
        hours.take(if (forValidity) 15 else 60).mapTo(ArrayList()) {
            SpinnerItem(it.spinnerId, if (it.spinnerId == "1") "1 hour" else "${it.spinnerId} hours")
        }

    /** Days 1 to 31 of a month. */
    fun getMonthDays(): ArrayList<SpinnerItem> = (1..31).mapTo(ArrayList()) { SpinnerItem("$it", "$it") }
}

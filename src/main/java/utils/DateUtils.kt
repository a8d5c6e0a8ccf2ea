package utils

/** Date formatting and day boundaries used by the screens. */
object DateUtils {
    // add alert
    fun formatDate(pattern: String, millis: Long): String = formatMillis(pattern, millis)

    // maps
    fun formatDate(pattern: String, date: java.util.Date): String = format(pattern, date)
    // graph
    /** The time pattern of the user's clock. */
    fun getTimeFormat(settings: UserSettings): String = if (settings.is24Hour) "HH:mm:ss" else "hh:mm:ss a"

    fun formatMillis(pattern: String, millis: Long): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(millis))
    // reports
    /** [date] in [pattern], with Latin digits. */
    fun format(pattern: String, date: java.util.Date): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).format(date)

    /** The back end's date-time form, "yyyy-MM-dd HH:mm:ss". */
    fun formatDateTime(calendar: java.util.Calendar): String = format("yyyy-MM-dd HH:mm:ss", calendar.time)

    /** A copy of [calendar] at 00:00:00.000 of its day. */
    fun startOfDay(calendar: java.util.Calendar): java.util.Calendar = dayTime(calendar, 0, 0, 0, 0)

    /** A copy of [calendar] at 23:59:59.999 of its day. */
    fun endOfDay(calendar: java.util.Calendar): java.util.Calendar = dayTime(calendar, 23, 59, 59, 999)

    private fun dayTime(calendar: java.util.Calendar, hour: Int, minute: Int, second: Int, milli: Int) =
        (calendar.clone() as java.util.Calendar).apply {
            set(java.util.Calendar.HOUR_OF_DAY, hour); set(java.util.Calendar.MINUTE, minute)
            set(java.util.Calendar.SECOND, second); set(java.util.Calendar.MILLISECOND, milli)
        }

    // dashboard
    /** The range keys of the dashboard's date options, by option position (0 is the custom range). */
    val dashboardRangeKeys = listOf("custom", "today", "yesterday", "thisWeekSunToday", "lastWeekMonSun", "thisMonth", "lastMonth", "lastSevenDays")

    /** The start and end of a named range (today, yesterday, thisWeekSunToday, lastWeekMonSun, thisMonth, lastSevenDays, lastMonth). */
    fun getDateRange(key: String): ArrayList<java.util.Calendar> {
        val from = java.util.Calendar.getInstance()
        var to = java.util.Calendar.getInstance()
        when (key) {
            "today" -> {}
            "yesterday" -> { from.add(java.util.Calendar.DATE, -1); to = endOfDay(from) }
            "thisWeekSunToday" -> from.add(java.util.Calendar.DATE, java.util.Calendar.SUNDAY - from.get(java.util.Calendar.DAY_OF_WEEK))
            "lastWeekMonSun" -> {
                from.add(java.util.Calendar.DATE, -((from.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7) - 7)
                to = endOfDay(from); to.add(java.util.Calendar.DATE, 6)
            }
            "thisMonth" -> from.set(java.util.Calendar.DAY_OF_MONTH, 1)
            "lastSevenDays" -> from.add(java.util.Calendar.DATE, -6)
            else -> {
                from.add(java.util.Calendar.MONTH, -1); from.set(java.util.Calendar.DAY_OF_MONTH, 1)
                to = endOfDay(from); to.set(java.util.Calendar.DAY_OF_MONTH, to.getActualMaximum(java.util.Calendar.DAY_OF_MONTH))
            }
        }
        return arrayListOf(startOfDay(from), to)
    }
}

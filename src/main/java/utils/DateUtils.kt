package utils

/** Date formatting and day boundaries used by the screens. */
object DateUtils {

    // dashboard
    /** The range keys of the dashboard's date options, by option position (0 is the custom range). */
    val dashboardRangeKeys = listOf("custom", "today", "yesterday", "thisWeekSunToday", "lastWeekMonSun", "thisMonth", "lastMonth", "lastSevenDays")

    /** The start and end of a named range (today, yesterday, thisWeekSunToday, lastWeekMonSun, thisMonth, lastSevenDays, lastMonth). */
    fun getDateRange(key: String): ArrayList<java.util.Calendar> {
        val from = java.util.Calendar.getInstance()
        val to = java.util.Calendar.getInstance()
        when (key) {
            "today" -> {}
            "yesterday" -> { from.add(java.util.Calendar.DATE, -1); to.timeInMillis = from.timeInMillis; endOfDay(to) }
            "thisWeekSunToday" -> from.add(java.util.Calendar.DATE, java.util.Calendar.SUNDAY - from.get(java.util.Calendar.DAY_OF_WEEK))
            "lastWeekMonSun" -> {
                from.add(java.util.Calendar.DATE, -((from.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7) - 7)
                to.timeInMillis = from.timeInMillis; to.add(java.util.Calendar.DATE, 6); endOfDay(to)
            }
            "thisMonth" -> from.set(java.util.Calendar.DAY_OF_MONTH, 1)
            "lastSevenDays" -> from.add(java.util.Calendar.DATE, -6)
            else -> {
                from.add(java.util.Calendar.MONTH, -1); from.set(java.util.Calendar.DAY_OF_MONTH, 1)
                to.timeInMillis = from.timeInMillis; to.set(java.util.Calendar.DAY_OF_MONTH, to.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)); endOfDay(to)
            }
        }
        from.set(java.util.Calendar.HOUR_OF_DAY, 0); from.set(java.util.Calendar.MINUTE, 0)
        from.set(java.util.Calendar.SECOND, 0); from.set(java.util.Calendar.MILLISECOND, 0)
        return arrayListOf(from, to)
    }

    private fun endOfDay(day: java.util.Calendar) {
        day.set(java.util.Calendar.HOUR_OF_DAY, 23); day.set(java.util.Calendar.MINUTE, 59)
        day.set(java.util.Calendar.SECOND, 59); day.set(java.util.Calendar.MILLISECOND, 999)
    }
}

package welratec.trakzee.models

import com.google.gson.JsonArray

/** The dashboard rights of a user: each widget's date filter and the saved widget arrangement. */
class WidgetRightsItem(
    val widgetDateFilters: ArrayList<WidgetDateFilter> = arrayListOf(),
    val dashboardWidgets: JsonArray? = null
) {
    /** A widget's date filter: the chosen range option (0 custom, with its start and end), the options offered. */
    class WidgetDateFilter(
        var widgetId: Int = 0,
        var defaultDateFilter: Int = 1,
        var dateFilter: ArrayList<Int> = arrayListOf(),
        var defaultFilter: Int = 0,
        var startDateTime: Long = 0,
        var endDateTime: Long = 0
    )
}

package welratec.trakzee.models

import com.google.gson.JsonArray

/** The dashboard rights of a user: each widget's date filter and the saved widget arrangement. */
class WidgetRightsItem(
    val widgetDateFilters: ArrayList<WidgetDateFilter> = arrayListOf(),
    val dashboardWidgets: JsonArray? = null
) {
    class WidgetDateFilter
}

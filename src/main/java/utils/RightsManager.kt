package utils

import android.content.Context
import com.google.gson.Gson
import welratec.trakzee.models.WidgetRightsItem

/** Keeps the rights that the back end gave the user at login. */
object RightsManager {
    fun saveRights(context: Context, rights: WidgetRightsItem) {
        context.getSharedPreferences(PreferenceHelper.FILE_NAME, Context.MODE_PRIVATE).edit()
            .putString("widgetDateFilters", Gson().toJson(rights.widgetDateFilters))
            .putString("dashboardWidgets", rights.dashboardWidgets?.toString() ?: "")
            .apply()
    }

    // dashboard
    /** The saved widget date filters by widget id. */
    fun getDateFilters(): Map<Int, WidgetRightsItem.WidgetDateFilter> =
        PreferenceHelper(welratec.trakzee.extra.VTSApplication.appInstance).widgetDateFilters.associateBy { it.widgetId }
}

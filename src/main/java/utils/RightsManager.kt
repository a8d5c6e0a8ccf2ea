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
}

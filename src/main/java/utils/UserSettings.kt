package utils

import android.content.Context

/** The user's display settings, kept in the app's preferences: the date format and the clock (12 or 24 hours). */
class UserSettings(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PreferenceHelper.FILE_NAME, Context.MODE_PRIVATE)

    val dateFormat: String
        get() = prefs.getString("dateFormat", "dd-MM-yyyy")!!
    val is24Hour: Boolean
        get() = prefs.getBoolean("is24Hour", true)
}

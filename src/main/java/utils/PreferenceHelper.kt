package utils

import android.content.Context
import android.content.SharedPreferences

/** The saved session and settings of the app (one preferences file). */
class PreferenceHelper(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    var retryCount: Int
        get() = prefs.getInt("retryCount", 0)
        set(value) = prefs.edit().putInt("retryCount", value).apply()
    var isLoggedIn: Boolean
        get() = prefs.getBoolean("loggedIn", false)
        set(value) = prefs.edit().putBoolean("loggedIn", value).apply()
    var isFirstLaunch: Boolean
        get() = prefs.getBoolean("firstLaunch", true)
        set(value) = prefs.edit().putBoolean("firstLaunch", value).apply()
    var userName: String
        get() = prefs.getString("userName", "")!!
        set(value) = prefs.edit().putString("userName", value).apply()
    var password: String
        get() = prefs.getString("password", "")!!
        set(value) = prefs.edit().putString("password", value).apply()
    var userId: String
        get() = prefs.getString("userId", "0")!!
        set(value) = prefs.edit().putString("userId", value).apply()
    var token: String
        get() = prefs.getString("token", "")!!
        set(value) = prefs.edit().putString("token", value).apply()
    var baseUrl: String
        get() = prefs.getString("baseUrl", DEFAULT_BASE_URL)!!
        set(value) = prefs.edit().putString("baseUrl", value).apply()
    var serverIp: String
        get() = prefs.getString("serverIp", "")!!
        set(value) = prefs.edit().putString("serverIp", value).apply()
    val serverCode: String
        get() = prefs.getString("serverCode", "")!!
    val serverName: String
        get() = prefs.getString("serverName", "")!!

    fun saveServer(code: String, name: String, ip: String, url: String) {
        prefs.edit().putString("serverCode", code).putString("serverName", name)
            .putString("serverIp", ip).putString("baseUrl", url).apply()
    }

    /** Forgets the user; the server and the launch state stay. */
    fun clearSession() {
        prefs.edit().remove("loggedIn").remove("userName").remove("password").remove("userId")
            .remove("token").apply()
    }

    companion object {
        const val FILE_NAME = "fleet_prefs"
        const val DEFAULT_BASE_URL = "https://default-server.example/"
    }

    // add alert
    var projectId: String
        get() = prefs.getString("projectId", "0")!!
        set(value) = prefs.edit().putString("projectId", value).apply()
    var isAdmin: Boolean
        get() = prefs.getBoolean("isAdmin", false)
        set(value) = prefs.edit().putBoolean("isAdmin", value).apply()
    // schedule command
    /** The language the back end words its lists in. */
    val language: String
        get() = prefs.getString("language", "en")!!
    // share location
    /** The text of the last list search; screens clear it after loading a fresh list. */
    var searchText: String
        get() = prefs.getString("searchText", "")!!
        set(value) = prefs.edit().putString("searchText", value).apply()
    /** A guest session: no vehicle of its own, so the guest picks one freely. */
    var isGuestUser: Boolean
        get() = prefs.getBoolean("guestUser", false)
        set(value) = prefs.edit().putBoolean("guestUser", value).apply()
    // dashboard
    /** The saved widget arrangement: a JSON array of welratec.trakzee.models.WidgetArrangementItem. */
    var dashboardWidgets: String
        get() = prefs.getString("dashboardWidgets", "")!!
        set(value) = prefs.edit().putString("dashboardWidgets", value).apply()

    /** Each dashboard widget's date filter, as login saved it and date-range changes updated it. */
    var widgetDateFilters: ArrayList<welratec.trakzee.models.WidgetRightsItem.WidgetDateFilter>
        get() = com.google.gson.Gson().fromJson(prefs.getString("widgetDateFilters", null) ?: "[]",
            object : com.google.gson.reflect.TypeToken<ArrayList<welratec.trakzee.models.WidgetRightsItem.WidgetDateFilter>>() {}.type)
        set(value) = prefs.edit().putString("widgetDateFilters", com.google.gson.Gson().toJson(value)).apply()
}

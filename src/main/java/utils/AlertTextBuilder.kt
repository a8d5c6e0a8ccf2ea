package utils

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat

/** Screen helpers shared by the activities, and the checks of typed contact values. */
class AlertTextBuilder(private val context: Context) {

    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /** True once a server has been chosen and saved on this device. */
    fun isConnected(context: Context): Boolean = PreferenceHelper(context).serverCode.isNotEmpty()

    /** The version name the back end checks at login. */
    val appVersion: String
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    companion object {
        @JvmStatic
        fun isValidMobileNumber(number: String): Boolean = number.length in 10..15 && number.all { it.isDigit() }

        @JvmStatic
        fun isValidEmail(email: String): Boolean = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
        // maps
        /** The user's time format from the session: "12" or "24" hours. */
        @JvmStatic
        fun getTimeFormat(): String = if (UserSettings(welratec.trakzee.extra.VTSApplication.appInstance).is24Hour) "24" else "12"

        /** The time pattern of a time format. */
        @JvmStatic
        fun getTimePattern(timeFormat: String): String = if (timeFormat == "12") "hh:mm:ss a" else "HH:mm:ss"
    }
}

package utils

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import android.widget.EditText
import com.tracking.fleetnav.R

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

    // add alert
    /** An alert's text from a typed limit, e.g. "Over Speed greater than 80 (km/h)"; "" while empty. */
    fun getValueAlertText(prefix: String, field: EditText, condition: String, unit: String): String {
        val value = field.text?.toString()?.trim().orEmpty()
        return if (value.isEmpty()) "" else listOf(prefix, condition, value, unit).filter { it.isNotBlank() }.joinToString(" ")
    }

    /** An alert's text from a typed range, e.g. "Temperature between 10 and 20 (C)"; "" while either end is empty. */
    fun getMaskedRangeAlertText(context: Context, prefix: String, condition: String, from: EditText, to: EditText, unit: String): String {
        val start = from.text?.toString()?.trim().orEmpty()
        val end = to.text?.toString()?.trim().orEmpty()
        if (start.isEmpty() || end.isEmpty()) return ""
        return listOf(prefix, condition, start, context.getString(R.string.and), end, unit).filter { it.isNotBlank() }.joinToString(" ")
    }

    /** A time of day as HH:mm, 00:00 to 23:59. */
    fun isValidHourMinute(text: String): Boolean = Regex("([01][0-9]|2[0-3]):[0-5][0-9]").matches(text)

    /** A time of day as HH:mm:ss. */
    fun isValidTimeValue(text: String): Boolean = Regex("([01][0-9]|2[0-3]):[0-5][0-9]:[0-5][0-9]").matches(text)

    /** A duration must be a whole number of seconds above zero. */
    fun isInvalidDuration(text: String): Boolean = (text.trim().toIntOrNull() ?: 0) <= 0
}

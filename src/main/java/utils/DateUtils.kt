package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date formatting and day boundaries used by the screens. */
object DateUtils {
    // J5 add alert
    @JvmStatic
    fun formatDate(pattern: String, millis: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /** The pattern a time of day is shown in, after the user's 12 or 24 hour setting. */
    @JvmStatic
    fun getTimePattern(preferences: PreferenceHelper): String = if (preferences.timeFormat.contains("12")) "hh:mm a" else "HH:mm"
}

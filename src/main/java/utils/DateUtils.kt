package utils

/** Date formatting and day boundaries used by the screens. */
object DateUtils {

    // schedule command
    fun formatDate(pattern: String, date: java.util.Date): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).format(date)
    // graph
    /** The time pattern of the user's clock. */
    fun getTimeFormat(settings: UserSettings): String = if (settings.is24Hour) "HH:mm:ss" else "hh:mm:ss a"

    fun formatMillis(pattern: String, millis: Long): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(millis))
}

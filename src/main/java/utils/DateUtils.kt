package utils

/** Date formatting and day boundaries used by the screens. */
object DateUtils {
    // maps
    fun formatDate(pattern: String, date: java.util.Date): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(date)
}

package utils

/** Date formatting and day boundaries used by the screens. */
object DateUtils {
}

package utils

/** Checks of typed values. */
object Checker {
    @JvmStatic
    fun isEmptyText(text: String?): Boolean = text == null || text.trim().isEmpty()
}

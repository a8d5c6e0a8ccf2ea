package uf

/** Fixed values that the app sends to the back end. */
object AppConstants {
    /** The kind of app asking for a help video. */
    const val APP_TYPE = "android"
}

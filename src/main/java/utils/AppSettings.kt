package utils

import welratec.trakzee.extra.VTSApplication

/** Settings of the running session that screens read without a context at hand. */
object AppSettings {
    fun isGuestUser(): Boolean = PreferenceHelper(VTSApplication.appInstance).isGuestUser
}

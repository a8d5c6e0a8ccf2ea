package api

/** What the back end answers to a login: the session, and what to do about this app version. */
class LoginData(
    val userId: String = "0",
    val token: String = "",
    val action: String = "",
    val version: VersionInfo? = null,
    val warningMessage: String = ""
)

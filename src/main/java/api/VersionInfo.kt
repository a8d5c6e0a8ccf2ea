package api

/** The texts of the dialog that asks the user to update, or tells that this version is blocked. */
class VersionInfo(
    val title: String? = null,
    val message: String? = null,
    val updateButton: String? = null,
    val blockButton: String? = null
)

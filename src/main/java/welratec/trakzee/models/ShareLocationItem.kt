package welratec.trakzee.models

/** The answer to a share request: each channel's status ("--" when not asked for) and the link. */
class ShareLocationItem(val smsStatus: String = "--", val emailStatus: String = "--", val link: String = "")

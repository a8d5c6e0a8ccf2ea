package welratec.trakzee.models

/** A column of a report as the back end describes it: the row field [key] and its [title]. */
class Header(val key: String = "", val title: String = "")

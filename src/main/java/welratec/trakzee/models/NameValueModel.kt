package welratec.trakzee.models

/** An entry of a back-end list: a numeric id and its name. */
data class NameValueModel(val value: Int = 0, val name: String = "")

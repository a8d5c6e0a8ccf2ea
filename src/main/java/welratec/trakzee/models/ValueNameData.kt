package welratec.trakzee.models

/** An entry of the schedule screen's fixed lists: its value and name. */
data class ValueNameData(val value: String = "", val name: String = "")

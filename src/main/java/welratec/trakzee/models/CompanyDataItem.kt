package welratec.trakzee.models

/** A company the user may pick: its id and name. */
data class CompanyDataItem(val id: String = "", val name: String = "")

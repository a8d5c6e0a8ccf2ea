package tabs

/** An entry of the user's lists (a vehicle: its id, its name and the text shown for it). */
class DataItem(val id: Int = 0, val name: String = "", val text: String = "")

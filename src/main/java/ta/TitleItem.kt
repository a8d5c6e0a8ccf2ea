package ta

/** A table column: the row field [key] that fills it and the [title] over it (or under it, in a bottom row). */
class TitleItem(val key: String, val title: String)

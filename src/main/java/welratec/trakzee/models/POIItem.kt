package welratec.trakzee.models

/** A place of interest the user may share up to. */
class POIItem(val poiId: String = "", val placeName: String = "")

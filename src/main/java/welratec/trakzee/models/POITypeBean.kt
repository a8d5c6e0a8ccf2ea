package welratec.trakzee.models

/** A kind of place of interest (fuel station, depot ...). */
data class POITypeBean(val poiTypeId: String = "", val poiType: String = "")

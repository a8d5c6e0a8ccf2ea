package welratec.trakzee.models

/** A geofence the user may share up to; the screen fills the type's name from its type id. */
class GeofenceSummaryItem(
    val geofenceId: Int = 0,
    val name: String = "",
    val geofenceTypeId: Int = 0,
    var geofenceType: String = ""
)

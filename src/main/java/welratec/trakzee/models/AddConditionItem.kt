package welratec.trakzee.models

/** A condition of a scheduled command: its type (id and name) and, for the geofence types, the geofence. */
class AddConditionItem(
    var conditionId: String = "",
    var condition: String = "",
    var geofenceId: String = "",
    var geofence: String = ""
)

package welratec.trakzee.models

import java.io.Serializable

/** A trip of a vehicle, as the trip reports list it. */
class TripListItem {
    /** One trip's figures, handed to the trip map screen. */
    open class TripData : Serializable {
        var startMillis = 0L
        var endMillis = 0L
        var travelDistance = ""
        var runningTime = ""
        var idleTime = ""
        var travelDuration = ""
        var avrageSpeed = ""
        var maxSpeed = ""
        var alerts = ""
        var driverName = ""
        var startTime = ""
        var startLocation = ""
        var endTime = ""
        var endLocation = ""
        var driverInfo = ArrayList<DriverInfo>()
    }

    /** A driver's two phone numbers ("" where there is none). */
    class DriverInfo(var no1: String = "", var no2: String = "") : Serializable
}

package welratec.trakzee.models

/** A vehicle's fuel graph over a range: its units, the top speed in the range and the points of each fuel port. */
class FuelDrainGraphModel(
    val fuelUnit: String = "",
    val speedUnit: String = "",
    val maxspeed: Double = 0.0,
    val fuelInfo: ArrayList<FuelInfo> = ArrayList()
)

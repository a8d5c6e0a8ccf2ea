package welratec.trakzee.models

/** The points of one fuel port (sensor) of a vehicle. */
class FuelInfo(val portId: Int = 0, val fuelData: ArrayList<FuelData> = ArrayList())

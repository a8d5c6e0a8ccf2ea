package welratec.trakzee.models

/** A vehicle's tyre-pressure readings: one wheel each, spare wheels included. */
class TPMSItem(val tpmsWheels: ArrayList<TPMSWheel> = arrayListOf()) {
    /** One wheel's sensor: where the wheel sits, its pressure (psi) and temperature (°C). */
    data class TPMSWheel(
        val wheelName: String = "",
        val pressure: Double = 0.0,
        val temperature: Double = 0.0,
        val isSpareWheel: Boolean = false
    )
}

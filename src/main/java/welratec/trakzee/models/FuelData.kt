package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * One point of a fuel graph: its time, the fuel level by the algorithm and raw, the speed, ignition
 * and power states and the other readings; a fill or drain event with its value where one happened.
 */
class FuelData(
    val militime: Long = 0,
    val algorithm: String = "0",
    val rawdata: String = "0",
    val speed: Double = 0.0,
    val unit: String = "",
    val ignition: String = "",
    val pwr: String = "",
    val objectBattery: String = "",
    val deviceBattery: String = "",
    val voltage: String = "",
    val ambientTemperature: String = "",
    val fuelImpurity: String = "",
    val angle: String = "",
    val distance: String = "",
    val location: String = "",
    val event: String? = null,
    val eventValue: String? = null,
    @SerializedName("historyData") val isHistoryData: Boolean = false
)

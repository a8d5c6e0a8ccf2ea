package rf

/** Sensor alert types that share a panel with a fixed alert type; id is the alert type id. */
enum class SensorType(val id: Int) {
    HUMIDITY(233)
}

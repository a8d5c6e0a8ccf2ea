package enums

/** The number of an eye sensor on its device. */
enum class SensorIndex(val value: Int) {
    ONE(1)
}

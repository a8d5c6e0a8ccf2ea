package welratec.trakzee.models

/** A saved schedule as the edit screen loads it. */
data class ScheduleCommandEditData(
    val companyId: Int = 0,
    val deviceId: Int = 0,
    val vehicleId: String = "",
    val type: String = "",
    val commandId: Int = 0,
    val message: String = "",
    val scheduleFor: Int = 0,
    val validity: String = "",
    val executionDate: String = "",
    val executionDateMillis: Long = 0,
    val executionHour: String = "",
    val executionTime: String = "",
    val executionWeek: String = "",
    val executionDay: String = "",
    val conditionInfo: ArrayList<AddConditionItem> = ArrayList()
)

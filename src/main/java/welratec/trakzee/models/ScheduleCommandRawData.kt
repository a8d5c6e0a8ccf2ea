package welratec.trakzee.models

/** The fixed lists of the schedule screen: schedule types, hours, week days and condition types. */
data class ScheduleCommandRawData(
    val scheduleFor: ArrayList<ValueNameData> = ArrayList(),
    val hours: ArrayList<ValueNameData> = ArrayList(),
    val dayOfWeek: ArrayList<ValueNameData> = ArrayList(),
    val conditionFor: ArrayList<ValueNameData> = ArrayList()
)

package welratec.trakzee.models

import ta.TitleItem

/** One run of a scheduled command on an object (vehicle); [sentAt] is "yyyy-MM-dd HH:mm:ss". */
class ScheduleCommandHistoryItem(
    val scheduleCommandId: Int = 0,
    val objectNumber: String = "",
    val command: String = "",
    val sentAt: String = "",
    val status: String = "",
    val response: String = ""
) {
    companion object {
        @JvmStatic
        fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> = headers.mapTo(ArrayList()) { TitleItem(it.key, it.title) }
    }
}

package welratec.trakzee.models

/** One command sent to a vehicle; [sentAt] is "yyyy-MM-dd HH:mm:ss". */
class SendCommandHistoryItem(
    val vehicleId: String = "",
    val command: String = "",
    val sentAt: String = "",
    val status: String = "",
    val response: String = ""
)

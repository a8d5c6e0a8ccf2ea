package welratec.trakzee.models

/** The commands that a device type takes, by channel. */
data class DeviceCommandModel(
    val gprs: ArrayList<Command> = ArrayList(),
    val sms: ArrayList<Command> = ArrayList()
) {
    /** A command: its id, name and message template. */
    data class Command(val value: String = "", val name: String = "", val message: String = "")
}

package welratec.trakzee.models

import android.content.Context
import ta.TitleItem

/** One SMS or e-mail alert sent for a vehicle; [channel] is "SMS" or "Email", [sentAt] "yyyy-MM-dd HH:mm:ss". */
class SMSEmailDetailModel(
    val vehicleId: String = "",
    val alertType: String = "",
    val channel: String = "",
    val recipient: String = "",
    val message: String = "",
    val sentAt: String = ""
) {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getTitleItems(context: Context, headers: List<Header>): ArrayList<TitleItem> =
            headers.mapTo(ArrayList()) { TitleItem(it.key, it.title) }
    }
}

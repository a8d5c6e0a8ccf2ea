/*
 * Handles the pick from the call-or-SMS list dialog for one number: index 0 opens the dialer with
 * the number filled in, and any other index opens an "sms:" view intent. A number equal to
 * "NONUMBER" never starts an intent and shows the not-available message instead.
 */
package welratec.trakzee.reports.tripsummary

import android.content.Intent
import android.net.Uri

import com.tracking.fleetnav.R

import dialog.DialogUtils

class PhoneOptionListener(private val activity: TripDetailMapActivity, val phone: String) : DialogUtils.OnItemClickListener {
    override fun onItemClick(which: Int) {
        when (which) {
            0 -> {
                // The match ignores case, so "nonumber" also counts as missing. Both branches
                // repeat this check.
                if (!phone.equals("NONUMBER", true)) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$phone")
                    activity.startActivity(intent)
                } else {
                    activity.showMessage(activity.getString(R.string.mobile_number_not_available))
                }
            }
            else -> {
                if (!phone.equals("NONUMBER", true)) {
                    val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$phone"))
                    activity.startActivity(sendIntent)
                } else {
                    activity.showMessage(activity.getString(R.string.mobile_number_not_available))
                }
            }
        }
    }

    override fun onCancel() {

    }
}

package filter

import android.content.Context
import com.tracking.fleetnav.R
import dialog.BaseFilterDialog

/** The town/zone filter of the vehicle running status: town, zone and ward ("0" for all). */
class TownFilterDialog(context: Context, listener: OnTownFilterAppliedListener) : BaseFilterDialog(context) {
    interface OnTownFilterAppliedListener {
        fun applyTownZoneFilter(townIds: String, zoneIds: String, wardIds: String, statusIds: String)
    }

    init {
        setupChoices(linkedMapOf("towns" to R.string.dashboard_town, "zones" to R.string.dashboard_zone, "wards" to R.string.dashboard_ward)) {
            listener.applyTownZoneFilter(selectedId("towns"), selectedId("zones"), selectedId("wards"), "0")
        }
    }
}

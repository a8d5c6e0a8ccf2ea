package welratec.trakzee.models

/** An alert type that a company offers: its category id and the name shown. */
data class AddAlertTypeBean(val alarmCategoryId: String = "", val connectedEntity: String? = null)

/** A branch of a company. */
data class BranchItem(val branchId: String = "", val branchName: String = "")

/** A vehicle of the chosen company and branch, with the groups and the type it belongs to. */
data class VehicleItems(val vehicleId: String = "", val vehicleNo: String = "", val extraInfo: ExtraInfo = ExtraInfo()) {
    data class ExtraInfo(
        val groupInfo: ArrayList<SpinnerItem> = arrayListOf(),
        val vehicleTypeInfo: SpinnerItem = SpinnerItem("0", "")
    )
}

/** A geofence an alert can watch. */
data class AlertGeofenceBean(val geofenceDataId: Int = 0, val name: String? = null)

/** A place of interest of a company, with the id of its POI type. */
data class AlertPOIBean(val addressBookId: String? = null, val referenceName: String? = null, val poiTypeId: String = "")

/** A sound the alert's notification can play. */
data class NotificationSoundBean(val soundId: Int = 0, val soundName: String = "")

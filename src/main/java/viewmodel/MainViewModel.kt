package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import network.Resource
import utils.PreferenceHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ShareLocationItem

/** The back-end lists and actions of the main screens. */
class MainViewModel : ViewModel() {
    // share location
    private val shareLocationData = MutableLiveData<Resource<ShareLocationItem>>()
    private val geofencesData = MutableLiveData<Resource<ArrayList<GeofenceSummaryItem>>>()
    private val poiTypesData = MutableLiveData<Resource<ArrayList<POITypeBean>>>()
    private val poisData = MutableLiveData<Resource<ArrayList<POIItem>>>()
    private val shareApi get() = ApiClient.service(PreferenceHelper(VTSApplication.appInstance).baseUrl)

    fun shareLocationResult(): LiveData<Resource<ShareLocationItem>> = shareLocationData
    fun geofencesResult(): LiveData<Resource<ArrayList<GeofenceSummaryItem>>> = geofencesData
    fun poiTypesResult(): LiveData<Resource<ArrayList<POITypeBean>>> = poiTypesData
    fun poisResult(): LiveData<Resource<ArrayList<POIItem>>> = poisData

    /** The last five values log the screen's opening; the screen sends them on its first load only. */
    fun getGeofenceList(companyId: String, branchId: String, logAction: String?, logFormId: String?,
                        logScreen: String?, logUserId: String?, logFlag: String?) {
        shareApi.getGeofenceList(companyId, branchId, logAction, logFormId, logScreen, logUserId, logFlag).postTo(geofencesData)
    }

    fun getPoiTypes() {
        shareApi.getPoiTypes().postTo(poiTypesData)
    }

    /** [poiTypeIds]: the comma-separated types whose places are wanted. */
    fun getPoiList(companyId: String, branchId: String, poiTypeIds: String, logAction: String?, logFormId: String?,
                   logScreen: String?, logUserId: String?, logFlag: String?) {
        shareApi.getPoiList(companyId, branchId, poiTypeIds, logAction, logFormId, logScreen, logUserId, logFlag).postTo(poisData)
    }

    /** Shares [vehicleId]'s location for the signed-in user by SMS and/or e-mail. */
    fun shareLocation(vehicleId: String, mobile: String, email: String, minutes: Int, shareType: Int,
                      startTime: String, endTime: String, code: String, areaId: Int) {
        shareApi.shareLocation(PreferenceHelper(VTSApplication.appInstance).userId, vehicleId, mobile, email,
            minutes, shareType, startTime, endTime, code, areaId).postTo(shareLocationData)
    }

    // add alert
    /** The POI types, under the names the add-alert screen asks for them by. */
    fun loadData() = getPoiTypes()

    fun getAlertResult(): LiveData<Resource<ArrayList<POITypeBean>>> = poiTypesResult()
}

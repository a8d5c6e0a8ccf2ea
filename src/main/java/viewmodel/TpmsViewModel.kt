/*
 * Fetches one vehicle's TPMS wheels with postTo and posts a Success or an Error to tpmsResult.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import network.Resource
import utils.PreferenceHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TPMSItem

/** Loads the TPMS wheels of a vehicle. */
class TpmsViewModel : ViewModel() {
    private val tpmsData = MutableLiveData<Resource<TPMSItem>>()

    val tpmsResult: LiveData<Resource<TPMSItem>> get() = tpmsData

    /**
     * The Disposable that postTo returns is not kept.
     */
    fun fetchTpms(vehicleId: Int) {
        ApiClient.service(PreferenceHelper(VTSApplication.appInstance).baseUrl).getTpmsWheels(vehicleId).postTo(tpmsData)
    }
}

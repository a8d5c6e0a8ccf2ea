package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import api.ApiResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.Resource
import utils.PreferenceHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TPMSItem

/** Loads the TPMS wheels of a vehicle. */
class TpmsViewModel : ViewModel() {
    private val tpmsData = MutableLiveData<Resource<TPMSItem>>()

    val tpmsResult: LiveData<Resource<TPMSItem>> get() = tpmsData

    fun fetchTpms(vehicleId: Int) {
        ApiClient.service(PreferenceHelper(VTSApplication.appInstance).baseUrl).getTpmsWheels(vehicleId).postTo(tpmsData)
    }
}

/**
 * Runs the call off the main thread and posts its data as a Success, or a refusal (with the
 * server's message) or a failure as an Error.
 */
internal fun <T : Any> Observable<ApiResponse<T>>.postTo(result: MutableLiveData<Resource<T>>) {
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
        val data = response.data
        result.value = if (response.isSuccess && data != null) Resource.Success(data)
        else Resource.Error(IllegalStateException(response.message ?: ""))
    }, { result.value = Resource.Error(it as? Exception ?: Exception(it)) })
}

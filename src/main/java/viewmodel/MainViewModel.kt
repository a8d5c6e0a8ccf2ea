package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.Resource
import utils.PreferenceHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.POITypeBean

/** The back-end lists and actions of the main screens. */
class MainViewModel : ViewModel() {
    // J5 add alert
    private val alertResult = MutableLiveData<Resource<ArrayList<POITypeBean>>>()

    /** The POI types of the add-alert form. */
    fun getAlertResult(): LiveData<Resource<ArrayList<POITypeBean>>> = alertResult

    /** Loads the POI types into [getAlertResult]; a refused call is an error with the server's message. */
    fun loadData() {
        val preferences = PreferenceHelper(VTSApplication.appInstance)
        ApiClient.service(preferences.baseUrl).getPoiTypes(preferences.userId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.data
                alertResult.value = if (response.isSuccess && data != null) Resource.Success(data)
                else Resource.Error(IllegalStateException(response.message ?: ""))
            }, { alertResult.value = Resource.Error(it as? Exception ?: Exception(it)) })
    }
}

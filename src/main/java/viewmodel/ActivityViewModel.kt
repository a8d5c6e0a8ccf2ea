package viewmodel

import androidx.lifecycle.ViewModel

/** State shared by a screen and its fragments. */
class ActivityViewModel : ViewModel() {

    // schedule command
    private val commandResponseData = androidx.lifecycle.MutableLiveData<network.Resource<com.google.gson.JsonObject>>()

    fun getCommandResponseData(): androidx.lifecycle.LiveData<network.Resource<com.google.gson.JsonObject>> = commandResponseData

    /** Asks for the device's reply since [sinceMillis]; only a reply (or a failed call) is posted. */
    fun getCommandResponse(vehicleId: String, sinceMillis: Long) {
        val preferences = utils.PreferenceHelper(welratec.trakzee.extra.VTSApplication.appInstance)
        api.ApiClient.service(preferences.baseUrl).getCommandResponse(vehicleId, sinceMillis)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val data = response.data
                if (response.isSuccess && data != null && data.has("response_msg")) {
                    commandResponseData.value = network.Resource.Success(data)
                }
            }, { commandResponseData.value = network.Resource.Error(it as? Exception ?: Exception(it)) })
    }
}

/*
 * Loads the commands sent to one vehicle through postTo into results. The call is kept in
 * disposables, so onCleared drops a pending reply.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import io.reactivex.disposables.CompositeDisposable
import network.Resource
import utils.PreferenceHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.SendCommandHistoryItem

/** The commands sent to a vehicle between two times; a refused call is an IllegalStateException with the server's message. */
class SendCommandHistoryViewModel : ViewModel() {
    private val preferences = PreferenceHelper(VTSApplication.appInstance)
    private val disposables = CompositeDisposable()
    private val history = MutableLiveData<Resource<ArrayList<SendCommandHistoryItem>>>()

    val results: LiveData<Resource<ArrayList<SendCommandHistoryItem>>> get() = history

    /**
     * from and to are passed on as given strings. Each call posts to the same LiveData, replacing
     * the previous list.
     */
    fun loadHistory(vehicleId: String, from: String, to: String) {
        disposables.add(
            ApiClient.service(preferences.baseUrl).getSentCommandHistory(vehicleId, from, to).postTo(history)
        )
    }

    /**
     * Disposes of a pending history call.
     */
    override fun onCleared() = disposables.clear()
}

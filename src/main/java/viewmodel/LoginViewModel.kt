/*
 * Runs the login, stores the user's credentials, id and token, then posts the version and action.
 * The rights call follows only for actions other than "UPDATE" and "BLOCK". The rights call reads
 * the user id that the login just stored, so it must start after the stored values are written.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import api.VersionInfo
import io.reactivex.disposables.CompositeDisposable
import network.Resource
import utils.AlertTextBuilder
import utils.PreferenceHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.WidgetRightsItem

/**
 * Logs the user in and then fetches the user's rights. A refused login is an
 * IllegalStateException with the server's message; a failed call keeps its own exception.
 */
class LoginViewModel : ViewModel() {
    private val preferences = PreferenceHelper(VTSApplication.appInstance)
    private val disposables = CompositeDisposable()
    private val loginData = MutableLiveData<Resource<Pair<VersionInfo, String>>>()
    private val rightsData = MutableLiveData<Resource<WidgetRightsItem>>()

    val loginResult: LiveData<Resource<Pair<VersionInfo, String>>> get() = loginData
    val rightsResult: LiveData<Resource<WidgetRightsItem>> get() = rightsData
    /**
     * Set before loginResult is posted, so an observer of the login can read it at once.
     */
    var warningMessage: String = ""
        private set

    fun login(userName: String, password: String, alertTextBuilder: AlertTextBuilder) {
        disposables.add(
            ApiClient.service(preferences.baseUrl).login(userName, password, alertTextBuilder.appVersion).onResource { result ->
                if (result is Resource.Error) {
                    // The error is rebuilt around the same exception.
                    loginData.value = Resource.Error(result.exception)
                    return@onResource
                }
                // onResource hands on only Success or Error, so anything that is not an Error is a
                // Success.
                val data = (result as Resource.Success).data
                preferences.userName = userName
                preferences.password = password
                preferences.userId = data.userId
                preferences.token = data.token
                // The preferences are written before any result is posted.
                preferences.isLoggedIn = true
                warningMessage = data.warningMessage
                // A missing version becomes an empty VersionInfo(), so observers never get a null
                // first value.
                loginData.value = Resource.Success(Pair(data.version ?: VersionInfo(), data.action))
                // For example, action "UPDATE" or "BLOCK" posts the login result and then stops,
                // so rightsResult stays empty. Any other action goes on to load the rights.
                if (data.action != "UPDATE" && data.action != "BLOCK") loadRights()
            }
        )
    }

    /**
     * Reads preferences.userId, which the login stored just before.
     */
    private fun loadRights() {
        disposables.add(
            ApiClient.service(preferences.baseUrl).getRights(preferences.userId).postTo(rightsData)
        )
    }

    /**
     * Disposes of pending login and rights calls.
     */
    override fun onCleared() = disposables.clear()
}

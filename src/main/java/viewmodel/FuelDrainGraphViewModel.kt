/*
 * Loads one vehicle's fuel graph for a time range into fuelDrainGraphData through postTo, as a
 * Success or an Error. The other fields are plain state that the graph screen keeps here so they
 * outlive it: the port, the speed and fuel unit scales, and which series are shown.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiClient
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import network.Resource
import utils.PreferenceHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.FuelDrainGraphModel

/** Fetches a vehicle's fuel graph and keeps the chosen port, its scales and which series are shown. */
class FuelDrainGraphViewModel : ViewModel() {
    private val preferences = PreferenceHelper(VTSApplication.appInstance)
    private val disposables = CompositeDisposable()
    private val graphData = MutableLiveData<Resource<FuelDrainGraphModel>>()

    /**
     * A read-only view of graphData.
     */
    val fuelDrainGraphData: LiveData<Resource<FuelDrainGraphModel>> get() = graphData
    /**
     * The fetch takes its own vehicle id and neither reads nor sets this field.
     */
    var vehicleId = 0
    /** 0 until a port is chosen. */
    var portId = 0
    var maxSpeed = 0
    var fuelUnit = ""
    /**
     * By default only the algorithm's fuel series is shown.
     */
    var isShowFuelAlgorithm = true
    var isShowFuelRawData = false
    var isShowIgnition = false
    var isShowSpeed = false
    var isShowPwr = false

    /**
     * Sends both ends as epoch milliseconds. Every call posts to the same LiveData.
     */
    fun fetchFuelDrainGraph(vehicleId: Int, from: Calendar, to: Calendar) {
        disposables.add(
            ApiClient.service(preferences.baseUrl).getFuelDrainGraph(vehicleId, from.timeInMillis, to.timeInMillis).postTo(graphData)
        )
    }

    /**
     * Disposes of a pending graph call.
     */
    override fun onCleared() = disposables.clear()
}

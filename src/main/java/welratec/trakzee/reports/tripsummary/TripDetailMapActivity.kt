/*
 * Shows one trip on a map. The trip passed in the intent fills the bottom sheet and sets the from
 * and to calendars. Once the map is ready, the GPS path for that range is fetched, drawn with
 * start and end markers, and zoomed to. Bottom-sheet state changes reset the map's bottom padding
 * and re-zoom, so the route stays visible above the sheet. A menu item opens playback for the same
 * vehicle and range. The call icon gathers driver numbers and leads through one or two list
 * dialogs to a dial or SMS intent.
 */
package welratec.trakzee.reports.tripsummary

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tracking.fleetnav.R

import dialog.DialogUtils

import java.util.ArrayList

import map.BaseMapActivity

import api.ApiResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import databinding.ActivityTripDetailMapBinding
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.TripListItem.TripData

import utils.AlertTextBuilder
import utils.DateUtils
import utils.MarkerIconBuilder

class TripDetailMapActivity :
    BaseMapActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {

    /**
     * Set in onCreate from the "tripDetailData" extra. bindTripDetails and callDriver both read
     * it.
     */
    private lateinit var tripData: TripData
    private var vehicleId = 0
    /**
     * speedUnitFirst follows the distance figure, while speedUnit follows the average and max
     * speeds and is also passed to playback.
     */
    private var speedUnitFirst: String? = null
    private var speedUnit: String? = null
    private var vehicleNo: String = ""
    private var vehicleType: String? = null
    private lateinit var bsTrip: BottomSheetBehavior<*>
    /**
     * This is the trip info row's height as recorded in showPath. It is used as the bottom map
     * padding by fitCamera and by the expanded state. It stays 0 until showPath runs, so the first
     * fitCamera adds no bottom padding.
     */
    private var mapHeight = 0

    // PATH
    val path = ArrayList<LatLng>()

    // ---------------- MAP ----------------

    override fun getMapContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        // Posting defers the padding until the bottom sheet has been laid out.
        binding.panelBottomSheet.root.post { fitCamera() }

        // Without a connection no path is requested, and nothing is shown here to say so.
        if (isInternetAvailable()) {
            loadTripPath()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableBackNavigation()
        // The map loads asynchronously, and onMapInitialized (which loads the path) runs later.
        getGoogleMapAsync()

        // bsTrip must exist before any sheet click or state callback, since toggleBottomSheet and
        // BottomSheetListener use it without checks.
        bsTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        bsTrip.addBottomSheetCallback(BottomSheetListener())

        if (intent != null) {
            tripData = intent.getSerializableExtra("tripDetailData") as TripData
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNo = intent.getStringExtra("vehicleNo") ?: ""
            speedUnit = intent.getStringExtra("speedUnit")
            speedUnitFirst = intent.getStringExtra("speedUnitFirst")
            vehicleType = intent.getStringExtra("vehicleType")
            // The toolbar title, the path request and the playback extras all derive from these
            // two calendars.
            fromCalendar.timeInMillis = tripData.startMillis
            toCalendar.timeInMillis = tripData.endMillis
            bindTripDetails()
        }
        // The title follows the user's time pattern. The server request in loadTripPath uses its
        // own fixed pattern.
        val dateTimeFormat =
            "dd-MM-yyyy " + AlertTextBuilder.getTimePattern(AlertTextBuilder.getTimeFormat())

        val fromDate = DateUtils.formatDate(dateTimeFormat, fromCalendar.time)

        val toDate = DateUtils.formatDate(dateTimeFormat, toCalendar.time)

        val title = "$fromDate - $toDate"

        setToolbarTitle(vehicleNo, title)

        binding.panelBottomSheet.llTripInfo.setOnClickListener { toggleBottomSheet() }

        binding.panelBottomSheet.ivCall.setOnClickListener { callDriver() }
    }

    // ---------------- MENU ----------------

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_playback_and_window, menu)
        // The shared playback menu is reused here with its window item hidden.
        menu.findItem(R.id.menu_window).isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.menu_playback) {

            if (isInternetAvailable()) {

                // Playback gets the same range in millis plus fromTripDetail = true. vehicleNo and
                // speedUnitFirst are not passed on.
                startActivity(Intent(
                    applicationContext,
                    PlaybackActivity::class.java
                ).apply {
                    putExtra("vehicleId", vehicleId)
                    putExtra("speedUnit", speedUnit)
                    putExtra("vehicleType", vehicleType)
                    putExtra("fromTripDetail", true)
                    putExtra("from", fromCalendar.timeInMillis)
                    putExtra("to", toCalendar.timeInMillis)
                })

            } else {
                showNoInternetMessage()
            }
        }

        // The superclass result is returned even after playback was started.
        return super.onOptionsItemSelected(item)
    }

    // ---------------- PATH ----------------

    private fun loadTripPath() {
        // The request format is fixed at 24-hour time with seconds, whatever the user's display
        // setting.
        val dateTimeFormat = "dd-MM-yyyy HH:mm:ss"
        val fromEndpointDate = DateUtils.formatDate(dateTimeFormat, fromCalendar.time)
        val toEndpointDate = DateUtils.formatDate(dateTimeFormat, toCalendar.time)
        Log.e("DATE", " Trip Detail Map fromDate :" + fromEndpointDate + "\n toDate" + toEndpointDate)
        showLoading(true)

        apiService.getTripPath(preferences.userId, vehicleId, fromEndpointDate, toEndpointDate)
            .enqueue(object : Callback<ApiResponse<ArrayList<JsonObject>>> {

                override fun onResponse(call: Call<ApiResponse<ArrayList<JsonObject>>>, response: Response<ApiResponse<ArrayList<JsonObject>>>) {

                    try {
                        // Clearing first means a later response replaces the old points instead of
                        // appending to them.
                        path.clear()
                        showLoading(false)
                        response.body()?.let { res ->
                            if (res.isSuccess) {

                                // A null data list falls through the elvis to
                                // handleFailedResponse. Non-null data, even an empty list, is
                                // handled inside.
                                res.data?.let { list ->

                                    if (list.size > 0) {

                                        // Only the first element of the data list is read, and
                                        // only its "PATH" array.
                                        val obj = list[0]

                                        val arrPath = obj.getAsJsonArray("PATH")

                                        // At least two points are needed to draw a line. A single
                                        // point is reported as no data, like an empty list.
                                        if (arrPath.size() > 1) {

                                            for (i in 0 until arrPath.size()) {

                                                // Each element is re-serialized to a string and
                                                // parsed as a PlayPathItem. Only its position is
                                                // kept, in server order.
                                                val pathItem =
                                                    Gson().fromJson(
                                                        arrPath.get(i).toString(),
                                                        PlayPathItem::class.java
                                                    )

                                                path.add(pathItem.position)
                                            }

                                            // showPath runs only after the full list is built, so
                                            // start and end come from the first and last points
                                            // received.
                                            showPath()

                                        } else {
                                            showError(getString(R.string.no_data))
                                        }
                                    } else {
                                        showError(getString(R.string.no_data))
                                    }
                                }

                                ?: handleFailedResponse()
                            } else {
                                handleFailedResponse()
                            }
                        } ?: handleFailedResponse()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showError("error")
                    }
                }

                override fun onFailure(call: Call<ApiResponse<ArrayList<JsonObject>>>, t: Throwable) {
                    showLoading(false)
                    showError(getString(R.string.oops_something_wrong_server) + "onFailure")
                }
            })
    }

    private fun showPath() {

        if (path.size > 0) {
            // The guard keeps path[0] and path[size - 1] from being read on an empty list.
            drawPolyline(width = 6, points = path)

            val start = path[0]
            val end = path[path.size - 1]

            addMarker(start, MarkerIconBuilder(this).build("start"), 0.2f, 1.0f)

            addMarker(end, MarkerIconBuilder(this).build("end"), 0.2f, 1.0f)

            zoomToPath(points = path, animate = true)

            // Posting reads the height after layout, so the collapsed sheet peeks exactly the trip
            // info row.
            binding.panelBottomSheet.llTripInfo.post {
                bsTrip.peekHeight = binding.panelBottomSheet.llTripInfo.height
            }

            // This reads the height immediately. It is the value later reused as bottom padding by
            // fitCamera and the expanded state.
            mapHeight = binding.panelBottomSheet.llTripInfo.height

            setMapPadding(
                0,
                0,
                0,
                mapHeight
            )
        }
    }

    private fun fitCamera() {
        // The padding is 30 on the left, top and right, plus mapHeight at the bottom.
        setMapPadding(30, 30, 30, mapHeight)
    }

    // ---------------- BOTTOM SHEET ----------------

    private fun toggleBottomSheet() {

        // Any state other than expanded is sent to expanded, including collapsed, dragging and
        // settling.
        if (bsTrip.state == BottomSheetBehavior.STATE_EXPANDED) {
            bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            bsTrip.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private inner class BottomSheetListener : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        /**
         * Only collapsed and expanded are handled. Every other state change leaves padding and
         * camera as they are.
         */
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            when (newState) {

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.panelBottomSheet.llTripInfo.post {
                        bsTrip.peekHeight = binding.panelBottomSheet.llTripInfo.height
                    }

                    // The row height is read here directly rather than inside the post, so it is
                    // the current measured value.
                    setMapPadding(30, 30, 30, binding.panelBottomSheet.llTripInfo.height)

                    // Re-zooming is skipped until a path has loaded, or when the response had no
                    // usable path.
                    if(path.size  > 0) {
                        zoomToPath(points = path, animate = true)
                    }
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    // Expanded uses the recorded row height, not the full sheet height, as bottom
                    // padding.
                    setMapPadding(30, 30, 30, mapHeight)

                    if(path.size  > 0) {
                        zoomToPath(points = path, animate = true)
                    }
                }
            }
        }
    }

    // ---------------- TRIP INFO ----------------

    private fun bindTripDetails() {

        // If any step throws, the remaining views keep their layout text and the error is only
        // printed. A missing speedUnit or speedUnitFirst extra appears as the text "null" after
        // the number.
        try {

            binding.panelBottomSheet.tvTotalDistance.text =
                tripData.travelDistance + " " + speedUnitFirst

            binding.panelBottomSheet.tvRunningTime.text = tripData.runningTime

            binding.panelBottomSheet.tvIdleTime.text = tripData.idleTime

            binding.panelBottomSheet.tvTravelDuration.text = tripData.travelDuration

            binding.panelBottomSheet.tvAmSpeed.text = tripData.avrageSpeed + " " + speedUnit

            binding.panelBottomSheet.tvMaxSpeed.text = tripData.maxSpeed + " " + speedUnit

            binding.panelBottomSheet.tvAlert.text = tripData.alerts

            binding.panelBottomSheet.tvDriverName.text = tripData.driverName

            setLocationText(
                binding.panelBottomSheet.tvStartLocation,
                tripData.startTime,
                tripData.startLocation
            )

            setLocationText(
                binding.panelBottomSheet.tvEndLocation,
                tripData.endTime,
                tripData.endLocation
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setLocationText(
        view: AppCompatTextView,
        time: String,
        address: String
    ) {

        // For example, time "10:15" and address "Depot" give "10:15 Depot". The colour span covers
        // indices 0 to 5, so only the time is tinted.
        val full = "$time $address"

        val span: Spannable =
            Spannable.Factory.getInstance().newSpannable(full)

        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color_dark
                )
            ),
            0,
            time.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // BufferType.SPANNABLE keeps the span so the coloured time prefix is rendered.
        view.setText(span, TextView.BufferType.SPANNABLE)
    }

    // ---------------- CALL ----------------

    private fun callDriver() {

        // An empty driverInfo gives the same not-available message as a list whose numbers are all
        // blank.
        if (tripData.driverInfo.size > 0) {

            val phoneList = ArrayList<String?>()

            for (driver in tripData.driverInfo) {
                // Each driver adds both no1 and no2, even when they are null.
                phoneList.add(driver.no1)
                phoneList.add(driver.no2)
            }

            // Each driver contributes two numbers. Empty and null ones are dropped here.
            val filtered = phoneList.filter { !it.isNullOrEmpty() }

            // Three outcomes: no numbers shows a message, one number goes straight to the call/SMS
            // choice, and several show a picker first. For example, two drivers where one has an
            // empty no2 leave three numbers, so the picker opens.
            if (filtered.isEmpty()) {
                showMessage(getString(R.string.mobile_number_not_available))
            } else if (filtered.size == 1) {

                // The filter above removed nulls, so the String cast holds.
                showCallOptions(filtered[0] as String)

            } else {

                DialogUtils.showListDialog(
                    this,
                    getString(R.string.select_phone_number),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    filtered.toTypedArray() as Array<String>,
                    false,
                    object : DialogUtils.OnItemClickListener {

                        override fun onItemClick(which: Int) {
                            // which indexes filtered, in the same order as the array shown in the
                            // dialog.
                            showCallOptions(filtered[which] as String)
                        }

                        override fun onCancel() {}
                    })
            }
        } else {
            showMessage(getString(R.string.mobile_number_not_available))
        }
    }

    private fun showCallOptions(phone: String) {

        // Order matters: PhoneOptionListener treats index 0 as call and any other index as SMS.
        val options = arrayOf(
            getString(R.string.call),
            getString(R.string.sms)
        )

        // The chosen phone number itself is the dialog title.
        DialogUtils.showListDialog(
            this,
            phone,
            getString(R.string.ok),
            getString(R.string.cancel),
            options,
            false,
            PhoneOptionListener(this, phone)
        )
    }

}

/*
 * Shows one fuel trip on a map, with a bottom sheet of trip figures and a way to call or text the
 * trip's drivers. onCreate reads the trip and vehicle extras from the launching intent, copies the
 * trip's start and end millis into the inherited from/to calendars and fills the sheet. When the
 * base map reports it is ready, onMapInitialized requests the path for that window, and drawPath
 * plots it with start and end markers. The sheet header's height sets the map's bottom padding so
 * the route stays clear of the sheet, and the playback menu sends the same window to
 * PlaybackActivity.
 */
package welratec.trakzee.reports.fueltripcostsummary

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import map.BaseMapActivity
import databinding.ActivityTripDetailMapBinding
import api.ApiResponse
import utils.AlertTextBuilder
import utils.DateUtils
import utils.MarkerIconBuilder
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.PlayPathItem
import dialog.DialogUtils

class FuelTripDetailMapActivity :
    BaseMapActivity<ActivityTripDetailMapBinding>(ActivityTripDetailMapBinding::inflate) {
     /**
      * Filled by fetchTripPath and read again by the sheet callback, which refits the camera to
      * these points after each expand or collapse.
      */
     val pathPoints = arrayListOf<LatLng>()
    /**
     * Assigned in onCreate from the serialized intent extra and read by bindTripData and the call
     * button.
     */
    private lateinit var tripData: FuelTripListItem.TripData
    private var vehicleId = 0
    private var vehicleNo = ""
    private var vehicleType: String? = null
    private var speedUnit: String? = null
    /**
     * Unit text placed after the travel distance, while speedUnit follows the average and maximum
     * speeds.
     */
    private var speedUnitFirst: String? = null
    private lateinit var bsTrip: BottomSheetBehavior<*>
    /**
     * Header height measured in drawPath and used as the map's bottom padding; it stays 0 until a
     * path has been drawn.
     */
    private var sheetHeight = 0

    override fun getMapContainerId(): Int {
        return R.id.mapContainer
    }

    /**
     * Padding is posted so it runs after the sheet's layout pass; the path is fetched only when
     * the base class accepts the location.
     */
    override fun onMapInitialized() {
        binding.panelBottomSheet.root.post {
            setMapPadding(30, 30, 30, sheetHeight)
        }
        if (isLocationValid()) {
            fetchTripPath()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getGoogleMapAsync()
        setupToolbar()

        bsTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)

        bsTrip.addBottomSheetCallback(BottomSheetCallback())

        if (intent != null) {
            tripData =
                intent.getSerializableExtra("fuelTripDetailData") as FuelTripListItem.TripData
            vehicleId = intent.getIntExtra("vehicleId", 0)
            vehicleNo = intent.getStringExtra("vehicleNo") ?: ""
            speedUnit = intent.getStringExtra("speedUnit")
            speedUnitFirst = intent.getStringExtra("speedUnitFirst")
            vehicleType = intent.getStringExtra("vehicleType")

            // These inherited calendars define the time window shared by the toolbar title, the
            // path request and the playback launch.
            fromCalendar.timeInMillis = tripData.startMillis
            toCalendar.timeInMillis = tripData.endMillis
            bindTripData()
        }
        // The title follows the user's time format setting, unlike the request dates, which always
        // use a 24-hour pattern.
        val from =
            DateUtils.formatDate("dd-MM-yyyy ${AlertTextBuilder.getTimePattern(AlertTextBuilder.getTimeFormat())}", fromCalendar.time)
        val to =
            DateUtils.formatDate("dd-MM-yyyy ${AlertTextBuilder.getTimePattern(AlertTextBuilder.getTimeFormat())}", toCalendar.time)
        val dateRange = "$from - $to"
        setToolbarTitle(vehicleNo, dateRange)
        // Tapping the header collapses an expanded sheet and expands it from any other state.
        binding.panelBottomSheet.bottomSheetHeader.setOnClickListener {
            if (bsTrip.state == BottomSheetBehavior.STATE_EXPANDED) {
                bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                bsTrip.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        binding.panelBottomSheet.btnCall.setOnClickListener {
            // Each driver adds two numbers and empty or null ones are dropped; with exactly one
            // number left, the chooser is skipped.
            if (tripData.driverInfo.size > 0) {
                val allNumbers = mutableListOf<String>()
                tripData.driverInfo.forEach { info ->
                    allNumbers.add(info.no1)
                    allNumbers.add(info.no2)
                }
                // The cast to String? lets the null check run on entries whose declared type is
                // non-null.
                val validNumbers = allNumbers.filter { !(it as String?).isNullOrEmpty() }
                if (validNumbers.isEmpty()) {
                    showMessage(getString(R.string.mobile_number_not_available))
                } else if (validNumbers.size == 1) {
                    showContactOptions(validNumbers.single())
                } else {
                    // The chosen index points back into validNumbers, so the list order and the
                    // dialog order must stay the same.
                    DialogUtils.showListDialog(
                        this,
                        getString(R.string.select_phone_number),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        validNumbers.toTypedArray(),
                        false,
                        object : DialogUtils.OnItemClickListener {
                            override fun onItemClick(which: Int) {
                                showContactOptions(validNumbers[which])
                            }

                            override fun onCancel() {
                            }
                        })
                }
            } else {
                showMessage(getString(R.string.mobile_number_not_available))
            }
        }
    }

    private fun fetchTripPath() {
        // The server receives the window as day-month-year with 24-hour time, for example
        // "05-03-2024 14:30:00".
        val startDate = DateUtils.formatDate("dd-MM-yyyy HH:mm:ss", fromCalendar.time)
        val endDate = DateUtils.formatDate("dd-MM-yyyy HH:mm:ss", toCalendar.time)
        Log.e("DATE", " Trip Detail Map fromDate :$startDate\n toDate$endDate")
        showLoading(true)
        // Retrofit runs the request in the background and delivers these callbacks on the main
        // thread, so they can update views directly.
        apiService.getTripPath(preferences.userId, vehicleId, startDate, endDate).enqueue(object :
            Callback<ApiResponse<ArrayList<JsonObject>>> {
            override fun onFailure(call: Call<ApiResponse<ArrayList<JsonObject>>>, t: Throwable) {
                showLoading(false)
                showError(getString(R.string.oops_something_wrong_server) + "onFailure")
            }

            override fun onResponse(
                call: Call<ApiResponse<ArrayList<JsonObject>>>,
                response: Response<ApiResponse<ArrayList<JsonObject>>>
            ) {
                try {
                    // Cleared first so that a repeated fetch replaces the old route instead of
                    // adding to it.
                    pathPoints.clear()
                    showLoading(false)
                    // A null body, a failed flag or null data goes to handleFailedResponse, while
                    // an empty list or too short a path shows no_data instead.
                    response.body()?.let {
                        if (it.isSuccess) {
                            it.data?.let { items ->
                                if (items.size > 0) {
                                    // Only the first returned object's PATH array is used; if that
                                    // key is missing, the size call throws and the catch below
                                    // shows "error".
                                    val path = items[0].getAsJsonArray("PATH")
                                    // At least two points are needed to draw a line, so a
                                    // single-point path counts as no data.
                                    if (path.size() > 1) {
                                        for (i in 0 until path.size()) {
                                            // Each point is parsed in full, but only its position
                                            // is kept for drawing.
                                            val playPathItem = Gson().fromJson(
                                                path.get(i).toString(), PlayPathItem::class.java
                                            )
                                            pathPoints.add(playPathItem.position)
                                        }
                                        drawPath(pathPoints)
                                    } else {
                                        showError(getString(R.string.no_data))
                                    }
                                } else {
                                    showError(getString(R.string.no_data))
                                }
                            } ?: handleFailedResponse()
                        } else {
                            handleFailedResponse()
                        }
                    } ?: handleFailedResponse()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showError("error")
                }
            }
        })
    }

    /**
     * If any field throws, binding stops there; fields set before it keep their new text and the
     * later ones stay unchanged.
     */
    private fun bindTripData() {
        try {
            binding.panelBottomSheet.tvTravelDistance.text =
                "${tripData.travelDistance} $speedUnitFirst"
            binding.panelBottomSheet.tvRunningTime.text = tripData.runningTime
            binding.panelBottomSheet.tvIdleTime.text = tripData.idleTime
            binding.panelBottomSheet.tvTravelDuration.text = tripData.travelDuration
            binding.panelBottomSheet.tvAvgSpeed.text = "${tripData.avrageSpeed} $speedUnit"
            binding.panelBottomSheet.tvMaxSpeed.text = "${tripData.maxSpeed} $speedUnit"
            binding.panelBottomSheet.tvAlerts.text = tripData.alerts
            binding.panelBottomSheet.tvDriverName.text = tripData.driverName
            // The start and end rows show a time followed by a place, with only the time colored.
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

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_playback_and_window, menu)
        // The menu is shared with other screens; here only the playback item stays visible.
        menu.findItem(R.id.menu_window).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_playback) {
            // Playback receives the same millis window, and the fromTripDetail flag marks the
            // launch as coming from this screen.
            if (isLocationValid()) {
                val intent = Intent(applicationContext, PlaybackActivity::class.java)
                intent.putExtra("vehicleId", vehicleId)
                intent.putExtra("speedUnit", speedUnit)
                intent.putExtra("vehicleType", vehicleType)
                intent.putExtra("fromTripDetail", true)
                intent.putExtra("from", fromCalendar.timeInMillis)
                intent.putExtra("to", toCalendar.timeInMillis)
                startActivity(intent)
            } else {
                onLocationInvalid()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * An empty list draws nothing; otherwise it draws the line, marks the first and last points
     * and zooms the camera to fit the route.
     */
    private fun drawPath(pathPoints: ArrayList<LatLng>) {
        if (pathPoints.size > 0) {
            drawPolyline(width = 6, points = pathPoints)
            val latLngStart = pathPoints[0]
            addMarker(
                latLngStart, MarkerIconBuilder(this)
                    .build("start"), 0.2F, 1.0F
            )
            val latLngEnd = pathPoints[pathPoints.size - 1]
            addMarker(
                latLngEnd, MarkerIconBuilder(this)
                    .build("end"), 0.2F, 1.0F
            )
            zoomToPath(points = pathPoints, animate = true)
            // Posted so the peek height is set from the header's height after layout.
            binding.panelBottomSheet.bottomSheetHeader.post {
                bsTrip.peekHeight =
                    binding.panelBottomSheet.bottomSheetHeader.height
            }
            // Read at once rather than in the post, so it takes whatever height the header has at
            // this moment.
            sheetHeight =
                binding.panelBottomSheet.bottomSheetHeader.height
            setMapPadding(0, 0, 0, sheetHeight)
        }
    }

    /**
     * Joins time and place with a space and colors only the time. For example, "10:05" and "Main
     * Rd" give "10:05 Main Rd", with characters 0 to 5 in color_dark.
     */
    private fun setLocationText(
        textView: AppCompatTextView,
        timeText: String,
        locationText: String
    ) {
        val fullText = "$timeText $locationText"
        val spannable = Spannable.Factory.getInstance().newSpannable(fullText)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this, R.color.color_dark
                )
            ),
            0,
            timeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Keeps the map padding in step with the sheet: an expanded sheet pads by sheetHeight, a
     * collapsed one by the header height, and every other state returns before any padding or
     * camera change.
     */
    private inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    setMapPadding(
                        30,
                        30,
                        30,
                        sheetHeight
                    )
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.panelBottomSheet.bottomSheetHeader.post {
                        bsTrip.peekHeight =
                            binding.panelBottomSheet.bottomSheetHeader.height
                    }
                    setMapPadding(
                        30,
                        30,
                        30,
                        binding.panelBottomSheet.bottomSheetHeader.height
                    )
                }

                else -> return
            }
            // The camera refits after the padding changes, so the route fills the area the sheet
            // leaves visible.
            zoomToPath(points = pathPoints, animate = true)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }

    /**
     * Offers Call and SMS for one number. The !! throws on null, so callers pass only numbers that
     * passed the empty check. The value "NONUMBER", in any letter case, shows the not-available
     * message instead of opening an app. Index 0 opens the dialer with the number filled in,
     * without placing the call, and any other index opens a messaging app.
     */
    private fun showContactOptions(number: String?) {
        val options = arrayOf(getString(R.string.call), getString(R.string.sms))
        DialogUtils.showListDialog(
            this,
            number!!,
            getString(R.string.ok),
            getString(R.string.cancel),
            options,
            false,
            object : DialogUtils.OnItemClickListener {
                override fun onItemClick(which: Int) {
                    when (which) {
                        0 -> if (!number.equals("NONUMBER", ignoreCase = true)) {
                            val intent = Intent(
                                Intent.ACTION_DIAL, Uri.parse("tel:$number")
                            )
                            startActivity(intent)
                        } else {
                            showMessage(getString(R.string.mobile_number_not_available))
                        }

                        else -> if (!number.equals("NONUMBER", ignoreCase = true)) {
                            val intent = Intent(
                                Intent.ACTION_VIEW, Uri.parse("sms:$number")
                            )
                            startActivity(intent)
                        }  else {
                            showMessage(getString(R.string.mobile_number_not_available))
                        }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    companion object

}

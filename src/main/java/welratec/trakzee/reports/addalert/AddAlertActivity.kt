package welratec.trakzee.reports.addalert

import al.r_2
import android.app.TimePickerDialog
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import com.kaopiz.kprogresshud.f_2
import com.tracking.fleetnav.R
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import il.BaseActivity
import il.CheckBoxGroup
import il.ItemChangeCallback
import il.PickerView
import il.SelectorView
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import mf.BaseObserver
import n7.o_2
import profile.AddAlertBinding
import qg.ApiResponse
import uf.AppConstants
import uf.DateUtils
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems

class AddAlertActivity :
    BaseActivity<AddAlertBinding>(AddAlertBinding::inflate),
    TextWatcher,
    ItemChangeCallback.ValueChangeListener {

    companion object

    private var isEditMode = false
    private var alertType = 0
    private var hasChanges = false
    private var alertName: String? = null
    private var startCal: Calendar? = null
    private var generalPanel: PickerView? = null
    private var endCal: Calendar? = null
    private var alertTypeDialog: CheckBoxGroup? = null
    private var fromTimeListener: TimePickerDialog.OnTimeSetListener? = null
    private var alertFilter: CheckBoxGroup? = null
    private var endTimeListener: TimePickerDialog.OnTimeSetListener? = null
    private var alertStatusDialog: CheckBoxGroup? = null
    private var mainViewModel: r_2? = null
    private var alertTypeDialog2: CheckBoxGroup? = null
    private var deviceSpinner: PickerView? = null
    private var objectTypeDialog: PickerView? = null
    private var groupTypeDialog: PickerView? = null
    private var validDaysDialog: PickerView? = null
    private var poiTypeDialog: PickerView? = null
    private var contactSelector: PickerView? = null
    private var batteryPanel: PickerView? = null
    private var channelSelector: PickerView? = null
    private var selectedAlertName: String? = null
    private var alertType2 = 0
    private var poiId: String? = null
    private var geofenceId: String? = null
    private var selectedPoiId: String? = null
    private var dataLoaded = false
    private var dateRangeDialog: ItemChangeCallback? = null
    private var progressHud: f_2? = null
    private var isValid = false
    private var alertSaveBean: AddAlertSaveBean? = null
    private var fromDatePicker: SelectorView? = null
    private var emailAdapter: SelectorView? = null
    private var emailList: ArrayList<String>? = null
    private var smsList: ArrayList<String>? = null
    private var groupId2: String? = null
    private var alertId: String? = null
    private lateinit var menuHelpVideo: MenuItem
    private var betweenNotBetweenDialog: CheckBoxGroup? = null
    private var poiName: String? = null
    private var durationList: CheckBoxGroup? = null
    private var sensorDialog: PickerView? = null
    private var vehicleItems = ArrayList<VehicleItems>()
    private var spinnerItems = ArrayList<SpinnerItem>()
    private var selectedIds = ""
    private var saveMode = "insert"
    private var tenantId = "0"
    private var branchId = "0"
    private var selectedVehicleId = "0"
    private var groupId = ""
    private var endDate = ""
    private var entityType = "vehicle"
    private val timeFormat = "HH:mm:ss"
    private var userId = "0"
    private var defaultRadius = "3"
    private var helpUrl = ""
    private var eyeSensorsIds = ""
    private val allowedAlertTypes =
        "1,2,3,4,5,6,7,8,13,16,19,20,21,22,28,36,37,38,53,82,96,97,118,138,146,161,162,195,203,152,240,245,10,26"
    private var limitType = "BETWEEN"
    private var defaultAlertName = ""
    private var poiTypeList = ArrayList<POITypeBean>()
    private var alertPoiBeans = ArrayList<AlertPOIBean>()
    private var groupSpinnerItems = ArrayList<SpinnerItem>()
    private var dateTimeFormat = DateUtils.C(x1())
    private var allEventEnabled = true

    /**
     * Falls back to "axis_z" whenever neither X nor Y is checked, even if Z is not checked either.
     */
    private fun getAxisValue(axisX: AppCompatRadioButton, axisY: AppCompatRadioButton): String =
        if (axisX.isChecked) "axis_x" else if (axisY.isChecked) "axis_y" else "axis_z"

    /**
     * Puts the form back to its defaults: duration fields read "0", the between/not-between labels
     * and limitType go back to BETWEEN, and the geofence and POI ids are emptied.
     */
    private fun resetFormFields() {
        s1().i.c.o()
        s1().f.b.o()
        s1().j.b.o()
        s1().k.b.o()
        s1().F.b.o()
        s1().H.b.o()
        s1().J.b.o()
        s1().D.c.o()
        s1().D.d.o()
        s1().A.e.o()
        s1().o.c.o()
        s1().R.e.o()
        s1().w.g.o()
        s1().x.c.o()
        s1().m.f.o()
        s1().G.c.o()
        s1().L.b.o()
        s1().z.g.o()
        s1().z.h.o()
        s1().z.g.o()
        s1().h.c.o()
        s1().Q.b.o()
        s1().E.b.o()
        s1().s.d.o()
        s1().z.f.o()
        s1().z.e.o()
        s1().r.e.o()
        s1().r.f.o()
        s1().r.g.o()
        // Both ends of the date range start at the same instant, taken from t1().
        dateRangeDialog?.y(Date(t1().timeInMillis))
        dateRangeDialog?.A(Date(t1().timeInMillis))
        s1().w.e.visibility = View.GONE
        s1().w.h.text = getString(R.string.schedule_time)
        // The shown labels and limitType are reset together so the text matches the type that gets
        // saved.
        s1().K.i.setValueText(getString(R.string.between))
        s1().y.g.setValueText(getString(R.string.between))
        limitType = "BETWEEN"
        applyEmptyHint(s1().d.b.valueEditText, "", true)
        applyEmptyHint(s1().s.c.valueEditText, "", true)
        applyEmptyHint(s1().x.b.valueEditText, "", true)
        applyEmptyHintMasked(s1().t.b, "", true)
        applyEmptyHintPassword(s1().w.c, "dd-MM-yyyy HH:mm", true)
        applyEmptyHintMasked(s1().w.b, "HH:mm", true)
        applyEmptyHint(s1().q.b.valueEditText, "", true)
        applyEmptyHint(s1().G.b.valueEditText, "", true)
        applyEmptyHintPassword(s1().K.c, "", true)
        applyEmptyHintPassword(s1().K.b, "", true)
        applyEmptyHintMasked(s1().y.c, timeFormat, true)
        applyEmptyHintMasked(s1().y.b, timeFormat, true)
        applyEmptyHint(s1().A.d.valueEditText, "", true)
        applyEmptyHint(s1().A.c.valueEditText, "", true)
        applyEmptyHintMasked(s1().B.c, timeFormat, true)
        applyEmptyHintMasked(s1().B.b, timeFormat, true)
        applyEmptyHint(s1().B.f.valueEditText, "", true)
        applyEmptyHint(s1().M.f.valueEditText, "", true)
        applyEmptyHintMasked(s1().M.b, timeFormat, true)
        applyEmptyHintMasked(s1().M.c, timeFormat, true)
        applyEmptyHint(s1().R.d.valueEditText, "", true)
        applyEmptyHint(s1().R.c.valueEditText, "", true)
        applyEmptyHintPassword(s1().S.d, "", true)
        applyEmptyHintPassword(s1().S.c, "", true)
        s1().l.b.valueText = ""
        s1().o.d.valueText = ""
        s1().o.b.valueText = ""
        s1().R.f.valueText = ""
        s1().R.d.valueText = ""
        s1().S.h.valueText = ""
        s1().S.g.valueText = ""
        s1().C.b.valueText = ""
        s1().i.d.valueText = ""
        applyEmptyHintMasked(s1().m.b, "00.00", true)
        applyEmptyHint(s1().m.e.valueEditText, "", true)
        applyEmptyHint(s1().O.b.valueEditText, "", true)
        applyEmptyHint(s1().N.b.valueEditText, "", true)
        applyEmptyHint(s1().z.c.valueEditText, "", true)
        applyEmptyHint(s1().z.d.valueEditText, "", true)
        applyEmptyHint(s1().D.b.valueEditText, getString(R.string.seconds_label), true)
        s1().D.b.valueText = "0"
        applyEmptyHint(s1().K.f.valueEditText, getString(R.string.seconds_label), true)
        s1().K.f.valueText = "0"
        applyEmptyHint(s1().I.b.valueEditText, getString(R.string.minutes), true)
        s1().I.b.valueText = "0"
        geofenceId = ""
        selectedPoiId = ""
        poiId = ""
        // bindAlertData runs only while poiTypeList is still empty, so later resets skip it once
        // the list holds items.
        if (poiTypeList.isEmpty()) bindAlertData()
    }

    private fun loadGeofences(vehicleId: String) {
        if (D1()) {
            b2()
            // Uses alertType2 for the request, so it must be set before this runs.
            y1().G6(x1().n0(), vehicleId, alertType2)
                .T(sb.a_2.b()).K(cb.a_2.a()).c(object : BaseObserver<ApiResponse<ArrayList<AlertGeofenceBean>>>(this) {
                    override fun d(response: ApiResponse<ArrayList<AlertGeofenceBean>>) {
                        try {
                            val geofenceItems = ArrayList<SpinnerItem>()
                            // The "All" entry with id "0" always comes first, even when the
                            // response has no data; geofences without a name are left out.
                            geofenceItems.add(SpinnerItem("0", "All"))
                            response.a()?.let {
                                for (geofence in it) {
                                    geofence.name?.let { name ->
                                        geofenceItems.add(SpinnerItem(geofence.geofenceDataId.toString(), name))
                                    }
                                }
                            }
                            // Both pickers get the same list. If either getter yields null, the !!
                            // throws and the catch below swallows it, so a later picker may be
                            // left unfilled.
                            getDeviceSpinner2(this@AddAlertActivity)?.I(geofenceItems, getToDate(this@AddAlertActivity)!!)
                            getSensorDialog(this@AddAlertActivity)?.I(geofenceItems, getSelectedPoiId(this@AddAlertActivity)!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            N1()
        }
    }

    // Shows the help video menu item once a video link is returned.
    private fun loadHelpVideo() {
        if (D1()) {
            y1().g4(x1().n0(), AppConstants.c(), "2257".toInt(), x1().n())
                .T(sb.a_2.b()).K(cb.a_2.a()).c(object : BaseObserver<ApiResponse<o_2>>(this) {
                    override fun d(response: ApiResponse<o_2>) {
                        response.a()?.let {
                            if (it.V("video_url")) {
                                helpUrl = it.Q("video_url").v()
                                // A link is stored whenever the key is present, but the item is
                                // only ever made visible here, never hidden. menuHelpVideo is
                                // lateinit, so the menu must be created before this response
                                // arrives.
                                if (helpUrl != "") menuHelpVideo.isVisible = true
                            }
                        }
                    }
                })
        } else {
            N1()
        }
    }

    /**
     * An unknown entity type selects the first option, the same as "vehicle".
     */
    private fun selectAlertTypeRadio() {
        when (entityType) {
            "vehicle" -> s1().T.l(0).isChecked = true
            "vehicle_group" -> s1().T.l(1).isChecked = true
            "vehicle_type" -> s1().T.l(2).isChecked = true
            else -> s1().T.l(0).isChecked = true
        }
    }

    /**
     * Overwrites any earlier limit type with GREATERTHAN; the trim drops spaces and control
     * characters at both ends.
     */
    private fun fillMinLimit(bean: AddAlertSaveBean) {
        bean.limitType = "GREATERTHAN"
        bean.minLimit = s1().t.b.text.toString().trim { it <= ' ' }
    }

    /**
     * Falls back to "all_event" when neither button is checked, so this never returns an empty
     * value.
     */
    private fun getAlertPerTripValue(allEvent: AppCompatRadioButton, onJob: AppCompatRadioButton): String =
        if (allEvent.isChecked) "all_event" else if (onJob.isChecked) "on_job" else "all_event"

    private fun setAxisRadios(
        value: String,
        axisX: AppCompatRadioButton,
        axisY: AppCompatRadioButton,
        axisZ: AppCompatRadioButton,
    ) {
        // Matching ignores case; a value that is none of the three leaves every axis unchecked.
        axisX.isChecked = value.equals("axis_x", true)
        axisY.isChecked = value.equals("axis_y", true)
        axisZ.isChecked = value.equals("axis_z", true)
    }

    /**
     * Limit and type are cleared first so an earlier value cannot stay on the bean when the first
     * option is chosen; only the second option writes a limit, as LESSTHAN.
     */
    private fun fillAlertPerTrip(bean: AddAlertSaveBean) {
        bean.alertPerTrip = getSingleMultiValue(s1().x.c.l(0))
        bean.minLimit = ""
        bean.limitType = ""
        if (s1().x.c.l(1).isChecked) {
            bean.minLimit = s1().x.b.valueText
            bean.limitType = "LESSTHAN"
        }
    }

    private fun setEventRadios(value: String, allEvent: AppCompatRadioButton, onJob: AppCompatRadioButton) {
        allEvent.isChecked = value.equals("all_event", true)
        onJob.isChecked = !value.equals("on_job", true)
    }

    /**
     * Maps the first option to "0" and the second to "1"; with neither checked the result is an
     * empty string.
     */
    private fun getRadioValue(group: ReportDetailRadioButton) =
        if (group.l(0).isChecked) "0" else if (group.l(1).isChecked) "1" else ""

    private fun bindPerTrip(bean: AddAlertSaveBean) {
        // alertPerTrip must be set on the bean here, or the !! throws; the limit text is restored
        // only when the second option ends up checked.
        setSingleMultiRadios(bean.alertPerTrip!!, s1().x.c.l(0), s1().x.c.l(1))
        if (s1().x.c.l(1).isChecked) {
            s1().x.b.valueText = bean.minLimit.toString()
        }
    }

    private fun loadNotificationSounds() {
        // Unlike the other loaders, nothing happens here when D1() is false.
        if (D1()) {
            y1().P5(x1().n0())
                .T(sb.a_2.b()).K(cb.a_2.a()).c(object : BaseObserver<ApiResponse<ArrayList<NotificationSoundBean>>>(this) {
                    override fun d(response: ApiResponse<ArrayList<NotificationSoundBean>>) {
                        response.a()?.let {
                            val soundItems = ArrayList<SpinnerItem>()
                            for (item in it) {
                                soundItems.add(
                                    SpinnerItem(
                                        item.soundId.toString(),
                                        item.soundName
                                    )
                                )
                            }
                            // Falls back to an empty selection when no vehicle name is available.
                            getDurationList(this@AddAlertActivity)?.O(soundItems, getSelectedVehicleName(this@AddAlertActivity) ?: "")
                        }
                    }
                })
        }
    }

    /**
     * A value that matches neither leaves both buttons unchecked.
     */
    private fun setJobRadios(value: String, onJob: AppCompatRadioButton, allEvent: AppCompatRadioButton) {
        onJob.isChecked = value.equals("on_job", true)
        allEvent.isChecked = value.equals("all_event", true)
    }

    /**
     * Flattens the group info of every vehicle and keeps only the first entry for each spinnerId,
     * so a group shared by several vehicles appears once, in the order it is first met.
     */
    private fun buildGroupItems(): ArrayList<SpinnerItem> =
        ArrayList(
            vehicleItems
                .flatMap { it.extraInfo.groupInfo }
                .distinctBy { it.spinnerId }
        )
}

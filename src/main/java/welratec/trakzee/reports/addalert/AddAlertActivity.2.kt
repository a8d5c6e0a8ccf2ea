package welratec.trakzee.reports.addalert

import al.MainViewModel
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import com.kaopiz.kprogresshud.f_2
import com.tracking.fleetnav.R
import il.BaseActivity
import il.CheckBoxGroup
import il.DateRangePickerDialog
import il.PickerView
import il.SelectorView
import java.util.Calendar
import mf.BaseObserver
import oa.IdleValueDialog
import profile.AddAlertBinding
import qg.ApiResponse
import uf.EyeSensorType
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems
import zf.OnItemCheckListener

class AddAlertActivity : BaseActivity<AddAlertBinding>(), TextWatcher, DateRangePickerDialog.ValueChangeListener {
    companion object {
        /**
         * These static accessors give code holding an activity reference access to its private
         * dialogs and fields. Each one reads or writes the field in its body.
         */
        fun getOptionDialog(activity: AddAlertActivity) = activity.validDaysDialog
        fun getSensorDialog(activity: AddAlertActivity) = activity.channelSelector
        fun getAlertTypeDialog(activity: AddAlertActivity) = activity.alertTypeDialog
        fun getVehicleSingleDialog(activity: AddAlertActivity) = activity.betweenNotBetweenDialog
        fun getVehicleDialog(activity: AddAlertActivity) = activity.alertTypeDialog2
        fun getAlertStatusDialog(activity: AddAlertActivity) = activity.alertStatusDialog
        fun getPoiList(activity: AddAlertActivity) = activity.alertPoiBeans
        fun getCalendar(activity: AddAlertActivity) = activity.endCal
        fun getListAdapter(activity: AddAlertActivity) = activity.emailAdapter
        fun setSelectedStatus(activity: AddAlertActivity,selectedId:String){  activity.selectedStatus = selectedId }
        fun setSelectedAlertType(activity: AddAlertActivity,selectedId:String){  activity.branchId = selectedId }
        fun setSelectedObjectId(activity: AddAlertActivity,selectedId:String){ activity.selectedPoiId =selectedId }
        fun setSelectedEventIndex(activity: AddAlertActivity,selectedId:Int){  activity.alertType2 =selectedId }
        fun setSelectedGroup(activity: AddAlertActivity,selectedId:String){  activity.vehicleId =selectedId }
        fun setSelectedGroupName(activity: AddAlertActivity,selectedId:String){ activity.selectedAlertName =selectedId }
        fun setSelectedPoi(activity: AddAlertActivity,selectedId:String){  activity.alertName =selectedId }
        fun setSelectedSensorId(activity: AddAlertActivity,selectedId:String){ activity.eyeSensorsIds =selectedId }
        fun setSelectedVehicles(activity: AddAlertActivity,selectedId:String){  activity.searchText =selectedId }
        fun setSelectedSensorStatus(activity: AddAlertActivity,selectedId:String){  activity.userId =selectedId }
        /**
         * This delegates to getLimitIndex. The eye sensor click treats a result of 0 as the
         * day-picker mode.
         */
        fun getSensorMode(activity: AddAlertActivity,position:Int) = activity.getLimitIndex(position)
    }

    private lateinit var alertStatusDialog: CheckBoxGroup
    private lateinit var alertTypeDialog2: CheckBoxGroup
    private lateinit var betweenNotBetweenDialog: CheckBoxGroup
    private lateinit var singleSelEyeSensorDialog: CheckBoxGroup
    private lateinit var alertTypeDialog: CheckBoxGroup

    private lateinit var multiSelectEyeSensorDialog: PickerView
    private lateinit var groupTypeDialog: PickerView
    private lateinit var objectTypeDialog: PickerView
    private lateinit var validDaysDialog: PickerView
    private lateinit var poiTypeDialog: PickerView
    private lateinit var channelSelector: PickerView
    /**
     * This is nullable because POI list updates are skipped until it exists.
     */
    private var poiListDialog: PickerView? = null

    private var alertType2:Int=0

    private var isValid = false
    private var alertName: String? = null
    private var poiId: String? = null
    private lateinit var selectedPoiId: String
    private lateinit var endCal: Calendar

    private  lateinit var emailAdapter:SelectorView
    private lateinit var progressHud: f_2
    private lateinit var mainViewModel: MainViewModel

    /**
     * This is written by either eye sensor dialog. Reading it before any selection throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eyeSensorsIds: String
    private lateinit var smsList:ArrayList<String>
    private lateinit var emailList:ArrayList<String>
    private var poiTypeList: ArrayList<POITypeBean> = ArrayList()
    private var alertPoiBeans: ArrayList<AlertPOIBean> = ArrayList()

    private   var selectedStatus:String="0"

    private   var vehicleItems = arrayListOf<VehicleItems>()

    private   var userId: String="0"
    private lateinit var vehicleId: String
    private   var searchText :String=""
    private   var branchId:String="0"
    private   var endDate:String=""

    /**
     * "0" means all POI types. Otherwise this holds comma-separated poiTypeId values.
     */
    private   var defaultAlertName :String="0"
    private lateinit var poiName: String
    private lateinit var selectedAlertName: String



    private fun updateAddressBookItems() {
        // The trailing empty piece is dropped, so "3,5," gives ["3","5"] and an empty string gives
        // an empty list.
        val selectedIds = defaultAlertName.split(",").dropLastWhile { it.isEmpty() }
        val poiList = ArrayList<SpinnerItem>()

        // Offer the "All" option whenever any POI type is selected
        if (defaultAlertName.isNotEmpty()) {
            poiList.add(SpinnerItem("0", "All"))
        }
        alertPoiBeans.forEach { bean ->
            val item = if (defaultAlertName.equals("0", true)) {
                // addressBookId and referenceName must both be non-null, or the !! throws.
                SpinnerItem(bean.addressBookId!!, bean.referenceName!!)
            } else if (selectedIds.contains(bean.poiTypeId)) {
                SpinnerItem(bean.addressBookId!!, bean.referenceName!!)
            } else {
                return@forEach
            }
            poiList.add(item)
        }
        // poiId must be set before this runs, or the !! throws. Nothing is updated while the POI
        // list dialog has not been created.
        poiListDialog?.setItemList(poiList, poiId!!)  // Update POI dialog
    }

    // Function to get vehicle type items
    private fun getVehicleTypeItems(): ArrayList<SpinnerItem> {
        // Use mapTo to map vehicle type info into a list of SpinnerItems
        val list = vehicleItems
            .mapTo(ArrayList(vehicleItems.size)) { it.extraInfo.vehicleTypeInfo }

        // Use a HashSet to track IDs and filter out duplicates
        val uniqueIds = HashSet<String>()

        // Filter the list and keep items with unique IDs
        return ArrayList(list.filter { uniqueIds.add(it.spinnerId) })
    }

     private fun updatePoiTypeDialog()
     {

         // Check if all POI types are selected
         val isAllSelected = defaultAlertName.equals("0", ignoreCase = true)

         // Prepare the POI type list with the "All" option
         val poiTypeItems = ArrayList<SpinnerItem>().apply {
             // The "All" item is checked exactly when the stored selection is "0".
             add(SpinnerItem("0", "All").apply { isChecked = isAllSelected })
         }

         // The comma-separated type ids are matched as strings against spinnerId, which is the
         // poiTypeId in string form.
         val selectedIds = defaultAlertName.split(",").dropLastWhile { it.isEmpty() }
         // Iterate through poiTypeList and map to SpinnerItem
         poiTypeList.forEach { bean ->
             SpinnerItem("${bean.poiTypeId}", bean.poiType).apply {
                 // Set isChecked based on the selection logic
                  isChecked = if (isAllSelected) true else selectedIds.contains(spinnerId)

                 poiTypeItems.add(this)
             }
         }

         // The stored selection is passed as the dialog's selected value: "0" or a comma-separated
         // id list.
         poiTypeDialog.setItemList(poiTypeItems, defaultAlertName)

         // Bind the selected POI types
         getBinding().layoutPoiType.rdtvPoiType.setValueText(poiTypeDialog.getSelectedNames())
         getBinding().layoutAltPoiType.rdtvAltPoiType.setValueText(poiTypeDialog.getSelectedNames())
         // Load POI list based on the current alert name
         loadPoiList(alertName)
     }

     private fun getEventMode(alertEvent: AppCompatRadioButton, allEvent: AppCompatRadioButton) =
         when {
                // This gives "all_event" only when the all-event radio is checked and the
                // alert-event radio is not. Every other combination, including both unchecked,
                // gives "on_job".
                !alertEvent.isChecked && allEvent.isChecked -> "all_event"
                else -> "on_job"
            }


    private fun loadPoiList(s1:String?) {
        if(isInternetAvailable())
        {
            showLoading()
            // s1 is passed through unchanged and may be null.
            getApiService().getAlertPoiList(getHelper().getUserId(),s1).T(sb.a_2.b()).K(cb.a_2.a())
                    .c(object: BaseObserver<ApiResponse<ArrayList<AlertPOIBean>>>(this@AddAlertActivity){
                        override fun onSuccess(response:ApiResponse<ArrayList<AlertPOIBean>>)
                        {
                            try
                            {
                                // A null data field leaves the current POI list and the alert
                                // details untouched.
                                response.data?.let {list->
                                    getPoiList(this@AddAlertActivity).clear()
                                    getPoiList(this@AddAlertActivity).addAll(list)
                                    refreshAlertDetails(this@AddAlertActivity)
                                }
                            }
                            catch(ex:Exception)
                            {
                                ex.printStackTrace()
                            }
                        }
                    })
        }
        else
            showNoInternetMessage()
    }

    private fun bindAlertData() {
        // Without connectivity no load starts and only the message is shown.
        if (isInternetAvailable()) {
            showLoading()
            mainViewModel.loadData()
        }
        else {
            showNoInternetMessage()
        }
    }

    // Shows what the low external battery alert is based on
    private fun showLowExternalBatteryInfo(view: View) {
        val title = getBinding().layoutLowExternalBattery.tvTitle.text.toString()
        val message = getString(R.string.low_external_battery_based_on_text_label)
        // The dialog title is copied from the low external battery row's displayed title.
        IdleValueDialog(this, title, message).show()
    }


      private fun setSingleMultiRadios(
          value: String,
          singleRadio: AppCompatRadioButton,
          multipleRadio: AppCompatRadioButton
      )
      {
         // Any value other than "single" in any case, including an empty one, checks the multiple
         // radio. Exactly one radio ends up checked.
         singleRadio.isChecked = value.equals("single", ignoreCase = true)
          multipleRadio.isChecked = !value.equals("single", ignoreCase = true)
    }

    /**
     * This is the inverse of setSingleMultiRadios, so saving and reloading the value gives back
     * "single" or "multiple".
     */
    private fun getSingleMultiValue(singleRadio: AppCompatRadioButton) =
        if (singleRadio.isChecked) "single" else "multiple"


    // Function to set on/off switch and other radio buttons based on the provided value
    private fun setOnOffRadios(
        value: String,
        onRadio: AppCompatRadioButton,
        offRadio: AppCompatRadioButton,
        switchRadio: AppCompatRadioButton
    ) {
        // ON and OFF match in any case. Any other value, including an empty one, selects the
        // switch radio and clears both others.
        when {
            value.equals("ON", ignoreCase = true) -> {
                onRadio.isChecked = true
                offRadio.isChecked = false
            }
            value.equals("OFF", ignoreCase = true) -> {
                offRadio.isChecked = true
                onRadio.isChecked = false
            }
            else -> {
                switchRadio.isChecked = true
                onRadio.isChecked = false
                offRadio.isChecked = false
                // This return skips the reset below, so only a value other than ON or OFF leaves
                // the switch radio checked.
                return
            }
        }
        switchRadio.isChecked = false  // Only the switch value leaves the switch radio checked
    }

    // Function to get the on/off switch value based on which radio button is checked
    private fun getOnOffSwitchValue(onRadio: AppCompatRadioButton, offRadio: AppCompatRadioButton) =
        if (onRadio.isChecked) "ON" else if (offRadio.isChecked) "OFF" else "SWITCH"

    // Function to set on/off radio buttons based on the provided value
    private fun setOnOffRadioState(
        value: String,
        onRadio: AppCompatRadioButton,
        offRadio: AppCompatRadioButton
    ) {
        onRadio.isChecked = value.equals("ON", ignoreCase = true)
        // The off radio is derived from the on radio, so this line must follow the line above.
        // Exactly one of the two ends up checked.
        offRadio.isChecked = !onRadio.isChecked
    }

    // Function to get the value based on which radio button is checked
    private fun getOnOffValue(onRadio: AppCompatRadioButton) = if (onRadio.isChecked) "ON" else "OFF"

    // Function to setup Group and Object dialogs
    private fun setupGroupAndObjectDialogs() {
          // Setup Group dialog
        groupTypeDialog = PickerView(this@AddAlertActivity, R.style.FullScreenDialogFilter,true)
          groupTypeDialog.setOnItemsCheckedListener( object : OnItemCheckListener {
                override fun onItemChecked(checkId: String, checkName: String) {
                    setSelectedGroupIds(this@AddAlertActivity, checkId)
                    getBinding().rdtvGroup.setValueText(checkName)
                    // The table is refreshed only after both the stored ids and the shown text
                    // have been updated.
                    refreshTable(this@AddAlertActivity)
                }
            })
        groupTypeDialog.setDialogTitle(getString(R.string.group))

        // Handle Group dialog click
        getBinding().rdtvGroup.setOnValueTextViewClick {
            // The current selection is re-checked before showing, so the dialog opens matching
            // what is stored rather than any earlier unconfirmed clicks.
            getGroupTypeDialog(this@AddAlertActivity).getAdapter()?.setCheckedIds(getSelectedDevice(this@AddAlertActivity))
            getGroupTypeDialog(this@AddAlertActivity).show()
        }


        // Object Type spinner dialog
        objectTypeDialog = PickerView(this@AddAlertActivity, R.style.FullScreenDialogFilter)
        objectTypeDialog.setOnItemsCheckedListener( object : OnItemCheckListener {
            override fun onItemChecked(checkId: String, checkName: String) {
                   setSelectedVehicleTypeIds(this@AddAlertActivity, checkId)
                   getBinding().rdtvObjectType.setValueText(checkName)
                    refreshTimeWindow(this@AddAlertActivity)
                }
            })
        objectTypeDialog.setDialogTitle(getString(R.string.object_type))


        // Handle Object dialog click
        getBinding().rdtvObjectType.setOnValueTextViewClick {
            // As for the group dialog, the stored sub-type selection is re-applied before the
            // dialog is shown.
            getZoneSpinner(this@AddAlertActivity).getAdapter()?.setCheckedIds(getSelectedSubType(this@AddAlertActivity))
            getZoneSpinner(this@AddAlertActivity).show()
        }
    }

    private fun setupEyeSensorDialogs()
    {
        // Setup sensor dialogs
        val sensorTypes = EyeSensorType.values()
        // Item ids are the enum ids as strings, and the labels are resolved through this context.
        val isdList= sensorTypes.mapTo(ArrayList(sensorTypes.size)) {SpinnerItem(it.id.toString(),it.getLabel(this))}
        singleSelEyeSensorDialog = CheckBoxGroup(this@AddAlertActivity, R.style.FullScreenDialogFilter)
        multiSelectEyeSensorDialog= PickerView(this@AddAlertActivity, R.style.FullScreenDialogFilter)
        singleSelEyeSensorDialog.setHeaderTitle(getString(R.string.eye_sensor))
        multiSelectEyeSensorDialog.setDialogTitle(getString(R.string.eye_sensor))
        singleSelEyeSensorDialog.setItems(isdList,"-1")
        multiSelectEyeSensorDialog.setItemList(isdList,"-1")

        // Eye sensor click
         getBinding().rdtvEyeSensor.setOnValueTextViewClick {
           // A limit index of 0 opens the day picker. Any other index opens the device spinner.
           val i1 = getSensorMode(this@AddAlertActivity,getAlertType(this))
           if (i1 == 0)
               getDayPicker(this@AddAlertActivity).show()
           else
               getDeviceSpinner(this@AddAlertActivity).show()
           }

        singleSelEyeSensorDialog.setOnItemSelectedListener( object : OnItemCheckListener
        {
            override fun onItemChecked(checkId: String, checkName: String)
            {
                // The single-select and multi-select sensor dialogs write the same id and label,
                // so whichever was confirmed last wins.
                setSelectedSensorId(this@AddAlertActivity,checkId)
                getBinding().rdtvEyeSensor.setValueText(checkName)
            }
        })
        multiSelectEyeSensorDialog.setOnItemsCheckedListener( object : OnItemCheckListener
        {
            override fun onItemChecked(checkId: String, checkName: String)
            {
                setSelectedSensorId(this@AddAlertActivity,checkId)
                getBinding().rdtvEyeSensor.setValueText(checkName)
            }
        })
    }
}

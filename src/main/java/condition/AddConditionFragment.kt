/*
 * When its view is created, the fragment copies any item given to setConditionItem into four
 * string fields, so that call has to come first. Two CheckBoxGroup dialogs write picks back into
 * those fields and rows; the geofence dialog is filled by an asynchronous server request. save
 * checks the fields and asks for a duplicate check. It then either changes the given item in place
 * and refreshes the schedule screen's condition list, or hands a new item to the activity-wide
 * ViewModel, and finally pops the back stack.
 */
package condition

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import api.ApiResponse
import com.tracking.fleetnav.R
import com.welratec.report.detail.componentes.ReportDetailTextView
import il.CheckBoxGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mf.BaseObserver
import viewmodel.AddConditionViewModel
import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity

/**
 * Adds a condition to the schedule on screen, or edits the one handed in with [setConditionItem]:
 * a condition type and, for the geofence types 4167 and 4168, a geofence of the company. A new
 * condition goes back through [AddConditionViewModel]; an edited one is changed in place.
 */
class AddConditionFragment : Fragment(R.layout.fragment_add_condition) {

    interface OnConditionCheckListener {
        /** True (after telling the user why) when [conditionId] may not replace [addConditionItem]. */
        fun isConditionExist(conditionId: String, addConditionItem: AddConditionItem): Boolean
    }

    /**
     * Null while adding a condition; while editing, it is the item that save changes in place.
     */
    private var editItem: AddConditionItem? = null
    private var checkListener: OnConditionCheckListener? = null
    /**
     * Empty until a condition is picked or copied from the edited item; save stops while it is
     * empty.
     */
    private var conditionId = ""
    private var conditionName = ""
    private var geofenceId = ""
    private var geofenceName = ""

    fun setConditionItem(item: AddConditionItem) {
        editItem = item
    }

    fun setOnConditionCheckListener(listener: OnConditionCheckListener) {
        checkListener = listener
    }

    private fun isGeofenceType() = conditionId == "4167" || conditionId == "4168"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the schedule screen the view gets no values or listeners, so the Save button
        // does nothing.
        val screen = ScheduleCommandDetailActivity.getInstance() ?: return
        val conditionRow = view.findViewById<ReportDetailTextView>(R.id.rdTvCondition)
        val geofenceRow = view.findViewById<ReportDetailTextView>(R.id.rdTvGeofence)
        editItem?.let {
            conditionId = it.conditionId
            conditionName = it.condition
            geofenceId = it.geofenceId
            geofenceName = it.geofence
        }
        conditionRow.setValueText(conditionName)
        geofenceRow.setValueText(geofenceName)
        geofenceRow.visibility = if (isGeofenceType()) View.VISIBLE else View.GONE

        val conditionDialog = CheckBoxGroup(requireActivity(), R.style.FullScreenDialogFilter)
        conditionDialog.setDialogTitle(getString(R.string.condition))
        conditionDialog.hideSearchView()
        conditionDialog.setItems(screen.conditionForItems.map { SpinnerItem(it.spinnerId, it.spinnerText) }, conditionId)
        conditionDialog.setOnItemSelectListener { id, name ->
            conditionId = id
            conditionName = name
            conditionRow.setValueText(name)
            geofenceRow.visibility = if (isGeofenceType()) View.VISIBLE else View.GONE
        }
        conditionRow.setOnValueTextViewClick { conditionDialog.show() }

        val geofenceDialog = CheckBoxGroup(requireActivity(), R.style.FullScreenDialogFilter)
        geofenceDialog.setDialogTitle(getString(R.string.geofence))
        geofenceDialog.setOnItemSelectListener { id, name ->
            geofenceId = id
            geofenceName = name
            geofenceRow.setValueText(name)
        }
        geofenceRow.setOnValueTextViewClick {
            // The list is filled only when the geofence request succeeds, so until then taps on
            // the row open nothing.
            if (geofenceDialog.getAdapter().getItems().isNotEmpty()) geofenceDialog.show()
        }
        screen.apiService.getScheduleGeofences(screen.companyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<NameValueModel>>>(screen) {
                override fun onSuccess(response: ApiResponse<ArrayList<NameValueModel>>) {
                    // A null data list gives an empty dialog; each value becomes its string form,
                    // e.g. 12 becomes "12".
                    val items = response.data.orEmpty().map { SpinnerItem("${it.value}", it.name) }
                    geofenceDialog.setItems(items, geofenceId)
                }
            })

        view.findViewById<View>(R.id.btnSaveCondition).setOnClickListener { save(screen) }
    }

    private fun save(screen: ScheduleCommandDetailActivity) {
        if (conditionId.isEmpty()) return screen.showMessage(getString(R.string.please_select_condition))
        if (isGeofenceType() && geofenceId.isEmpty()) return screen.showMessage(getString(R.string.please_select_geofence))
        // Any earlier geofence pick is dropped for other types: the item saves geofence id "0"
        // with a blank name.
        if (!isGeofenceType()) {
            geofenceId = "0"
            geofenceName = ""
        }
        val edited = editItem
        val listener = checkListener
        // The listener's check also receives the edited item and is used only when editing with a
        // listener set; otherwise the screen checks the id alone. If either check returns true,
        // save ends without closing the fragment.
        val exists = if (edited != null && listener != null) listener.isConditionExist(conditionId, edited)
        else screen.isConditionExist(conditionId)
        if (exists) return
        if (edited != null) {
            edited.conditionId = conditionId
            edited.condition = conditionName
            edited.geofenceId = geofenceId
            edited.geofence = geofenceName
            // The change is made on the item itself, so nothing is re-added; the list adapter is
            // told to redraw every row.
            screen.binding.rvCondition.adapter?.notifyDataSetChanged()
        } else {
            ViewModelProvider(requireActivity()).get(AddConditionViewModel::class.java)
                .setCondition(AddConditionItem(conditionId, conditionName, geofenceId, geofenceName))
        }
        parentFragmentManager.popBackStack()
    }
}

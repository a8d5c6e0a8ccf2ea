package filter

import android.content.Context
import dialog.BaseFilterDialog

/** The filter that screens open from their filter menu or button. */
class FilterDialog(context: Context, private val listener: FilterListener) : BaseFilterDialog(context) {
    interface FilterListener {
        fun onFilterApplied(filterId: String)
    }

    // graph
    init {
        setFilterOptions(listOf(welratec.trakzee.models.SpinnerItem("0", context.getString(com.tracking.fleetnav.R.string.graph_filter_all)))) {
            listener.onFilterApplied(it)
        }
    }
    // dashboard: the vehicle filter (company, branch, vehicle; "0" for all)
    interface Listener {
        fun applyVehicleFilter(companyIds: String, branchIds: String, vehicleIds: String)
    }

    constructor(context: Context, listener: Listener) : this(context, object : FilterListener {
        override fun onFilterApplied(filterId: String) {}
    }) {
        setupChoices(linkedMapOf("companies" to com.tracking.fleetnav.R.string.dashboard_company, "branches" to com.tracking.fleetnav.R.string.dashboard_branch, "vehicles" to com.tracking.fleetnav.R.string.dashboard_vehicle)) {
            listener.applyVehicleFilter(selectedId("companies"), selectedId("branches"), selectedId("vehicles"))
        }
    }

    fun setSelection(companyIds: String, branchIds: String, vehicleIds: String) {
        select("companies", companyIds)
        select("branches", branchIds)
        select("vehicles", vehicleIds)
    }
}

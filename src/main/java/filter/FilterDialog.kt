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
}

package dialog

import android.app.Dialog
import android.content.Context

/** The base of the filter dialogs. */
abstract class BaseFilterDialog(context: Context) : Dialog(context) {
    // graph
    /** Shows [options] as a titled list; tapping one hands its id to [onPick] and closes the dialog. */
    protected fun setFilterOptions(options: List<welratec.trakzee.models.SpinnerItem>, onPick: (String) -> Unit) {
        val list = android.widget.ListView(context)
        list.adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_list_item_1, options.map { it.spinnerText })
        list.setOnItemClickListener { _, _, position, _ ->
            onPick(options[position].spinnerId)
            dismiss()
        }
        setTitle(com.tracking.fleetnav.R.string.graph_filter_title)
        setContentView(list)
    }
}

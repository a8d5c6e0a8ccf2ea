/*
 * Gives filter dialogs two ways to build their content: a single-pick list that reports the picked
 * id, or a column of labelled spinners filled from the back end, plus Apply. For the spinners,
 * each key maps to its Spinner in choices, the ids of its entries in choiceIds and the id to show
 * in wantedIds. Position 0 is always All, whose id is "0", so an entry's position is its index in
 * choiceIds plus one.
 */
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

    // dashboard: single choices ("All", id "0", first) that the back end's filter lists fill
    private val choices = LinkedHashMap<String, android.widget.Spinner>()
    private val choiceIds = HashMap<String, List<String>>()
    /**
     * Kept apart from the spinner so that fill can reapply the id after the entries are rebuilt.
     */
    private val wantedIds = HashMap<String, String>()

    /** Shows a labelled choice per back-end list (key to label) and Apply, which runs [onApply] and closes. */
    protected fun setupChoices(labels: Map<String, Int>, onApply: () -> Unit) {
        val column = android.widget.LinearLayout(context).apply { orientation = android.widget.LinearLayout.VERTICAL }
        for ((key, label) in labels) {
            column.addView(android.widget.TextView(context).apply { setText(label) })
            column.addView(android.widget.Spinner(context).also { choices[key] = it })
            // Each spinner starts with only All, so it can be used before an answer arrives, or if
            // none does.
            fill(key, com.google.gson.JsonArray())
        }
        column.addView(android.widget.Button(context).apply {
            setText(com.tracking.fleetnav.R.string.dashboard_apply)
            setOnClickListener { onApply(); dismiss() }
        })
        setContentView(column)
        val preferences = utils.PreferenceHelper(context)
        // Results come back on the main thread. A failed call runs the empty error handler, so the
        // spinners keep only All.
        api.ApiClient.service(preferences.baseUrl).getDashboardFilters(preferences.userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response -> response.data?.let { lists -> labels.keys.forEach { fill(it, lists.getAsJsonArray(it)) } } }, {})
    }

    private fun fill(key: String, items: com.google.gson.JsonArray?) {
        // A null list leaves choiceIds empty and the spinner with only All.
        val list = items?.map { it.asJsonObject } ?: emptyList()
        // Each item must be an object with string id and name fields; an item without them throws
        // here.
        choiceIds[key] = list.map { it.get("id").asString }
        choices[key]?.adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_spinner_item,
            listOf(context.getString(com.tracking.fleetnav.R.string.dashboard_all)) + list.map { it.get("name").asString })
        // Reapplies the wanted id, so a select call made before the answer still shows once the
        // entries arrive.
        select(key, wantedIds[key] ?: "0")
    }

    protected fun select(key: String, id: String) {
        wantedIds[key] = id
        // indexOf gives -1 for an unknown id, so the position becomes 0 (All). With ids ["7","9"]
        // and id "9", the position is 2.
        choices[key]?.setSelection(choiceIds[key].orEmpty().indexOf(id) + 1)
    }

    /**
     * Reverses the plus one. Position 0 gives index -1, so getOrNull yields null and the result is
     * "0". Position 2 with ids ["7","9"] gives "9". An unknown key also returns "0".
     */
    protected fun selectedId(key: String): String =
        choiceIds[key].orEmpty().getOrNull((choices[key]?.selectedItemPosition ?: 0) - 1) ?: "0"
}

/*
 * Backs a spinner with a vehicle's fuel ports. setItems replaces the whole list and notifies, and
 * both the closed spinner view and its drop-down rows are built by row. The two differ only in the
 * framework layout they inflate. Each row's text is the graph_port string filled with the port's
 * id, and that id also serves as the item id.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.tracking.fleetnav.R
import welratec.trakzee.models.FuelInfo

/** The fuel ports of a vehicle for a spinner, one row per port. */
class FuelPortAdapter(private val context: Context) : BaseAdapter() {
    private val ports = ArrayList<FuelInfo>()

    fun setItems(items: List<FuelInfo>) {
        ports.clear()
        ports.addAll(items)
        notifyDataSetChanged()
    }

    override fun getCount() = ports.size

    override fun getItem(position: Int): FuelInfo = ports[position]

    /**
     * The port id doubles as the stable item id, widened from Int to Long.
     */
    override fun getItemId(position: Int) = ports[position].portId.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        row(position, convertView, parent, android.R.layout.simple_spinner_item)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        row(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

    private fun row(position: Int, convertView: View?, parent: ViewGroup, layout: Int): View {
        // A recycled view is reused as is. The cast below holds because both framework spinner
        // layouts have a TextView as their root.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        (view as TextView).text = context.getString(R.string.graph_port, ports[position].portId)
        return view
    }
}

/*
 * Keeps an in-memory list of schedule-command conditions and shows each as one RecyclerView row.
 * Callers append rows with addItem or empty the list with clearItems, and each of these notifies
 * the adapter so the list redraws. The two listener setters store callbacks that onBindViewHolder
 * wires to each row's whole view and to its delete view. Both callbacks receive the row's current
 * adapter position and the bound item.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tracking.fleetnav.R
import welratec.trakzee.models.AddConditionItem

/** The conditions of a scheduled command: a tap edits one, its delete icon removes it. */
class ConditionAdapter : RecyclerView.Adapter<ConditionAdapter.Holder>() {
    private val items = ArrayList<AddConditionItem>()
    private var onDeleteClick: ((Int, AddConditionItem) -> Unit)? = null
    private var onItemClick: ((Int, AddConditionItem) -> Unit)? = null

    /**
     * Returns the backing list itself, so a caller that changes it through this reference must
     * notify the adapter on its own.
     */
    fun getItems(): ArrayList<AddConditionItem> = items

    fun addItem(item: AddConditionItem) {
        items.add(item)
        // The new item is always last, so only that one row is announced and animated in.
        notifyItemInserted(items.size - 1)
    }

    fun clearItems() {
        items.clear()
        // Every row is gone, so the whole list is redrawn rather than announced item by item.
        notifyDataSetChanged()
    }

    fun setOnDeleteClickListener(listener: (Int, AddConditionItem) -> Unit) {
        onDeleteClick = listener
    }

    fun setOnItemClickListener(listener: (Int, AddConditionItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.row_schedule_condition, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // With an empty geofence only the condition shows; otherwise condition "Enter" with
        // geofence "Depot" reads "Enter: Depot".
        holder.name.text = if (item.geofence.isEmpty()) item.condition else "${item.condition}: ${item.geofence}"
        // The position is read when the tap happens, not when the row is bound, so a row shifted
        // by later inserts still reports where it is now. With no listener set, a tap does
        // nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition, item) }
        holder.delete.setOnClickListener { onDeleteClick?.invoke(holder.bindingAdapterPosition, item) }
    }

    override fun getItemCount() = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvConditionName)
        val delete: View = view.findViewById(R.id.ivConditionDelete)
    }
}

package dialog

/** Choice and confirmation dialogs. */
object DialogUtils {
    // maps
    interface OnItemClickListener {
        fun onItemClick(number: Int)
        fun onCancel()
    }

    /** A titled list with the first item checked; [positive] hands the checked index on. */
    @JvmStatic
    fun showListDialog(
        context: android.content.Context, title: String, positive: String, negative: String,
        items: Array<String>, cancelable: Boolean, listener: OnItemClickListener
    ) {
        var checked = 0
        androidx.appcompat.app.AlertDialog.Builder(context).setTitle(title)
            .setSingleChoiceItems(items, checked) { _, which -> checked = which }
            .setPositiveButton(positive) { _, _ -> listener.onItemClick(checked) }
            .setNegativeButton(negative) { _, _ -> listener.onCancel() }
            .setCancelable(cancelable).show()
    }
}

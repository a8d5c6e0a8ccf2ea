package dialog

/** Choice and confirmation dialogs. */
object DialogUtils {
    // maps
    interface OnItemClickListener {
        fun onItemClick(which: Int)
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

    // add alert
    interface DialogCallback : DialogHelper.ConfirmListener

    /** Asks a question with two answers; [cancelable] false keeps it up until one is pressed. */
    @JvmStatic
    fun showConfirmationDialog(activity: android.app.Activity, title: String, message: String, positive: String, negative: String, cancelable: Boolean, callback: DialogCallback) =
        DialogHelper.showConfirmDialog(activity, title, message, positive, negative, cancelable, callback)

    /** A message with one button; the callback, if any, hears the press. */
    @JvmStatic
    fun showMessageDialog(activity: android.app.Activity, title: String, message: String, button: String, cancelable: Boolean, callback: DialogCallback?) =
        DialogHelper.showAlertDialog(activity, title, message, button, cancelable,
            callback?.let { c -> object : DialogHelper.AlertListener { override fun onOkClick() = c.onPositiveClick() } })
}

package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Choice and confirmation dialogs. */
object DialogUtils {
    // J5 add alert
    interface DialogCallback {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    /** Asks a question with two answers; [cancelable] false keeps it up until one is pressed. */
    @JvmStatic
    fun showConfirmationDialog(activity: Activity, title: String, message: String, positive: String, negative: String, cancelable: Boolean, callback: DialogCallback) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(positive) { _, _ -> callback.onPositiveClick() }
            .setNegativeButton(negative) { _, _ -> callback.onNegativeClick() }
            .show()
    }

    /** A message with one button; the callback, if any, hears the press. */
    @JvmStatic
    fun showMessageDialog(activity: Activity, title: String, message: String, button: String, cancelable: Boolean, callback: DialogCallback?) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(button) { _, _ -> callback?.onPositiveClick() }
            .show()
    }
}

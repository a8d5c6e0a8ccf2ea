/*
 * Builds AppCompat alert dialogs with one or two buttons and hands each press to a listener
 * interface, so Java and Kotlin callers react without touching the dialog. Each builder sets the
 * title, message and cancelable flag the same way and shows the dialog at once. With cancelable
 * false, back presses and outside taps do not close it. A button press closes the dialog after its
 * listener runs.
 */
package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** The app's plain message dialogs. */
object DialogHelper {
    /**
     * As a fun interface, OnButtonClick can be passed as a Kotlin lambda.
     */
    fun interface OnButtonClick {
        fun onClick()
    }

    interface RetryListener {
        fun onCancel()
        fun onRetry()
    }

    /** One button, e.g. "Update" or "Close"; [cancelable] false keeps it up until pressed. */
    fun showUpdateDialog(activity: Activity, title: String, message: String, button: String, cancelable: Boolean, onClick: OnButtonClick) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(button) { _, _ -> onClick.onClick() }
            .show()
    }

    /**
     * onCancel runs only when Close is pressed. Leaving by back or an outside tap, allowed only
     * when cancelable, calls neither method.
     */
    fun showDialog(activity: Activity, title: String, message: String, retry: String, close: String, cancelable: Boolean, listener: RetryListener) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(retry) { _, _ -> listener.onRetry() }
            .setNegativeButton(close) { _, _ -> listener.onCancel() }
            .show()
    }

    // schedule command
    interface ConfirmListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    interface AlertListener {
        fun onOkClick()
    }

    fun showConfirmDialog(activity: Activity, title: String, message: String, positive: String, negative: String, cancelable: Boolean, listener: ConfirmListener) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(positive) { _, _ -> listener.onPositiveClick() }
            .setNegativeButton(negative) { _, _ -> listener.onNegativeClick() }
            .show()
    }

    /**
     * With a null listener, the button only closes the dialog.
     */
    fun showAlertDialog(activity: Activity, title: String, message: String, button: String, cancelable: Boolean, listener: AlertListener?) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(button) { _, _ -> listener?.onOkClick() }
            .show()
    }
}

package dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.tracking.fleetnav.R

/** Explains why a permission is needed before the system asks for it. */
object PermissionDialogs {
    interface Callback {
        fun onConfirm()
    }

    /** [confirmText] goes on to the system request through [callback]; Cancel drops it. */
    fun showPermissionDialog(activity: Activity, title: String, message: String, confirmText: String,
                             cancelable: Boolean, callback: Callback) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(confirmText) { _, _ -> callback.onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}

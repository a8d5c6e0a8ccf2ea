package api

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** Holds the one progress dialog that a screen shows while it waits for the back end. */
object ProgressHelper {
    private var dialog: Dialog? = null

    fun showProgress(activity: Activity) {
        if (dialog?.isShowing == true || activity.isFinishing) return
        dialog = Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            setCancelable(false)
            show()
        }
    }

    fun dismissProgress() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}

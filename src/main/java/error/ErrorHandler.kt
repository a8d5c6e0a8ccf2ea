package error

import android.app.Activity
import android.widget.Toast
import network.Resource

/** Tells the user what went wrong with a back-end call. */
object ErrorHandler {
    @JvmStatic
    fun handleError(error: Resource.Error<*>, activity: Activity) {
        if (activity.isFinishing) return
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show()
    }
}

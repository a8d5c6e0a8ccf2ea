package extension

import android.app.Activity
import error.ErrorHandler
import network.Resource

/** Tells the user about a failed back-end call. */
fun Resource.Error<*>.handleApiError(activity: Activity) = ErrorHandler.handleError(this, activity)

/*
 * Hides the keyboard for the window of a given view, via the input method manager.
 */
package uf

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Small helpers for screens. */
class Utility {
    companion object {
        /**
         * The view is required; there is no focused-view fallback.
         */
        fun hideKeyboard(activity: Activity, view: View) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

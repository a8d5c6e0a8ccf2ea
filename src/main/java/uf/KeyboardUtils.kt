/*
 * Hides the keyboard through the input method manager, using the window token of a view.
 */
package uf

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard. */
object KeyboardUtils {
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View?) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the focused view; with neither, returns without hiding.
        manager.hideSoftInputFromWindow((view ?: activity.currentFocus ?: return).windowToken, 0)
    }
}

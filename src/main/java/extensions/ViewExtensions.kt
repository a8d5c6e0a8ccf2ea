package extensions

import android.view.View
import android.view.ViewGroup

/** Enables or disables a view with all its children, and dims it while disabled. */
fun View.setEnabledState(enabled: Boolean) {
    alpha = if (enabled) 1f else 0.5f
    enableTree(this, enabled)
}

private fun enableTree(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    if (view is ViewGroup) for (i in 0 until view.childCount) enableTree(view.getChildAt(i), enabled)
}

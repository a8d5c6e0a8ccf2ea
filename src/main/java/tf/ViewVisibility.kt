package tf

import android.view.View

/** Shows the view when [visible], else removes it from the layout. */
fun View.visibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

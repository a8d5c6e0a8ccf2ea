package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.tracking.fleetnav.R

/** Explains a row of a form: the row's title and what its value means. */
class IdleValueDialog(context: Context, title: String, message: String?) : AlertDialog(context) {
    init {
        setTitle(title)
        setMessage(message)
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok)) { _, _ -> dismiss() }
    }
}

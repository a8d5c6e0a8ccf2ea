package dialog

import android.app.Dialog
import android.content.Context

/** The base of the filter dialogs. */
abstract class BaseFilterDialog(context: Context) : Dialog(context) {
}

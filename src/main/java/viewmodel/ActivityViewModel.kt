package viewmodel

import androidx.lifecycle.ViewModel

/** State shared by a screen and its fragments. */
class ActivityViewModel : ViewModel() {
}

package viewmodel

import androidx.lifecycle.ViewModel

/** The back-end lists and actions of the main screens. */
class MainViewModel : ViewModel() {
}

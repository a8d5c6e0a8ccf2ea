package timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A repeating timer: after [start]'s delay, and then once each period, [getTimer] takes the next tick number. */
class TimerViewModel : ViewModel() {
    private val handler = Handler(Looper.getMainLooper())
    private val timer = MutableLiveData<Long?>()
    private var ticks = 0L

    fun getTimer(): MutableLiveData<Long?> = timer

    fun start(delay: Long, period: Long) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                timer.value = ++ticks
                handler.postDelayed(this, period)
            }
        }, delay)
    }

    override fun onCleared() = handler.removeCallbacksAndMessages(null)
}

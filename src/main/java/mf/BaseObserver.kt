package mf

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import il.BaseActivity

/** Observes a back-end call for a screen: hands the answer to [onSuccess], and shows failures. */
abstract class BaseObserver<T : Any>(private val activity: BaseActivity<*>) : Observer<T> {
    abstract fun onSuccess(response: T)

    override fun onSubscribe(d: Disposable) {}

    /** The answer has come: the screen's progress goes (a follow-up call shows it again). */
    override fun onNext(t: T) {
        activity.hideProgress()
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        activity.hideProgress()
        activity.showError(e.message)
    }

    override fun onComplete() = activity.hideProgress()
}

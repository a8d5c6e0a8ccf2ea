package il

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import api.ProgressHelper
import com.tracking.fleetnav.R
import java.util.Calendar
import utils.DateUtils
import utils.PreferenceHelper

/**
 * The base of the app's fragments, like [BaseActivity] for screens: inflates the binding through the
 * factory the fragment hands in, then calls [setupView]; offers the session, the progress dialog,
 * messages and the range (from/to calendars) the fragment works on.
 */
abstract class BaseFragment<B : ViewBinding>(private val bindingFactory: (LayoutInflater) -> B) : Fragment() {
    private var viewBinding: B? = null
    val binding: B get() = viewBinding!!

    val fromCalendar: Calendar = DateUtils.startOfDay(Calendar.getInstance())
    val toCalendar: Calendar = Calendar.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        bindingFactory(inflater).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    protected abstract fun setupView(view: View, savedInstanceState: Bundle?)

    /** The name that analytics events of this fragment carry. */
    protected open fun getPageName(): String = javaClass.simpleName

    /** The session and settings (one helper under both names). */
    fun getHelper(): PreferenceHelper = PreferenceHelper(requireContext())

    fun getPreferenceHelper(): PreferenceHelper = getHelper()

    fun showLoading() = ProgressHelper.showProgress(requireActivity())

    fun showProgressDialog() = showLoading()

    fun hideLoading() = ProgressHelper.dismissProgress()

    /** A call failed: the loader goes and the user is told. */
    fun handleError() {
        hideLoading()
        context?.let { Toast.makeText(it, R.string.oops_something_wrong_server, Toast.LENGTH_SHORT).show() }
    }

    fun isInternetAvailable(): Boolean = (activity as? BaseActivity<*>)?.isInternetAvailable() == true

    /** Analytics events go to the log. */
    fun logEvent(event: String, value: String) {
        Log.i("Analytics", "${getPageName()}: $event = $value")
    }
}

package welratec.trakzee.reports.addalert

import ab.ResponseObserver
import android.app.Activity
import android.text.TextWatcher
import cb.UiSchedulers
import com.tracking.fleetnav.R
import db.DisposableHandle
import il.BaseActivity
import il.ItemChangeHelper
import il.PickerView
import java.util.ArrayList
import profile.AddAlertBinding
import qg.ApiResponseGeneric
import sb.WorkerSchedulers
import uf.KeyboardUtils
import zk.DialogUtils

// This file is one piece of the AddAlertActivity class. It covers the saving and deleting of an alert,
// the related confirmation and error dialogs, and the back-press handling. The members used here
// that live in other parts of the class are:
//   private fun confirmDiscardChanges()
//   fun collectSaveBean(): AddAlertSaveBean
//   fun saveAlert(bean: AddAlertSaveBean)
class AddAlertActivity : BaseActivity<AddAlertBinding>(), TextWatcher,
    ItemChangeHelper.ItemChangeCallback {

    private var picker: PickerView? = null
    private var hasChanges = false
    private var alertEnabled = false

    private var alertId: String? = null

    private var alertName: String? = null
    private val alertType: String
    private var alertType2 = 0
    private var emailList: ArrayList<String>? = null

    /**
     * Sent with alertId to the duplicate check.
     */
    private var saveMode = "insert"

    private var vehicleId = "0"
    private var entityType = "vehicle"

    companion object

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onViewsReady() {

    }

    // Checks the alert on the server first; only a successful check goes on to save it.
    fun validateAndSaveAlert() {
        if (isInternetAvailable()) {
            showLoading(true)
            getApiService().checkDuplicateAlert(
                getPreferenceHelper().getUserId(), alertName,
                vehicleId, alertType2.toString(),
                saveMode, alertId
            )
                .subscribeOn(WorkerSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(object : ResponseObserver<ApiResponseGeneric<*>>() {
                    override fun onSubscribe(d: DisposableHandle) {
                    }

                    override fun onSuccess(apiResponse: ApiResponseGeneric<*>) {
                        // The loader is hidden first in each callback so it never stays over a
                        // dialog, toast or finished screen.
                        showLoading(false)
                        try {
                            if (apiResponse.isSuccess()) {
                                // The save only starts once the duplicate check has succeeded; any
                                // exception thrown while building or saving is caught and logged,
                                // not shown.
                                saveAlert(collectSaveBean())
                            } else {
                                val message =
                                    apiResponse.getMessage()
                                // A failed check with no message shows nothing: the loader is
                                // hidden, but no dialog or save follows.
                                if (message != null) {
                                    showDuplicateError(message)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        showSomethingWentWrong()
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    fun deleteAlert() {
        if (isInternetAvailable()) {
            showLoading(true)
            getApiService().deleteRecord("delete",alertId,getPreferenceHelper().getUserId(),"Delete",alertId,"2257","Detail",getPreferenceHelper().getUserName()).subscribeOn(WorkerSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(object : ResponseObserver<ApiResponseGeneric<*>>() {
                    override fun onSubscribe(d: DisposableHandle) {
                    }

                    override fun onSuccess(response: ApiResponseGeneric<*>) {
                        showLoading(false)
                        try {
                            // A response without data counts as a failure even when it reports
                            // success, so the alert is only treated as deleted when data is
                            // present and success is set.
                            if (response.getData() != null) {
                                if (response.isSuccess()) {
                                    // The result is set before finish() so the calling screen
                                    // receives RESULT_OK.
                                    setResult(Activity.RESULT_OK)
                                    showToast(getString(R.string.alert_deleted_successfully))
                                    finish()
                                } else {
                                    // A refused delete reopens the confirmation dialog, so the
                                    // user can retry straight away.
                                    showDeleteConfirmation()
                                    showToast(getString(R.string.try_again))
                                }
                            } else {
                                showSomethingWentWrong()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showLoading(false)
                        showSomethingWentWrong()
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    fun showDeleteConfirmation() {
        try {
            DialogUtils.showConfirmationDialog(
                this,
                getString(R.string.delete_Alert),
                getString(R.string.are_you_sure_want_to_log_out),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object :
                    DialogUtils.DialogCallback {
                    override fun onNegativeClick() {

                    }

                    override fun onPositiveClick() {
                        // Connectivity is checked again on confirm, since it may have changed
                        // while the dialog was open.
                        if (isInternetAvailable()) {
                            deleteAlert()
                        } else {
                            showNoInternetDialog()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showDuplicateError(text: String) {
        try {
            DialogUtils.showMessageDialog(this, getString(R.string.duplicate), text, getString(R.string.ok), true, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // The discard prompt appears only when there are changes and the alert is enabled;
        // otherwise the screen closes without asking.
        if (hasChanges && alertEnabled) {
            confirmDiscardChanges()
        } else {
            // The keyboard is hidden before the screen closes.
            KeyboardUtils.hideKeyboard(this@AddAlertActivity, binding.editText)
            super.onBackPressed()
        }
    }
}

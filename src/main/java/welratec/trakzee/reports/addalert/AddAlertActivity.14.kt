package welratec.trakzee.reports.addalert

import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.webkit.URLUtil
import com.kaopiz.kprogresshud.f_2
import com.tracking.fleetnav.R
import il.BaseActivity
import il.ItemChangeCallback
import il.MyMultiSelectSpinner
import il.PickerView
import java.util.ArrayList
import mf.BaseObserver
import profile.AddAlertBinding
import qg.ApiResponse
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.SpinnerItem

class AddAlertActivity : BaseActivity<AddAlertBinding>(), TextWatcher,
    ItemChangeCallback.ValueChangeListener {
    private var vehicleDialog: PickerView? = null
    private var emailDialog: MyMultiSelectSpinner? = null
    private var expiryAlert: MyMultiSelectSpinner? = null
    private var alertId: String? = null
    private var alertType = 0
    private var alertObjId: String? = null
    private var isValid = false
    private var dateRangeDialog: ItemChangeCallback? = null
    private var progressHud: f_2? = null
    private var isDataLoaded = false
    private var emailList: ArrayList<String>? = null
    private var helpMenuItem: MenuItem? = null
    private var selectedAlertName: String? = null
    private var saveMode: String = "insert"
    private var entityType: String = "vehicle"
    private var userId: String? = null
    private var helpUrl: String? = null
    private val allowedAlertTypes = ""

    companion object

    // region HELP
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.tracking.fleetnav.R.menu.menu_detail_screen, menu)
        helpMenuItem = menu.findItem(com.tracking.fleetnav.R.id.menu_help)
        val item = menu.findItem(com.tracking.fleetnav.R.id.menu_delete)
        val item1 = menu.findItem(com.tracking.fleetnav.R.id.menu_reset)
        item1.isVisible = false
        val q = getPermission("2258")
        menu.findItem(com.tracking.fleetnav.R.id.menu_save)?.isVisible = q.d()
        // Delete is shown only when editing an existing alert (saveMode equals "update", ignoring
        // case) and q.f() also holds.
        item.isVisible = saveMode.equals("update", true) && q.f()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> {
                // Only http or https help URLs are opened. A null URL fails both checks and shows
                // the invalid-URL message, so the !! below only ever sees a non-null value.
                if (URLUtil.isHttpsUrl(helpUrl) || URLUtil.isHttpUrl(helpUrl)) {
                    openUrl(helpUrl!!)
                } else {
                    showMessage(getString(R.string.invalid_url))
                }
            }

            R.id.menu_save -> {
                if (validateInput()) {
                    // Alert types listed here are saved from the collected bean
                    if (allowedAlertTypes.contains(alertType.toString(), ignoreCase = false))
                        saveAlert(collectSaveBean())
                    else {
                        insertAlert()
                    }
                }
            }

            R.id.menu_delete -> showDeleteConfirmation()
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion

    //region ADAPTER CALLBACKS

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    //endregion

    // region API CALLS
    fun loadAlertTypes(objType: String?) {
        getApiService().getAlertTypes(getHelper().getUserId(), objType, getHelper().getProjectId())
            .T(sb.a_2.b()).K(cb.a_2.a())
            .c(object : BaseObserver<ApiResponse<ArrayList<AddAlertTypeBean>>>(this) {
                override fun onComplete() {
                    super.onComplete()
                    // The progress indicator is dismissed here only when isDataLoaded is set.
                    // Clearing the flag stops a later completion from dismissing it again.
                    if (isDataLoaded) {
                        progressHud?.i()
                        isDataLoaded = false
                    }
                }

                override fun onSuccess(response: ApiResponse<ArrayList<AddAlertTypeBean>>) {
                    try {
                        val r1 = response.data
                        if (r1 != null) {
                            val l1: ArrayList<SpinnerItem> = ArrayList()
                            if (r1.size > 0) {
                                for (i in r1.indices) {
                                    val data = r1[i]
                                    val label = data.connectedEntity
                                    // Entries without a connectedEntity label are left out of the
                                    // picker.
                                    if (label != null) {
                                        val model =
                                            SpinnerItem("" + data.alarmCategoryId, label)
                                        l1.add(model)
                                    }
                                }
                                // An alert type is picked by default only when none is set yet
                                // (0). The first entry's id is parsed back to Int, so a category
                                // id of 12 becomes "12" and then 12. A non-numeric id throws, is
                                // caught below, and the dialog is left without items.
                                if (alertType == 0) {
                                    if (l1.size > 0) {
                                        alertType = Integer.valueOf(
                                            l1[0].spinnerId
                                        )
                                        selectedVehicles = l1[0].spinnerText
                                        getBinding().tvAlertType.setValueText(l1[0].spinnerText)
                                        loadVehiclesFilter()
                                    }
                                }
                                val dialog = vehicleDialog
                                dialog?.setItems(l1, alertType.toString())
                            } else {
                                // A null data list leaves every field unchanged. Only an empty
                                // list shows the no-record text.
                                getBinding().tvAlertType.setValueText(getString(R.string.no_record_found))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun loadBranches(objId: String?) {
        // When the connectivity check fails, no request is made and the offline dialog is shown
        // instead.
        if (isWifiDialogNotTurnOn()) {
            getApiService().getBranches(
                getHelper().getUserId(), objId
            )
                .T(sb.a_2.b()).K(cb.a_2.a())
                .c(object : BaseObserver<ApiResponse<ArrayList<BranchItem>>>(this) {
                    override fun onComplete() {
                        super.onComplete()
                        // Vehicles load only after the branch request completes.
                        loadVehicles()
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
                        try {
                            val l1: ArrayList<SpinnerItem> = ArrayList()
                            // The "All" entry with id "0" always comes first. A null or "0" group
                            // id therefore resolves to "0", labelled "All".
                            l1.add(
                                SpinnerItem("0","All")
                            )
                            // If data is null, this throws and is caught below, so the branch
                            // dialog is not updated.
                            for (item in response.data!!) {
                                val model = SpinnerItem(item.branchId, item.branchName)
                                l1.add(model)
                            }
                            if ((objectGroupId == null || objectGroupId.equals(
                                    "0",
                                    ignoreCase = true
                                ))
                            ) {
                                if (l1.size > 0) {
                                    objectGroupId = l1[0].spinnerId
                                    getBinding().tvBranch.setValueText(l1[0].spinnerText)
                                }
                            }
                            val dialog = alertTypeDialog
                            dialog?.setItems(l1, objectGroupId!!)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showOfflineDialog()
        }
    }

    fun loadCompanyDetails() {
        if (isWifiDialogNotTurnOn()) {
            // On an empty company list the indicator is dismissed directly. Otherwise it stays up
            // while alert types and branches load.
            progressHud?.o()
            getApiService().getCompanyData(getHelper().getUserId(), "2257",  "Open", "Detail", getHelper().getParentUserId(), 0)
                .T(sb.a_2.b())
                .K(cb.a_2.a())
                .c(object : BaseObserver<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                    override fun onComplete() {
                        super.onComplete()
                        refreshEmails()
                        // Emails refresh on every completion, while refreshItems runs only for
                        // admin users.
                        if (getHelper().isAdmin()) refreshItems()
                    }

                    override fun onSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                        try {
                            response.data?.let { data ->

                                if (data.isNotEmpty()) {
                                    val l1: ArrayList<SpinnerItem> = ArrayList()
                                    // Each CompanyDataItem destructures into its first two
                                    // components, used as the spinner id and text.
                                    for ((spinnerId, spinnerText) in data) {
                                        val model = SpinnerItem(spinnerId, spinnerText)
                                        l1.add(model)
                                    }
                                    // The first company is chosen only when none is selected yet.
                                    // The alertName!! below relies on this when the list is
                                    // non-empty.
                                    if (alertName.isNullOrEmpty()) {
                                        if (l1.size > 0) {
                                            alertName = l1[0].spinnerId
                                            getBinding().tvCompany.setValueText(l1[0].spinnerText)
                                        }
                                    }
                                    val dialog = statusDialog
                                    dialog?.setItems(l1, alertName!!)
                                    // Alert types and branches are both requested for the selected
                                    // company, so the id must be set before these calls.
                                    loadAlertTypes(alertName)
                                    loadBranches(alertName)
                                } else {
                                    // With no companies, every dependent field shows no-record,
                                    // because nothing further is loaded.
                                    progressHud?.i()
                                    getBinding().tvCompany.setValueText(getString(R.string.no_record_found))
                                    getBinding().tvBranch.setValueText(getString(R.string.no_record_found))
                                    getBinding().tvAlertType.setValueText(getString(R.string.no_record_found))
                                    getBinding().tvValidDays.setValueText(getString(R.string.no_record_found))
                                    getBinding().tvDateRange.setValueText(getString(R.string.no_record_found))

                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showOfflineDialog()
        }
    }

    //endregion
}

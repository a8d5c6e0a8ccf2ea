package rg

import api.ApiResponse
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import network.Resource
import utils.DateUtils
import viewmodel.onResource

/** The report screens' back-end calls; answers go to the screen, a refused call as an error with the server's message. */
class ReportPresenter(private val view: BaseReportActivity<*>) {
    private val disposables = CompositeDisposable()

    fun loadHeaders(reportId: String, secondaryReportId: String, subReportId: String, tab: String) =
        call(view.apiService.getReportHeaders(reportId, secondaryReportId, subReportId, tab)) { view.onHeadersLoaded(it) }

    /** The runs of one scheduled command of the user between two "yyyy-MM-dd HH:mm:ss" times. */
    fun loadHistory(userId: String, scheduleCommandId: Int, from: String, to: String) =
        call(view.apiService.getScheduleCommandHistory(userId, scheduleCommandId, from, to)) { view.onRowsLoaded(it) }

    /** The SMS and e-mail alerts sent for a vehicle in the range. */
    fun loadReport(vehicleId: String, from: Calendar, to: Calendar, datePosition: Int) =
        call(view.apiService.getSmsEmailDetail(vehicleId, DateUtils.formatDateTime(from), DateUtils.formatDateTime(to), datePosition)) {
            view.onRowsLoaded(it)
        }

    fun clear() = disposables.clear()

    private fun <D : Any> call(request: Observable<ApiResponse<D>>, onData: (D) -> Unit) {
        disposables.add(request.onResource { if (it is Resource.Success) onData(it.data) else view.onLoadFailed(it as Resource.Error) })
    }
}

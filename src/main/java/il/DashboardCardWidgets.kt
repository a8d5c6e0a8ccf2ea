package il

import android.content.Context
import kl.BaseDashboardWidget
import listener.DashboardWidgetListener
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.WidgetBean

/** Toll tax paid, by toll plaza. */
class TollTaxWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    fun setData(bean: TollTaxWidgetBean?) = show(bean)
}

/** Work efficiency: working and idle hours of the fleet. */
class WorkEfficiencyWidget @JvmOverloads constructor(c: Context, l: DashboardWidgetListener? = null) : BaseDashboardWidget(c, l) {
    @JvmOverloads
    fun updateData(bean: WidgetBean?, widgetId: Int = 0) = show(bean, widgetId)
}

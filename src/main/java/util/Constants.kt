package util

import utils.RightsManager
import welratec.trakzee.models.WidgetRightsItem

/** Values that screens share. */
class Constants {
    companion object {
        /** The date range options of each dashboard widget, by widget id. */
        fun getDateFilterOptions(): Map<Int, WidgetRightsItem.WidgetDateFilter> = RightsManager.getDateFilters()
    }
}

package welratec.trakzee.models

/** One labelled figure of a dashboard widget (a status and its vehicle count, a vehicle and its distance ...). */
class WidgetValue(val label: String = "", val value: Double = 0.0)

/** A dashboard widget's data as the back end computes it for a date range: its labelled figures. */
open class WidgetBean(val values: List<WidgetValue> = emptyList())

// The payloads that the widgets take; each is the list of figures of its widget.
class DashboardStatusBean : WidgetBean()
class DashboardFleetUsageBean : WidgetBean()
class DistanceClassificationBean : WidgetBean()
class ObjectModeBean : WidgetBean()
class AdasDmsEventItem : WidgetBean()
class FuelPriceItem : WidgetBean()
class TollTaxWidgetBean : WidgetBean()
class VehicleHaltAreaWidgetBean : WidgetBean()
class VehicleRuntimeStatusWidgetBean : WidgetBean()
class ActiveElockStatusBean : WidgetBean()
class DashboardSOCBean : WidgetBean()
class ElockBatteryStatusBean : WidgetBean()
class ElockViolationBean : WidgetBean()
class JobStatusItem : WidgetBean()
class JobWithMostMissedPointsItem : WidgetBean()

package welratec.trakzee.reports.addalert

import android.text.TextWatcher
import android.view.View
import com.kaopiz.kprogresshud.f_2
import com.tracking.fleetnav.R
import common.BaseActivity
import common.ItemChangeCallback
import common.MultiSelectDialog
import common.SingleSelectDialog
import constants.SensorType
import enums.SensorIndex
import profile.AddAlertBinding
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems

class AddAlertActivity : BaseActivity<AddAlertBinding>(), TextWatcher,
    ItemChangeCallback.ValueChangeListener {

    /**
     * alertType holds the type last applied by setupAlertTypeView. A value of 0 means no type has
     * been configured yet.
     */
    private var alertEnabled = false
    private var alertType = 0
    private var hasChanges = false
    private lateinit var deviceSpinner: MultiSelectDialog
    private lateinit var groupTypeDialog: SingleSelectDialog
    private lateinit var objectTypeDialog: SingleSelectDialog
    private lateinit var singleSelEyeSensorDialog: SingleSelectDialog
    private lateinit var multiSelectEyeSensorDialog: MultiSelectDialog
    private lateinit var validDaysDialog: MultiSelectDialog
    private lateinit var alertFilter: MultiSelectDialog
    private lateinit var betweenNotBetweenDialog: MultiSelectDialog
    private lateinit var alertTypeDialog2: MultiSelectDialog
    private lateinit var zoneDialog: MultiSelectDialog
    private var alertName: String? = null
    /**
     * The type requested for the next setupAlertTypeView call. It is copied into alertType at the
     * end of that call.
     */
    private var alertType2 = 0
    private lateinit var selectedPoiId: String
    private lateinit var progressHud: f_2
    private lateinit var alertTypeDialog: SingleSelectDialog
    private var vehicleItems = ArrayList<VehicleItems>()
    private var spinnerItems = ArrayList<SpinnerItem>()
    /**
     * This value is used as the alert text when that field is empty after setup.
     */
    private var searchText = ""
    private var saveMode = "insert"
    private var selectedStatus = "0"
    /**
     * Holds the eye sensor ids as a string. Setup for types 240 to 245 sets it to SensorIndex.ONE.
     */
    private var eyeSensorsIds: String? = null

    /**
     * Configures the form for the requested alertType2. It picks the mainSwitcher child, sets the
     * label tooltips, and fetches POIs or geofences only when the type changed. It then resets the
     * fields if needed, records the type in alertType and applies the "based on" state from bean.
     */
    fun setupAlertTypeView(bean: AddAlertSaveBean) {

        // Reset the shared views before configuring the selected alert type
        binding.panelPoi.rdPoiOption.visibility = View.GONE
        // Only the eye sensor types 240 to 245 make this row visible again, so every other type
        // starts with it hidden.
        binding.rdTvEyeSensor.visibility = View.GONE
        // Both labels are restored on every call because type 253 replaces the status label and
        // type 254 replaces the duration label. Without this, the replaced wording would remain
        // after switching to another type that uses the same panel.
        binding.panelStatus.rdRbStatus.setLabelText(getString(R.string.trip_status))
        binding.panelDuration.rdEtDuration.setLabelText(getString(R.string.minutes_greater_than))

        // Several alert types share one switcher child and differ only in tooltips or hidden
        // fields. Child 0 is used by the types that set nothing but the alert-text tooltip, and by
        // every unlisted type.
        when (alertType2) {

            // Types 68, 96, 6, 91, 27 and 254 share the duration panel (child 1). Only 96 and 254
            // set tooltips here.
            68 -> {
                binding.mainSwitcher.displayedChild = 1
            }

            96 -> {
                binding.mainSwitcher.displayedChild = 1
                binding.panelDuration.rdEtDuration
                    .setLabelTooltipText(getString(R.string.add_alert_ac_misuse_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_ac_misuse_text_label_value))
            }

            6, 91, 27 -> {
                binding.mainSwitcher.displayedChild = 1
            }

            63 -> {
                binding.mainSwitcher.displayedChild = 2
                // alertType still holds the previously configured type here. POIs are fetched only
                // when the type actually changes, so running setup again for the same type does
                // not reload the list.
                if (alertType != alertType2)
                    loadPois()
                binding.panelPoi.rdTvPoi
                    .setLabelTooltipText(getString(R.string.add_alert_depart_from_poi_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_depart_from_poi_text_label_value))
            }

            13 -> {
                binding.panelPoi.rdTvPoi
                    .setLabelTooltipText(getString(R.string.add_alert_reach_poi_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_reach_poi_text_label_value))
                binding.mainSwitcher.displayedChild = 2
                if (alertType != alertType2)
                    loadPois()
            }

            2 -> {
                // Only type 2 shows the POI option row. The reset at the top hides it again for
                // every other type.
                binding.panelPoi.rdPoiOption.visibility = View.VISIBLE
                binding.mainSwitcher.displayedChild = 2
                if (alertType != alertType2)
                    loadPois()
            }

            // Types 18, 10, 8, 185, 160 and 253 all use the status panel (child 3). The status
            // label is restored at the top of each call.
            18 -> {
                binding.mainSwitcher.displayedChild = 3
                binding.panelStatus.rdRbStatus
                    .setLabelTooltipText(getString(R.string.add_alert_air_condition_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_air_condition_text_label_value))
            }

            10 -> {
                binding.panelStatus.rdRbStatus
                    .setLabelTooltipText(getString(R.string.add_alert_ignition_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_ignition_text_label_value))
                binding.mainSwitcher.displayedChild = 3
            }

            8 -> {
                binding.panelStatus.rdRbStatus
                    .setLabelTooltipText(getString(R.string.add_alert_gps_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_gps_text_label_value))
                binding.mainSwitcher.displayedChild = 3
            }

            185 -> {
                binding.panelStatus.rdRbStatus
                    .setLabelTooltipText(getString(R.string.add_alert_boot_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_boot_text_label_value))
                binding.mainSwitcher.displayedChild = 3
            }

            160 -> {
                binding.mainSwitcher.displayedChild = 3
            }

            9 -> {
                binding.panelDoor.rdRbValue
                    .setLabelTooltipText(getString(R.string.add_alert_door_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_door_text_label_value))
                binding.mainSwitcher.displayedChild = 4
            }

            // Types 30, 31 and 39 to 41 share the engine panel (child 5). Only 30 and 31 set
            // tooltips, so 39 to 41 keep whatever tooltips were set last.
            30 -> {
                binding.panelEngine.rdRbEngine
                    .setLabelTooltipText(getString(R.string.add_alert_engine_one_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_engine_one_text_label_value))
                binding.mainSwitcher.displayedChild = 5
            }

            31 -> {
                binding.panelEngine.rdRbEngine
                    .setLabelTooltipText(getString(R.string.add_alert_engine_two_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_engine_two_text_label_value))
                binding.mainSwitcher.displayedChild = 5
            }

            39, 40, 41 -> {
                // Stay in zone and stay away from zone reuse the same geofence panel (child 21) as
                // types 20 and 21, with their own tooltips.
                binding.mainSwitcher.displayedChild = 5
            }

            // Types 35 and 33 share the seat belt panel (child 6). 33 also sets the "as per trip"
            // tooltip.
            35 -> {
                binding.panelSeatBelt.rdEtDuration
                    .setLabelTooltipText(getString(R.string.add_alert_harsh_braking_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_harsh_braking_text_label_value))
                binding.mainSwitcher.displayedChild = 6
            }

            33 -> {
                binding.panelSeatBelt.rdRbAsPerTrip
                    .setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_aspertrip_label_value))
                binding.panelSeatBelt.rdEtDuration
                    .setLabelTooltipText(getString(R.string.add_alert_seat_belt_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_seat_belt_text_label_value))
                binding.mainSwitcher.displayedChild = 6
            }

            99 -> {
                binding.panelLowBattery.rdRbBasedOn
                    .setLabelTooltipText(getString(R.string.low_battery_based_on_label))
                binding.panelLowBattery.rdEtThreshold
                    .setLabelTooltipText(getString(R.string.add_alert_low_battery_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_low_battery_text_label_value))
                binding.mainSwitcher.displayedChild = 7
            }

            227 -> {
                binding.mainSwitcher.displayedChild = 31
                binding.panelFreeWheeling.rdRbBasedOn
                    .setLabelTooltipText(getString(R.string.select_alert_based_on_accelearation_rpm))
                binding.panelFreeWheeling.rdEtFreeWheelingValue
                    .setLabelTooltipText(getString(R.string.free_wheeling_value))
                binding.panelFreeWheeling.rdEtDuration
                    .setLabelTooltipText(getString(R.string.enter_minimum_duration_for_alert))
                binding.panelFreeWheeling.rdEtSpeedTolerance
                    .setLabelTooltipText(getString(R.string.enter_speed_tolerance_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_free_wheeling_text_label_value))
            }

            72 -> {
                binding.mainSwitcher.displayedChild = 8
            }

            29 -> {
                binding.panelShipEngine.rdRbValue
                    .setLabelTooltipText(getString(R.string.add_alert_ship_engibe_three_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_ship_engine_three_text_label_value))
                binding.mainSwitcher.displayedChild = 9
            }

            11 -> {
                binding.panelTankLid.rdRbValue
                    .setLabelTooltipText(getString(R.string.add_alert_tank_lid_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_tank_lid_text_label_value))
                binding.mainSwitcher.displayedChild = 10
            }

            22 -> {
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_idle_text_label_value))
                binding.mainSwitcher.displayedChild = 11
            }

            82 -> {
                binding.panelLocation.rdRbScheduleType
                    .setLabelTooltipText(getString(R.string.add_alert_location_schedule_type_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_location_text_label_value))
                binding.mainSwitcher.displayedChild = 12
            }

            3 -> {
                binding.panelFuel.rdEtValue
                    .setLabelTooltipText(getString(R.string.add_alert_fuel_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_fuel_text_label_value))
                binding.mainSwitcher.displayedChild = 13
            }

            62 -> {
                binding.panelService.rdEtValue
                    .setLabelTooltipText(getString(R.string.add_alert_service_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_service_text_label_value))
                binding.panelService.rdRbBasedOn
                    .setLabelTooltipText(getString(R.string.add_alert_service_text_based_on_label_value))
                binding.mainSwitcher.displayedChild = 14
            }

            26 -> {
                binding.panelPower.rdRbPowerValue
                    .setLabelTooltipText(getString(R.string.add_alert_power_value_label_value))
                binding.panelPower.rdRbScheduleType
                    .setLabelTooltipText(getString(R.string.add_alert_power_schedule_type_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_power_text_label_value))
                binding.panelPower.rdDurationPower
                    .setLabelTooltipText(getString(R.string.add_alert_power_duration_label_value))
                binding.mainSwitcher.displayedChild = 15
            }

            252 -> {
                // Type 252 reuses the power panel (child 15) but hides the schedule type and
                // duration, leaving only the value selector.
                val powerPanel = binding.panelPower
                powerPanel.rdRbScheduleType.visibility = View.GONE
                powerPanel.rdDurationPower.visibility = View.GONE
                powerPanel.rdRbPowerValue
                    .setLabelTooltipText(getString(R.string.add_alert_eye_beacon_value_label_value))
                binding.mainSwitcher.displayedChild = 15
            }

            // The temperature panel (child 16) is shared with humidity and with eye sensor types
            // 241 and 244. Each of those cases sets the visibility of the duration and repeat
            // fields itself, rather than relying on how the previous type left them.
            5 -> {
                // Temperature
                val t = binding.panelTemperature
                t.rdTvTemperature.setLabelTooltipText(getString(R.string.add_alert_temperature_value_label_value))
                t.rdEtTemperatureDuration.visibility = View.VISIBLE
                t.rdEtTemperatureDuration.setLabelTooltipText(getString(R.string.add_alert_temperature_duration_label_value))
                t.rdEtStartTemperature.setHint(getString(R.string.start_temperature))
                t.rdEtEndTemperature.setHint(getString(R.string.end_temperature))
                t.tvStartUnit.setText(getString(R.string.centegrate))
                t.tvEndUnit.setText(getString(R.string.centegrate))
                t.rdEtTemperatureRepeatEvery.visibility = View.VISIBLE
                t.rdTemperatureRepeatEvery.visibility = View.VISIBLE
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_temperature_text_label_value))
                binding.mainSwitcher.displayedChild = 16
            }

            // A when branch compares its conditions in order. If SensorType.HUMIDITY.id equals one
            // of the literal ids above, that earlier branch wins and this one is never reached.
            SensorType.HUMIDITY.id -> {
                // Humidity
                val t = binding.panelTemperature
                // Humidity hides the repeat fields that temperature shows. Case 5 turns them back
                // on explicitly.
                t.rdEtTemperatureRepeatEvery.visibility = View.GONE
                t.rdTemperatureRepeatEvery.visibility = View.GONE
                t.rdTvTemperature.setLabelTooltipText(getString(R.string.value))
                t.rdEtTemperatureDuration.visibility = View.VISIBLE
                t.rdEtTemperatureDuration.setLabelTooltipText(getString(R.string.duration))
                t.rdEtStartTemperature.setHint(getString(R.string.min_humidity))
                t.rdEtEndTemperature.setHint(getString(R.string.max_humidity))
                // The unit is wrapped with a leading percent sign. For example, a unit string of
                // "RH" produces "( %RH )".
                t.tvStartUnit.setText("( %" + getString(R.string.relative_humidity_unit) + " )")
                t.tvEndUnit.setText("( %" + getString(R.string.relative_humidity_unit) + " )")
                // An empty tooltip stops the previous type's alert-text hint from staying on the
                // shared field.
                binding.rdEtAlertText.setLabelTooltipText("")
                binding.mainSwitcher.displayedChild = 16
            }

            7 -> {
                binding.panelNightDriving.rdTvTime
                    .setLabelTooltipText(getString(R.string.add_alert_night_driving_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_night_driving_text_label_value))
                binding.mainSwitcher.displayedChild = 17
            }

            // Over speed and type 261 both use child 18. 261 hides the two value fields, so this
            // case makes them visible again each time.
            1 -> {
                val speedPanel = binding.panelOverSpeed
                speedPanel.rdEtValueOverSpeedMinutes.visibility = View.VISIBLE
                speedPanel.rdEtValueOverSpeed.visibility = View.VISIBLE
                speedPanel.rdEtValueOverSpeed
                    .setLabelTooltipText(getString(R.string.add_alert_over_speed_value_label_value))
                speedPanel.rdEtValueOverSpeedMinutes
                    .setLabelTooltipText(getString(R.string.add_alert_over_speed_seconds_label_value))
                // The schedule type tooltip is set on the power panel's control, as in type 261.
                binding.panelPower.rdRbScheduleType
                    .setLabelTooltipText(getString(R.string.add_alert_schedule_type_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_over_speed_text_label_value))
                binding.mainSwitcher.displayedChild = 18
            }

            16 -> {
                binding.panelOverStay.rdTvValue
                    .setLabelTooltipText(getString(R.string.add_alert_over_stay_value_label_value))
                binding.panelOverStay.rdEtMinutes
                    .setLabelTooltipText(getString(R.string.add_alert_over_stay_minutes_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_overstay_text_labe_value))
                binding.mainSwitcher.displayedChild = 19
            }

            97 -> {
                binding.panelTravelDistance.rdTvValue
                    .setLabelTooltipText(getString(R.string.add_alert_travel_distance_value_label_value))
                binding.panelTravelDistance.rdEtDistanceLimit
                    .setLabelTooltipText(getString(R.string.add_alert_travel_distance_distance_limit_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_travel_distance_text_label_value))
                binding.mainSwitcher.displayedChild = 20
            }

            21 -> {
                binding.panelGeofence.rdTvGeofence
                    .setLabelTooltipText(getString(R.string.add_alert_enter_in_geofence_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_out_of_geofence_text_label_value))
                binding.mainSwitcher.displayedChild = 21
                // The geofence list is fetched only when the type changes. alertName is passed
                // through as is and may be null.
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            20 -> {
                binding.panelGeofence.rdTvGeofence
                    .setLabelTooltipText(getString(R.string.add_alert_out_of_geofence_area_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_enter_in_geofence_text_label_value))
                binding.mainSwitcher.displayedChild = 21
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            36 -> {
                binding.panelFenceOverStay.rdEtValue
                    .setLabelTooltipText(getString(R.string.add_alert_fence_over_stay_value_label_value))
                binding.panelFenceOverStay.rdTvArea
                    .setLabelTooltipText(getString(R.string.add_alert_fence_over_stay_area_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_fence_over_stay_text_label_value))
                binding.mainSwitcher.displayedChild = 22
                // Geofence-based types all use the same change guard, so switching between two of
                // them still refetches the list.
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            53 -> {
                binding.panelZoneOverSpeed.rdEtSpeed
                    .setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_value_label_value))
                binding.panelZoneOverSpeed.rdTvArea
                    .setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_area_label_value))
                binding.panelZoneOverSpeed.rdRbAsPerTrip
                    .setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_aspertrip_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_zone_overspeeding_text_label_value))
                binding.mainSwitcher.displayedChild = 23
                if (alertType != alertType2)
                    loadGeofences(alertName)
                binding.panelZoneOverSpeed.rdEtSeconds
                    .setLabelTooltipText(getString(R.string.add_alert_over_speed_seconds_label_value))
            }

            102 -> {
                binding.mainSwitcher.displayedChild = 24
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            138 -> {
                binding.panelPoiOverStay.rdEtValue
                    .setLabelTooltipText(getString(R.string.add_alert_poi_over_stary_value_label_value))
                binding.panelPoiOverStay.rdTvPoi
                    .setLabelTooltipText(getString(R.string.add_alert_poi_over_stay_add_poi_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_poi_overstay_text_label_value))
                binding.mainSwitcher.displayedChild = 25
                // POI overstay uses its own panel (child 25), but it loads POIs under the same
                // change guard as the other POI types.
                if (alertType != alertType2)
                    loadPois()
            }

            158 -> {
                binding.panelIncorrectIgnition.rdEtDuration
                    .setLabelTooltipText(getString(R.string.add_alert_incorrect_ignition_duration_label_value))
                binding.panelIncorrectIgnition.rdEtSpeedTolerance
                    .setLabelTooltipText(getString(R.string.add_alert_incorrect_ignition_speed_tolerance_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_incorrect_ignition_text_label_value))
                binding.mainSwitcher.displayedChild = 26
            }

            146 -> {
                binding.panelNonStopDrive.rdRbConsiderOn
                    .setLabelTooltipText(getString(R.string.add_alert_consider_on))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_non_stop_drive_text_label_value))
                binding.panelNonStopDrive.rdRbAsPerTrip
                    .setLabelTooltipText(getString(R.string.add_alert_zone_over_speeding_aspertrip_label_value))
                binding.mainSwitcher.displayedChild = 27
            }

            151 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_crash_detection_text_label_value))
            }

            155 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_disassemble_text_label_value))
            }

            83 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_district_text_label_value))
            }

            159 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_door_lock_text_label_value))
            }

            152 -> {
                binding.mainSwitcher.displayedChild = 28
                binding.panelExternalBattery.rdRbBasedOn
                    .setLabelTooltipText(getString(R.string.low_external_battery_based_on_label))

                // Setting the click listener again on each setup replaces the previous listener
                // rather than adding a second one.
                binding.panelExternalBattery.ivInfo.setOnClickListener {
                    showLowBatteryInfo(this, it)
                }

                binding.panelExternalBattery.rdEtDuration
                    .setLabelTooltipText(getString(R.string.enter_minimum_duration_for_alert))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_external_low_battery_text_label_value))
            }

            153 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_external_low_battery_protection_text_label_value))
            }

            86 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_fuel_pilferage_text_label_value))
            }

            85 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_fuel_refill_text_label_value))
            }

            34 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_harsh_accelaration_text_label_value))
            }

            25 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_inactive_label_value))
            }

            100 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_power_off_label_value))
            }

            149 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_sharp_left_turn_text_label_value))
            }

            150 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_sharp_right_turn_label_value))
            }

            154 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_sim_change_text_label_value))
            }

            32 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_SOS_label_value))
            }

            12 -> {
                binding.mainSwitcher.displayedChild = 40
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_state_bordering_crossing_text_label_value))
            }

            84 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_sub_division_text_label_value))
            }

            15 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_tow_text_label_value))
            }

            116 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_vibration_label_value))
            }

            161 -> {
                binding.panelGeofence.rdTvGeofence
                    .setLabelTooltipText(getString(R.string.add_alert_stay_in_zone_text_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_stay_in_zone_text_label_value))
                binding.mainSwitcher.displayedChild = 21
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            162 -> {
                binding.panelGeofence.rdTvGeofence
                    .setLabelTooltipText(getString(R.string.add_alert_stay_away_from_zone_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_stay_away_from_zone_text_label_value))
                binding.mainSwitcher.displayedChild = 21
                if (alertType != alertType2)
                    loadGeofences(alertName)
            }

            163 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_device_tamper_text_label_value))
            }

            203 -> {
                binding.mainSwitcher.displayedChild = 29
                binding.panelUnauthorisedHalt.rdEtMinutes
                    .setLabelTooltipText(getString(R.string.add_alert_unauthorised_halt_minutes_label_value))
            }

            188 -> {
                binding.mainSwitcher.displayedChild = 30
                // The first "based on" option is checked on every setup for this type. This
                // overrides whatever was checked before.
                binding.panelDeviation.rdCbBasedOn.setItemChecked(0, true)
                binding.panelDeviation.rdCbBasedOn
                    .setLabelTooltipText(getString(R.string.select_deviation_alert_based_on))
                binding.panelDeviation.rdEtDuration
                    .setLabelTooltipText(getString(R.string.please_enter_deviation_duration))
                binding.panelDeviation.rdEtDistance
                    .setLabelTooltipText(getString(R.string.please_enter_deviation_distance))
            }

            // Types 230 and 231 share the tyre panel (child 32) and differ only in tooltips.
            230 -> {
                binding.panelTpms.rdRbValue
                    .setLabelTooltipText(getString(R.string.add_alert_tire_pressure_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_tire_pressure_text_label_value))
                binding.mainSwitcher.displayedChild = 32
            }

            231 -> {
                binding.panelTpms.rdRbValue
                    .setLabelTooltipText(getString(R.string.add_alert_tire_temperature_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_tire_temperature_text_label_value))
                binding.mainSwitcher.displayedChild = 32
            }

            228 -> {
                binding.mainSwitcher.displayedChild = 33
                binding.panelOverstayTime.rdEtTime
                    .setLabelTooltipText(getString(R.string.enter_time_above_which_you_want_overstay_alert))
            }

            229 -> {
                binding.mainSwitcher.displayedChild = 34
                binding.panelMovement.rdEtDistance
                    .setLabelTooltipText(getString(R.string.enter_distance_above_which_you_want_movement_alert))
            }

            232 -> {
                binding.panelBatteryThreshold.rdEtThreshold
                    .setLabelTooltipText(getString(R.string.add_battery_threshold_above_which_you_want_alert))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.enter_text_for_battery_threshold_alert))
                binding.mainSwitcher.displayedChild = 35
            }

            178 -> {
                binding.panelCharger.rdRbCharger
                    .setLabelTooltipText(getString(R.string.add_charger_value_to_generate_alert))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_charger_label_text_value))
                binding.mainSwitcher.displayedChild = 36
            }

            238, 237 -> {
                binding.mainSwitcher.displayedChild = 37
            }

            117 -> {
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_rfid_text_label_value))
                binding.mainSwitcher.displayedChild = 38
            }

            240, 241, 242, 243, 244, 245 -> {
                // Eye sensor alerts
                binding.rdTvEyeSensor.visibility = View.VISIBLE
                // The outer branch already limits this to 240 to 245. The inner switch picks the
                // panel, and 240 and 245 share child 39.
                when (alertType2) {
                    240, 245 -> {
                        binding.mainSwitcher.displayedChild = 39
                    }

                    241, 244 -> {
                        binding.panelTemperature.rdTvTemperature
                            .setLabelTooltipText(getString(R.string.add_alert_eye_sesnsor_value_label_value))
                        // Eye sensor types 241 and 244 reuse the temperature panel without the
                        // duration field. They leave the repeat fields as the previous type set
                        // them.
                        binding.panelTemperature.rdEtTemperatureDuration.visibility = View.GONE
                        binding.rdEtAlertText
                            .setLabelTooltipText(getString(R.string.add_alert_eye_sesnso_text_label_value))
                        binding.mainSwitcher.displayedChild = 16
                    }

                    242 -> {
                        binding.panelLowBattery.rdRbBasedOn
                            .setLabelTooltipText(getString(R.string.eye_sensor_based_on_label))
                        binding.panelLowBattery.rdEtThreshold
                            .setLabelTooltipText(getString(R.string.add_alert_eye_sensor_value_label_value))
                        binding.rdEtAlertText
                            .setLabelTooltipText(getString(R.string.add_alert_eye_sesnso_text_label_value))
                        // Eye sensor type 242 reuses the low battery panel (child 7) with eye
                        // sensor tooltips on the same controls.
                        binding.mainSwitcher.displayedChild = 7
                    }

                    243 -> {
                        binding.rdEtAlertText
                            .setLabelTooltipText(getString(R.string.add_alert_eye_sesnso_text_label_value))
                        // Eye sensor type 243 reuses the panel for type 22 (child 11).
                        binding.mainSwitcher.displayedChild = 11
                    }
                }

                // The eye sensor selection is forced back to SensorIndex.ONE every time one of
                // these types is configured, which replaces any earlier choice. When getLimitIndex
                // returns 0 the single-select dialog holds the value, otherwise the multi-select
                // one does. Whichever dialog is used must already be initialised, or the lateinit
                // access throws.
                eyeSensorsIds = SensorIndex.ONE.value.toString()
                if (getLimitIndex(alertType2) == 0) {
                    singleSelEyeSensorDialog.setSelectedIds(eyeSensorsIds)
                    binding.rdTvEyeSensor.setValueText(singleSelEyeSensorDialog.getSelectedNames())
                } else {
                    multiSelectEyeSensorDialog.setSelectedIds(eyeSensorsIds)
                    binding.rdTvEyeSensor.setValueText(multiSelectEyeSensorDialog.getSelectedNames())
                }
            }

            255 -> {
                binding.mainSwitcher.displayedChild = 0
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_job_text_label_value))
            }

            253 -> {
                binding.panelStatus.rdRbStatus
                    .setLabelTooltipText(getString(R.string.add_alert_immobillize_value_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_immobillize_text_label_value))
                // This label change is undone at the start of the next setup call.
                binding.panelStatus.rdRbStatus.setLabelText(getString(R.string.immobilize_status))
                binding.mainSwitcher.displayedChild = 3
            }

            254 -> {
                binding.mainSwitcher.displayedChild = 1
                // This label change is undone at the start of the next setup call.
                binding.panelDuration.rdEtDuration.setLabelText(getString(R.string.speed_greater_then))
                binding.panelDuration.rdEtDuration
                    .setLabelTooltipText(getString(R.string.add_alert_immobillize_movement_label_value))
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_immobillize_movement_text_label_value))
            }

            261 -> {
                binding.rdEtAlertText
                    .setLabelTooltipText(getString(R.string.add_alert_fuel_impurity_text_label_value))
                binding.panelPower.rdRbScheduleType
                    .setLabelTooltipText(getString(R.string.add_alert_schedule_type_label_value))
                val speedPanel = binding.panelOverSpeed
                // Type 261 keeps only the schedule type and alert text from this panel. The speed
                // value and its seconds field are hidden.
                speedPanel.rdEtValueOverSpeedMinutes.visibility = View.GONE
                speedPanel.rdEtValueOverSpeed.visibility = View.GONE
                binding.mainSwitcher.displayedChild = 18
            }

            262 -> {
                binding.mainSwitcher.displayedChild = 41
            }

            else -> {
                // Unlisted types get an empty tooltip, so the hint from the previously selected
                // type does not stay on the alert-text field.
                binding.rdEtAlertText.setLabelTooltipText("")
                binding.mainSwitcher.displayedChild = 0
            }
        }

        // Only types 7, 12, 117 and 152 show the duration input. The type is passed as a string,
        // so type 152 passes "152".
        val type = alertType2
        if (type != 7 && type != 12 && type != 117 && type != 152) {
            updateDurationVisibility(false)
        } else {
            updateDurationVisibility(true, type.toString())
        }
        // Fields are reset only when a type was already configured and the type has changed.
        // Because alertType starts at 0, the first setup keeps whatever the fields already hold.
        // Picking the same type again keeps the user's input too.
        if (alertType != 0 && alertType != alertType2)
            resetFormFields()
        // This must stay after the switch and the reset check. Both compare the previous type in
        // alertType against the requested alertType2, and updating alertType earlier would make
        // every loadPois/loadGeofences guard and the reset see "unchanged".
        alertType = alertType2

        // A reset or a fresh form can leave the alert text empty. In that case it is filled from
        // searchText, which starts as an empty string.
        if (binding.rdEtAlertText.valueText.isNullOrEmpty()) binding.rdEtAlertText.setValueText(searchText)
        // This runs last, after the panel, the fields and alertType are all settled for the new
        // type.
        updateAlertBasedOn(hasChanges, bean)
    }
}

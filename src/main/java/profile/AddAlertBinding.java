/*
 * View binding of add_alert.xml for AddAlertActivity, hand-written as the build generates none. The
 * screen reads some views under more than one name, so one view may have several fields, and each
 * group of names a panel is read under is a small class of its own.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;
import com.vicmikhailau.maskededittext.MaskedEditText;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.trakzee.widget.PasswordTextInputEditText;

/**
 * Every view of the form is looked up once in the constructor and held in final fields, both
 * directly and inside the nested classes. Several fields, and several nested classes, resolve the
 * same id and so hold the same view object. Setting text, a check state or visibility through any
 * one of them shows through every other name for that view. Renaming or moving an id in add_alert
 * therefore affects every field and class that reads it, and all of them must change together.
 */
public final class AddAlertBinding implements ViewBinding {
  /**
   * The inflated add_alert root, returned by getRoot and the view every lookup below starts from.
   */
  @NonNull
  private final LinearLayout rootView;

  public final Toolbar toolbar;
  public final NestedScrollView scrollView;
  public final ViewFlipper mainSwitcher;
  /**
   * Three names for one view: the chained assignment in the constructor stores the single result
   * of find in all three. They are the same ReportDetailTextView, not three views.
   */
  public final ReportDetailTextView rdTvCompany, rdCompany, tvCompany;
  public final ReportDetailTextView rdTvBranch, rdBranch, tvBranch;
  /**
   * Four names for the a_alert_type view. tvEventType and rdAlertCategory are not separate views
   * and cannot be shown or filled apart from the alert type.
   */
  public final ReportDetailTextView rdTvAlertType, rdAlertCategory, tvAlertType, tvEventType;
  public final ReportDetailTextView rdTvEyeSensor, rdtvEyeSensor, rdEyeSensor;
  /**
   * Three radio-button names over a_based_on; a choice made through rdObjectType is the one read
   * back through rdAlertBasedOn or rdRgAlertType.
   */
  public final ReportDetailRadioButton rdAlertBasedOn, rdRgAlertType, rdObjectType;
  public final ReportDetailTextView rdtObjectGroup, rdtvGroup, rdGroupType;
  public final ReportDetailTextView rdtObjectType, rdtvObjectType;
  public final ReportDetailTextView rdTvObject, tvVehicle;
  /**
   * rdOpelAlertBasedOn, rdJobStatus and rgAlertGenerationOn all hold a_job_status. LayoutAlert237
   * and PanelCategory237 read p37_generation instead, a different view, so a shared word in two
   * names does not mean a shared view.
   */
  public final ReportDetailRadioButton rdOpelAlertBasedOn, rdJobStatus, rgAlertGenerationOn;
  public final ReportDetailRadioButton rdNoOfAlert;
  public final ReportDetailRadioButton rdNoOfAlertCondition;
  /**
   * Four names over a_no_of_alert_duration; a value entered under any of them is the value read
   * under the others.
   */
  public final ReportDetailEditText rdNoOfAlertDuration, rdEtDigitalDuration, rdDurationValue, etDurationValue;
  public final ReportDetailTextView rdTvValidDays, rdValidDays, tvValidDays;
  /**
   * The ReportDetailTextView wrapper at a_date_range. LayoutDate.tvDate is the TextView that
   * getValueTextView returns for this same wrapper, a different object over one control.
   */
  public final ReportDetailTextView tvDateRange;
  public final ReportDetailTextView rdTvStartTime, rdStartTime, tvStartTime;
  public final ReportDetailTextView rdTvEndTime, rdEndTime, tvEndTime;
  public final ReportDetailEditText rdEtAlertName, rdAlertName, etAlertName;
  /**
   * Six names for the single a_alert_text field, conditionSummary and tvAlertMessage among them;
   * anything written into one of them replaces what the others show.
   */
  public final ReportDetailEditText rdEtAlertText, rdAlertText, etAlertText, alertTextView, tvAlertMessage, conditionSummary;
  /**
   * Four checkbox-group names over a_actions, cgNotifyVia among them.
   */
  public final ReportDetailCheckBox rdCbAction, rdActions, cbActions, cgNotifyVia;
  /**
   * layoutSms and layoutEmail are the recipient ReportDetailTextViews themselves, not separate
   * containers, so hiding layoutSms hides the view that rdSmsTo and smsRecipients also name.
   */
  public final ReportDetailTextView rdTvSms, rdSmsTo, smsRecipients, layoutSms;
  public final ReportDetailTextView rdTvEmail, rdEmailTo, emailRecipients, layoutEmail;
  /**
   * The only plain TextView among the top-level fields. The channelOptions below it is the a_user
   * view.
   */
  public final TextView channelOptionsHeader;
  /**
   * Four names over a_user, so channelOptions is the user selector and not a control of its own.
   */
  public final ReportDetailTextView rdTvUser, tvUsers, layoutUser, channelOptions;
  public final ReportDetailEditText rdDuration, rdEtMessageQueueDuration;
  public final ReportDetailTextView rdTvNotificationSound, rdSound;
  /**
   * The EditText that getValueEditText returns for the a_alert_name wrapper, a different object
   * from the wrapper held in etAlertName and its aliases.
   */
  public final EditText editText;
  /**
   * Each field from here on holds one of the nested classes below, built once in the constructor.
   * Each class looks up its views again under the same root, so every panel field is ready as soon
   * as the binding exists, whether or not that panel is on screen.
   */
  public final LayoutAlert1 layoutAlert1;
  public final LayoutAlert102 layoutAlert102;
  public final LayoutAlert11 layoutAlert11;
  public final LayoutAlert117 layoutAlert117;
  public final LayoutAlert12 layoutAlert12;
  public final LayoutAlert138 layoutAlert138;
  public final LayoutAlert146 layoutAlert146;
  public final LayoutAlert152 layoutAlert152;
  public final LayoutAlert158 layoutAlert158;
  public final LayoutAlert16 layoutAlert16;
  public final LayoutAlert178 layoutAlert178;
  public final LayoutAlert188 layoutAlert188;
  public final LayoutAlert2 layoutAlert2;
  public final LayoutAlert203 layoutAlert203;
  public final LayoutAlert227 layoutAlert227;
  public final LayoutAlert228 layoutAlert228;
  public final LayoutAlert229 layoutAlert229;
  public final LayoutAlert232 layoutAlert232;
  public final LayoutAlert237 layoutAlert237;
  public final LayoutAlert240 layoutAlert240;
  public final LayoutAlert26 layoutAlert26;
  public final LayoutAlert262 layoutAlert262;
  public final LayoutAlert29 layoutAlert29;
  public final LayoutAlert3 layoutAlert3;
  public final LayoutAlert30 layoutAlert30;
  public final LayoutAlert35 layoutAlert35;
  public final LayoutAlert36 layoutAlert36;
  public final LayoutAlert5 layoutAlert5;
  public final LayoutAlert53 layoutAlert53;
  public final LayoutAlert6 layoutAlert6;
  public final LayoutAlert62 layoutAlert62;
  public final LayoutAlert7 layoutAlert7;
  public final LayoutAlert72 layoutAlert72;
  public final LayoutAlert8 layoutAlert8;
  public final LayoutAlert82 layoutAlert82;
  public final LayoutAlert9 layoutAlert9;
  public final LayoutAlert97 layoutAlert97;
  public final LayoutAltPoiType layoutAltPoiType;
  public final LayoutPoiType layoutPoiType;
  public final LayoutDate layoutDate;
  public final LayoutIdle layoutIdle;
  public final LayoutLimit layoutLimit;
  public final LayoutLowExternalBattery layoutLowExternalBattery;
  public final LayoutOptional layoutOptional;
  public final LayoutPercentage layoutPercentage;
  public final LayoutRpm layoutRpm;
  public final LayoutSchedule layoutSchedule;
  /**
   * These four follow the same pattern under other class names; MinuteLimitPanel, for one, reads
   * p11_min just as PanelCategory22 and PanelIdle do.
   */
  public final MinuteLimitPanel minuteLimitPanel;
  public final GSensorPanel gSensorPanel;
  public final PercentagePanel percentagePanel;
  public final ScheduleLayout scheduleLayout;
  /**
   * Many Panel classes repeat ids already read by a LayoutAlert class. For example, panelCategory1
   * and layoutAlert1 reach the very same three views.
   */
  public final PanelAirCondition panelAirCondition;
  public final PanelAnalogSensor panelAnalogSensor;
  public final PanelBatteryThreshold panelBatteryThreshold;
  public final PanelBatteryVoltage panelBatteryVoltage;
  public final PanelCategory102 panelCategory102;
  public final PanelCategory117 panelCategory117;
  public final PanelCategory11 panelCategory11;
  public final PanelCategory12 panelCategory12;
  public final PanelCategory138 panelCategory138;
  public final PanelCategory152 panelCategory152;
  public final PanelCategory158 panelCategory158;
  public final PanelCategory16 panelCategory16;
  public final PanelCategory178 panelCategory178;
  public final PanelCategory188 panelCategory188;
  public final PanelCategory18 panelCategory18;
  public final PanelCategory1 panelCategory1;
  public final PanelCategory203 panelCategory203;
  public final PanelCategory227 panelCategory227;
  public final PanelCategory228 panelCategory228;
  public final PanelCategory229 panelCategory229;
  public final PanelCategory22 panelCategory22;
  public final PanelCategory230 panelCategory230;
  public final PanelCategory232 panelCategory232;
  public final PanelCategory237 panelCategory237;
  public final PanelCategory240 panelCategory240;
  public final PanelCategory26 panelCategory26;
  public final PanelCategory29 panelCategory29;
  public final PanelCategory30 panelCategory30;
  public final PanelCategory35 panelCategory35;
  public final PanelCategory36 panelCategory36;
  public final PanelCategory3 panelCategory3;
  public final PanelCategory53 panelCategory53;
  public final PanelCategory62 panelCategory62;
  public final PanelCategory72 panelCategory72;
  public final PanelCategory7 panelCategory7;
  public final PanelCategory97 panelCategory97;
  public final PanelCategory9 panelCategory9;
  public final PanelCharger panelCharger;
  public final PanelDeportFromPoi panelDeportFromPoi;
  public final PanelDeviation panelDeviation;
  public final PanelDistance panelDistance;
  public final PanelDoor panelDoor;
  public final PanelDuration panelDuration;
  public final PanelDurationLimit panelDurationLimit;
  public final PanelEngine panelEngine;
  public final PanelEventDuration panelEventDuration;
  public final PanelExternalBattery panelExternalBattery;
  public final PanelExternalLowBattery panelExternalLowBattery;
  public final PanelEyeSensor panelEyeSensor;
  public final PanelFenceOverStay panelFenceOverStay;
  public final PanelFreeWheeling panelFreeWheeling;
  public final PanelFuel panelFuel;
  public final PanelGSensor panelGSensor;
  public final PanelGeofence panelGeofence;
  public final PanelGeofenceDuration panelGeofenceDuration;
  public final PanelGeofenceSpeed panelGeofenceSpeed;
  public final PanelGeofenceTrip panelGeofenceTrip;
  public final PanelHalt panelHalt;
  public final PanelHarshBraking panelHarshBraking;
  public final PanelHumidity panelHumidity;
  public final PanelIdle panelIdle;
  public final PanelIdleDuration panelIdleDuration;
  public final PanelIncorrectIgnition panelIncorrectIgnition;
  public final PanelLimit panelLimit;
  public final PanelLocation panelLocation;
  public final PanelLowBattery panelLowBattery;
  public final PanelLowerLimit panelLowerLimit;
  public final PanelMaximumValue panelMaximumValue;
  public final PanelMinLimit panelMinLimit;
  public final PanelMinimumValue panelMinimumValue;
  public final PanelMinutes panelMinutes;
  public final PanelMovement panelMovement;
  public final PanelNightDriving panelNightDriving;
  public final PanelNonStopDrive panelNonStopDrive;
  public final PanelOverSpeed panelOverSpeed;
  public final PanelOverStay panelOverStay;
  public final PanelOverstay panelOverstay;
  public final PanelOverstayTime panelOverstayTime;
  public final PanelPercentage panelPercentage;
  public final PanelPoi panelPoi;
  public final PanelPoiOverStay panelPoiOverStay;
  public final PanelPoiValue panelPoiValue;
  public final PanelPower panelPower;
  public final PanelRFID panelRFID;
  public final PanelRange panelRange;
  public final PanelRouteDeviation panelRouteDeviation;
  public final PanelRpm panelRpm;
  public final PanelSchedule panelSchedule;
  public final PanelSeatBelt panelSeatBelt;
  public final PanelSecurity panelSecurity;
  public final PanelSensorRange panelSensorRange;
  public final PanelSensorValue panelSensorValue;
  public final PanelService panelService;
  public final PanelShiftHours panelShiftHours;
  public final PanelShipEngine panelShipEngine;
  public final PanelSpeed panelSpeed;
  public final PanelStatus panelStatus;
  public final PanelStoppage panelStoppage;
  public final PanelTankLid panelTankLid;
  public final PanelTemperature panelTemperature;
  public final PanelThreshold panelThreshold;
  public final PanelTimeLimit panelTimeLimit;
  public final PanelTimeRange panelTimeRange;
  public final PanelTimeThreshold panelTimeThreshold;
  public final PanelTire panelTire;
  public final PanelTolerance panelTolerance;
  public final PanelTpms panelTpms;
  public final PanelTravelDistance panelTravelDistance;
  public final PanelUnauthorisedHalt panelUnauthorisedHalt;
  public final PanelUnderweightAndOverweight panelUnderweightAndOverweight;
  public final PanelUpperLimit panelUpperLimit;
  public final PanelValueLimit panelValueLimit;
  public final PanelVoltage panelVoltage;
  public final PanelWorkingHours panelWorkingHours;
  public final PanelZoneOverSpeed panelZoneOverSpeed;
  public final PanelZoneOverSpeeding panelZoneOverSpeeding;
  public final PanelZoneOvertime panelZoneOvertime;

  /**
   * Construction runs every find in order, top-level fields first and then each nested class. The
   * first id not present under root stops it with a NullPointerException naming that id. A view of
   * another class stops it with a ClassCastException at the assignment. So add_alert has to
   * contain every id used below, including those of panels that are hidden at the time.
   */
  private AddAlertBinding(@NonNull LinearLayout root) {
    rootView = root;
    toolbar = find(root, R.id.toolbar);
    scrollView = find(root, R.id.scrollView);
    mainSwitcher = find(root, R.id.mainSwitcher);
    // Java evaluates a chained assignment right to left. find runs once, and its result is cast to
    // ReportDetailTextView and stored in tvCompany, then rdCompany, then rdTvCompany.
    rdTvCompany = rdCompany = tvCompany = find(root, R.id.a_company);
    rdTvBranch = rdBranch = tvBranch = find(root, R.id.a_branch);
    rdTvAlertType = rdAlertCategory = tvAlertType = tvEventType = find(root, R.id.a_alert_type);
    rdTvEyeSensor = rdtvEyeSensor = rdEyeSensor = find(root, R.id.a_eye_sensor);
    rdAlertBasedOn = rdRgAlertType = rdObjectType = find(root, R.id.a_based_on);
    rdtObjectGroup = rdtvGroup = rdGroupType = find(root, R.id.a_group);
    rdtObjectType = rdtvObjectType = find(root, R.id.a_object_type);
    rdTvObject = tvVehicle = find(root, R.id.a_object);
    rdOpelAlertBasedOn = rdJobStatus = rgAlertGenerationOn = find(root, R.id.a_job_status);
    rdNoOfAlert = find(root, R.id.a_no_of_alert);
    rdNoOfAlertCondition = find(root, R.id.a_no_of_alert_condition);
    rdNoOfAlertDuration = rdEtDigitalDuration = rdDurationValue = etDurationValue = find(root, R.id.a_no_of_alert_duration);
    rdTvValidDays = rdValidDays = tvValidDays = find(root, R.id.a_valid_days);
    tvDateRange = find(root, R.id.a_date_range);
    rdTvStartTime = rdStartTime = tvStartTime = find(root, R.id.a_start_time);
    rdTvEndTime = rdEndTime = tvEndTime = find(root, R.id.a_end_time);
    rdEtAlertName = rdAlertName = etAlertName = find(root, R.id.a_alert_name);
    rdEtAlertText = rdAlertText = etAlertText = alertTextView = tvAlertMessage = conditionSummary = find(root, R.id.a_alert_text);
    rdCbAction = rdActions = cbActions = cgNotifyVia = find(root, R.id.a_actions);
    rdTvSms = rdSmsTo = smsRecipients = layoutSms = find(root, R.id.a_sms);
    rdTvEmail = rdEmailTo = emailRecipients = layoutEmail = find(root, R.id.a_email);
    channelOptionsHeader = find(root, R.id.a_channel_header);
    rdTvUser = tvUsers = layoutUser = channelOptions = find(root, R.id.a_user);
    rdDuration = rdEtMessageQueueDuration = find(root, R.id.a_queue_duration);
    rdTvNotificationSound = rdSound = find(root, R.id.a_sound);
    // The explicit type argument lets getValueEditText be called on the result. Without it, T
    // would be inferred as View and the call would not compile.
    editText = AddAlertBinding.<ReportDetailEditText>find(root, R.id.a_alert_name).getValueEditText();
    // The nested constructors call find again for ids that may already have been read.
    // findChildViewById returns the same view for the same id each time, so repeated lookups yield
    // the shared objects, not new ones.
    layoutAlert1 = new LayoutAlert1(root);
    layoutAlert102 = new LayoutAlert102(root);
    layoutAlert11 = new LayoutAlert11(root);
    layoutAlert117 = new LayoutAlert117(root);
    layoutAlert12 = new LayoutAlert12(root);
    layoutAlert138 = new LayoutAlert138(root);
    layoutAlert146 = new LayoutAlert146(root);
    layoutAlert152 = new LayoutAlert152(root);
    layoutAlert158 = new LayoutAlert158(root);
    layoutAlert16 = new LayoutAlert16(root);
    layoutAlert178 = new LayoutAlert178(root);
    layoutAlert188 = new LayoutAlert188(root);
    layoutAlert2 = new LayoutAlert2(root);
    layoutAlert203 = new LayoutAlert203(root);
    layoutAlert227 = new LayoutAlert227(root);
    layoutAlert228 = new LayoutAlert228(root);
    layoutAlert229 = new LayoutAlert229(root);
    layoutAlert232 = new LayoutAlert232(root);
    layoutAlert237 = new LayoutAlert237(root);
    layoutAlert240 = new LayoutAlert240(root);
    layoutAlert26 = new LayoutAlert26(root);
    layoutAlert262 = new LayoutAlert262(root);
    layoutAlert29 = new LayoutAlert29(root);
    layoutAlert3 = new LayoutAlert3(root);
    layoutAlert30 = new LayoutAlert30(root);
    layoutAlert35 = new LayoutAlert35(root);
    layoutAlert36 = new LayoutAlert36(root);
    layoutAlert5 = new LayoutAlert5(root);
    layoutAlert53 = new LayoutAlert53(root);
    layoutAlert6 = new LayoutAlert6(root);
    layoutAlert62 = new LayoutAlert62(root);
    layoutAlert7 = new LayoutAlert7(root);
    layoutAlert72 = new LayoutAlert72(root);
    layoutAlert8 = new LayoutAlert8(root);
    layoutAlert82 = new LayoutAlert82(root);
    layoutAlert9 = new LayoutAlert9(root);
    layoutAlert97 = new LayoutAlert97(root);
    layoutAltPoiType = new LayoutAltPoiType(root);
    layoutPoiType = new LayoutPoiType(root);
    layoutDate = new LayoutDate(root);
    layoutIdle = new LayoutIdle(root);
    layoutLimit = new LayoutLimit(root);
    layoutLowExternalBattery = new LayoutLowExternalBattery(root);
    layoutOptional = new LayoutOptional(root);
    layoutPercentage = new LayoutPercentage(root);
    layoutRpm = new LayoutRpm(root);
    layoutSchedule = new LayoutSchedule(root);
    minuteLimitPanel = new MinuteLimitPanel(root);
    gSensorPanel = new GSensorPanel(root);
    percentagePanel = new PercentagePanel(root);
    scheduleLayout = new ScheduleLayout(root);
    panelAirCondition = new PanelAirCondition(root);
    panelAnalogSensor = new PanelAnalogSensor(root);
    panelBatteryThreshold = new PanelBatteryThreshold(root);
    panelBatteryVoltage = new PanelBatteryVoltage(root);
    panelCategory102 = new PanelCategory102(root);
    panelCategory117 = new PanelCategory117(root);
    panelCategory11 = new PanelCategory11(root);
    panelCategory12 = new PanelCategory12(root);
    panelCategory138 = new PanelCategory138(root);
    panelCategory152 = new PanelCategory152(root);
    panelCategory158 = new PanelCategory158(root);
    panelCategory16 = new PanelCategory16(root);
    panelCategory178 = new PanelCategory178(root);
    panelCategory188 = new PanelCategory188(root);
    panelCategory18 = new PanelCategory18(root);
    panelCategory1 = new PanelCategory1(root);
    panelCategory203 = new PanelCategory203(root);
    panelCategory227 = new PanelCategory227(root);
    panelCategory228 = new PanelCategory228(root);
    panelCategory229 = new PanelCategory229(root);
    panelCategory22 = new PanelCategory22(root);
    panelCategory230 = new PanelCategory230(root);
    panelCategory232 = new PanelCategory232(root);
    panelCategory237 = new PanelCategory237(root);
    panelCategory240 = new PanelCategory240(root);
    panelCategory26 = new PanelCategory26(root);
    panelCategory29 = new PanelCategory29(root);
    panelCategory30 = new PanelCategory30(root);
    panelCategory35 = new PanelCategory35(root);
    panelCategory36 = new PanelCategory36(root);
    panelCategory3 = new PanelCategory3(root);
    panelCategory53 = new PanelCategory53(root);
    panelCategory62 = new PanelCategory62(root);
    panelCategory72 = new PanelCategory72(root);
    panelCategory7 = new PanelCategory7(root);
    panelCategory97 = new PanelCategory97(root);
    panelCategory9 = new PanelCategory9(root);
    panelCharger = new PanelCharger(root);
    panelDeportFromPoi = new PanelDeportFromPoi(root);
    panelDeviation = new PanelDeviation(root);
    panelDistance = new PanelDistance(root);
    panelDoor = new PanelDoor(root);
    panelDuration = new PanelDuration(root);
    panelDurationLimit = new PanelDurationLimit(root);
    panelEngine = new PanelEngine(root);
    panelEventDuration = new PanelEventDuration(root);
    panelExternalBattery = new PanelExternalBattery(root);
    panelExternalLowBattery = new PanelExternalLowBattery(root);
    panelEyeSensor = new PanelEyeSensor(root);
    panelFenceOverStay = new PanelFenceOverStay(root);
    panelFreeWheeling = new PanelFreeWheeling(root);
    panelFuel = new PanelFuel(root);
    panelGSensor = new PanelGSensor(root);
    panelGeofence = new PanelGeofence(root);
    panelGeofenceDuration = new PanelGeofenceDuration(root);
    panelGeofenceSpeed = new PanelGeofenceSpeed(root);
    panelGeofenceTrip = new PanelGeofenceTrip(root);
    panelHalt = new PanelHalt(root);
    panelHarshBraking = new PanelHarshBraking(root);
    panelHumidity = new PanelHumidity(root);
    panelIdle = new PanelIdle(root);
    panelIdleDuration = new PanelIdleDuration(root);
    panelIncorrectIgnition = new PanelIncorrectIgnition(root);
    panelLimit = new PanelLimit(root);
    panelLocation = new PanelLocation(root);
    panelLowBattery = new PanelLowBattery(root);
    panelLowerLimit = new PanelLowerLimit(root);
    panelMaximumValue = new PanelMaximumValue(root);
    panelMinLimit = new PanelMinLimit(root);
    panelMinimumValue = new PanelMinimumValue(root);
    panelMinutes = new PanelMinutes(root);
    panelMovement = new PanelMovement(root);
    panelNightDriving = new PanelNightDriving(root);
    panelNonStopDrive = new PanelNonStopDrive(root);
    panelOverSpeed = new PanelOverSpeed(root);
    panelOverStay = new PanelOverStay(root);
    panelOverstay = new PanelOverstay(root);
    panelOverstayTime = new PanelOverstayTime(root);
    panelPercentage = new PanelPercentage(root);
    panelPoi = new PanelPoi(root);
    panelPoiOverStay = new PanelPoiOverStay(root);
    panelPoiValue = new PanelPoiValue(root);
    panelPower = new PanelPower(root);
    panelRFID = new PanelRFID(root);
    panelRange = new PanelRange(root);
    panelRouteDeviation = new PanelRouteDeviation(root);
    panelRpm = new PanelRpm(root);
    panelSchedule = new PanelSchedule(root);
    panelSeatBelt = new PanelSeatBelt(root);
    panelSecurity = new PanelSecurity(root);
    panelSensorRange = new PanelSensorRange(root);
    panelSensorValue = new PanelSensorValue(root);
    panelService = new PanelService(root);
    panelShiftHours = new PanelShiftHours(root);
    panelShipEngine = new PanelShipEngine(root);
    panelSpeed = new PanelSpeed(root);
    panelStatus = new PanelStatus(root);
    panelStoppage = new PanelStoppage(root);
    panelTankLid = new PanelTankLid(root);
    panelTemperature = new PanelTemperature(root);
    panelThreshold = new PanelThreshold(root);
    panelTimeLimit = new PanelTimeLimit(root);
    panelTimeRange = new PanelTimeRange(root);
    panelTimeThreshold = new PanelTimeThreshold(root);
    panelTire = new PanelTire(root);
    panelTolerance = new PanelTolerance(root);
    panelTpms = new PanelTpms(root);
    panelTravelDistance = new PanelTravelDistance(root);
    panelUnauthorisedHalt = new PanelUnauthorisedHalt(root);
    panelUnderweightAndOverweight = new PanelUnderweightAndOverweight(root);
    panelUpperLimit = new PanelUpperLimit(root);
    panelValueLimit = new PanelValueLimit(root);
    panelVoltage = new PanelVoltage(root);
    panelWorkingHours = new PanelWorkingHours(root);
    panelZoneOverSpeed = new PanelZoneOverSpeed(root);
    panelZoneOverSpeeding = new PanelZoneOverSpeeding(root);
    panelZoneOvertime = new PanelZoneOvertime(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout parameters
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; a given parent only supplies layout parameters. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent because
    // parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.add_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned binding is the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static AddAlertBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout. Any other root class fails here with a ClassCastException
    // before any view is looked up.
    return new AddAlertBinding((LinearLayout) rootView);
  }

  /** The view with this id under root; a missing one fails with its resource name. */
  static <T extends View> T find(View root, int id) {
    // T comes from the call site, either the assignment target or an explicit type argument. The
    // cast it implies is unchecked here and happens in the caller, so a view of another class
    // surfaces as a ClassCastException at that assignment, not in this method.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  /**
   * Reads p18_duration, p18_speed and p18_per_trip. PanelCategory1 and PanelOverSpeed read the
   * same three, PanelLimit reads the first two and PanelValueLimit reads p18_speed, so all of
   * those fields are these views. etMinLimit here is the p18_speed view, which PanelOverSpeed
   * calls rdEtSpeed.
   */
  public static final class LayoutAlert1 {
    public final ReportDetailEditText etLimitValue;
    public final ReportDetailEditText etMinLimit;
    public final ReportDetailRadioButton rgAlertPerTrip;

    LayoutAlert1(View root) {
      etLimitValue = find(root, R.id.p18_duration);
      etMinLimit = find(root, R.id.p18_speed);
      rgAlertPerTrip = find(root, R.id.p18_per_trip);
    }
  }

  /**
   * p24_max and p24_min as PasswordTextInputEditText. PanelCategory102, PanelGeofenceTrip,
   * PanelRange and PanelZoneOvertime read the same pair. etMinLimit here is PanelGeofenceTrip's
   * etDistance, PanelRange's etFirstValue and PanelZoneOvertime's edStartZoneOvertime. Every one
   * of those declarations must stay compatible with the view's class, or construction fails at
   * whichever reads it as another type.
   */
  public static final class LayoutAlert102 {
    public final PasswordTextInputEditText etMaxLimit;
    public final PasswordTextInputEditText etMinLimit;

    LayoutAlert102(View root) {
      etMaxLimit = find(root, R.id.p24_max);
      etMinLimit = find(root, R.id.p24_min);
    }
  }

  /**
   * p10_lid, the same radio view PanelCategory11 and PanelTankLid hold.
   */
  public static final class LayoutAlert11 {
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert11(View root) {
      rgDigitalType = find(root, R.id.p10_lid);
    }
  }

  /**
   * p38_status, shared with PanelCategory117 and PanelRFID.
   */
  public static final class LayoutAlert117 {
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert117(View root) {
      rgDigitalType = find(root, R.id.p38_status);
    }
  }

  /**
   * p40_minutes, also held by PanelCategory12, PanelDurationLimit and PanelIdleDuration.
   */
  public static final class LayoutAlert12 {
    public final ReportDetailEditText etMinLimit2;

    LayoutAlert12(View root) {
      etMinLimit2 = find(root, R.id.p40_minutes);
    }
  }

  /**
   * p25_min, also read by PanelCategory138, PanelPoiOverStay and PanelPoiValue.
   */
  public static final class LayoutAlert138 {
    public final ReportDetailEditText etMinLimit;

    LayoutAlert138(View root) {
      etMinLimit = find(root, R.id.p25_min);
    }
  }

  /**
   * Seven views under the p27 ids, all read by PanelNonStopDrive too. LayoutLimit reads three of
   * them: its cbLimitOptions is rgConsiderBreak here, viewLimitUnit is rgLimitType2 and
   * viewLimitValue is etMinLimit2.
   */
  public static final class LayoutAlert146 {
    public final ReportDetailEditText etMinLimit;
    public final ReportDetailEditText etMinLimit2;
    public final ReportDetailRadioButton rgAlertPerTrip;
    public final ReportDetailRadioButton rgConsiderBreak;
    public final ReportDetailRadioButton rgDigitalType;
    public final ReportDetailRadioButton rgLimitType;
    public final ReportDetailRadioButton rgLimitType2;

    LayoutAlert146(View root) {
      etMinLimit = find(root, R.id.p27_duration);
      etMinLimit2 = find(root, R.id.p27_break_duration);
      rgAlertPerTrip = find(root, R.id.p27_per_trip);
      rgConsiderBreak = find(root, R.id.p27_break);
      rgDigitalType = find(root, R.id.p27_consider_on);
      rgLimitType = find(root, R.id.p27_duration_cond);
      rgLimitType2 = find(root, R.id.p27_break_cond);
    }
  }

  /**
   * etMinLimit is a MaskedEditText at p28_voltage, while etMinLimit2 is a ReportDetailEditText at
   * p28_duration, so the matching names hide two control types. The p28 ids are also read by
   * PanelBatteryVoltage, PanelCategory152, PanelExternalBattery, PanelExternalLowBattery and
   * PanelVoltage, and LayoutLowExternalBattery reads p28_title.
   */
  public static final class LayoutAlert152 {
    public final MaskedEditText etMinLimit;
    public final ReportDetailEditText etMinLimit2;
    public final ReportDetailRadioButton rgAlertPerTrip;

    LayoutAlert152(View root) {
      etMinLimit = find(root, R.id.p28_voltage);
      etMinLimit2 = find(root, R.id.p28_duration);
      rgAlertPerTrip = find(root, R.id.p28_based_on);
    }
  }

  /**
   * p26_duration and p26_tolerance, shared with PanelCategory158, PanelIncorrectIgnition and
   * PanelTolerance.
   */
  public static final class LayoutAlert158 {
    public final ReportDetailEditText etLimitValue;
    public final ReportDetailEditText etMinLimit;

    LayoutAlert158(View root) {
      etLimitValue = find(root, R.id.p26_duration);
      etMinLimit = find(root, R.id.p26_tolerance);
    }
  }

  /**
   * p19_minutes plus the masked p19_from and p19_to pair; etMinLimit is the from field and
   * etMaxLimit the to field. PanelCategory16, PanelOverStay and PanelWorkingHours read the same
   * three.
   */
  public static final class LayoutAlert16 {
    public final ReportDetailEditText etLimitValue;
    public final MaskedEditText etMaxLimit;
    public final MaskedEditText etMinLimit;

    LayoutAlert16(View root) {
      etLimitValue = find(root, R.id.p19_minutes);
      etMaxLimit = find(root, R.id.p19_to);
      etMinLimit = find(root, R.id.p19_from);
    }
  }

  /**
   * p36_value, shared with PanelCategory178 and PanelCharger.
   */
  public static final class LayoutAlert178 {
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert178(View root) {
      rgDigitalType = find(root, R.id.p36_value);
    }
  }

  /**
   * groupDeviationBasedOn is the checkbox group at p30_based_on, also read by PanelCategory188,
   * PanelDeviation, PanelDistance and PanelRouteDeviation. The two edit texts are shared with the
   * first three of those, and LayoutOptional reads p30_duration too.
   */
  public static final class LayoutAlert188 {
    public final ReportDetailEditText etMinLimit;
    public final ReportDetailEditText etMinLimit2;
    public final ReportDetailCheckBox groupDeviationBasedOn;

    LayoutAlert188(View root) {
      etMinLimit = find(root, R.id.p30_distance);
      etMinLimit2 = find(root, R.id.p30_duration);
      groupDeviationBasedOn = find(root, R.id.p30_based_on);
    }
  }

  /**
   * p2_digital, which PanelPoi holds as rdPoiOption and rdRbDigitalType.
   */
  public static final class LayoutAlert2 {
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert2(View root) {
      rgDigitalType = find(root, R.id.p2_digital);
    }
  }

  /**
   * p29_minutes, also read by PanelCategory203, PanelMinutes and PanelUnauthorisedHalt.
   */
  public static final class LayoutAlert203 {
    public final ReportDetailEditText etLimitValue;

    LayoutAlert203(View root) {
      etLimitValue = find(root, R.id.p29_minutes);
    }
  }

  /**
   * The four p31 views, also read by PanelCategory227, PanelAnalogSensor, PanelFreeWheeling and
   * PanelRpm under names of their own. p31_duration is etLimitValue here, rdEtToValue in
   * PanelAnalogSensor and edRpmLimit in PanelRpm. p31_rpm is etMinLimit here and rdEtDistance in
   * PanelFreeWheeling. The id, not the name, tells which box a field is.
   */
  public static final class LayoutAlert227 {
    public final ReportDetailEditText etLimitValue;
    public final ReportDetailEditText etMinLimit;
    public final ReportDetailEditText etMinLimit2;
    public final ReportDetailRadioButton rgAlertPerTrip;

    LayoutAlert227(View root) {
      etLimitValue = find(root, R.id.p31_duration);
      etMinLimit = find(root, R.id.p31_rpm);
      etMinLimit2 = find(root, R.id.p31_speed);
      rgAlertPerTrip = find(root, R.id.p31_based_on);
    }
  }

  /**
   * p33_time, also read by PanelCategory228, PanelOverstay, PanelOverstayTime and
   * PanelTimeThreshold.
   */
  public static final class LayoutAlert228 {
    public final ReportDetailEditText etMinLimit;

    LayoutAlert228(View root) {
      etMinLimit = find(root, R.id.p33_time);
    }
  }

  /**
   * p34_distance, shared with PanelCategory229 and PanelMovement.
   */
  public static final class LayoutAlert229 {
    public final ReportDetailEditText etMinLimit;

    LayoutAlert229(View root) {
      etMinLimit = find(root, R.id.p34_distance);
    }
  }

  /**
   * p35_threshold, shared with PanelBatteryThreshold, PanelCategory232, PanelPercentage and
   * PanelThreshold.
   */
  public static final class LayoutAlert232 {
    public final ReportDetailEditText etMaxLimit;

    LayoutAlert232(View root) {
      etMaxLimit = find(root, R.id.p35_threshold);
    }
  }

  /**
   * p37_generation, shared with PanelCategory237 and separate from the a_job_status view held by
   * the top-level rgAlertGenerationOn.
   */
  public static final class LayoutAlert237 {
    public final ReportDetailRadioButton rgAlertGenerationOn;

    LayoutAlert237(View root) {
      rgAlertGenerationOn = find(root, R.id.p37_generation);
    }
  }

  /**
   * p39_status, shared with PanelCategory240 and PanelEyeSensor.
   */
  public static final class LayoutAlert240 {
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert240(View root) {
      rgDigitalType = find(root, R.id.p39_status);
    }
  }

  /**
   * p15_duration, p15_type and p15_value, also read by PanelCategory26 and PanelPower;
   * PanelEventDuration reads p15_duration. PanelPower calls the p15_type view rdRbScheduleType
   * where this class says rgAlertPerTrip.
   */
  public static final class LayoutAlert26 {
    public final ReportDetailEditText etLimitValue;
    public final ReportDetailRadioButton rgAlertPerTrip;
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert26(View root) {
      etLimitValue = find(root, R.id.p15_duration);
      rgAlertPerTrip = find(root, R.id.p15_type);
      rgDigitalType = find(root, R.id.p15_value);
    }
  }

  /**
   * The five p41 views, all of which PanelGSensor reads too. GSensorPanel reads p41_value, and
   * PanelSensorValue reads p41_value and p41_duration.
   */
  public static final class LayoutAlert262 {
    public final ReportDetailEditText etLimitValue;
    public final ReportDetailEditText etMinLimit;
    public final ReportDetailRadioButton rgAlertPerTrip;
    public final ReportDetailRadioButton rgGSensor;
    public final ReportDetailRadioButton rgLimitType;

    LayoutAlert262(View root) {
      etLimitValue = find(root, R.id.p41_duration);
      etMinLimit = find(root, R.id.p41_value);
      rgAlertPerTrip = find(root, R.id.p41_per_trip);
      rgGSensor = find(root, R.id.p41_axis);
      rgLimitType = find(root, R.id.p41_cond);
    }
  }

  /**
   * p9_ship, shared with PanelCategory29 and PanelShipEngine.
   */
  public static final class LayoutAlert29 {
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert29(View root) {
      rgDigitalType = find(root, R.id.p9_ship);
    }
  }

  /**
   * p13_value, also read by PanelCategory3, PanelFuel, PanelLowerLimit and PanelMinimumValue.
   */
  public static final class LayoutAlert3 {
    public final ReportDetailEditText etMinLimit;

    LayoutAlert3(View root) {
      etMinLimit = find(root, R.id.p13_value);
    }
  }

  /**
   * p5_engine, shared with PanelCategory30 and PanelEngine.
   */
  public static final class LayoutAlert30 {
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert30(View root) {
      rgDigitalType = find(root, R.id.p5_engine);
    }
  }

  /**
   * p6_limit and p6_per_trip, also read by PanelCategory35, PanelHarshBraking and PanelSeatBelt;
   * PanelSpeed reads p6_limit.
   */
  public static final class LayoutAlert35 {
    public final ReportDetailEditText etLimitValue;
    public final ReportDetailRadioButton rgAlertPerTrip;

    LayoutAlert35(View root) {
      etLimitValue = find(root, R.id.p6_limit);
      rgAlertPerTrip = find(root, R.id.p6_per_trip);
    }
  }

  /**
   * p22_min and p22_inside. PanelCategory36 and PanelFenceOverStay read these plus p22_geofence,
   * and PanelGeofenceDuration and PanelTimeLimit read p22_min.
   */
  public static final class LayoutAlert36 {
    public final ReportDetailEditText etMinLimit;
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert36(View root) {
      etMinLimit = find(root, R.id.p22_min);
      rgDigitalType = find(root, R.id.p22_inside);
    }
  }

  /**
   * Mixes three control types: a ReportDetailEditText at p16_duration, PasswordTextInputEditText
   * at p16_max and p16_min, and a MaskedEditText at p16_repeat. PanelSensorRange reads the same
   * four with the same types, PanelTemperature reads them under several names each, and
   * PanelHumidity and PanelLimit read the max and min pair.
   */
  public static final class LayoutAlert5 {
    public final ReportDetailEditText etLimitValue;
    public final PasswordTextInputEditText etMaxLimit;
    public final PasswordTextInputEditText etMinLimit;
    public final MaskedEditText etMinLimit2;

    LayoutAlert5(View root) {
      etLimitValue = find(root, R.id.p16_duration);
      etMaxLimit = find(root, R.id.p16_max);
      etMinLimit = find(root, R.id.p16_min);
      etMinLimit2 = find(root, R.id.p16_repeat);
    }
  }

  /**
   * p23_seconds, p23_speed and p23_per_trip, shared with PanelCategory53 and PanelZoneOverSpeed.
   * PanelGeofenceSpeed reads the first two and PanelZoneOverSpeeding the last two.
   */
  public static final class LayoutAlert53 {
    public final ReportDetailEditText etLimitValue;
    public final ReportDetailEditText etMinLimit;
    public final ReportDetailRadioButton rgAlertPerTrip;

    LayoutAlert53(View root) {
      etLimitValue = find(root, R.id.p23_seconds);
      etMinLimit = find(root, R.id.p23_speed);
      rgAlertPerTrip = find(root, R.id.p23_per_trip);
    }
  }

  /**
   * p1_min, also held by PanelDuration, PanelHalt, PanelMinLimit and PanelStoppage.
   */
  public static final class LayoutAlert6 {
    public final ReportDetailEditText etMinLimit;

    LayoutAlert6(View root) {
      etMinLimit = find(root, R.id.p1_min);
    }
  }

  /**
   * p14_value and p14_based_on, shared with PanelCategory62 and PanelService; PanelMaximumValue
   * and PanelUpperLimit read p14_value.
   */
  public static final class LayoutAlert62 {
    public final ReportDetailEditText etMinLimit;
    public final ReportDetailRadioButton rgAlertPerTrip;

    LayoutAlert62(View root) {
      etMinLimit = find(root, R.id.p14_value);
      rgAlertPerTrip = find(root, R.id.p14_based_on);
    }
  }

  /**
   * The masked p17_from and p17_to pair, also read by PanelCategory7, PanelNightDriving and
   * PanelTimeRange; etMinLimit is the from field.
   */
  public static final class LayoutAlert7 {
    public final MaskedEditText etMaxLimit;
    public final MaskedEditText etMinLimit;

    LayoutAlert7(View root) {
      etMaxLimit = find(root, R.id.p17_to);
      etMinLimit = find(root, R.id.p17_from);
    }
  }

  /**
   * p8_status, shared with PanelCategory72 and PanelSecurity.
   */
  public static final class LayoutAlert72 {
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert72(View root) {
      rgDigitalType = find(root, R.id.p8_status);
    }
  }

  /**
   * p3_status, shared with PanelAirCondition, PanelCategory18 and PanelStatus.
   */
  public static final class LayoutAlert8 {
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert8(View root) {
      rgDigitalType = find(root, R.id.p3_status);
    }
  }

  /**
   * etMinLimit comes from ed_schedule_time, an id outside the p12 group, and is a
   * PasswordTextInputEditText that LayoutSchedule, PanelDuration and PanelSchedule also hold.
   * etMaxLimit is the masked p12_repeat field.
   */
  public static final class LayoutAlert82 {
    public final MaskedEditText etMaxLimit;
    public final PasswordTextInputEditText etMinLimit;
    public final ReportDetailRadioButton rgAlertPerTrip;

    LayoutAlert82(View root) {
      etMaxLimit = find(root, R.id.p12_repeat);
      etMinLimit = find(root, R.id.ed_schedule_time);
      rgAlertPerTrip = find(root, R.id.p12_type);
    }
  }

  /**
   * p4_door, shared with PanelCategory9 and PanelDoor.
   */
  public static final class LayoutAlert9 {
    public final ReportDetailRadioButton rgDigitalType;

    LayoutAlert9(View root) {
      rgDigitalType = find(root, R.id.p4_door);
    }
  }

  /**
   * p20_limit and the masked p20_from and p20_to pair, also read by PanelCategory97,
   * PanelShiftHours and PanelTravelDistance.
   */
  public static final class LayoutAlert97 {
    public final ReportDetailEditText etLimitValue;
    public final MaskedEditText etMaxLimit;
    public final MaskedEditText etMinLimit;

    LayoutAlert97(View root) {
      etLimitValue = find(root, R.id.p20_limit);
      etMaxLimit = find(root, R.id.p20_to);
      etMinLimit = find(root, R.id.p20_from);
    }
  }

  /**
   * p25_poi_type, which PanelDeportFromPoi holds as rdTvPoiType.
   */
  public static final class LayoutAltPoiType {
    public final ReportDetailTextView rdtvAltPoiType;

    LayoutAltPoiType(View root) {
      rdtvAltPoiType = find(root, R.id.p25_poi_type);
    }
  }

  /**
   * p2_poi_type, which PanelPoi holds as rdTvPoiType.
   */
  public static final class LayoutPoiType {
    public final ReportDetailTextView rdtvPoiType;

    LayoutPoiType(View root) {
      rdtvPoiType = find(root, R.id.p2_poi_type);
    }
  }

  /**
   * Goes through the a_date_range wrapper instead of an id of its own. tvDate is whatever TextView
   * getValueTextView returns, a different object from the top-level tvDateRange.
   */
  public static final class LayoutDate {
    public final TextView tvDate;

    LayoutDate(View root) {
      tvDate = AddAlertBinding.<ReportDetailTextView>find(root, R.id.a_date_range).getValueTextView();
    }
  }

  /**
   * A plain TextView at p11_title, not an edit field.
   */
  public static final class LayoutIdle {
    public final TextView tvIdleValue;

    LayoutIdle(View root) {
      tvIdleValue = find(root, R.id.p11_title);
    }
  }

  /**
   * The break part of the p27 group: the same three views as LayoutAlert146's rgConsiderBreak,
   * rgLimitType2 and etMinLimit2.
   */
  public static final class LayoutLimit {
    public final ReportDetailRadioButton cbLimitOptions;
    public final ReportDetailRadioButton viewLimitUnit;
    public final ReportDetailEditText viewLimitValue;

    LayoutLimit(View root) {
      cbLimitOptions = find(root, R.id.p27_break);
      viewLimitUnit = find(root, R.id.p27_break_cond);
      viewLimitValue = find(root, R.id.p27_break_duration);
    }
  }

  public static final class LayoutLowExternalBattery {
    public final TextView tvTitle;

    LayoutLowExternalBattery(View root) {
      tvTitle = find(root, R.id.p28_title);
    }
  }

  /**
   * A ReportDetailEditText at p30_duration, the same view as LayoutAlert188's etMinLimit2.
   */
  public static final class LayoutOptional {
    public final ReportDetailEditText tvOptionalValue;

    LayoutOptional(View root) {
      tvOptionalValue = find(root, R.id.p30_duration);
    }
  }

  /**
   * p7_value, shared with PercentagePanel, PanelLowBattery and PanelPercentage.
   */
  public static final class LayoutPercentage {
    public final ReportDetailEditText etPercentageValue;

    LayoutPercentage(View root) {
      etPercentageValue = find(root, R.id.p7_value);
    }
  }

  /**
   * Pairs p31_rpm, shared across the p31 classes, with the LinearLayout at p31_rpm_row, which no
   * other class reads.
   */
  public static final class LayoutRpm {
    public final ReportDetailEditText etRpmValue;
    public final LinearLayout layoutRpmValue;

    LayoutRpm(View root) {
      etRpmValue = find(root, R.id.p31_rpm);
      layoutRpmValue = find(root, R.id.p31_rpm_row);
    }
  }

  /**
   * ed_schedule_time alone, the view LayoutAlert82, PanelDuration and PanelSchedule also read.
   */
  public static final class LayoutSchedule {
    public final PasswordTextInputEditText edScheduleTime;

    LayoutSchedule(View root) {
      edScheduleTime = find(root, R.id.ed_schedule_time);
    }
  }

  /**
   * p11_min as a MaskedEditText, the same type and view as in PanelCategory22 and PanelIdle.
   */
  public static final class MinuteLimitPanel {
    public final MaskedEditText etMinuteLimit;

    MinuteLimitPanel(View root) {
      etMinuteLimit = find(root, R.id.p11_min);
    }
  }

  /**
   * p41_value, the same view as LayoutAlert262's etMinLimit and PanelGSensor's three value names.
   */
  public static final class GSensorPanel {
    public final ReportDetailEditText gSensorValue;

    GSensorPanel(View root) {
      gSensorValue = find(root, R.id.p41_value);
    }
  }

  /**
   * p7_value and p7_based_on, the pair PanelLowBattery also reads.
   */
  public static final class PercentagePanel {
    public final ReportDetailEditText percentageValue;
    public final ReportDetailRadioButton rdPercentageType;

    PercentagePanel(View root) {
      percentageValue = find(root, R.id.p7_value);
      rdPercentageType = find(root, R.id.p7_based_on);
    }
  }

  /**
   * Three views of the p12 group that are not inputs: the repeat row LinearLayout and two
   * TextViews. PanelSchedule reads the same row and time label, and PanelLocation reads p12_title
   * as tvScheduleTime.
   */
  public static final class ScheduleLayout {
    public final LinearLayout repeatContainer;
    public final TextView tvScheduleTitle;
    public final TextView tvTimeLabel;

    ScheduleLayout(View root) {
      repeatContainer = find(root, R.id.p12_repeat_row);
      tvScheduleTitle = find(root, R.id.p12_title);
      tvTimeLabel = find(root, R.id.p12_time_label);
    }
  }

  /**
   * p3_status again, so its radio view is the one LayoutAlert8, PanelCategory18 and PanelStatus
   * hold.
   */
  public static final class PanelAirCondition {
    public final ReportDetailRadioButton rdRbAirCondition;

    PanelAirCondition(View root) {
      rdRbAirCondition = find(root, R.id.p3_status);
    }
  }

  /**
   * The p31 views under from, to and extra names: from is p31_speed, to is p31_duration and extra
   * is p31_rpm, all shared with LayoutAlert227 and PanelRpm.
   */
  public static final class PanelAnalogSensor {
    public final ReportDetailEditText rdEtExtraValue;
    public final ReportDetailEditText rdEtFromValue;
    public final ReportDetailEditText rdEtToValue;
    public final ReportDetailRadioButton rgSensorType;

    PanelAnalogSensor(View root) {
      rdEtExtraValue = find(root, R.id.p31_rpm);
      rdEtFromValue = find(root, R.id.p31_speed);
      rdEtToValue = find(root, R.id.p31_duration);
      rgSensorType = find(root, R.id.p31_based_on);
    }
  }

  public static final class PanelBatteryThreshold {
    public final ReportDetailEditText rdEtThreshold;

    PanelBatteryThreshold(View root) {
      rdEtThreshold = find(root, R.id.p35_threshold);
    }
  }

  /**
   * The same three p28 views, with the same types, as LayoutAlert152 and PanelCategory152.
   */
  public static final class PanelBatteryVoltage {
    public final MaskedEditText etVoltageLimit;
    public final ReportDetailEditText rdEtVoltageValue;
    public final ReportDetailRadioButton rgVoltageType;

    PanelBatteryVoltage(View root) {
      etVoltageLimit = find(root, R.id.p28_voltage);
      rdEtVoltageValue = find(root, R.id.p28_duration);
      rgVoltageType = find(root, R.id.p28_based_on);
    }
  }

  /**
   * Adds p24_from and p24_to as ReportDetailTextViews to the max and min pair. PanelGeofenceTrip
   * reads all four, calling the from and to views rdTvFromGeofence and rdTvToGeofence.
   */
  public static final class PanelCategory102 {
    public final PasswordTextInputEditText etMaxLimit;
    public final PasswordTextInputEditText etMinLimit;
    public final ReportDetailTextView rdGeofence;
    public final ReportDetailTextView rdLandmark;

    PanelCategory102(View root) {
      etMaxLimit = find(root, R.id.p24_max);
      etMinLimit = find(root, R.id.p24_min);
      rdGeofence = find(root, R.id.p24_from);
      rdLandmark = find(root, R.id.p24_to);
    }
  }

  public static final class PanelCategory117 {
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory117(View root) {
      rdRbDigitalType = find(root, R.id.p38_status);
    }
  }

  public static final class PanelCategory11 {
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory11(View root) {
      rdRbDigitalType = find(root, R.id.p10_lid);
    }
  }

  public static final class PanelCategory12 {
    public final ReportDetailEditText rdEtMinLimit2;

    PanelCategory12(View root) {
      rdEtMinLimit2 = find(root, R.id.p40_minutes);
    }
  }

  public static final class PanelCategory138 {
    public final ReportDetailEditText rdEtMinLimit;
    public final ReportDetailTextView rdPoi;

    PanelCategory138(View root) {
      rdEtMinLimit = find(root, R.id.p25_min);
      rdPoi = find(root, R.id.p25_poi);
    }
  }

  public static final class PanelCategory152 {
    public final MaskedEditText etMinLimit;
    public final ReportDetailEditText rdEtMinLimit2;
    public final ReportDetailRadioButton rdRbAlertPerTrip;

    PanelCategory152(View root) {
      etMinLimit = find(root, R.id.p28_voltage);
      rdEtMinLimit2 = find(root, R.id.p28_duration);
      rdRbAlertPerTrip = find(root, R.id.p28_based_on);
    }
  }

  public static final class PanelCategory158 {
    public final ReportDetailEditText rdEtLimitValue;
    public final ReportDetailEditText rdEtMinLimit;

    PanelCategory158(View root) {
      rdEtLimitValue = find(root, R.id.p26_duration);
      rdEtMinLimit = find(root, R.id.p26_tolerance);
    }
  }

  public static final class PanelCategory16 {
    public final MaskedEditText etMaxLimit;
    public final MaskedEditText etMinLimit;
    public final ReportDetailEditText rdEtLimitValue;

    PanelCategory16(View root) {
      etMaxLimit = find(root, R.id.p19_to);
      etMinLimit = find(root, R.id.p19_from);
      rdEtLimitValue = find(root, R.id.p19_minutes);
    }
  }

  public static final class PanelCategory178 {
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory178(View root) {
      rdRbDigitalType = find(root, R.id.p36_value);
    }
  }

  /**
   * rdCbMinLimit2 is the checkbox group at p30_based_on, while rdEtMinLimit2 is the p30_duration
   * edit field; only the type prefix tells them apart.
   */
  public static final class PanelCategory188 {
    public final ReportDetailCheckBox rdCbMinLimit2;
    public final ReportDetailEditText rdEtMinLimit;
    public final ReportDetailEditText rdEtMinLimit2;

    PanelCategory188(View root) {
      rdCbMinLimit2 = find(root, R.id.p30_based_on);
      rdEtMinLimit = find(root, R.id.p30_distance);
      rdEtMinLimit2 = find(root, R.id.p30_duration);
    }
  }

  /**
   * Reads p3_status, sharing its view with LayoutAlert8, PanelAirCondition and PanelStatus.
   */
  public static final class PanelCategory18 {
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory18(View root) {
      rdRbDigitalType = find(root, R.id.p3_status);
    }
  }

  public static final class PanelCategory1 {
    public final ReportDetailEditText rdEtLimitValue;
    public final ReportDetailEditText rdEtMinLimit;
    public final ReportDetailRadioButton rdRbAlertPerTrip;

    PanelCategory1(View root) {
      rdEtLimitValue = find(root, R.id.p18_duration);
      rdEtMinLimit = find(root, R.id.p18_speed);
      rdRbAlertPerTrip = find(root, R.id.p18_per_trip);
    }
  }

  public static final class PanelCategory203 {
    public final ReportDetailEditText rdEtLimitValue;

    PanelCategory203(View root) {
      rdEtLimitValue = find(root, R.id.p29_minutes);
    }
  }

  public static final class PanelCategory227 {
    public final ReportDetailEditText rdEtLimitValue;
    public final ReportDetailEditText rdEtMinLimit;
    public final ReportDetailEditText rdEtMinLimit2;
    public final ReportDetailRadioButton rdRbAlertPerTrip;

    PanelCategory227(View root) {
      rdEtLimitValue = find(root, R.id.p31_duration);
      rdEtMinLimit = find(root, R.id.p31_rpm);
      rdEtMinLimit2 = find(root, R.id.p31_speed);
      rdRbAlertPerTrip = find(root, R.id.p31_based_on);
    }
  }

  public static final class PanelCategory228 {
    public final ReportDetailEditText rdEtMinLimit;

    PanelCategory228(View root) {
      rdEtMinLimit = find(root, R.id.p33_time);
    }
  }

  public static final class PanelCategory229 {
    public final ReportDetailEditText rdEtMinLimit;

    PanelCategory229(View root) {
      rdEtMinLimit = find(root, R.id.p34_distance);
    }
  }

  /**
   * p11_min as a MaskedEditText, the view MinuteLimitPanel and PanelIdle also hold.
   */
  public static final class PanelCategory22 {
    public final MaskedEditText etMinLimit;

    PanelCategory22(View root) {
      etMinLimit = find(root, R.id.p11_min);
    }
  }

  /**
   * p32_value, shared with PanelTire and PanelTpms; no LayoutAlert class reads it.
   */
  public static final class PanelCategory230 {
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory230(View root) {
      rdRbDigitalType = find(root, R.id.p32_value);
    }
  }

  public static final class PanelCategory232 {
    public final ReportDetailEditText rdEtMaxLimit;

    PanelCategory232(View root) {
      rdEtMaxLimit = find(root, R.id.p35_threshold);
    }
  }

  public static final class PanelCategory237 {
    public final ReportDetailRadioButton rdRbAlertGenerationOn;

    PanelCategory237(View root) {
      rdRbAlertGenerationOn = find(root, R.id.p37_generation);
    }
  }

  public static final class PanelCategory240 {
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory240(View root) {
      rdRbDigitalType = find(root, R.id.p39_status);
    }
  }

  public static final class PanelCategory26 {
    public final ReportDetailEditText rdEtLimitValue;
    public final ReportDetailRadioButton rdRbAlertPerTrip;
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory26(View root) {
      rdEtLimitValue = find(root, R.id.p15_duration);
      rdRbAlertPerTrip = find(root, R.id.p15_type);
      rdRbDigitalType = find(root, R.id.p15_value);
    }
  }

  public static final class PanelCategory29 {
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory29(View root) {
      rdRbDigitalType = find(root, R.id.p9_ship);
    }
  }

  public static final class PanelCategory30 {
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory30(View root) {
      rdRbDigitalType = find(root, R.id.p5_engine);
    }
  }

  public static final class PanelCategory35 {
    public final ReportDetailEditText rdEtLimitValue;
    public final ReportDetailRadioButton rdRbAlertPerTrip;

    PanelCategory35(View root) {
      rdEtLimitValue = find(root, R.id.p6_limit);
      rdRbAlertPerTrip = find(root, R.id.p6_per_trip);
    }
  }

  /**
   * Adds p22_geofence to the pair LayoutAlert36 reads.
   */
  public static final class PanelCategory36 {
    public final ReportDetailEditText rdEtMinLimit;
    public final ReportDetailTextView rdGeofence;
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory36(View root) {
      rdEtMinLimit = find(root, R.id.p22_min);
      rdGeofence = find(root, R.id.p22_geofence);
      rdRbDigitalType = find(root, R.id.p22_inside);
    }
  }

  public static final class PanelCategory3 {
    public final ReportDetailEditText rdEtMinLimit;

    PanelCategory3(View root) {
      rdEtMinLimit = find(root, R.id.p13_value);
    }
  }

  /**
   * Adds p23_geofence to LayoutAlert53's three views; PanelZoneOverSpeed reads the same four.
   */
  public static final class PanelCategory53 {
    public final ReportDetailEditText rdEtLimitValue;
    public final ReportDetailEditText rdEtMinLimit;
    public final ReportDetailTextView rdGeofence;
    public final ReportDetailRadioButton rdRbAlertPerTrip;

    PanelCategory53(View root) {
      rdEtLimitValue = find(root, R.id.p23_seconds);
      rdEtMinLimit = find(root, R.id.p23_speed);
      rdGeofence = find(root, R.id.p23_geofence);
      rdRbAlertPerTrip = find(root, R.id.p23_per_trip);
    }
  }

  public static final class PanelCategory62 {
    public final ReportDetailEditText rdEtMinLimit;
    public final ReportDetailRadioButton rdRbAlertPerTrip;

    PanelCategory62(View root) {
      rdEtMinLimit = find(root, R.id.p14_value);
      rdRbAlertPerTrip = find(root, R.id.p14_based_on);
    }
  }

  public static final class PanelCategory72 {
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory72(View root) {
      rdRbDigitalType = find(root, R.id.p8_status);
    }
  }

  public static final class PanelCategory7 {
    public final MaskedEditText etMaxLimit;
    public final MaskedEditText etMinLimit;

    PanelCategory7(View root) {
      etMaxLimit = find(root, R.id.p17_to);
      etMinLimit = find(root, R.id.p17_from);
    }
  }

  public static final class PanelCategory97 {
    public final MaskedEditText etMaxLimit;
    public final MaskedEditText etMinLimit;
    public final ReportDetailEditText rdEtLimitValue;

    PanelCategory97(View root) {
      etMaxLimit = find(root, R.id.p20_to);
      etMinLimit = find(root, R.id.p20_from);
      rdEtLimitValue = find(root, R.id.p20_limit);
    }
  }

  public static final class PanelCategory9 {
    public final ReportDetailRadioButton rdRbDigitalType;

    PanelCategory9(View root) {
      rdRbDigitalType = find(root, R.id.p4_door);
    }
  }

  public static final class PanelCharger {
    public final ReportDetailRadioButton rdRbCharger;

    PanelCharger(View root) {
      rdRbCharger = find(root, R.id.p36_value);
    }
  }

  /**
   * p25_status, p25_poi and p25_poi_type. p25_poi is also PanelCategory138's rdPoi and
   * PanelPoiOverStay's rdTvPoi, and p25_poi_type is LayoutAltPoiType's field.
   */
  public static final class PanelDeportFromPoi {
    public final ReportDetailRadioButton rdRbTripStatus;
    public final ReportDetailTextView rdTvPoi;
    public final ReportDetailTextView rdTvPoiType;

    PanelDeportFromPoi(View root) {
      rdRbTripStatus = find(root, R.id.p25_status);
      rdTvPoi = find(root, R.id.p25_poi);
      rdTvPoiType = find(root, R.id.p25_poi_type);
    }
  }

  public static final class PanelDeviation {
    public final ReportDetailCheckBox rdCbBasedOn;
    public final ReportDetailEditText rdEtDistance;
    public final ReportDetailEditText rdEtDuration;

    PanelDeviation(View root) {
      rdCbBasedOn = find(root, R.id.p30_based_on);
      rdEtDistance = find(root, R.id.p30_distance);
      rdEtDuration = find(root, R.id.p30_duration);
    }
  }

  /**
   * The same three p30 views as PanelDeviation; edDistance and rdEtDistance are one view under two
   * names.
   */
  public static final class PanelDistance {
    public final ReportDetailCheckBox cgDistanceOption;
    public final ReportDetailEditText edDistance, rdEtDistance;
    public final ReportDetailEditText rdEtDuration;

    PanelDistance(View root) {
      cgDistanceOption = find(root, R.id.p30_based_on);
      edDistance = rdEtDistance = find(root, R.id.p30_distance);
      rdEtDuration = find(root, R.id.p30_duration);
    }
  }

  public static final class PanelDoor {
    public final ReportDetailRadioButton rdRbDoor, rdRbValue;

    PanelDoor(View root) {
      rdRbDoor = rdRbValue = find(root, R.id.p4_door);
    }
  }

  /**
   * Spans two id groups. edDuration is p1_min, while the other three come from the p12 group and
   * ed_schedule_time, the same views LayoutAlert82 holds.
   */
  public static final class PanelDuration {
    public final ReportDetailEditText edDuration, rdEtDuration;
    public final MaskedEditText etDurationTime;
    public final PasswordTextInputEditText etDurationValue;
    public final ReportDetailRadioButton rgDurationType;

    PanelDuration(View root) {
      edDuration = rdEtDuration = find(root, R.id.p1_min);
      etDurationTime = find(root, R.id.p12_repeat);
      etDurationValue = find(root, R.id.ed_schedule_time);
      rgDurationType = find(root, R.id.p12_type);
    }
  }

  public static final class PanelDurationLimit {
    public final ReportDetailEditText edDurationLimit;

    PanelDurationLimit(View root) {
      edDurationLimit = find(root, R.id.p40_minutes);
    }
  }

  public static final class PanelEngine {
    public final ReportDetailRadioButton rdRbEngine;

    PanelEngine(View root) {
      rdRbEngine = find(root, R.id.p5_engine);
    }
  }

  public static final class PanelEventDuration {
    public final ReportDetailEditText rdEtEventDuration;

    PanelEventDuration(View root) {
      rdEtEventDuration = find(root, R.id.p15_duration);
    }
  }

  /**
   * ivInfo is an ImageView at p28_info. The other two fields are the p28_duration and p28_based_on
   * views shared across the p28 classes.
   */
  public static final class PanelExternalBattery {
    public final ImageView ivInfo;
    public final ReportDetailEditText rdEtDuration;
    public final ReportDetailRadioButton rdRbBasedOn;

    PanelExternalBattery(View root) {
      ivInfo = find(root, R.id.p28_info);
      rdEtDuration = find(root, R.id.p28_duration);
      rdRbBasedOn = find(root, R.id.p28_based_on);
    }
  }

  /**
   * Adds the p28_value_row LinearLayout to the shared p28 views. rdValue is the duration field and
   * etValue the masked voltage field.
   */
  public static final class PanelExternalLowBattery {
    public final ReportDetailEditText edExternalBatteryLimit, rdValue;
    public final MaskedEditText etLowExtrlBtryValue, etValue;
    public final LinearLayout lowBatteryValueContainer;
    public final ReportDetailRadioButton rdRbLowExtrlBtryBasedOn;

    PanelExternalLowBattery(View root) {
      edExternalBatteryLimit = rdValue = find(root, R.id.p28_duration);
      etLowExtrlBtryValue = etValue = find(root, R.id.p28_voltage);
      lowBatteryValueContainer = find(root, R.id.p28_value_row);
      rdRbLowExtrlBtryBasedOn = find(root, R.id.p28_based_on);
    }
  }

  public static final class PanelEyeSensor {
    public final ReportDetailRadioButton rdRbEyeSensorStatus, rgEyeSensorState;

    PanelEyeSensor(View root) {
      rdRbEyeSensorStatus = rgEyeSensorState = find(root, R.id.p39_status);
    }
  }

  public static final class PanelFenceOverStay {
    public final ReportDetailEditText rdEtDuration, rdEtValue;
    public final ReportDetailRadioButton rdRbFenceOverStayValue;
    public final ReportDetailTextView rdTvArea, rdTvGeofence;

    PanelFenceOverStay(View root) {
      rdEtDuration = rdEtValue = find(root, R.id.p22_min);
      rdRbFenceOverStayValue = find(root, R.id.p22_inside);
      rdTvArea = rdTvGeofence = find(root, R.id.p22_geofence);
    }
  }

  public static final class PanelFreeWheeling {
    public final ReportDetailEditText rdEtDistance, rdEtFreeWheelingValue;
    public final ReportDetailEditText rdEtDuration;
    public final ReportDetailEditText rdEtSpeed, rdEtSpeedTolerance;
    public final ReportDetailRadioButton rdRbBasedOn, rdRbFreeWheelingBaseOn;

    PanelFreeWheeling(View root) {
      rdEtDistance = rdEtFreeWheelingValue = find(root, R.id.p31_rpm);
      rdEtDuration = find(root, R.id.p31_duration);
      rdEtSpeed = rdEtSpeedTolerance = find(root, R.id.p31_speed);
      rdRbBasedOn = rdRbFreeWheelingBaseOn = find(root, R.id.p31_based_on);
    }
  }

  /**
   * etMaximum and etMinimum hold the same EditText, the one getValueEditText returns for the
   * p13_value wrapper, so text set through one is read back through the other. rdEtFuel and
   * rdEtValue are that wrapper.
   */
  public static final class PanelFuel {
    public final EditText etMaximum, etMinimum;
    public final ReportDetailEditText rdEtFuel, rdEtValue;

    PanelFuel(View root) {
      etMaximum = etMinimum = AddAlertBinding.<ReportDetailEditText>find(root, R.id.p13_value).getValueEditText();
      rdEtFuel = rdEtValue = find(root, R.id.p13_value);
    }
  }

  /**
   * All five p41 views under eleven names. edGSensorValue, rdEtMinLimit and rdEtValue are
   * p41_value; the cond, per_trip and axis radio views have three, two and two names.
   */
  public static final class PanelGSensor {
    public final ReportDetailEditText edGSensorValue, rdEtMinLimit, rdEtValue;
    public final ReportDetailRadioButton gSensorCondition, rdRbGSensorCondition, rdRbLimitType;
    public final ReportDetailEditText rdEtLimitValue;
    public final ReportDetailRadioButton rdRbAlertPerTrip, rdRbNoOfAlerts;
    public final ReportDetailRadioButton rdRbAxis, rdRbGSensor;

    PanelGSensor(View root) {
      edGSensorValue = rdEtMinLimit = rdEtValue = find(root, R.id.p41_value);
      gSensorCondition = rdRbGSensorCondition = rdRbLimitType = find(root, R.id.p41_cond);
      rdEtLimitValue = find(root, R.id.p41_duration);
      rdRbAlertPerTrip = rdRbNoOfAlerts = find(root, R.id.p41_per_trip);
      rdRbAxis = rdRbGSensor = find(root, R.id.p41_axis);
    }
  }

  /**
   * p21_geofence under two names; no other class in the binding reads it.
   */
  public static final class PanelGeofence {
    public final ReportDetailTextView rdGeofence, rdTvGeofence;

    PanelGeofence(View root) {
      rdGeofence = rdTvGeofence = find(root, R.id.p21_geofence);
    }
  }

  public static final class PanelGeofenceDuration {
    public final ReportDetailEditText rdEtDuration;

    PanelGeofenceDuration(View root) {
      rdEtDuration = find(root, R.id.p22_min);
    }
  }

  public static final class PanelGeofenceSpeed {
    public final ReportDetailEditText rdEtDuration;
    public final ReportDetailEditText rdEtValue;

    PanelGeofenceSpeed(View root) {
      rdEtDuration = find(root, R.id.p23_seconds);
      rdEtValue = find(root, R.id.p23_speed);
    }
  }

  /**
   * etDistance is the p24_min field and etDuration the p24_max field, the same views
   * LayoutAlert102 calls etMinLimit and etMaxLimit.
   */
  public static final class PanelGeofenceTrip {
    public final PasswordTextInputEditText etDistance;
    public final PasswordTextInputEditText etDuration;
    public final ReportDetailTextView rdTvFromGeofence;
    public final ReportDetailTextView rdTvToGeofence;

    PanelGeofenceTrip(View root) {
      etDistance = find(root, R.id.p24_min);
      etDuration = find(root, R.id.p24_max);
      rdTvFromGeofence = find(root, R.id.p24_from);
      rdTvToGeofence = find(root, R.id.p24_to);
    }
  }

  public static final class PanelHalt {
    public final ReportDetailEditText rdEtHaltDuration;

    PanelHalt(View root) {
      rdEtHaltDuration = find(root, R.id.p1_min);
    }
  }

  /**
   * rdSeatBeltAsPerTrip is the p6_per_trip view, the one PanelSeatBelt calls rdRbAsPerTrip.
   */
  public static final class PanelHarshBraking {
    public final ReportDetailEditText rdEtSpeedLimit;
    public final ReportDetailRadioButton rdSeatBeltAsPerTrip;

    PanelHarshBraking(View root) {
      rdEtSpeedLimit = find(root, R.id.p6_limit);
      rdSeatBeltAsPerTrip = find(root, R.id.p6_per_trip);
    }
  }

  /**
   * The p16 max and min pair plus the p16_cond text view, which PanelSensorRange and
   * PanelTemperature also read.
   */
  public static final class PanelHumidity {
    public final PasswordTextInputEditText etMaximum;
    public final PasswordTextInputEditText etMinimum;
    public final ReportDetailTextView rdTvCondition;

    PanelHumidity(View root) {
      etMaximum = find(root, R.id.p16_max);
      etMinimum = find(root, R.id.p16_min);
      rdTvCondition = find(root, R.id.p16_cond);
    }
  }

  /**
   * btnSelect is an ImageView at p11_info; edMinutesIdle and etValue are the one p11_min field.
   */
  public static final class PanelIdle {
    public final ImageView btnSelect;
    public final MaskedEditText edMinutesIdle, etValue;

    PanelIdle(View root) {
      btnSelect = find(root, R.id.p11_info);
      edMinutesIdle = etValue = find(root, R.id.p11_min);
    }
  }

  public static final class PanelIdleDuration {
    public final ReportDetailEditText rdEtDuration, rdEtValue;

    PanelIdleDuration(View root) {
      rdEtDuration = rdEtValue = find(root, R.id.p40_minutes);
    }
  }

  public static final class PanelIncorrectIgnition {
    public final ReportDetailEditText rdEtDuration;
    public final ReportDetailEditText rdEtSpeedTolerance;

    PanelIncorrectIgnition(View root) {
      rdEtDuration = find(root, R.id.p26_duration);
      rdEtSpeedTolerance = find(root, R.id.p26_tolerance);
    }
  }

  /**
   * Draws on two id groups. The start and end values are the p16 min and max fields, and the limit
   * duration and value are p18_duration and p18_speed, shared with LayoutAlert1, PanelCategory1
   * and PanelOverSpeed.
   */
  public static final class PanelLimit {
    public final PasswordTextInputEditText rdEtEndValue;
    public final PasswordTextInputEditText rdEtStartValue;
    public final ReportDetailEditText rdEtLimitDuration;
    public final ReportDetailEditText rdEtLimitValue;

    PanelLimit(View root) {
      rdEtEndValue = find(root, R.id.p16_max);
      rdEtStartValue = find(root, R.id.p16_min);
      rdEtLimitDuration = find(root, R.id.p18_duration);
      rdEtLimitValue = find(root, R.id.p18_speed);
    }
  }

  /**
   * p12_type under two names, plus two TextViews: tvRepeat is p12_repeat_label, and tvScheduleTime
   * is p12_title, the view ScheduleLayout calls tvScheduleTitle.
   */
  public static final class PanelLocation {
    public final ReportDetailRadioButton rdRbLocationScheduleType, rdRbScheduleType;
    public final TextView tvRepeat;
    public final TextView tvScheduleTime;

    PanelLocation(View root) {
      rdRbLocationScheduleType = rdRbScheduleType = find(root, R.id.p12_type);
      tvRepeat = find(root, R.id.p12_repeat_label);
      tvScheduleTime = find(root, R.id.p12_title);
    }
  }

  public static final class PanelLowBattery {
    public final ReportDetailEditText rdEtThreshold, rdEtValue;
    public final ReportDetailRadioButton rdRbBasedOn, rdRbLowBttryBasedOn;

    PanelLowBattery(View root) {
      rdEtThreshold = rdEtValue = find(root, R.id.p7_value);
      rdRbBasedOn = rdRbLowBttryBasedOn = find(root, R.id.p7_based_on);
    }
  }

  public static final class PanelLowerLimit {
    public final ReportDetailEditText edLowerLimit;

    PanelLowerLimit(View root) {
      edLowerLimit = find(root, R.id.p13_value);
    }
  }

  public static final class PanelMaximumValue {
    public final ReportDetailEditText rdEtValue;

    PanelMaximumValue(View root) {
      rdEtValue = find(root, R.id.p14_value);
    }
  }

  public static final class PanelMinLimit {
    public final ReportDetailEditText rdEtMinLimit;

    PanelMinLimit(View root) {
      rdEtMinLimit = find(root, R.id.p1_min);
    }
  }

  public static final class PanelMinimumValue {
    public final ReportDetailEditText rdEtValue;

    PanelMinimumValue(View root) {
      rdEtValue = find(root, R.id.p13_value);
    }
  }

  public static final class PanelMinutes {
    public final ReportDetailEditText rdEtMinutes;

    PanelMinutes(View root) {
      rdEtMinutes = find(root, R.id.p29_minutes);
    }
  }

  public static final class PanelMovement {
    public final ReportDetailEditText rdEtDistance, rdEtMovement;

    PanelMovement(View root) {
      rdEtDistance = rdEtMovement = find(root, R.id.p34_distance);
    }
  }

  /**
   * The masked p17 pair, the p17_range LinearLayout and the p17_cond text view under three names;
   * start is p17_from and end is p17_to.
   */
  public static final class PanelNightDriving {
    public final MaskedEditText edEndNight;
    public final MaskedEditText edStartNight;
    public final LinearLayout layStartEnd;
    public final ReportDetailTextView nightCondition, rdTvNightDrivingValue, rdTvTime;

    PanelNightDriving(View root) {
      edEndNight = find(root, R.id.p17_to);
      edStartNight = find(root, R.id.p17_from);
      layStartEnd = find(root, R.id.p17_range);
      nightCondition = rdTvNightDrivingValue = rdTvTime = find(root, R.id.p17_cond);
    }
  }

  /**
   * All seven p27 views, most under several names. p27_consider_on alone has four,
   * rdNightDriveEvent among them, and p27_break_cond has one. LayoutAlert146 and LayoutLimit hold
   * the same views.
   */
  public static final class PanelNonStopDrive {
    public final ReportDetailRadioButton rdConsiderBreak, rdRbIsConsiderBreak, rgNonStopDrive;
    public final ReportDetailEditText rdEtBreakDuration, rdEtNonStopDriveRest;
    public final ReportDetailEditText rdEtMinLimit, rdEtNonStopDriveDuration;
    public final ReportDetailRadioButton rdNightDriveEvent, rdRbConsiderOn, rdRbDigitalType, rdRbEventConsiderOn;
    public final ReportDetailRadioButton rdNonStopDriveAsPerTrip, rdRbAlertPerTrip, rdRbAsPerTrip;
    public final ReportDetailRadioButton rdRbBreakDurationCondition;
    public final ReportDetailRadioButton rdRbDriveDurationCondition, rdRbLimitType;

    PanelNonStopDrive(View root) {
      rdConsiderBreak = rdRbIsConsiderBreak = rgNonStopDrive = find(root, R.id.p27_break);
      rdEtBreakDuration = rdEtNonStopDriveRest = find(root, R.id.p27_break_duration);
      rdEtMinLimit = rdEtNonStopDriveDuration = find(root, R.id.p27_duration);
      rdNightDriveEvent = rdRbConsiderOn = rdRbDigitalType = rdRbEventConsiderOn = find(root, R.id.p27_consider_on);
      rdNonStopDriveAsPerTrip = rdRbAlertPerTrip = rdRbAsPerTrip = find(root, R.id.p27_per_trip);
      rdRbBreakDurationCondition = find(root, R.id.p27_break_cond);
      rdRbDriveDurationCondition = rdRbLimitType = find(root, R.id.p27_duration_cond);
    }
  }

  /**
   * rdEtSpeed and rdEtValueOverSpeed are p18_speed, rdEtValueOverSpeedMinutes is p18_duration, and
   * the two radio names are p18_per_trip.
   */
  public static final class PanelOverSpeed {
    public final ReportDetailEditText rdEtSpeed, rdEtValueOverSpeed;
    public final ReportDetailEditText rdEtValueOverSpeedMinutes;
    public final ReportDetailRadioButton rdRbOverSpeedCondition, rdRbValueOverSpeed;

    PanelOverSpeed(View root) {
      rdEtSpeed = rdEtValueOverSpeed = find(root, R.id.p18_speed);
      rdEtValueOverSpeedMinutes = find(root, R.id.p18_duration);
      rdRbOverSpeedCondition = rdRbValueOverSpeed = find(root, R.id.p18_per_trip);
    }
  }

  /**
   * Adds the p19_value text view to the three p19 views of LayoutAlert16.
   */
  public static final class PanelOverStay {
    public final MaskedEditText edEndOverStay;
    public final MaskedEditText edStartOverStay;
    public final ReportDetailEditText rdEtMinutes;
    public final ReportDetailTextView rdTvValue;

    PanelOverStay(View root) {
      edEndOverStay = find(root, R.id.p19_to);
      edStartOverStay = find(root, R.id.p19_from);
      rdEtMinutes = find(root, R.id.p19_minutes);
      rdTvValue = find(root, R.id.p19_value);
    }
  }

  /**
   * A different class from PanelOverStay above, reading a different id: p33_time, like
   * PanelOverstayTime below.
   */
  public static final class PanelOverstay {
    public final ReportDetailEditText rdEtOverstay;

    PanelOverstay(View root) {
      rdEtOverstay = find(root, R.id.p33_time);
    }
  }

  public static final class PanelOverstayTime {
    public final ReportDetailEditText rdEtTime;

    PanelOverstayTime(View root) {
      rdEtTime = find(root, R.id.p33_time);
    }
  }

  /**
   * Reads two different ids. edPercentage is p7_value and rdEtPercentage is p35_threshold, so the
   * two fields are separate views.
   */
  public static final class PanelPercentage {
    public final ReportDetailEditText edPercentage;
    public final ReportDetailEditText rdEtPercentage;

    PanelPercentage(View root) {
      edPercentage = find(root, R.id.p7_value);
      rdEtPercentage = find(root, R.id.p35_threshold);
    }
  }

  /**
   * The four p2 views: p2_distance, the p2_poi text view, the p2_digital radio view that
   * LayoutAlert2 holds, and p2_poi_type, which LayoutPoiType holds.
   */
  public static final class PanelPoi {
    public final ReportDetailEditText rdEtDistance;
    public final ReportDetailTextView rdPoi, rdTvPoi;
    public final ReportDetailRadioButton rdPoiOption, rdRbDigitalType;
    public final ReportDetailTextView rdTvPoiType;

    PanelPoi(View root) {
      rdEtDistance = find(root, R.id.p2_distance);
      rdPoi = rdTvPoi = find(root, R.id.p2_poi);
      rdPoiOption = rdRbDigitalType = find(root, R.id.p2_digital);
      rdTvPoiType = find(root, R.id.p2_poi_type);
    }
  }

  public static final class PanelPoiOverStay {
    public final ReportDetailEditText rdEtValue;
    public final ReportDetailTextView rdTvPoi;

    PanelPoiOverStay(View root) {
      rdEtValue = find(root, R.id.p25_min);
      rdTvPoi = find(root, R.id.p25_poi);
    }
  }

  public static final class PanelPoiValue {
    public final ReportDetailEditText rdEtValue;

    PanelPoiValue(View root) {
      rdEtValue = find(root, R.id.p25_min);
    }
  }

  /**
   * rdDurationPower is p15_duration, the two power names are p15_value, and rdRbScheduleType is
   * p15_type, matching LayoutAlert26's three views.
   */
  public static final class PanelPower {
    public final ReportDetailEditText rdDurationPower;
    public final ReportDetailRadioButton rdRbPower, rdRbPowerValue;
    public final ReportDetailRadioButton rdRbScheduleType;

    PanelPower(View root) {
      rdDurationPower = find(root, R.id.p15_duration);
      rdRbPower = rdRbPowerValue = find(root, R.id.p15_value);
      rdRbScheduleType = find(root, R.id.p15_type);
    }
  }

  public static final class PanelRFID {
    public final ReportDetailRadioButton rdRbStatus;

    PanelRFID(View root) {
      rdRbStatus = find(root, R.id.p38_status);
    }
  }

  public static final class PanelRange {
    public final PasswordTextInputEditText etFirstValue;
    public final PasswordTextInputEditText etSecondValue;

    PanelRange(View root) {
      etFirstValue = find(root, R.id.p24_min);
      etSecondValue = find(root, R.id.p24_max);
    }
  }

  public static final class PanelRouteDeviation {
    public final ReportDetailCheckBox rdCbRouteDeviation;

    PanelRouteDeviation(View root) {
      rdCbRouteDeviation = find(root, R.id.p30_based_on);
    }
  }

  public static final class PanelRpm {
    public final ReportDetailEditText edRpmLimit;
    public final ReportDetailEditText edRpmLowerLimit;
    public final ReportDetailEditText edRpmUpperLimit;

    PanelRpm(View root) {
      edRpmLimit = find(root, R.id.p31_duration);
      edRpmLowerLimit = find(root, R.id.p31_rpm);
      edRpmUpperLimit = find(root, R.id.p31_speed);
    }
  }

  /**
   * Combines the masked repeat field, the repeat row, the type radio view and the time label of
   * the p12 group with ed_schedule_time, all shared with LayoutAlert82, ScheduleLayout or
   * PanelDuration.
   */
  public static final class PanelSchedule {
    public final MaskedEditText etRepeatTime;
    public final PasswordTextInputEditText etScheduleTime;
    public final LinearLayout layoutRepeat;
    public final ReportDetailRadioButton rdRbAlertPerTrip;
    public final TextView tvTimeLabel;

    PanelSchedule(View root) {
      etRepeatTime = find(root, R.id.p12_repeat);
      etScheduleTime = find(root, R.id.ed_schedule_time);
      layoutRepeat = find(root, R.id.p12_repeat_row);
      rdRbAlertPerTrip = find(root, R.id.p12_type);
      tvTimeLabel = find(root, R.id.p12_time_label);
    }
  }

  public static final class PanelSeatBelt {
    public final ReportDetailEditText rdEtDuration;
    public final ReportDetailRadioButton rdRbAsPerTrip;

    PanelSeatBelt(View root) {
      rdEtDuration = find(root, R.id.p6_limit);
      rdRbAsPerTrip = find(root, R.id.p6_per_trip);
    }
  }

  public static final class PanelSecurity {
    public final ReportDetailRadioButton rdRbSecurity;

    PanelSecurity(View root) {
      rdRbSecurity = find(root, R.id.p8_status);
    }
  }

  /**
   * The four p16 inputs of LayoutAlert5 with the same types, plus p16_cond as rdBetweenCondition.
   */
  public static final class PanelSensorRange {
    public final PasswordTextInputEditText etMaxLimit;
    public final PasswordTextInputEditText etMinLimit;
    public final MaskedEditText etMinLimit2;
    public final ReportDetailTextView rdBetweenCondition;
    public final ReportDetailEditText rdEtLimitValue;

    PanelSensorRange(View root) {
      etMaxLimit = find(root, R.id.p16_max);
      etMinLimit = find(root, R.id.p16_min);
      etMinLimit2 = find(root, R.id.p16_repeat);
      rdBetweenCondition = find(root, R.id.p16_cond);
      rdEtLimitValue = find(root, R.id.p16_duration);
    }
  }

  public static final class PanelSensorValue {
    public final ReportDetailEditText rdEtDuration;
    public final ReportDetailEditText rdEtValue;

    PanelSensorValue(View root) {
      rdEtDuration = find(root, R.id.p41_duration);
      rdEtValue = find(root, R.id.p41_value);
    }
  }

  /**
   * The p14 value and based-on pair, each under two names.
   */
  public static final class PanelService {
    public final ReportDetailEditText rdEtService, rdEtValue;
    public final ReportDetailRadioButton rdRbBasedOn, rdRbServiceBasedOn;

    PanelService(View root) {
      rdEtService = rdEtValue = find(root, R.id.p14_value);
      rdRbBasedOn = rdRbServiceBasedOn = find(root, R.id.p14_based_on);
    }
  }

  /**
   * The same three p20 views as LayoutAlert97, PanelCategory97 and PanelTravelDistance.
   */
  public static final class PanelShiftHours {
    public final MaskedEditText etFromTime;
    public final MaskedEditText etToTime;
    public final ReportDetailEditText rdEtValue;

    PanelShiftHours(View root) {
      etFromTime = find(root, R.id.p20_from);
      etToTime = find(root, R.id.p20_to);
      rdEtValue = find(root, R.id.p20_limit);
    }
  }

  public static final class PanelShipEngine {
    public final ReportDetailRadioButton rdRbShipEngine3, rdRbValue;

    PanelShipEngine(View root) {
      rdRbShipEngine3 = rdRbValue = find(root, R.id.p9_ship);
    }
  }

  public static final class PanelSpeed {
    public final ReportDetailEditText rdEtSpeedLimit;

    PanelSpeed(View root) {
      rdEtSpeedLimit = find(root, R.id.p6_limit);
    }
  }

  public static final class PanelStatus {
    public final ReportDetailRadioButton rdRbStatus;

    PanelStatus(View root) {
      rdRbStatus = find(root, R.id.p3_status);
    }
  }

  public static final class PanelStoppage {
    public final ReportDetailEditText rdEtValue;

    PanelStoppage(View root) {
      rdEtValue = find(root, R.id.p1_min);
    }
  }

  public static final class PanelTankLid {
    public final ReportDetailRadioButton rdRbTankLid, rdRbValue;

    PanelTankLid(View root) {
      rdRbTankLid = rdRbValue = find(root, R.id.p10_lid);
    }
  }

  /**
   * Eight p16 views: the max and min fields have four names each, the condition view three and the
   * repeat field two. tvStartUnit, tvEndUnit and rdTemperatureRepeatEvery are plain TextViews at
   * p16_min_unit, p16_max_unit and p16_repeat_label, which no other class reads.
   */
  public static final class PanelTemperature {
    public final PasswordTextInputEditText edEndTemp, etLimitTo, etMaximum, rdEtEndTemperature;
    public final PasswordTextInputEditText edStartTemp, etLimitFrom, etMinimum, rdEtStartTemperature;
    public final MaskedEditText etTemperatureRepeatEvery, rdEtTemperatureRepeatEvery;
    public final ReportDetailEditText rdEtTemperatureDuration;
    public final ReportDetailTextView rdTvCondition, rdTvTemperature, tempCondition;
    public final TextView tvStartUnit;
    public final TextView tvEndUnit;
    public final TextView rdTemperatureRepeatEvery;

    PanelTemperature(View root) {
      edEndTemp = etLimitTo = etMaximum = rdEtEndTemperature = find(root, R.id.p16_max);
      edStartTemp = etLimitFrom = etMinimum = rdEtStartTemperature = find(root, R.id.p16_min);
      etTemperatureRepeatEvery = rdEtTemperatureRepeatEvery = find(root, R.id.p16_repeat);
      rdEtTemperatureDuration = find(root, R.id.p16_duration);
      rdTvCondition = rdTvTemperature = tempCondition = find(root, R.id.p16_cond);
      tvStartUnit = find(root, R.id.p16_min_unit);
      tvEndUnit = find(root, R.id.p16_max_unit);
      rdTemperatureRepeatEvery = find(root, R.id.p16_repeat_label);
    }
  }

  public static final class PanelThreshold {
    public final ReportDetailEditText edThreshold;

    PanelThreshold(View root) {
      edThreshold = find(root, R.id.p35_threshold);
    }
  }

  public static final class PanelTimeLimit {
    public final ReportDetailEditText edTimeLimit;

    PanelTimeLimit(View root) {
      edTimeLimit = find(root, R.id.p22_min);
    }
  }

  public static final class PanelTimeRange {
    public final MaskedEditText etFromTime;
    public final MaskedEditText etToTime;

    PanelTimeRange(View root) {
      etFromTime = find(root, R.id.p17_from);
      etToTime = find(root, R.id.p17_to);
    }
  }

  public static final class PanelTimeThreshold {
    public final ReportDetailEditText edTimeThreshold;

    PanelTimeThreshold(View root) {
      edTimeThreshold = find(root, R.id.p33_time);
    }
  }

  public static final class PanelTire {
    public final ReportDetailRadioButton rdRbTire;

    PanelTire(View root) {
      rdRbTire = find(root, R.id.p32_value);
    }
  }

  public static final class PanelTolerance {
    public final ReportDetailEditText rdEtDuration;
    public final ReportDetailEditText rdEtTolerance;

    PanelTolerance(View root) {
      rdEtDuration = find(root, R.id.p26_duration);
      rdEtTolerance = find(root, R.id.p26_tolerance);
    }
  }

  public static final class PanelTpms {
    public final ReportDetailRadioButton rdRbValue;

    PanelTpms(View root) {
      rdRbValue = find(root, R.id.p32_value);
    }
  }

  /**
   * Adds the p20_value text view; start is p20_from and end is p20_to.
   */
  public static final class PanelTravelDistance {
    public final MaskedEditText edEndTravelDistance;
    public final MaskedEditText edStartTravelDistance;
    public final ReportDetailEditText rdEtDistanceLimit;
    public final ReportDetailTextView rdTvValue;

    PanelTravelDistance(View root) {
      edEndTravelDistance = find(root, R.id.p20_to);
      edStartTravelDistance = find(root, R.id.p20_from);
      rdEtDistanceLimit = find(root, R.id.p20_limit);
      rdTvValue = find(root, R.id.p20_value);
    }
  }

  public static final class PanelUnauthorisedHalt {
    public final ReportDetailEditText rdEtMinutes;

    PanelUnauthorisedHalt(View root) {
      rdEtMinutes = find(root, R.id.p29_minutes);
    }
  }

  /**
   * p0_load, which no other class reads.
   */
  public static final class PanelUnderweightAndOverweight {
    public final ReportDetailRadioButton rdRbLoad;

    PanelUnderweightAndOverweight(View root) {
      rdRbLoad = find(root, R.id.p0_load);
    }
  }

  public static final class PanelUpperLimit {
    public final ReportDetailEditText edUpperLimit;

    PanelUpperLimit(View root) {
      edUpperLimit = find(root, R.id.p14_value);
    }
  }

  public static final class PanelValueLimit {
    public final ReportDetailEditText edValueLimit;

    PanelValueLimit(View root) {
      edValueLimit = find(root, R.id.p18_speed);
    }
  }

  /**
   * etMaximum is the EditText that getValueEditText returns for the p28_duration wrapper, while
   * etMinimum is the masked p28_voltage field, so the pair spans two control types.
   */
  public static final class PanelVoltage {
    public final EditText etMaximum;
    public final MaskedEditText etMinimum;

    PanelVoltage(View root) {
      etMaximum = AddAlertBinding.<ReportDetailEditText>find(root, R.id.p28_duration).getValueEditText();
      etMinimum = find(root, R.id.p28_voltage);
    }
  }

  /**
   * The same three p19 views as LayoutAlert16 and PanelOverStay; rdEtValue is p19_minutes.
   */
  public static final class PanelWorkingHours {
    public final MaskedEditText etFromTime;
    public final MaskedEditText etToTime;
    public final ReportDetailEditText rdEtValue;

    PanelWorkingHours(View root) {
      etFromTime = find(root, R.id.p19_from);
      etToTime = find(root, R.id.p19_to);
      rdEtValue = find(root, R.id.p19_minutes);
    }
  }

  /**
   * The four p23 views, each under two names.
   */
  public static final class PanelZoneOverSpeed {
    public final ReportDetailEditText rdEtSeconds, rdValueZoneOverSpeedSeconds;
    public final ReportDetailEditText rdEtSpeed, rdEtZoneOverSpeedingValue;
    public final ReportDetailRadioButton rdRbAsPerTrip, rdRbZoneOverSpeedCondition;
    public final ReportDetailTextView rdTvArea, rdTvZoneOverSpeedingArea;

    PanelZoneOverSpeed(View root) {
      rdEtSeconds = rdValueZoneOverSpeedSeconds = find(root, R.id.p23_seconds);
      rdEtSpeed = rdEtZoneOverSpeedingValue = find(root, R.id.p23_speed);
      rdRbAsPerTrip = rdRbZoneOverSpeedCondition = find(root, R.id.p23_per_trip);
      rdTvArea = rdTvZoneOverSpeedingArea = find(root, R.id.p23_geofence);
    }
  }

  /**
   * Three of the same p23 views, without p23_seconds.
   */
  public static final class PanelZoneOverSpeeding {
    public final ReportDetailEditText rdEtSpeed;
    public final ReportDetailRadioButton rdRbZoneOverSpeedingAsPerTrip;
    public final ReportDetailTextView rdTvGeofence;

    PanelZoneOverSpeeding(View root) {
      rdEtSpeed = find(root, R.id.p23_speed);
      rdRbZoneOverSpeedingAsPerTrip = find(root, R.id.p23_per_trip);
      rdTvGeofence = find(root, R.id.p23_geofence);
    }
  }

  /**
   * Start is p24_min and end is p24_max, the pair LayoutAlert102 and PanelRange also read.
   */
  public static final class PanelZoneOvertime {
    public final PasswordTextInputEditText edEndZoneOvertime;
    public final PasswordTextInputEditText edStartZoneOvertime;

    PanelZoneOvertime(View root) {
      edEndZoneOvertime = find(root, R.id.p24_max);
      edStartZoneOvertime = find(root, R.id.p24_min);
    }
  }
}

/*
 * Holds an alert's values as plain text fields, and every field starts as "". Each getter returns
 * its field as is, and each setter replaces it without any check, trim or conversion. A setter
 * stores null as given, so "" holds only until a setter is passed null. No field is derived from
 * another or kept in step with it: an id and its name (companyId and company, branchId and branch,
 * alarmCategoryId and alarmCategory, geofenceId and geofenceName) are each set on their own.
 */
package welratec.trakzee.models;

/**
 * An alert as the add-alert screen saves it and as the back end gives it back: the company, branch
 * and object it watches, its type (alarmCategoryId) with that type's limits, the valid days and
 * times, the actions with their recipients, and the alert's name and text. Values are texts, as
 * the back end sends them; a value not set is empty.
 */
public class AddAlertSaveBean {
    /**
     * No constructor sets a field, so a new bean reports "" from every getter, alertId included,
     * until its setter is called.
     */
    private String alertId = "";
    private String companyId = "";
    private String company = "";
    private String branchId = "";
    private String branch = "";
    private String vehicleId = "";
    private String userId = "";
    /**
     * soundId and soundName are separate, so choosing a sound means setting both.
     */
    private String soundId = "";
    private String soundName = "";
    private String subCategoryId = "";
    /**
     * The ids are kept as one String. The class neither splits nor joins them, so the separator is
     * whatever the writer used, and the same holds for vehicleGroupIds and vehicleTypeIds.
     */
    private String eyeSensorsIds = "";
    private String alertName = "";
    private String alarmCategoryId = "";
    private String alarmCategory = "";
    /**
     * validDay, validStartTime and validEndTime are texts with no format check, and nothing here
     * compares the start with the end.
     */
    private String validDay = "";
    private String validStartTime = "";
    private String validEndTime = "";
    private String addressBook = "";
    private String geofenceName = "";
    private String geofenceId = "";
    private String poiId = "";
    /**
     * The three digital types are independent fields, and setting one leaves the other two as they
     * were.
     */
    private String digitalType = "";
    private String digitalType2 = "";
    private String digitalType3 = "";
    /**
     * Each limit type is paired with its own minimum (limitType with minLimit, limitType2 with
     * minLimit2). The values stay text and are never parsed, so "" or a non-number is stored as
     * given.
     */
    private String limitType = "";
    private String minLimit = "";
    private String limitType2 = "";
    private String minLimit2 = "";
    /**
     * Nothing checks that maxLimit is at least minLimit, or that limitValue lies between them.
     */
    private String maxLimit = "";
    private String limitValue = "";
    private String considerBreak = "";
    private String deviationBasedOn = "";
    private String alertPerTrip = "";
    private String alertGenerationOn = "";
    /**
     * The accessors are named getGSensor and setGSensor, so a tool that maps by getter names sees
     * the property as GSensor, while one that maps by field sees gSensor.
     */
    private String gSensor = "";
    /**
     * action, mobileNo and email are stored apart, and the class does not tie the recipients to
     * the chosen action.
     */
    private String action = "";
    private String mobileNo = "";
    private String email = "";
    /**
     * The class fixes no unit for queueDuration or durationValue; both are whatever text the
     * caller or back end puts in.
     */
    private String queueDuration = "";
    private String text = "";
    private String alertBasedOn = "";
    private String vehicleGroupIds = "";
    private String vehicleTypeIds = "";
    private String durationValue = "";

    /**
     * Like every getter below, this returns the field unchanged, which is "" unless a setter has
     * run.
     */
    public String getAlertId() {
        return alertId;
    }

    /**
     * Like every setter below, this takes any value, null or "" included, and leaves all other
     * fields as they are.
     */
    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSoundId() {
        return soundId;
    }

    public void setSoundId(String soundId) {
        this.soundId = soundId;
    }

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getEyeSensorsIds() {
        return eyeSensorsIds;
    }

    public void setEyeSensorsIds(String eyeSensorsIds) {
        this.eyeSensorsIds = eyeSensorsIds;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    /**
     * The category id is the alert type that the limit and digital fields belong to, but nothing
     * here clears those fields when it changes.
     */
    public String getAlarmCategoryId() {
        return alarmCategoryId;
    }

    public void setAlarmCategoryId(String alarmCategoryId) {
        this.alarmCategoryId = alarmCategoryId;
    }

    public String getAlarmCategory() {
        return alarmCategory;
    }

    public void setAlarmCategory(String alarmCategory) {
        this.alarmCategory = alarmCategory;
    }

    public String getValidDay() {
        return validDay;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getAddressBook() {
        return addressBook;
    }

    public void setAddressBook(String addressBook) {
        this.addressBook = addressBook;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public String getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(String geofenceId) {
        this.geofenceId = geofenceId;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getDigitalType() {
        return digitalType;
    }

    public void setDigitalType(String digitalType) {
        this.digitalType = digitalType;
    }

    public String getDigitalType2() {
        return digitalType2;
    }

    public void setDigitalType2(String digitalType2) {
        this.digitalType2 = digitalType2;
    }

    public String getDigitalType3() {
        return digitalType3;
    }

    public void setDigitalType3(String digitalType3) {
        this.digitalType3 = digitalType3;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public String getMinLimit() {
        return minLimit;
    }

    public void setMinLimit(String minLimit) {
        this.minLimit = minLimit;
    }

    public String getLimitType2() {
        return limitType2;
    }

    public void setLimitType2(String limitType2) {
        this.limitType2 = limitType2;
    }

    public String getMinLimit2() {
        return minLimit2;
    }

    public void setMinLimit2(String minLimit2) {
        this.minLimit2 = minLimit2;
    }

    public String getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(String maxLimit) {
        this.maxLimit = maxLimit;
    }

    public String getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    public String getConsiderBreak() {
        return considerBreak;
    }

    public void setConsiderBreak(String considerBreak) {
        this.considerBreak = considerBreak;
    }

    public String getDeviationBasedOn() {
        return deviationBasedOn;
    }

    public void setDeviationBasedOn(String deviationBasedOn) {
        this.deviationBasedOn = deviationBasedOn;
    }

    public String getAlertPerTrip() {
        return alertPerTrip;
    }

    public void setAlertPerTrip(String alertPerTrip) {
        this.alertPerTrip = alertPerTrip;
    }

    public String getAlertGenerationOn() {
        return alertGenerationOn;
    }

    public void setAlertGenerationOn(String alertGenerationOn) {
        this.alertGenerationOn = alertGenerationOn;
    }

    /**
     * This accessor is the one with the capital G described at the field.
     */
    public String getGSensor() {
        return gSensor;
    }

    public void setGSensor(String gSensor) {
        this.gSensor = gSensor;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQueueDuration() {
        return queueDuration;
    }

    public void setQueueDuration(String queueDuration) {
        this.queueDuration = queueDuration;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAlertBasedOn() {
        return alertBasedOn;
    }

    public void setAlertBasedOn(String alertBasedOn) {
        this.alertBasedOn = alertBasedOn;
    }

    public String getVehicleGroupIds() {
        return vehicleGroupIds;
    }

    public void setVehicleGroupIds(String vehicleGroupIds) {
        this.vehicleGroupIds = vehicleGroupIds;
    }

    public String getVehicleTypeIds() {
        return vehicleTypeIds;
    }

    public void setVehicleTypeIds(String vehicleTypeIds) {
        this.vehicleTypeIds = vehicleTypeIds;
    }

    public String getDurationValue() {
        return durationValue;
    }

    public void setDurationValue(String durationValue) {
        this.durationValue = durationValue;
    }
}

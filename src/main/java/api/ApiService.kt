/*
 * Declares the back end's HTTP endpoints as a Retrofit interface, whose implementation is
 * generated from the annotations and resolves each path against the base URL the client was built
 * with. Most calls return an RxJava Observable, a few a Single, and getTripPath a plain Retrofit
 * Call. Every answer is parsed into the shared ApiResponse envelope of success flag, message and
 * data. GET calls send their arguments as query parameters, and calls marked FormUrlEncoded POST
 * them as form fields. The calls fall into login, alert, scheduled command, map, graph, report,
 * TPMS, location sharing and dashboard groups.
 */
package api

import com.google.gson.JsonObject
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import welratec.trakzee.models.WidgetRightsItem
import com.google.gson.JsonElement
import io.reactivex.Single
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.VehicleItems

/** The fleet back end: every call that the app makes. */
interface ApiService {
    // login and start
    @GET("api/login/servers")
    fun getServerList(@Query("code") code: String): Observable<ApiResponse<ArrayList<JsonObject>>>

    /**
     * Form fields travel in the request body, so the user name and password stay out of the URL.
     * The answer's data is parsed as a LoginData.
     */
    @FormUrlEncoded
    @POST("api/login")
    fun login(
        @Field("userName") userName: String,
        @Field("password") password: String,
        @Field("version") version: String
    ): Observable<ApiResponse<LoginData>>

    /**
     * The rights come back as one WidgetRightsItem rather than a list.
     */
    @GET("api/login/rights")
    fun getRights(@Query("userId") userId: String): Observable<ApiResponse<WidgetRightsItem>>

    // add alert
    @GET("api/alert/types")
    fun getAlertTypes(@Query("userId") userId: String, @Query("companyId") companyId: String?, @Query("projectId") projectId: String): Observable<ApiResponse<ArrayList<AddAlertTypeBean>>>

    /**
     * Retrofit leaves a null query value out of the URL, so passing a null companyId sends no
     * companyId parameter at all.
     */
    @GET("api/alert/branches")
    fun getBranches(@Query("userId") userId: String, @Query("companyId") companyId: String?): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * Overloaded by the schedule call of the same name further down. Kotlin tells the two apart by
     * their parameter types (a nullable String branchId here, an Int deviceTypeId there).
     */
    @GET("api/alert/vehicles")
    fun getVehicleList(@Query("userId") userId: String, @Query("companyId") companyId: String?, @Query("branchId") branchId: String?): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * Any of the three nullable ids that is null is left out of the query.
     */
    @GET("api/alert/users")
    fun getUserList(@Query("userId") userId: String, @Query("companyId") companyId: String?, @Query("vehicleId") vehicleId: String?, @Query("branchId") branchId: String?): Observable<ApiResponse<ArrayList<UserBean>>>

    /**
     * As with getBranches, a null companyId is simply omitted.
     */
    @GET("api/alert/pois")
    fun getAlertPoiList(@Query("userId") userId: String, @Query("companyId") companyId: String?): Observable<ApiResponse<ArrayList<AlertPOIBean>>>

    /**
     * alertType is an Int and is sent as its decimal text.
     */
    @GET("api/alert/geofences")
    fun getGeofences(@Query("userId") userId: String, @Query("companyId") companyId: String?, @Query("alertType") alertType: Int): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>>

    /**
     * Only the user id is sent, so every alert type gets the same list of sounds.
     */
    @GET("api/alert/sounds")
    fun getNotificationSounds(@Query("userId") userId: String): Observable<ApiResponse<ArrayList<NotificationSoundBean>>>

    /**
     * data arrives as a raw JsonObject, so the caller reads its fields by name.
     */
    @GET("api/alert/help-video")
    fun getHelpVideo(@Query("userId") userId: String, @Query("appType") appType: String, @Query("formId") formId: Int, @Query("language") language: String): Observable<ApiResponse<JsonObject>>

    /**
     * A null alertId is omitted from the query. The answer's data is parsed into the same
     * AddAlertSaveBean shape that the form saves.
     */
    @GET("api/alert/detail")
    fun getAlertDetail(@Query("userId") userId: String, @Query("alertId") alertId: String?): Observable<ApiResponse<AddAlertSaveBean>>

    /**
     * Returns a Single, which emits exactly one answer or one error, unlike the Observable calls.
     * data is left as a raw JsonElement for the caller to inspect.
     */
    @GET("api/alert/check-duplicate")
    fun checkDuplicateAlert(@Query("userId") userId: String, @Query("companyId") companyId: String?, @Query("vehicleId") vehicleId: String?, @Query("alertType") alertType: String, @Query("mode") mode: String, @Query("alertId") alertId: String?): Single<ApiResponse<JsonElement>>

    /**
     * Retrofit skips a form field whose value is null, so a null recordId or alertId is missing
     * from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/alert/delete")
    fun deleteRecord(@Field("action") action: String, @Field("recordId") recordId: String?, @Field("userId") userId: String, @Field("mode") mode: String, @Field("alertId") alertId: String?, @Field("formId") formId: String, @Field("tab") tab: String, @Field("userName") userName: String): Single<ApiResponse<JsonElement>>

    /**
     * Each argument becomes one form field of the same name in a single POST body. Nearly all of
     * them are Strings, so call sites must pass them in exactly this order: a swapped pair still
     * compiles. queueDuration is sent as its decimal text, and any nullable field that is null is
     * left out.
     */
    @FormUrlEncoded
    @POST("api/alert/save")
    fun saveAlert(
        @Field("saveMode") saveMode: String, @Field("alertId") alertId: String?, @Field("userId") userId: String,
        @Field("companyId") companyId: String, @Field("branchId") branchId: String, @Field("vehicleId") vehicleId: String,
        @Field("alarmCategoryId") alarmCategoryId: String, @Field("geofenceId") geofenceId: String, @Field("poiId") poiId: String,
        @Field("digitalType") digitalType: String, @Field("limitType") limitType: String, @Field("minLimit") minLimit: String,
        @Field("limitType2") limitType2: String, @Field("minLimit2") minLimit2: String, @Field("considerBreak") considerBreak: String?,
        @Field("deviationBasedOn") deviationBasedOn: String, @Field("maxLimit") maxLimit: String, @Field("action") action: String,
        @Field("mobileNo") mobileNo: String, @Field("email") email: String, @Field("alertPerTrip") alertPerTrip: String,
        @Field("limitValue") limitValue: String, @Field("alertName") alertName: String, @Field("notifyUserId") notifyUserId: String,
        @Field("text") text: String, @Field("subCategoryId") subCategoryId: String?, @Field("validDay") validDay: String?,
        @Field("validStartTime") validStartTime: String?, @Field("validEndTime") validEndTime: String?, @Field("alertGenerationOn") alertGenerationOn: String,
        @Field("mode") mode: String, @Field("recordId") recordId: String, @Field("formId") formId: String, @Field("tab") tab: String,
        @Field("language") language: String, @Field("soundId") soundId: String?, @Field("alertBasedOn") alertBasedOn: String,
        @Field("vehicleGroupIds") vehicleGroupIds: String, @Field("vehicleTypeIds") vehicleTypeIds: String, @Field("queueDuration") queueDuration: Int,
        @Field("eyeSensorsIds") eyeSensorsIds: String?, @Field("digitalType2") digitalType2: String?, @Field("digitalType3") digitalType3: String?,
        @Field("durationValue") durationValue: String?, @Field("gSensor") gSensor: String?
    ): Single<ApiResponse<JsonElement>>
    // schedule command
    @GET("api/schedule/companies")
    fun getCompanyList(
        @Query("userId") userId: String,
        @Query("rightsId") rightsId: String,
        @Query("status") status: String,
        @Query("mode") mode: String,
        @Query("token") token: String,
        @Query("parentId") parentId: Int
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * The answer is a list of NameValueModel, the same shape that the schedule vehicle and
     * geofence lists use.
     */
    @GET("api/schedule/deviceTypes")
    fun getDeviceTypes(@Query("companyId") companyId: String): Observable<ApiResponse<ArrayList<welratec.trakzee.models.NameValueModel>>>

    /**
     * Unlike the alert overload above, companyId is required here and deviceTypeId is an Int.
     */
    @GET("api/schedule/vehicles")
    fun getVehicleList(
        @Query("userId") userId: String,
        @Query("companyId") companyId: String,
        @Query("deviceTypeId") deviceTypeId: Int
    ): Observable<ApiResponse<ArrayList<welratec.trakzee.models.NameValueModel>>>

    /**
     * data is a single DeviceCommandModel for the device type, not a list.
     */
    @GET("api/schedule/commands")
    fun getDeviceCommands(
        @Query("userId") userId: String,
        @Query("companyId") companyId: String,
        @Query("deviceTypeId") deviceTypeId: Int
    ): Observable<ApiResponse<welratec.trakzee.models.DeviceCommandModel>>

    /**
     * Only the language is sent, so the answer depends on nothing but that.
     */
    @GET("api/schedule/rawData")
    fun getScheduleCommandRawData(@Query("language") language: String): Observable<ApiResponse<welratec.trakzee.models.ScheduleCommandRawData>>

    /**
     * id is the schedule's numeric id, sent as its decimal text.
     */
    @GET("api/schedule/detail")
    fun getScheduleCommandDetail(@Query("id") id: Int): Observable<ApiResponse<welratec.trakzee.models.ScheduleCommandEditData>>

    /**
     * Takes just the company id, with no user or branch filter.
     */
    @GET("api/schedule/geofences")
    fun getScheduleGeofences(@Query("companyId") companyId: String): Observable<ApiResponse<ArrayList<welratec.trakzee.models.NameValueModel>>>

    /** action: Insert, Update or Delete; data: the schedule (or the command to send now) as JSON. */
    @FormUrlEncoded
    @POST("api/schedule/save")
    fun saveScheduleCommand(
        @Field("data") data: String,
        @Field("action") action: String,
        @Field("masterId") masterId: String,
        @Field("token") token: String
    ): Observable<ApiResponse<Any>>

    /** The device's reply to the last command sent to the vehicle, if it came at or after [since] (ms). */
    @GET("api/schedule/reply")
    fun getCommandResponse(@Query("vehicleId") vehicleId: String, @Query("since") since: Long): Observable<ApiResponse<JsonObject>>
    // maps
    /** A vehicle's path between two times ("dd-MM-yyyy HH:mm:ss"): data[0]["PATH"]. */
    @GET("api/maps/trip-path")
    fun getTripPath(
        @Query("userId") userId: String,
        @Query("vehicleId") vehicleId: Int,
        @Query("from") from: String,
        @Query("to") to: String
    ): retrofit2.Call<ApiResponse<ArrayList<JsonObject>>>
    // graph
    @GET("api/graph/fuel-fill-drain")
    fun getFuelDrainGraph(
        @Query("vehicleId") vehicleId: Int,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): Observable<ApiResponse<welratec.trakzee.models.FuelDrainGraphModel>>
    // reports: times are "yyyy-MM-dd HH:mm:ss"
    @GET("api/reports/sentCommands")
    fun getSentCommandHistory(
        @Query("vehicleId") vehicleId: String,
        @Query("from") from: String,
        @Query("to") to: String
    ): Observable<ApiResponse<ArrayList<welratec.trakzee.models.SendCommandHistoryItem>>>

    /**
     * All four parameters are non-null Strings, so each one is always sent. An empty string goes
     * out as an empty value.
     */
    @GET("api/reports/headers")
    fun getReportHeaders(
        @Query("reportId") reportId: String,
        @Query("secondaryReportId") secondaryReportId: String,
        @Query("subReportId") subReportId: String,
        @Query("tab") tab: String
    ): Observable<ApiResponse<ArrayList<welratec.trakzee.models.Header>>>

    /**
     * scheduleCommandId is an Int, and from and to follow the report time format noted above.
     */
    @GET("api/reports/scheduleCommandHistory")
    fun getScheduleCommandHistory(
        @Query("userId") userId: String,
        @Query("scheduleCommandId") scheduleCommandId: Int,
        @Query("from") from: String,
        @Query("to") to: String
    ): Observable<ApiResponse<ArrayList<welratec.trakzee.models.ScheduleCommandHistoryItem>>>

    /**
     * datePosition is an Int sent alongside the vehicle and the time range.
     */
    @GET("api/reports/smsEmailDetail")
    fun getSmsEmailDetail(
        @Query("vehicleId") vehicleId: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("datePosition") datePosition: Int
    ): Observable<ApiResponse<ArrayList<welratec.trakzee.models.SMSEmailDetailModel>>>
    // TPMS and share location
    @GET("api/tpms/wheels")
    fun getTpmsWheels(@Query("vehicleId") vehicleId: Int): Observable<ApiResponse<welratec.trakzee.models.TPMSItem>>

    /**
     * The vehicles for a user, parsed as tabs.DataItem entries.
     */
    @GET("api/share/vehicles")
    fun getUserVehicles(@Query("userId") userId: String): Observable<ApiResponse<ArrayList<tabs.DataItem>>>

    /**
     * Each of the five nullable log parameters that is null is left out of the query.
     */
    @GET("api/share/geofences")
    fun getGeofenceList(
        @Query("companyId") companyId: String, @Query("branchId") branchId: String,
        @Query("logAction") logAction: String?, @Query("logFormId") logFormId: String?,
        @Query("logScreen") logScreen: String?, @Query("logUserId") logUserId: String?, @Query("logFlag") logFlag: String?
    ): Observable<ApiResponse<ArrayList<welratec.trakzee.models.GeofenceSummaryItem>>>

    /**
     * Takes no parameters, so the same request goes out every time.
     */
    @GET("api/share/poitypes")
    fun getPoiTypes(): Observable<ApiResponse<ArrayList<welratec.trakzee.models.POITypeBean>>>

    /**
     * poiTypeIds travels as one query value. As in getGeofenceList, a null log parameter is
     * omitted.
     */
    @GET("api/share/pois")
    fun getPoiList(
        @Query("companyId") companyId: String, @Query("branchId") branchId: String, @Query("poiTypeIds") poiTypeIds: String,
        @Query("logAction") logAction: String?, @Query("logFormId") logFormId: String?,
        @Query("logScreen") logScreen: String?, @Query("logUserId") logUserId: String?, @Query("logFlag") logFlag: String?
    ): Observable<ApiResponse<ArrayList<welratec.trakzee.models.POIItem>>>

    /**
     * minutes, shareType and areaId are Ints sent as decimal text. The String fields are sent as
     * given, so an empty one is posted as an empty field.
     */
    @FormUrlEncoded
    @POST("api/share/location")
    fun shareLocation(
        @Field("userId") userId: String, @Field("vehicleId") vehicleId: String, @Field("mobile") mobile: String,
        @Field("email") email: String, @Field("minutes") minutes: Int, @Field("shareType") shareType: Int,
        @Field("startTime") startTime: String, @Field("endTime") endTime: String, @Field("code") code: String,
        @Field("areaId") areaId: Int
    ): Observable<ApiResponse<welratec.trakzee.models.ShareLocationItem>>
    // dashboard
    @GET("api/dashboard/widget")
    fun getDashboardWidget(@retrofit2.http.QueryMap params: Map<String, String>): Observable<ApiResponse<JsonElement>>

    /**
     * FieldMap turns each map entry into one form field, so the caller's map alone decides which
     * names are posted.
     */
    @FormUrlEncoded
    @POST("api/dashboard/datefilter")
    fun saveWidgetDateFilter(@retrofit2.http.FieldMap params: Map<String, String>): Observable<ApiResponse<JsonElement>>

    /**
     * data arrives as a raw JsonObject for the caller to read by key.
     */
    @GET("api/dashboard/filters")
    fun getDashboardFilters(@Query("userId") userId: String): Observable<ApiResponse<JsonObject>>
}

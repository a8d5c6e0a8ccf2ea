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
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.VehicleItems

/** The fleet back end: every call that the app makes. */
interface ApiService {
    // login and start
    @GET("api/login/servers")
    fun getServerList(@Query("code") code: String): Observable<ApiResponse<ArrayList<JsonObject>>>

    @FormUrlEncoded
    @POST("api/login")
    fun login(
        @Field("userName") userName: String,
        @Field("password") password: String,
        @Field("version") version: String
    ): Observable<ApiResponse<LoginData>>

    @GET("api/login/rights")
    fun getRights(@Query("userId") userId: String): Observable<ApiResponse<WidgetRightsItem>>

    // J5 add alert
    @GET("api/schedule/companies")
    fun getCompanyList(@Query("userId") userId: String, @Query("formId") formId: String, @Query("action") action: String, @Query("tab") tab: String, @Query("token") token: String, @Query("page") page: Int): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    @GET("api/alert/types")
    fun getAlertTypes(@Query("userId") userId: String, @Query("companyId") companyId: String?, @Query("projectId") projectId: String): Observable<ApiResponse<ArrayList<AddAlertTypeBean>>>

    @GET("api/alert/branches")
    fun getBranches(@Query("userId") userId: String, @Query("companyId") companyId: String?): Observable<ApiResponse<ArrayList<BranchItem>>>

    @GET("api/alert/vehicles")
    fun getVehicleList(@Query("userId") userId: String, @Query("companyId") companyId: String?, @Query("branchId") branchId: String?): Observable<ApiResponse<ArrayList<VehicleItems>>>

    @GET("api/alert/users")
    fun getUserList(@Query("userId") userId: String, @Query("companyId") companyId: String?, @Query("vehicleId") vehicleId: String?, @Query("branchId") branchId: String?): Observable<ApiResponse<ArrayList<UserBean>>>

    @GET("api/alert/poi-types")
    fun getPoiTypes(@Query("userId") userId: String): Observable<ApiResponse<ArrayList<POITypeBean>>>

    @GET("api/alert/pois")
    fun getAlertPoiList(@Query("userId") userId: String, @Query("companyId") companyId: String?): Observable<ApiResponse<ArrayList<AlertPOIBean>>>

    @GET("api/alert/geofences")
    fun getGeofences(@Query("userId") userId: String, @Query("companyId") companyId: String?, @Query("alertType") alertType: Int): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>>

    @GET("api/alert/sounds")
    fun getNotificationSounds(@Query("userId") userId: String): Observable<ApiResponse<ArrayList<NotificationSoundBean>>>

    @GET("api/alert/help-video")
    fun getHelpVideo(@Query("userId") userId: String, @Query("appType") appType: String, @Query("formId") formId: Int, @Query("language") language: String): Observable<ApiResponse<JsonObject>>

    @GET("api/alert/detail")
    fun getAlertDetail(@Query("userId") userId: String, @Query("alertId") alertId: String?): Observable<ApiResponse<AddAlertSaveBean>>

    @GET("api/alert/check-duplicate")
    fun checkDuplicateAlert(@Query("userId") userId: String, @Query("companyId") companyId: String?, @Query("vehicleId") vehicleId: String?, @Query("alertType") alertType: String, @Query("mode") mode: String, @Query("alertId") alertId: String?): Single<ApiResponse<JsonElement>>

    @FormUrlEncoded
    @POST("api/alert/delete")
    fun deleteRecord(@Field("action") action: String, @Field("recordId") recordId: String?, @Field("userId") userId: String, @Field("mode") mode: String, @Field("alertId") alertId: String?, @Field("formId") formId: String, @Field("tab") tab: String, @Field("userName") userName: String): Single<ApiResponse<JsonElement>>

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
}

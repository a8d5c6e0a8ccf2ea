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

    // schedule command
    @GET("api/schedule/companies")
    fun getCompanyList(
        @Query("userId") userId: String,
        @Query("rightsId") rightsId: String,
        @Query("status") status: String,
        @Query("mode") mode: String,
        @Query("token") token: String,
        @Query("parentId") parentId: Int
    ): Observable<ApiResponse<ArrayList<welratec.trakzee.models.CompanyDataItem>>>

    @GET("api/schedule/deviceTypes")
    fun getDeviceTypes(@Query("companyId") companyId: String): Observable<ApiResponse<ArrayList<welratec.trakzee.models.NameValueModel>>>

    @GET("api/schedule/vehicles")
    fun getVehicleList(
        @Query("userId") userId: String,
        @Query("companyId") companyId: String,
        @Query("deviceTypeId") deviceTypeId: Int
    ): Observable<ApiResponse<ArrayList<welratec.trakzee.models.NameValueModel>>>

    @GET("api/schedule/commands")
    fun getDeviceCommands(
        @Query("userId") userId: String,
        @Query("companyId") companyId: String,
        @Query("deviceTypeId") deviceTypeId: Int
    ): Observable<ApiResponse<welratec.trakzee.models.DeviceCommandModel>>

    @GET("api/schedule/rawData")
    fun getScheduleCommandRawData(@Query("language") language: String): Observable<ApiResponse<welratec.trakzee.models.ScheduleCommandRawData>>

    @GET("api/schedule/detail")
    fun getScheduleCommandDetail(@Query("id") id: Int): Observable<ApiResponse<welratec.trakzee.models.ScheduleCommandEditData>>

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
    // graph
    @GET("api/graph/fuel-fill-drain")
    fun getFuelDrainGraph(
        @Query("vehicleId") vehicleId: Int,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): Observable<ApiResponse<welratec.trakzee.models.FuelDrainGraphModel>>
}

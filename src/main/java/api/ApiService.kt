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

    // dashboard
    @GET("api/dashboard/widget")
    fun getDashboardWidget(@retrofit2.http.QueryMap params: Map<String, String>): Observable<ApiResponse<com.google.gson.JsonElement>>

    @FormUrlEncoded
    @POST("api/dashboard/datefilter")
    fun saveWidgetDateFilter(@retrofit2.http.FieldMap params: Map<String, String>): Observable<ApiResponse<com.google.gson.JsonElement>>

    @GET("api/dashboard/filters")
    fun getDashboardFilters(@Query("userId") userId: String): Observable<ApiResponse<JsonObject>>
}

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
}

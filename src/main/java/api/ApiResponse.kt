package api

import com.google.gson.annotations.SerializedName

/** The back end's answer envelope: a success flag, a message and the call's data. */
class ApiResponse<T>(
    @SerializedName("success") val isSuccess: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null,
    /** Set only on the answer that [empty] makes for a call that could not reach the server. */
    @Transient val isUnreachable: Boolean = false
) {
    companion object {
        @JvmStatic
        fun <T> empty(): ApiResponse<T> = ApiResponse(isUnreachable = true)
    }
}

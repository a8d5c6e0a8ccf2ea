package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** One widget of the saved dashboard arrangement: its place, whether the user may see it and has ticked it. */
class WidgetArrangementItem(
    val id: Int = 0,
    val order: Int = 0,
    @SerializedName("rights") val isRights: Boolean = false,
    @SerializedName("check") var isCheck: Boolean = false
)

package uf

import android.content.Context
import com.tracking.fleetnav.R

/** The eye sensors a vehicle can carry, by their number on the device. */
enum class EyeSensorType(val id: Int) {
    SENSOR_1(1), SENSOR_2(2), SENSOR_3(3), SENSOR_4(4);

    fun getLabel(context: Context): String = context.getString(R.string.eye_sensor_number, id)
}

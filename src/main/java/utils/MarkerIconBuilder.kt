package utils

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.tracking.fleetnav.R

/** The map marker icons: "start" for a path's first point, any other type for its last. */
class MarkerIconBuilder(private val context: Context) {
    fun build(type: String): BitmapDescriptor {
        val art = if (type == "start") R.drawable.ic_marker_start else R.drawable.ic_marker_end
        return BitmapDescriptorFactory.fromBitmap(ContextCompat.getDrawable(context, art)!!.toBitmap())
    }
}

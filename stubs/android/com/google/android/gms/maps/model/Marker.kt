// Stand-in for Google Maps' MarkerOptions, Marker, BitmapDescriptor and BitmapDescriptorFactory:
// a marker's position, icon, anchor and title, kept as given.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var anchorU = 0.5f
        private set
    var anchorV = 1f
        private set
    var title: String? = null
        private set

    fun position(position: LatLng): MarkerOptions = apply { this.position = position }

    fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { this.icon = icon }

    fun anchor(u: Float, v: Float): MarkerOptions = apply { anchorU = u; anchorV = v }

    fun title(title: String?): MarkerOptions = apply { this.title = title }
}

/** A marker on the map; [options] keeps what it was added with. */
class Marker(val options: MarkerOptions) {
    val position: LatLng? get() = options.position
    val title: String? get() = options.title
}

/** An icon image: a bitmap, or a drawable resource id (0 when made from a bitmap). */
class BitmapDescriptor(val bitmap: Bitmap?, val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptor(bitmap, 0)

    @JvmStatic
    fun fromResource(resourceId: Int): BitmapDescriptor = BitmapDescriptor(null, resourceId)
}

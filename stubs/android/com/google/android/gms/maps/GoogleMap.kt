// Stand-in for Google Maps' GoogleMap, OnMapReadyCallback, CameraUpdate and CameraUpdateFactory.
// The map keeps the lines and markers added to it, its padding and the last camera move, so that
// they can be read back; its view (see SupportMapFragment) draws the lines and markers.
package com.google.android.gms.maps

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap(private val view: View? = null) {
    val polylines = ArrayList<Polyline>()
    val markers = ArrayList<Marker>()
    /** Left, top, right, bottom, as last set. */
    val padding = IntArray(4)
    var cameraUpdate: CameraUpdate? = null
        private set

    fun addPolyline(options: PolylineOptions): Polyline =
        Polyline(options.points.toList(), options.width, options.color).also { polylines.add(it); view?.invalidate() }

    fun addMarker(options: MarkerOptions): Marker =
        Marker(options).also { markers.add(it); view?.invalidate() }

    fun moveCamera(update: CameraUpdate) {
        cameraUpdate = update
    }

    fun animateCamera(update: CameraUpdate) {
        cameraUpdate = update
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom
        view?.invalidate()
    }

    fun clear() {
        polylines.clear()
        markers.clear()
        view?.invalidate()
    }
}

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

/** A camera move: to fit [bounds] with [padding] pixels, or to [target] at [zoom]. */
class CameraUpdate(val bounds: LatLngBounds?, val padding: Int, val target: LatLng?, val zoom: Float)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding, null, 0f)

    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float) = CameraUpdate(null, 0, target, zoom)
}

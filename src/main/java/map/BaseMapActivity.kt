package map

import android.content.Context
import android.location.LocationManager
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.tracking.fleetnav.R
import il.BaseActivity

/**
 * The base of the map screens: puts a map into the screen's [getMapContainerId] view, calls
 * [onMapInitialized] once it is ready, and draws paths and markers on it.
 */
abstract class BaseMapActivity<VB : ViewBinding>(bindingFactory: (LayoutInflater) -> VB) :
    BaseActivity<VB>(bindingFactory) {

    var googleMap: GoogleMap? = null
        private set

    abstract fun getMapContainerId(): Int

    /** Called when the map is ready to draw on. */
    open fun onMapInitialized() {}

    /** Adds the map to the container (once) and asks for it. */
    fun getGoogleMapAsync() {
        val fragment = supportFragmentManager.findFragmentById(getMapContainerId()) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                supportFragmentManager.beginTransaction().replace(getMapContainerId(), it).commit()
            }
        fragment.getMapAsync { map ->
            googleMap = map
            onMapInitialized()
        }
    }

    fun setToolbarTitle(title: String?, subtitle: String?) {
        setToolbarTitle(title)
        setToolbarSubtitle(subtitle)
    }

    fun showLoading(show: Boolean) = if (show) showProgress() else hideProgress()

    fun handleFailedResponse() = showError(getString(R.string.oops_something_wrong_server))

    /** True when the device's location service is on. */
    fun isLocationValid(): Boolean =
        LocationManagerCompat.isLocationEnabled(getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    fun onLocationInvalid() = showMessage(getString(R.string.location_service_off))

    fun drawPolyline(width: Int, points: List<LatLng>) {
        googleMap?.addPolyline(
            PolylineOptions().addAll(points).width(width.toFloat()).color(ContextCompat.getColor(this, R.color.colorPrimary))
        )
    }

    fun addMarker(position: LatLng, icon: BitmapDescriptor, anchorU: Float, anchorV: Float) {
        googleMap?.addMarker(MarkerOptions().position(position).icon(icon).anchor(anchorU, anchorV))
    }

    /** Moves the camera so that all [points] are in view. */
    fun zoomToPath(points: List<LatLng>, animate: Boolean) {
        val map = googleMap ?: return
        if (points.isEmpty()) return
        val bounds = LatLngBounds.Builder().apply { points.forEach { include(it) } }.build()
        val update = CameraUpdateFactory.newLatLngBounds(bounds, 40)
        if (animate) map.animateCamera(update) else map.moveCamera(update)
    }

    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap?.setPadding(left, top, right, bottom)
    }
}

package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng

/** One point of a vehicle's path, as the back end sends it. */
class PlayPathItem(val position: LatLng)

// Stand-in for Google Maps' SupportMapFragment: a fragment whose view is a plain map surface that
// draws the map's lines and markers scaled to fit. getMapAsync answers once the view exists.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng

/**
 * Shows no map tiles: the view is a flat-coloured surface that fits every line point and set
 * marker position into its padded area. It ignores the camera, marker anchors and resource icons,
 * whereas the real fragment shows the map at the camera's position.
 */
class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val waiting = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapSurface(requireContext()).also { map = GoogleMap(it).apply { it.map = this } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mapNow = map ?: return
        waiting.forEach { it.onMapReady(mapNow) }
        waiting.clear()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        map?.let { callback.onMapReady(it) } ?: waiting.add(callback)
    }

    companion object {
        @JvmStatic
        fun newInstance() = SupportMapFragment()
    }

    private class MapSurface(context: Context) : View(context) {
        var map: GoogleMap? = null
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            setBackgroundColor(Color.rgb(0xE6, 0xEC, 0xE0))
        }

        override fun onDraw(canvas: Canvas) {
            val map = map ?: return
            val points = map.polylines.flatMap { it.points } + map.markers.mapNotNull { it.position }
            if (points.isEmpty()) return
            val south = points.minOf { it.latitude }
            val north = points.maxOf { it.latitude }
            val west = points.minOf { it.longitude }
            val east = points.maxOf { it.longitude }
            val p = map.padding
            val w = width - p[0] - p[2] - 40f
            val h = height - p[1] - p[3] - 40f
            fun x(at: LatLng) = p[0] + 20f + (if (east > west) ((at.longitude - west) / (east - west)).toFloat() * w else w / 2)
            fun y(at: LatLng) = p[1] + 20f + (if (north > south) ((north - at.latitude) / (north - south)).toFloat() * h else h / 2)
            paint.style = Paint.Style.STROKE
            for (line in map.polylines) {
                paint.color = line.color
                paint.strokeWidth = line.width
                line.points.zipWithNext { a, b -> canvas.drawLine(x(a), y(a), x(b), y(b), paint) }
            }
            paint.style = Paint.Style.FILL
            paint.color = Color.RED
            map.markers.forEach { m ->
                val at = m.position ?: return@forEach
                val icon = m.options.icon?.bitmap
                if (icon != null) canvas.drawBitmap(icon, x(at) - icon.width / 2f, y(at) - icon.height / 2f, null)
                else canvas.drawCircle(x(at), y(at), 12f, paint)
            }
        }
    }
}

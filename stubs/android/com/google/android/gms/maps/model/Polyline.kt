// Stand-in for Google Maps' PolylineOptions and Polyline: the points, width and colour of a line
// drawn on the map, kept as given.
package com.google.android.gms.maps.model

import android.graphics.Color

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var width = 10f
        private set
    var color = Color.BLACK
        private set

    fun add(vararg points: LatLng): PolylineOptions = apply { this.points.addAll(points) }

    fun addAll(points: Iterable<LatLng>): PolylineOptions = apply { this.points.addAll(points) }

    fun width(width: Float): PolylineOptions = apply { this.width = width }

    fun color(color: Int): PolylineOptions = apply { this.color = color }
}

class Polyline(val points: List<LatLng>, val width: Float, val color: Int)

/*
 * Draws a bold label centred above a drawable into one new bitmap, sized to the wider of the two
 * and to their stacked heights.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import kotlin.math.ceil
import kotlin.math.max

/** Draws chart marker icons: a drawable with a line of coloured text above it. */
class MarkerIconFactory(private val context: Context) {

    fun createMarkerBitmap(drawableRes: Int, text: String, colorRes: Int): Bitmap {
        val icon = ContextCompat.getDrawable(context, drawableRes)!!
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, colorRes)
            // 11 times density is 11 dp in pixels, e.g. 22 px at density 2.
            textSize = 11 * context.resources.displayMetrics.density
            isFakeBoldText = true
        }
        val metrics = paint.fontMetrics
        val textWidth = paint.measureText(text)
        val textHeight = ceil(metrics.descent - metrics.ascent).toInt()
        // E.g. a 48 px icon and 60.3 px text give a width of 61.
        val width = max(icon.intrinsicWidth, ceil(textWidth).toInt())
        val bitmap = Bitmap.createBitmap(width, textHeight + icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A baseline of minus ascent puts the font's ascent line at row 0.
        canvas.drawText(text, (width - textWidth) / 2, -metrics.ascent, paint)
        val left = (width - icon.intrinsicWidth) / 2
        // The icon starts just below the text band, centred by integer halving.
        icon.setBounds(left, textHeight, left + icon.intrinsicWidth, textHeight + icon.intrinsicHeight)
        icon.draw(canvas)
        return bitmap
    }
}

// Stand-in for MPAndroidChart's CombinedChartRenderer: draws a combined chart's visible data
// sets, scaled to the view: bars, then lines with their icons. Each y axis side is scaled on its
// own, from its minimum (or the lowest value) to the highest value.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each visible bar set as filled rectangles, then each visible line set as a straight path
 * with its icons, inside the view less a 16 dp margin. Unlike MPAndroidChart, it uses neither the
 * animator nor the view port handler, and it draws no circles, value labels, fills or curves.
 */
public class CombinedChartRenderer {
    protected final CombinedChart chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    public void drawData(Canvas c) {
        CombinedData data = chart.getData();
        List<IDataSet<?>> sets = new ArrayList<>();
        if (data.getBarData() != null) sets.addAll(data.getBarData().getDataSets());
        if (data.getLineData() != null) sets.addAll(data.getLineData().getDataSets());
        // Ranges of the visible entries: x, and y for the left [0] and right [1] axis.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float[] minY = {Float.MAX_VALUE, Float.MAX_VALUE}, maxY = {-Float.MAX_VALUE, -Float.MAX_VALUE};
        for (IDataSet<?> set : sets) {
            if (!set.isVisible()) continue;
            int side = set.getAxisDependency().ordinal();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY[side] = Math.min(minY[side], e.getY());
                maxY[side] = Math.max(maxY[side], e.getY());
            }
        }
        if (minX > maxX) return;
        YAxis[] axes = {chart.getAxisLeft(), chart.getAxisRight()};
        for (int side = 0; side < 2; side++) {
            if (axes[side].isAxisMinimumSet()) minY[side] = axes[side].getAxisMinimum();
            // Each side spans exactly from its minimum to its highest value. By default,
            // MPAndroidChart's YAxis adds ten percent of the range above the data, and also below
            // it when no minimum is set.
            if (maxY[side] <= minY[side]) maxY[side] = minY[side] + 1;
        }
        float pad = 16 * chart.getResources().getDisplayMetrics().density;
        float w = chart.getWidth() - 2 * pad, h = chart.getHeight() - 2 * pad;
        float xScale = maxX > minX ? w / (maxX - minX) : 0;

        BarData barData = data.getBarData();
        paint.setStyle(Paint.Style.FILL);
        for (IDataSet<?> set : sets) {
            if (!set.isVisible() || set instanceof ILineDataSet) continue;
            int side = set.getAxisDependency().ordinal();
            paint.setColor(set.getColor());
            float half = barData.getBarWidth() * xScale / 2;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pad + (e.getX() - minX) * xScale;
                c.drawRect(x - half, y(e.getY(), side, minY, maxY, pad, h), x + half, pad + h, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        for (IDataSet<?> set : sets) {
            if (!set.isVisible() || !(set instanceof ILineDataSet)) continue;
            int side = set.getAxisDependency().ordinal();
            paint.setColor(set.getColor());
            paint.setStrokeWidth(((ILineDataSet) set).getLineWidth() * chart.getResources().getDisplayMetrics().density);
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pad + (e.getX() - minX) * xScale, y = y(e.getY(), side, minY, maxY, pad, h);
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
                Drawable icon = e.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    int iw = icon.getIntrinsicWidth() / 2, ih = icon.getIntrinsicHeight() / 2;
                    icon.setBounds((int) x - iw, (int) y - ih, (int) x + iw, (int) y + ih);
                    icon.draw(c);
                }
            }
            c.drawPath(path, paint);
        }
    }

    private static float y(float value, int side, float[] minY, float[] maxY, float pad, float h) {
        return pad + h - (value - minY[side]) / (maxY[side] - minY[side]) * h;
    }
}

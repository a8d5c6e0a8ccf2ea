// Stand-in for MPAndroidChart's CombinedChart: a view holding line and bar data, its axes,
// legend, description, marker and renderer, and its touch settings, so they can be read back.
// onDraw hands the data to the renderer, or shows the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CombinedChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartAnimator animator = new ChartAnimator();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CombinedChartRenderer renderer = new CombinedChartRenderer(this, animator, viewPortHandler);
    private CombinedData data;
    private MarkerView marker;
    private Highlight highlighted;
    /**
     * MPAndroidChart's default no-data text is "No chart data available.", not this shorter text.
     */
    private String noDataText = "No chart data";
    private boolean doubleTapToZoomEnabled = true, pinchZoom, touchEnabled = true;

    public CombinedChart(Context context) { this(context, null); }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public ChartAnimator getAnimator() { return animator; }
    public void setRenderer(CombinedChartRenderer renderer) { this.renderer = renderer; }
    public CombinedChartRenderer getRenderer() { return renderer; }
    public void setData(CombinedData data) { this.data = data; }
    public CombinedData getData() { return data; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public MarkerView getMarker() { return marker; }
    public void setNoDataText(String text) { noDataText = text; }
    public String getNoDataText() { return noDataText; }
    public void highlightValue(Highlight highlight) { highlighted = highlight; invalidate(); }
    public Highlight getHighlighted() { return highlighted; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isTouchEnabled() { return touchEnabled; }

    /** Drops the data and any highlight. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data != null) {
            // MPAndroidChart also draws axes, grid lines, limit lines, legend, description and
            // highlights in onDraw; this stub only asks the renderer for the data.
            renderer.drawData(canvas);
        } else if (noDataText != null && !noDataText.isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }
}

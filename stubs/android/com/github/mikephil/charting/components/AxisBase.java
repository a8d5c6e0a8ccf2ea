// Stand-in for MPAndroidChart's AxisBase: the settings an axis is given (grid, colours, label
// formatter and count, minimum), kept so that they can be read back.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Keeps each axis setting as given so it can be read back. Here setLabelCount takes any count,
 * while MPAndroidChart clamps it to 2 through 25. Here getValueFormatter gives null until one is
 * set, while MPAndroidChart then makes a default formatter.
 */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true, centerAxisLabels, forceLabels, axisMinimumSet;
    private float granularity = 1f, axisMinimum;
    private int gridColor, axisLineColor, labelCount = 6;
    private DashPathEffect gridDashPathEffect;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setCenterAxisLabels(boolean enabled) { centerAxisLabels = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public boolean isGridDashedLineEnabled() { return gridDashPathEffect != null; }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
        axisMinimumSet = true;
    }

    public boolean isAxisMinimumSet() { return axisMinimumSet; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
}

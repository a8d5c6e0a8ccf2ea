// Stand-in for MPAndroidChart's LineDataSet: a series drawn as a line, with its line style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * setLineWidth stores the width as given, whereas MPAndroidChart clamps it to 0 through 10 and
 * converts it from dp to pixels.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, HORIZONTAL_BEZIER }

    private float lineWidth = 1f;
    private boolean drawFilled, drawCircles = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public void setLineWidth(float width) { lineWidth = width; }
    @Override public float getLineWidth() { return lineWidth; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
}

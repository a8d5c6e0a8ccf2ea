/*
 * Subclasses the charting library's combined renderer and overrides nothing, so drawing is the
 * library's own.
 */
package ui;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The renderer that the app's combined charts install. */
public class CustomCombinedChartRenderer extends CombinedChartRenderer {
    /**
     * Hands the chart, animator and viewport handler to the library unchanged.
     */
    public CustomCombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}

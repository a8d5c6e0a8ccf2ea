// Stand-in for MPAndroidChart's ChartAnimator: the chart's animation state, handed to renderers.
// Charts here are not animated.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}

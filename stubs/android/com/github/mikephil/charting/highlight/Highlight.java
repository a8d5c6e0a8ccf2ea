// Stand-in for MPAndroidChart's Highlight: a touched point handed to the chart and its marker.
// Nothing is read from it here.
package com.github.mikephil.charting.highlight;

public class Highlight {
}

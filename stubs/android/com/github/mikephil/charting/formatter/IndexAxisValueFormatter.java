// Stand-in for MPAndroidChart's IndexAxisValueFormatter: a formatter for axes whose x values are
// list indices; only the no-argument form is used, with subclasses giving the labels.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
}

/*
 * Builds a table that scrolls both ways: a TableLayout sits in a HorizontalScrollView, which sits
 * inside this vertical ScrollView. Callers fill it one row at a time with addRow and empty it with
 * clear. The first-column colour must be set before rows are added, because each cell is styled
 * when it is made.
 */
package com.welratec.report.overview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tracking.fleetnav.R;

import java.util.List;

/**
 * The report table, scrolling both ways: header rows (bold, tinted) and item rows whose first
 * cell, the vertical header, names the row in its own colour.
 */
public class FixTableLayout extends ScrollView {
    /**
     * The single table that addRow fills and clear empties; it sits two levels down, inside the
     * horizontal scroller.
     */
    private final TableLayout tableLayout;
    private int verticalHeaderTextColor = Color.BLACK;

    public FixTableLayout(Context context) {
        this(context, null);
    }

    public FixTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tableLayout = new TableLayout(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(tableLayout);
        // A ScrollView takes one direct child, so the horizontal scroller wraps the table and is
        // that child.
        addView(horizontal);
    }

    /** The colour of the item rows' first cells (rows added after this call). */
    public void setVerticalHeaderTextColor(int color) {
        verticalHeaderTextColor = color;
    }

    public void clear() {
        tableLayout.removeAllViews();
    }

    public void addRow(List<String> cells, boolean header) {
        TableRow row = new TableRow(getContext());
        if (header) row.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.reportTableHeader));
        // Eight density-independent pixels turned into pixels, e.g. 16 at density 2.0 or 12 at
        // 1.5, applied to all four sides of every cell.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = new TextView(getContext());
            cell.setText(cells.get(i));
            cell.setPadding(padding, padding, padding, padding);
            if (header) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            } else if (i == 0) {
                cell.setTextColor(verticalHeaderTextColor);
            }
            row.addView(cell);
        }
        tableLayout.addView(row);
    }
}

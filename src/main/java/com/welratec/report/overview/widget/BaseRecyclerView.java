/*
 * A RecyclerView subclass that adds no behaviour; both constructors pass their arguments straight
 * to RecyclerView.
 */
package com.welratec.report.overview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The list of the report screens. */
public class BaseRecyclerView extends RecyclerView {
  public BaseRecyclerView(Context context) {
    super(context);
  }

  public BaseRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

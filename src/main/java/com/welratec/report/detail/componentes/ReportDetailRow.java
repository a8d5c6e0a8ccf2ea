package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TooltipCompat;

/**
 * A labelled row of a detail form: a label above a value view. The layout gives the label as
 * android:text and the value's hint as android:hint.
 */
public abstract class ReportDetailRow extends LinearLayout {
  private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

  protected final AppCompatTextView labelTextView;
  protected final CharSequence hint;

  protected ReportDetailRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
    labelTextView = new AppCompatTextView(context);
    labelTextView.setText(a.getText(0));
    hint = a.getText(1);
    a.recycle();
    addView(labelTextView);
  }

  public void setLabelText(CharSequence text) {
    labelTextView.setText(text);
  }

  /** Explains the label: shown when the label is long-pressed (or hovered). */
  public void setLabelTooltipText(CharSequence text) {
    TooltipCompat.setTooltipText(labelTextView, text);
  }
}

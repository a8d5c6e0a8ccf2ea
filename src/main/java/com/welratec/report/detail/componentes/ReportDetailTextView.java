package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tracking.fleetnav.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A labelled row whose value is picked elsewhere: tapping the value (marked by an arrow) runs the
 * click callback, unless the row is read-only or its user interaction is off.
 */
public class ReportDetailTextView extends ReportDetailRow {
  private final AppCompatTextView valueTextView;
  private Function0<Unit> onValueClick;
  private boolean readOnly;

  public ReportDetailTextView(Context context) {
    this(context, null);
  }

  public ReportDetailTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    valueTextView = new AppCompatTextView(context);
    valueTextView.setHint(hint);
    valueTextView.setOnClickListener(v -> {
      if (!readOnly && onValueClick != null) {
        onValueClick.invoke();
      }
    });
    setArrowShow(true);
    addView(valueTextView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  public AppCompatTextView getValueTextView() {
    return valueTextView;
  }

  public String getValueText() {
    return valueTextView.getText().toString();
  }

  public void setValueText(CharSequence text) {
    valueTextView.setText(text);
  }

  public void setOnValueTextViewClick(Function0<Unit> onClick) {
    onValueClick = onClick;
  }

  public void setArrowShow(boolean show) {
    valueTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
        0, 0, show ? R.drawable.ic_report_detail_arrow : 0, 0);
  }

  public void setReadOnly(boolean readOnly) {
    setReadOnly(readOnly, false);
  }

  /** A read-only value ignores taps; hideArrow also hides the arrow of a read-only value. */
  public void setReadOnly(boolean readOnly, boolean hideArrow) {
    this.readOnly = readOnly;
    if (hideArrow) {
      setArrowShow(!readOnly);
    }
  }

  public void enableUserInteract(boolean enable) {
    valueTextView.setEnabled(enable);
  }

  // add alert
  /** The same as setValueText(CharSequence); lets Kotlin read and write the value as valueText. */
  public void setValueText(String text) {
    setValueText((CharSequence) text);
  }
}

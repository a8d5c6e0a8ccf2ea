package com.welratec.report.detail.componentes;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import views.ValueEditText;

/** A labelled row whose value is typed in (android:inputType of the layout applies to it). */
public class ReportDetailEditText extends ReportDetailRow {
  private final ValueEditText valueEditText;

  public ReportDetailEditText(Context context) {
    this(context, null);
  }

  public ReportDetailEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    valueEditText = new ValueEditText(context);
    valueEditText.setHint(hint);
    if (attrs != null) {
      int inputType = attrs.getAttributeIntValue(
          "http://schemas.android.com/apk/res/android", "inputType", -1);
      if (inputType != -1) {
        valueEditText.setInputType(inputType);
      }
    }
    addView(valueEditText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  public ValueEditText getValueEditText() {
    return valueEditText;
  }

  public String getValueText() {
    return String.valueOf(valueEditText.getText());
  }

  public void setValueText(CharSequence text) {
    valueEditText.setText(text);
  }

  public void setHint(CharSequence hint) {
    valueEditText.setHint(hint);
  }

  public void setTextWatcher(TextWatcher watcher) {
    valueEditText.addTextChangedListener(watcher);
  }

  // add alert
  /** The same as setValueText(CharSequence); lets Kotlin read and write the value as valueText. */
  public void setValueText(String text) {
    setValueText((CharSequence) text);
  }
}

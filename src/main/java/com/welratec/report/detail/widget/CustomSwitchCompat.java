package com.welratec.report.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** The on/off switch of the report and profile screens. */
public class CustomSwitchCompat extends SwitchCompat {
  public CustomSwitchCompat(Context context) {
    super(context);
  }

  public CustomSwitchCompat(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

package com.welratec.report.detail.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** One option of a ReportDetailRadioButton; its tag holds its position. */
public class ReportRadioButton extends AppCompatRadioButton {
    public ReportRadioButton(Context context) {
        super(context);
    }

    public ReportRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

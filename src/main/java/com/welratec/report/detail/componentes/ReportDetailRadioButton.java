package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.tracking.fleetnav.R;

import com.welratec.report.detail.core.ReportRadioButton;

import java.util.Arrays;
import java.util.List;

/**
 * A label above a row of radio options. In a layout, android:text gives the label and
 * android:entries the options. Each option is a ReportRadioButton whose tag is its position.
 */
public class ReportDetailRadioButton extends LinearLayout {
    private final TextView labelView;
    private final RadioGroup radioGroup;

    public ReportDetailRadioButton(Context context) {
        this(context, null);
    }

    public ReportDetailRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labelView = new TextView(context);
        TextViewCompat.setTextAppearance(labelView, R.style.TextAppearance_AppCompat_Caption);
        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        addView(labelView);
        addView(radioGroup);
        // framework attributes, in ascending id order as obtainStyledAttributes needs
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries, android.R.attr.text});
        CharSequence[] entries = a.getTextArray(0);
        labelView.setText(a.getText(1));
        a.recycle();
        if (entries != null) {
            setValueRadioButtons(Arrays.asList(entries));
        }
    }

    public void setLabelText(String label) {
        labelView.setText(label);
    }

    /** Replaces the options with one radio button per text. */
    public void setValueRadioButtons(List<? extends CharSequence> values) {
        radioGroup.removeAllViews();
        for (int i = 0; i < values.size(); i++) {
            ReportRadioButton button = new ReportRadioButton(getContext());
            button.setId(generateViewId());
            button.setTag(i);
            button.setText(values.get(i));
            radioGroup.addView(button);
        }
    }

    public ReportRadioButton getRadioButton(int position) {
        return (ReportRadioButton) radioGroup.getChildAt(position);
    }

    public void selectPosition(int position, boolean checked) {
        getRadioButton(position).setChecked(checked);
    }

    /** Called with the radio group and the id of the newly checked button. */
    public void setOnValueCheckChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        radioGroup.setOnCheckedChangeListener(listener);
    }

    // add alert
    /** Replaces the options; selectFirst also checks the first one. */
    public void setValueRadioButtons(List<? extends CharSequence> values, boolean selectFirst) {
        setValueRadioButtons(values);
        if (selectFirst && !values.isEmpty()) {
            selectPosition(0, true);
        }
    }

    /** Explains the label: shown when the label is long-pressed (or hovered). */
    public void setLabelTooltipText(CharSequence text) {
        androidx.appcompat.widget.TooltipCompat.setTooltipText(labelView, text);
    }
}

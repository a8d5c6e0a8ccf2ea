/*
 * Builds a vertical column of check boxes below the label row that ReportDetailRow supplies, and
 * rebuilds it whenever setValueCheckBoxes is given a new list of texts. A single listener field
 * receives the changes of every box, so a caller tells the boxes apart by their Integer tags. The
 * remaining methods read, set, show or hide a box by its index. The alias methods at the end only
 * forward to those.
 */
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.Arrays;
import java.util.List;

/**
 * A labelled row of check boxes, one per item (set from code, or android:entries in the layout).
 * Each box carries its index as its tag, and reports its changes to the value listener.
 */
public class ReportDetailCheckBox extends ReportDetailRow {
  private final LinearLayout checkBoxes;
  private CompoundButton.OnCheckedChangeListener listener;

  public ReportDetailCheckBox(Context context) {
    this(context, null);
  }

  public ReportDetailCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The column is added after the superclass has added the label, so the boxes sit below it.
    checkBoxes = new LinearLayout(context);
    checkBoxes.setOrientation(VERTICAL);
    addView(checkBoxes);
    // Only android:entries is read here. When the layout lacks it, getTextArray returns null and
    // the column starts empty.
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries});
    CharSequence[] entries = a.getTextArray(0);
    a.recycle();
    if (entries != null) {
      setValueCheckBoxes(Arrays.asList(entries));
    }
  }

  public void setValueCheckBoxes(List<? extends CharSequence> items) {
    // Old boxes are removed first, so their indices and tags never mix with those of the new ones.
    checkBoxes.removeAllViews();
    for (int i = 0; i < items.size(); i++) {
      AppCompatCheckBox box = new AppCompatCheckBox(getContext());
      box.setText(items.get(i));
      box.setTag(i);
      // The lambda reads the listener field at change time, so a listener set after the boxes
      // exist still hears from them. setItemChecked also fires it whenever the state actually
      // changes.
      box.setOnCheckedChangeListener((button, isChecked) -> {
        if (listener != null) {
          listener.onCheckedChanged(button, isChecked);
        }
      });
      checkBoxes.addView(box);
    }
  }

  public void setOnValueCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    this.listener = listener;
  }

  private AppCompatCheckBox getCheckBox(int index) {
    // The index is the box's child position, which equals its tag. getChildAt returns null for an
    // index outside 0 to count-1, and the callers then throw a NullPointerException.
    return (AppCompatCheckBox) checkBoxes.getChildAt(index);
  }

  public boolean isItemChecked(int index) {
    return getCheckBox(index).isChecked();
  }

  public void setItemChecked(int index, boolean checked) {
    getCheckBox(index).setChecked(checked);
  }

  public void showItem(int index) {
    getCheckBox(index).setVisibility(View.VISIBLE);
  }

  public void hideItem(int index) {
    // GONE removes the box from the layout but keeps it as a child, so the indices of later boxes
    // do not shift.
    getCheckBox(index).setVisibility(View.GONE);
  }

  // The same members under the names that other screens call.
  public boolean isCheckBoxChecked(int index) {
    return isItemChecked(index);
  }

  public void setCheckBoxChecked(int index, boolean checked) {
    setItemChecked(index, checked);
  }

  public void showCheckBox(int index) {
    showItem(index);
  }

  public void hideCheckBox(int index) {
    hideItem(index);
  }

  // add alert: the names the add-alert screen calls
  public boolean isChecked(int index) {
    return isItemChecked(index);
  }

  public boolean isCheckedAt(int index) {
    return isItemChecked(index);
  }
}

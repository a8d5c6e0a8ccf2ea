/*
 * Keeps typed references to every view of the fuel summary card layout, so callers can fill the
 * card without repeated id lookups. inflate builds the layout from its resource, adds it to the
 * parent when asked, and hands the new root to bind. bind looks up each required child by id in a
 * fixed order and builds an instance only when all of them are present. Every field is final and
 * set once in the private constructor, so an instance always points into one complete view tree.
 * If any child is absent, bind throws before constructing anything and names the first id that
 * failed.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;

import welratec.trakzee.widget.chart.BaseBarHorizontalChart;

public final class FuelSummaryCardBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, the same object passed to bind; it stays private and
   * is read only through getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the id of the same name, and none is ever null,
   * because bind throws instead of constructing when any lookup returns null.
   */
  public final FrameLayout chartContainer;

  public final AppCompatImageView circleOne;

  public final AppCompatImageView circleTwo;

  public final CardView cvFuel;

  public final View dividerConsumed;

  public final View dividerMileage;

  public final View dividerStatus;

  /**
   * Typed as Guideline, so bind accepts only a Guideline, or a subclass of it, under this id.
   */
  public final Guideline guideline10;

  public final Guideline guidelineBottom;

  /**
   * Typed as BaseBarHorizontalChart so callers reach that class's own methods without a cast; a
   * view of another class under this id makes bind fail at the cast.
   */
  public final BaseBarHorizontalChart inactiveChart;

  public final AppCompatImageView ivArrow;

  public final ConstraintLayout layVehicleName;

  public final ConstraintLayout lyDistance;

  /**
   * The four progress bars are separate fields, so each can be updated on its own; each still has
   * to be present for bind to succeed.
   */
  public final ProgressBar progressbarIdle;

  public final ProgressBar progressbarInactive;

  public final ProgressBar progressbarRunning;

  public final ProgressBar progressbarStop;

  public final AppCompatTextView tvDistance;

  public final AppCompatTextView tvDrain;

  public final AppCompatTextView tvEndFuel;

  public final AppCompatTextView tvFill;

  public final AppCompatTextView tvFirst;

  public final AppCompatTextView tvFourth;

  public final AppCompatTextView tvIdle;

  public final AppCompatTextView tvIdleConsume;

  public final AppCompatTextView tvIdleConsumeLabel;

  public final AppCompatTextView tvIdleTotalDuration;

  public final AppCompatTextView tvInactive;

  public final AppCompatTextView tvInactiveTotalDuration;

  public final AppCompatTextView tvLtr;

  public final AppCompatTextView tvLtrDrain;

  public final AppCompatTextView tvMaxStoppage;

  public final AppCompatTextView tvMaxStoppageLbl;

  public final AppCompatTextView tvMileage;

  /**
   * Declared as a plain TextView, unlike its neighbours, so any TextView subclass under this id
   * passes the lookup, AppCompatTextView included.
   */
  public final TextView tvNoData;

  public final AppCompatTextView tvRunning;

  public final AppCompatTextView tvRunningTotalDuration;

  public final AppCompatTextView tvSecond;

  public final AppCompatTextView tvStartFuel;

  public final AppCompatTextView tvStop;

  public final AppCompatTextView tvStopTotalDuration;

  public final AppCompatTextView tvThird;

  public final AppCompatTextView tvTotalConsume;

  public final AppCompatTextView tvTotalConsumeLabel;

  public final AppCompatTextView tvVehicleNumber;

  /**
   * Declared as plain View, so the id may point to any view class; only its presence is checked.
   */
  public final View view;

  public final View viewBottomDivider;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument list of the new call in bind: most parameters share the AppCompatTextView type, so
   * swapping two would still compile but wire the wrong views to the fields.
   */
  private FuelSummaryCardBinding(ConstraintLayout rootView,
      FrameLayout chartContainer, AppCompatImageView circleOne,
      AppCompatImageView circleTwo, CardView cvFuel, View dividerConsumed,
      View dividerMileage, View dividerStatus,
      Guideline guideline10, Guideline guidelineBottom,
      BaseBarHorizontalChart inactiveChart, AppCompatImageView ivArrow,
      ConstraintLayout layVehicleName, ConstraintLayout lyDistance,
      ProgressBar progressbarIdle, ProgressBar progressbarInactive,
      ProgressBar progressbarRunning, ProgressBar progressbarStop,
      AppCompatTextView tvDistance, AppCompatTextView tvDrain,
      AppCompatTextView tvEndFuel, AppCompatTextView tvFill,
      AppCompatTextView tvFirst, AppCompatTextView tvFourth,
      AppCompatTextView tvIdle, AppCompatTextView tvIdleConsume,
      AppCompatTextView tvIdleConsumeLabel,
      AppCompatTextView tvIdleTotalDuration, AppCompatTextView tvInactive,
      AppCompatTextView tvInactiveTotalDuration, AppCompatTextView tvLtr,
      AppCompatTextView tvLtrDrain, AppCompatTextView tvMaxStoppage,
      AppCompatTextView tvMaxStoppageLbl, AppCompatTextView tvMileage,
      TextView tvNoData, AppCompatTextView tvRunning,
      AppCompatTextView tvRunningTotalDuration, AppCompatTextView tvSecond,
      AppCompatTextView tvStartFuel, AppCompatTextView tvStop,
      AppCompatTextView tvStopTotalDuration, AppCompatTextView tvThird,
      AppCompatTextView tvTotalConsume, AppCompatTextView tvTotalConsumeLabel,
      AppCompatTextView tvVehicleNumber, View view,
      View viewBottomDivider) {
    // Pure assignment with no checks; non-null values are guaranteed only because bind returns
    // early on every null.
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.circleOne = circleOne;
    this.circleTwo = circleTwo;
    this.cvFuel = cvFuel;
    this.dividerConsumed = dividerConsumed;
    this.dividerMileage = dividerMileage;
    this.dividerStatus = dividerStatus;
    this.guideline10 = guideline10;
    this.guidelineBottom = guidelineBottom;
    this.inactiveChart = inactiveChart;
    this.ivArrow = ivArrow;
    this.layVehicleName = layVehicleName;
    this.lyDistance = lyDistance;
    this.progressbarIdle = progressbarIdle;
    this.progressbarInactive = progressbarInactive;
    this.progressbarRunning = progressbarRunning;
    this.progressbarStop = progressbarStop;
    this.tvDistance = tvDistance;
    this.tvDrain = tvDrain;
    this.tvEndFuel = tvEndFuel;
    this.tvFill = tvFill;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvIdle = tvIdle;
    this.tvIdleConsume = tvIdleConsume;
    this.tvIdleConsumeLabel = tvIdleConsumeLabel;
    this.tvIdleTotalDuration = tvIdleTotalDuration;
    this.tvInactive = tvInactive;
    this.tvInactiveTotalDuration = tvInactiveTotalDuration;
    this.tvLtr = tvLtr;
    this.tvLtrDrain = tvLtrDrain;
    this.tvMaxStoppage = tvMaxStoppage;
    this.tvMaxStoppageLbl = tvMaxStoppageLbl;
    this.tvMileage = tvMileage;
    this.tvNoData = tvNoData;
    this.tvRunning = tvRunning;
    this.tvRunningTotalDuration = tvRunningTotalDuration;
    this.tvSecond = tvSecond;
    this.tvStartFuel = tvStartFuel;
    this.tvStop = tvStop;
    this.tvStopTotalDuration = tvStopTotalDuration;
    this.tvThird = tvThird;
    this.tvTotalConsume = tvTotalConsume;
    this.tvTotalConsumeLabel = tvTotalConsumeLabel;
    this.tvVehicleNumber = tvVehicleNumber;
    this.view = view;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; with false, parent may be null.
   */
  public static FuelSummaryCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. It then uses parent only to build layout params
    // and returns the layout root itself rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.lay_fuel_refill_drain_summary_card, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation finishes, so the caller's attachToParent choice
      // still takes effect.
      parent.addView(root);
    }
    // bind searches from the layout root, whether or not it has just been added to parent.
    return bind(root);
  }

  /**
   * Finds every required child under rootView and returns a binding holding all of them. rootView
   * has to be the root of this same layout, because every id below is looked up among its
   * descendants.
   */
  public static FuelSummaryCardBinding bind(View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this block, skips the return at its end and falls through to the throw, with
    // id still holding the lookup that failed.
    missingId: {
      // The lookups run in this fixed order and stop at the first failure. For example, if
      // chartContainer exists but circleOne does not, id is left at R.id.circleOne and
      // chartContainer's result is thrown away.
      id = R.id.chartContainer;
      // The generic lookup returns whatever view carries the id, and the assignment casts it to
      // FrameLayout. A view of another class under this id throws ClassCastException here rather
      // than being reported as missing.
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.circleOne;
      AppCompatImageView circleOne = ViewBindings.findChildViewById(rootView, id);
      if (circleOne == null) {
        break missingId;
      }

      id = R.id.circleTwo;
      AppCompatImageView circleTwo = ViewBindings.findChildViewById(rootView, id);
      if (circleTwo == null) {
        break missingId;
      }

      id = R.id.cvFuel;
      CardView cvFuel = ViewBindings.findChildViewById(rootView, id);
      if (cvFuel == null) {
        break missingId;
      }

      id = R.id.dividerConsumed;
      View dividerConsumed = ViewBindings.findChildViewById(rootView, id);
      if (dividerConsumed == null) {
        break missingId;
      }

      id = R.id.dividerMileage;
      View dividerMileage = ViewBindings.findChildViewById(rootView, id);
      if (dividerMileage == null) {
        break missingId;
      }

      id = R.id.dividerStatus;
      View dividerStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerStatus == null) {
        break missingId;
      }

      id = R.id.guideline10;
      // Guidelines are views in the tree too, so a layout without this one fails bind like any
      // other missing child.
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.inactiveChart;
      // The cast to BaseBarHorizontalChart happens at this assignment; a match by id alone is not
      // enough.
      BaseBarHorizontalChart inactiveChart = ViewBindings.findChildViewById(rootView, id);
      if (inactiveChart == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layVehicleName;
      ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (layVehicleName == null) {
        break missingId;
      }

      id = R.id.lyDistance;
      ConstraintLayout lyDistance = ViewBindings.findChildViewById(rootView, id);
      if (lyDistance == null) {
        break missingId;
      }

      id = R.id.progressbarIdle;
      ProgressBar progressbarIdle = ViewBindings.findChildViewById(rootView, id);
      if (progressbarIdle == null) {
        break missingId;
      }

      id = R.id.progressbarInactive;
      ProgressBar progressbarInactive = ViewBindings.findChildViewById(rootView, id);
      if (progressbarInactive == null) {
        break missingId;
      }

      id = R.id.progressbarRunning;
      ProgressBar progressbarRunning = ViewBindings.findChildViewById(rootView, id);
      if (progressbarRunning == null) {
        break missingId;
      }

      id = R.id.progressbarStop;
      ProgressBar progressbarStop = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStop == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDrain;
      AppCompatTextView tvDrain = ViewBindings.findChildViewById(rootView, id);
      if (tvDrain == null) {
        break missingId;
      }

      id = R.id.tvEndFuel;
      AppCompatTextView tvEndFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndFuel == null) {
        break missingId;
      }

      id = R.id.tvFill;
      AppCompatTextView tvFill = ViewBindings.findChildViewById(rootView, id);
      if (tvFill == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      AppCompatTextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFourth;
      AppCompatTextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvIdleConsume;
      AppCompatTextView tvIdleConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleConsume == null) {
        break missingId;
      }

      id = R.id.tvIdleConsumeLabel;
      AppCompatTextView tvIdleConsumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleConsumeLabel == null) {
        break missingId;
      }

      id = R.id.tvIdleTotalDuration;
      AppCompatTextView tvIdleTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      AppCompatTextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tvInactiveTotalDuration;
      AppCompatTextView tvInactiveTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvLtr;
      AppCompatTextView tvLtr = ViewBindings.findChildViewById(rootView, id);
      if (tvLtr == null) {
        break missingId;
      }

      id = R.id.tvLtrDrain;
      AppCompatTextView tvLtrDrain = ViewBindings.findChildViewById(rootView, id);
      if (tvLtrDrain == null) {
        break missingId;
      }

      id = R.id.tvMaxStoppage;
      AppCompatTextView tvMaxStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStoppage == null) {
        break missingId;
      }

      id = R.id.tvMaxStoppageLbl;
      AppCompatTextView tvMaxStoppageLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStoppageLbl == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      AppCompatTextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      // Accepted as any TextView, so this lookup checks only presence and type, never the
      // AppCompat variant.
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvRunningTotalDuration;
      AppCompatTextView tvRunningTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvStartFuel;
      AppCompatTextView tvStartFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFuel == null) {
        break missingId;
      }

      id = R.id.tvStop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvStopTotalDuration;
      AppCompatTextView tvStopTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvThird;
      AppCompatTextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvTotalConsume;
      AppCompatTextView tvTotalConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConsume == null) {
        break missingId;
      }

      id = R.id.tvTotalConsumeLabel;
      AppCompatTextView tvTotalConsumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalConsumeLabel == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      AppCompatTextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.view;
      // The field named view is looked up like the rest; plain View accepts any class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      // This is the last lookup; reaching the return below means all 47 children were found.
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child lookup succeeds, so a root of
      // another class passes all the lookups and then throws ClassCastException here.
      return new FuelSummaryCardBinding((ConstraintLayout) rootView, chartContainer, circleOne,
          circleTwo, cvFuel, dividerConsumed, dividerMileage, dividerStatus, guideline10,
          guidelineBottom, inactiveChart, ivArrow, layVehicleName, lyDistance, progressbarIdle,
          progressbarInactive, progressbarRunning, progressbarStop, tvDistance, tvDrain, tvEndFuel,
          tvFill, tvFirst, tvFourth, tvIdle, tvIdleConsume, tvIdleConsumeLabel, tvIdleTotalDuration,
          tvInactive, tvInactiveTotalDuration, tvLtr, tvLtrDrain, tvMaxStoppage, tvMaxStoppageLbl,
          tvMileage, tvNoData, tvRunning, tvRunningTotalDuration, tvSecond, tvStartFuel, tvStop,
          tvStopTotalDuration, tvThird, tvTotalConsume, tvTotalConsumeLabel, tvVehicleNumber, view,
          viewBottomDivider);
    }
    // Reached only through a break; getResourceName turns the failing int id into its full
    // resource name, ending for example in id/circleOne, so the message names the view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that catch other exception
    // types will not catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

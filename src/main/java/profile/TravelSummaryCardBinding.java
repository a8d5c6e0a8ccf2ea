/*
 * Holds typed references to the views of the travel summary card layout, so callers reach each
 * child without repeating id lookups. inflate builds the view tree from
 * R.layout.lay_travel_summary_card_item and hands its root to bind. bind looks up every required
 * child by id and either builds the binding or throws, naming the first id it could not find. All
 * references are final and set once by the private constructor, so bind is the only way to create
 * an instance, and a finished instance never changes. getRoot returns the layout root, which bind
 * requires to be a ConstraintLayout.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;

public final class TravelSummaryCardBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout. It is private and exposed
   * through getRoot, while the child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind throws before
   * construction if any lookup returns null. Each field name matches the R.id name it was looked
   * up with in bind.
   */
  @NonNull
  public final CardView cvTravelCard;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDottedLine;

  @NonNull
  public final ConstraintLayout layVehicleName;

  @NonNull
  public final LinearLayout llEndOdometer;

  @NonNull
  public final LinearLayout llStartOdometer;

  /**
   * The four progress bars are looked up by their own ids, and each must be a ProgressBar in the
   * layout to be assigned here.
   */
  @NonNull
  public final ProgressBar progressbarIdle;

  @NonNull
  public final ProgressBar progressbarInactive;

  @NonNull
  public final ProgressBar progressbarRunning;

  @NonNull
  public final ProgressBar progressbarStop;

  @NonNull
  public final AppCompatTextView tvAvgSpeedLabel;

  @NonNull
  public final AppCompatTextView tvAvgSpeedValue;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  /**
   * The seven end values and the seven start values are separate ids, each looked up on its own. A
   * layout that drops any one of the fourteen makes bind throw.
   */
  @NonNull
  public final AppCompatTextView tvEndValueFive;

  @NonNull
  public final AppCompatTextView tvEndValueFour;

  @NonNull
  public final AppCompatTextView tvEndValueOne;

  @NonNull
  public final AppCompatTextView tvEndValueSeven;

  @NonNull
  public final AppCompatTextView tvEndValueSix;

  @NonNull
  public final AppCompatTextView tvEndValueThree;

  @NonNull
  public final AppCompatTextView tvEndValueTwo;

  @NonNull
  public final AppCompatTextView tvIdle;

  @NonNull
  public final AppCompatTextView tvIdleDuration;

  @NonNull
  public final AppCompatTextView tvInactive;

  @NonNull
  public final AppCompatTextView tvInactiveDuration;

  @NonNull
  public final AppCompatTextView tvMaxSpeedLabel;

  @NonNull
  public final AppCompatTextView tvMaxSpeedValue;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvRunningDuration;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvStartValueFive;

  @NonNull
  public final AppCompatTextView tvStartValueFour;

  @NonNull
  public final AppCompatTextView tvStartValueOne;

  @NonNull
  public final AppCompatTextView tvStartValueSeven;

  @NonNull
  public final AppCompatTextView tvStartValueSix;

  @NonNull
  public final AppCompatTextView tvStartValueThree;

  @NonNull
  public final AppCompatTextView tvStartValueTwo;

  @NonNull
  public final AppCompatTextView tvStop;

  @NonNull
  public final AppCompatTextView tvStopDuration;

  @NonNull
  public final AppCompatTextView tvTotalTravelDistanceLabel;

  @NonNull
  public final AppCompatTextView tvTotalTravelDistanceValue;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  /**
   * Declared as plain View, so these two ids may belong to any view class in the layout without
   * causing a cast failure.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewCentreDivider;

  /**
   * Only bind calls this constructor, and only after all 44 lookups have succeeded. Arguments are
   * matched by position, and most of them share the type AppCompatTextView. Reordering the
   * parameters without changing bind's call in the same way would still compile but would wire
   * views to the wrong fields.
   */
  private TravelSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTravelCard, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivDottedLine, @NonNull ConstraintLayout layVehicleName,
      @NonNull LinearLayout llEndOdometer, @NonNull LinearLayout llStartOdometer,
      @NonNull ProgressBar progressbarIdle, @NonNull ProgressBar progressbarInactive,
      @NonNull ProgressBar progressbarRunning, @NonNull ProgressBar progressbarStop,
      @NonNull AppCompatTextView tvAvgSpeedLabel, @NonNull AppCompatTextView tvAvgSpeedValue,
      @NonNull AppCompatTextView tvDriverName, @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvEndValueFive, @NonNull AppCompatTextView tvEndValueFour,
      @NonNull AppCompatTextView tvEndValueOne, @NonNull AppCompatTextView tvEndValueSeven,
      @NonNull AppCompatTextView tvEndValueSix, @NonNull AppCompatTextView tvEndValueThree,
      @NonNull AppCompatTextView tvEndValueTwo, @NonNull AppCompatTextView tvIdle,
      @NonNull AppCompatTextView tvIdleDuration, @NonNull AppCompatTextView tvInactive,
      @NonNull AppCompatTextView tvInactiveDuration, @NonNull AppCompatTextView tvMaxSpeedLabel,
      @NonNull AppCompatTextView tvMaxSpeedValue, @NonNull AppCompatTextView tvRunning,
      @NonNull AppCompatTextView tvRunningDuration, @NonNull AppCompatTextView tvStartLocation,
      @NonNull AppCompatTextView tvStartValueFive, @NonNull AppCompatTextView tvStartValueFour,
      @NonNull AppCompatTextView tvStartValueOne, @NonNull AppCompatTextView tvStartValueSeven,
      @NonNull AppCompatTextView tvStartValueSix, @NonNull AppCompatTextView tvStartValueThree,
      @NonNull AppCompatTextView tvStartValueTwo, @NonNull AppCompatTextView tvStop,
      @NonNull AppCompatTextView tvStopDuration,
      @NonNull AppCompatTextView tvTotalTravelDistanceLabel,
      @NonNull AppCompatTextView tvTotalTravelDistanceValue, @NonNull AppCompatTextView tvVehicleNo,
      @NonNull View viewBottomDivider, @NonNull View viewCentreDivider) {
    // The constructor only stores references. It does no further lookups or checks, so the
    // non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.cvTravelCard = cvTravelCard;
    this.ivArrow = ivArrow;
    this.ivDottedLine = ivDottedLine;
    this.layVehicleName = layVehicleName;
    this.llEndOdometer = llEndOdometer;
    this.llStartOdometer = llStartOdometer;
    this.progressbarIdle = progressbarIdle;
    this.progressbarInactive = progressbarInactive;
    this.progressbarRunning = progressbarRunning;
    this.progressbarStop = progressbarStop;
    this.tvAvgSpeedLabel = tvAvgSpeedLabel;
    this.tvAvgSpeedValue = tvAvgSpeedValue;
    this.tvDriverName = tvDriverName;
    this.tvEndLocation = tvEndLocation;
    this.tvEndValueFive = tvEndValueFive;
    this.tvEndValueFour = tvEndValueFour;
    this.tvEndValueOne = tvEndValueOne;
    this.tvEndValueSeven = tvEndValueSeven;
    this.tvEndValueSix = tvEndValueSix;
    this.tvEndValueThree = tvEndValueThree;
    this.tvEndValueTwo = tvEndValueTwo;
    this.tvIdle = tvIdle;
    this.tvIdleDuration = tvIdleDuration;
    this.tvInactive = tvInactive;
    this.tvInactiveDuration = tvInactiveDuration;
    this.tvMaxSpeedLabel = tvMaxSpeedLabel;
    this.tvMaxSpeedValue = tvMaxSpeedValue;
    this.tvRunning = tvRunning;
    this.tvRunningDuration = tvRunningDuration;
    this.tvStartLocation = tvStartLocation;
    this.tvStartValueFive = tvStartValueFive;
    this.tvStartValueFour = tvStartValueFour;
    this.tvStartValueOne = tvStartValueOne;
    this.tvStartValueSeven = tvStartValueSeven;
    this.tvStartValueSix = tvStartValueSix;
    this.tvStartValueThree = tvStartValueThree;
    this.tvStartValueTwo = tvStartValueTwo;
    this.tvStop = tvStop;
    this.tvStopDuration = tvStopDuration;
    this.tvTotalTravelDistanceLabel = tvTotalTravelDistanceLabel;
    this.tvTotalTravelDistanceValue = tvTotalTravelDistanceValue;
    this.tvVehicleNo = tvVehicleNo;
    this.viewBottomDivider = viewBottomDivider;
    this.viewCentreDivider = viewCentreDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view bind received. When inflate ran with attachToParent false, the
    // caller must add this view to a hierarchy itself.
    return rootView;
  }

  @NonNull
  public static TravelSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false, so it returns the inflated layout
    // root. With true it would return parent instead, and bind would then search and cast the
    // parent. Passing parent still lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.lay_travel_summary_card_item, parent, false);
    // A caller that passes attachToParent true must also pass a non-null parent, because addView
    // is called directly on it.
    if (attachToParent) {
      // The root is attached before binding, but bind does not depend on attachment. The lookups
      // succeed either way.
      parent.addView(root);
    }
    // Any missing view makes this call throw, so inflate either returns a complete binding or none
    // at all.
    return bind(root);
  }

  /**
   * The lookups run inside the labeled block missingId. A null result breaks out of the block to
   * the code that throws. A complete set returns from inside the block, so the code after the
   * block runs only on failure. Views are checked in a fixed order, so when several are missing,
   * only the first in that order is reported.
   */
  @NonNull
  public static TravelSummaryCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The label and the String local declared after the block share a name, but Java keeps labels
    // and variables in separate namespaces, so they do not clash.
    missingId: {
      // Example: if cvTravelCard is found but ivArrow is not, id holds R.id.ivArrow at the break,
      // and the exception message names ivArrow's resource.
      id = R.id.cvTravelCard;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // cast to the declared local type at assignment, so a view of an incompatible class with
      // this id raises ClassCastException instead of returning null.
      CardView cvTravelCard = ViewBindings.findChildViewById(rootView, id);
      if (cvTravelCard == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivDottedLine;
      AppCompatImageView ivDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDottedLine == null) {
        break missingId;
      }

      id = R.id.layVehicleName;
      ConstraintLayout layVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (layVehicleName == null) {
        break missingId;
      }

      id = R.id.llEndOdometer;
      LinearLayout llEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llEndOdometer == null) {
        break missingId;
      }

      id = R.id.llStartOdometer;
      LinearLayout llStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llStartOdometer == null) {
        break missingId;
      }

      // From here the progress bars are checked. Their ids must exist beneath the root just like
      // the containers above.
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

      id = R.id.tvAvgSpeedLabel;
      AppCompatTextView tvAvgSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeedValue;
      AppCompatTextView tvAvgSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      // The end values are checked in alphabetical order of their names, not in numeric order. A
      // layout missing both tvEndValueTwo and tvEndValueFive reports tvEndValueFive.
      id = R.id.tvEndValueFive;
      AppCompatTextView tvEndValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFive == null) {
        break missingId;
      }

      id = R.id.tvEndValueFour;
      AppCompatTextView tvEndValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFour == null) {
        break missingId;
      }

      id = R.id.tvEndValueOne;
      AppCompatTextView tvEndValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueOne == null) {
        break missingId;
      }

      id = R.id.tvEndValueSeven;
      AppCompatTextView tvEndValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSeven == null) {
        break missingId;
      }

      id = R.id.tvEndValueSix;
      AppCompatTextView tvEndValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSix == null) {
        break missingId;
      }

      id = R.id.tvEndValueThree;
      AppCompatTextView tvEndValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueThree == null) {
        break missingId;
      }

      id = R.id.tvEndValueTwo;
      AppCompatTextView tvEndValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueTwo == null) {
        break missingId;
      }

      id = R.id.tvIdle;
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tvIdleDuration;
      AppCompatTextView tvIdleDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleDuration == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      AppCompatTextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tvInactiveDuration;
      AppCompatTextView tvInactiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveDuration == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedLabel;
      AppCompatTextView tvMaxSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedValue;
      AppCompatTextView tvMaxSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvRunningDuration;
      AppCompatTextView tvRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // The start values follow the same alphabetical order as the end values, so the first
      // missing one reported follows that order too.
      id = R.id.tvStartValueFive;
      AppCompatTextView tvStartValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFive == null) {
        break missingId;
      }

      id = R.id.tvStartValueFour;
      AppCompatTextView tvStartValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFour == null) {
        break missingId;
      }

      id = R.id.tvStartValueOne;
      AppCompatTextView tvStartValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueOne == null) {
        break missingId;
      }

      id = R.id.tvStartValueSeven;
      AppCompatTextView tvStartValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSeven == null) {
        break missingId;
      }

      id = R.id.tvStartValueSix;
      AppCompatTextView tvStartValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSix == null) {
        break missingId;
      }

      id = R.id.tvStartValueThree;
      AppCompatTextView tvStartValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueThree == null) {
        break missingId;
      }

      id = R.id.tvStartValueTwo;
      AppCompatTextView tvStartValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueTwo == null) {
        break missingId;
      }

      id = R.id.tvStop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvStopDuration;
      AppCompatTextView tvStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDuration == null) {
        break missingId;
      }

      // The label and value ids are separate lookups, so a layout that keeps only one of each pair
      // still fails here.
      id = R.id.tvTotalTravelDistanceLabel;
      AppCompatTextView tvTotalTravelDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTravelDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalTravelDistanceValue;
      AppCompatTextView tvTotalTravelDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTravelDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // Both divider lookups accept any View subclass, so only a missing id, never a type
      // mismatch, can stop the binding here.
      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewCentreDivider;
      View viewCentreDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCentreDivider == null) {
        break missingId;
      }

      // Reached only when all 44 lookups have returned non-null. The cast requires the inflated
      // layout's root to be a ConstraintLayout; any other root class throws ClassCastException
      // here, after every child was found.
      return new TravelSummaryCardBinding((ConstraintLayout) rootView, cvTravelCard, ivArrow,
          ivDottedLine, layVehicleName, llEndOdometer, llStartOdometer, progressbarIdle,
          progressbarInactive, progressbarRunning, progressbarStop, tvAvgSpeedLabel, tvAvgSpeedValue,
          tvDriverName, tvEndLocation, tvEndValueFive, tvEndValueFour, tvEndValueOne,
          tvEndValueSeven, tvEndValueSix, tvEndValueThree, tvEndValueTwo, tvIdle, tvIdleDuration,
          tvInactive, tvInactiveDuration, tvMaxSpeedLabel, tvMaxSpeedValue, tvRunning,
          tvRunningDuration, tvStartLocation, tvStartValueFive, tvStartValueFour, tvStartValueOne,
          tvStartValueSeven, tvStartValueSix, tvStartValueThree, tvStartValueTwo, tvStop,
          tvStopDuration, tvTotalTravelDistanceLabel, tvTotalTravelDistanceValue, tvVehicleNo,
          viewBottomDivider, viewCentreDivider);
    }
    // Runs only after a break, with id holding the failing lookup's resource id. getResourceName
    // turns it into a qualified resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure reaches the caller of bind, or of inflate, as an exception, and no partially
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

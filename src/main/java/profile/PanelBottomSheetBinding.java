/*
 * Binds the trip bottom sheet (panel_bottom_sheet) that the trip map screens and the immobilize
 * screen include as panelBottomSheet: a header row (driver, call button, distance) that stays in
 * view when the sheet is collapsed, then the trip's locations, times, speeds and alerts. The
 * screens name some of its views differently, so those views have a field under each name.
 */
package profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;

/**
 * Holds references to the views found inside an inflated bottom-sheet root, so callers can reach
 * them without searching again. Instances come only from bind(), which looks up twelve child IDs
 * in a fixed order and passes the views it finds to the private constructor. The constructor also
 * stores four of those views in a second field each, so each such pair of fields points to one
 * shared view object. getRoot() returns the root that bind() received, cast to LinearLayout. If
 * any ID is absent, no binding is built and bind() throws, naming the first missing ID.
 */
public final class PanelBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTripInfo;

  /** The same view as llTripInfo. */
  @NonNull
  public final LinearLayout bottomSheetHeader;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatImageView ivCall;

  /** The same view as ivCall. */
  @NonNull
  public final AppCompatImageView btnCall;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  /** The same view as tvTotalDistance. */
  @NonNull
  public final AppCompatTextView tvTravelDistance;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  @NonNull
  public final AppCompatTextView tvRunningTime;

  @NonNull
  public final AppCompatTextView tvIdleTime;

  @NonNull
  public final AppCompatTextView tvTravelDuration;

  @NonNull
  public final AppCompatTextView tvAmSpeed;

  /** The same view as tvAmSpeed. */
  @NonNull
  public final AppCompatTextView tvAvgSpeed;

  @NonNull
  public final AppCompatTextView tvMaxSpeed;

  @NonNull
  public final AppCompatTextView tvAlert;

  /** The same view as tvAlert. */
  @NonNull
  public final AppCompatTextView tvAlerts;

  /**
   * Does no null checks of its own; every argument is non-null only because bind() returns before
   * calling this when any lookup fails.
   */
  private PanelBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTripInfo,
      @NonNull AppCompatTextView tvDriverName,
      @NonNull AppCompatImageView ivCall,
      @NonNull AppCompatTextView tvTotalDistance,
      @NonNull AppCompatTextView tvStartLocation,
      @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvRunningTime,
      @NonNull AppCompatTextView tvIdleTime,
      @NonNull AppCompatTextView tvTravelDuration,
      @NonNull AppCompatTextView tvAmSpeed,
      @NonNull AppCompatTextView tvMaxSpeed,
      @NonNull AppCompatTextView tvAlert) {
    this.rootView = rootView;
    this.llTripInfo = llTripInfo;
    // The alias fields reference the same object, so a listener or text set through either name
    // acts on one view.
    this.bottomSheetHeader = llTripInfo;
    this.tvDriverName = tvDriverName;
    this.ivCall = ivCall;
    this.btnCall = ivCall;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTravelDistance = tvTotalDistance;
    this.tvStartLocation = tvStartLocation;
    this.tvEndLocation = tvEndLocation;
    this.tvRunningTime = tvRunningTime;
    this.tvIdleTime = tvIdleTime;
    this.tvTravelDuration = tvTravelDuration;
    this.tvAmSpeed = tvAmSpeed;
    this.tvAvgSpeed = tvAmSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvAlert = tvAlert;
    this.tvAlerts = tvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the whole sheet that was passed to bind(), not the llTripInfo header row inside it.
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, or the cast in the final return throws ClassCastException
   * after all twelve lookups have succeeded.
   */
  @NonNull
  public static PanelBottomSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found, and the
    // error path can name it.
    int id;
    // A break exits this labelled block and skips the return, landing on the error path below. For
    // example, if tvRunningTime is absent, the five lookups before it succeed, id holds
    // R.id.tvRunningTime when the block exits, and tvIdleTime and the later IDs are never
    // searched.
    missingId: {
      id = R.id.llTripInfo;
      // Each lookup searches under rootView and yields null when nothing carries the ID, and that
      // null is what triggers the break.
      LinearLayout llTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTripInfo == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.ivCall;
      AppCompatImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvRunningTime;
      AppCompatTextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tvIdleTime;
      AppCompatTextView tvIdleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleTime == null) {
        break missingId;
      }

      id = R.id.tvTravelDuration;
      AppCompatTextView tvTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDuration == null) {
        break missingId;
      }

      id = R.id.tvAmSpeed;
      AppCompatTextView tvAmSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAmSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      AppCompatTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      return new PanelBottomSheetBinding((LinearLayout) rootView, llTripInfo, tvDriverName, ivCall, tvTotalDistance, tvStartLocation, tvEndLocation, tvRunningTime, tvIdleTime, tvTravelDuration, tvAmSpeed, tvMaxSpeed, tvAlert);
    }
    // Only reached after a break, since the block's one normal exit is the return. getResourceName
    // gives the resource's full "package:type/entry" name rather than the raw int, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives an unchecked exception instead of a partly filled binding, so code that
    // uses the fields never finds a null in them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to every view of one travel summary card, so callers can fill the card
 * without looking views up again. Callers get an instance from inflate, which inflates
 * lay_travel_summary_card_details_item and passes the root to bind, or from bind itself on a view
 * that is already inflated. bind finds each required child by resource id and passes them all to
 * the private constructor, which stores them in final fields. If any child is missing, bind
 * throws, so a returned binding never holds a null view. The references are fixed once built and
 * live as long as the view tree they came from.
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

/**
 * Implements ViewBinding so generic code can reach the card through getRoot. Every other member is
 * a view found inside that root.
 */
public final class TravelSummaryItemBinding implements ViewBinding {
  /**
   * Field names do not always match the layout ids. Most text fields drop the tv prefix, so
   * tvAvgSpeedLabel becomes avgSpeedLabel. The progress bars drop "bar" from ids such as
   * progressbarIdle, and the dividers drop the view prefix. To find a field's view in the layout,
   * search by the id used in bind, not by the field name.
   */
  @NonNull
  public final ConstraintLayout cardConstraint;

  @NonNull
  public final CardView cvTravelCard;

  /**
   * This is the only private view. It is the root that bind received, cast to ConstraintLayout,
   * and callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView avgSpeedLabel;

  @NonNull
  public final AppCompatTextView avgTotalSpeedValue;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View centreDivider;

  @NonNull
  public final AppCompatTextView driverName;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final AppCompatTextView endLocation;

  @NonNull
  public final AppCompatTextView endTime;

  /**
   * The seven end values and the seven start values below are numbered One to Seven only by name.
   * This class gives the numbers no meaning. Each value is bound by its own id, for example
   * tvEndValueOne and tvStartValueOne.
   */
  @NonNull
  public final AppCompatTextView endValueFive;

  @NonNull
  public final AppCompatTextView endValueFour;

  @NonNull
  public final AppCompatTextView endValueOne;

  @NonNull
  public final AppCompatTextView endValueSeven;

  @NonNull
  public final AppCompatTextView endValueSix;

  @NonNull
  public final AppCompatTextView endValueThree;

  @NonNull
  public final AppCompatTextView endValueTwo;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDottedLine;

  @NonNull
  public final AppCompatImageView ivEndFlag;

  @NonNull
  public final AppCompatImageView ivStartFlag;

  @NonNull
  public final ConstraintLayout layEndTime;

  @NonNull
  public final ConstraintLayout layTime;

  @NonNull
  public final LinearLayout llEndOdometer;

  @NonNull
  public final LinearLayout llStartOdometer;

  /**
   * Stored as idleLabel but bound from the id tvIdle. inactiveLabel, runningLabel and stopLabel
   * follow the same pattern with tvInactive, tvRunning and tvStop.
   */
  @NonNull
  public final AppCompatTextView idleLabel;

  @NonNull
  public final AppCompatTextView idleTotalDuration;

  @NonNull
  public final AppCompatTextView inactiveLabel;

  @NonNull
  public final AppCompatTextView inactiveTotalDuration;

  @NonNull
  public final AppCompatTextView maxSpeedLabel;

  @NonNull
  public final AppCompatTextView maxTotalSpeedValue;

  /**
   * There are four progress bars, one for each state that also has a label and duration pair:
   * idle, inactive, running and stop. This class only holds them and never sets a progress value
   * or a maximum.
   */
  @NonNull
  public final ProgressBar progressIdle;

  @NonNull
  public final ProgressBar progressInactive;

  @NonNull
  public final ProgressBar progressRunning;

  @NonNull
  public final ProgressBar progressStop;

  @NonNull
  public final AppCompatTextView runningLabel;

  @NonNull
  public final AppCompatTextView runningTotalDuration;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView startLocation;

  @NonNull
  public final AppCompatTextView startTime;

  @NonNull
  public final AppCompatTextView startValueFive;

  @NonNull
  public final AppCompatTextView startValueFour;

  @NonNull
  public final AppCompatTextView startValueOne;

  @NonNull
  public final AppCompatTextView startValueSeven;

  @NonNull
  public final AppCompatTextView startValueSix;

  @NonNull
  public final AppCompatTextView startValueThree;

  @NonNull
  public final AppCompatTextView startValueTwo;

  @NonNull
  public final AppCompatTextView stopLabel;

  @NonNull
  public final AppCompatTextView stopTotalDuration;

  @NonNull
  public final AppCompatTextView totalTravelDistanceLabel;

  @NonNull
  public final AppCompatTextView travelDistanceValue;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null. Many parameters share the type AppCompatTextView, so swapping two of them
   * here or in the call inside bind still compiles but shows text in the wrong view. The parameter
   * order must match the call exactly.
   */
  private TravelSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardConstraint, @NonNull CardView cvTravelCard,
      @NonNull AppCompatTextView avgSpeedLabel, @NonNull AppCompatTextView avgTotalSpeedValue,
      @NonNull View bottomDivider, @NonNull View centreDivider,
      @NonNull AppCompatTextView driverName, @NonNull AppCompatTextView endDate,
      @NonNull AppCompatTextView endLocation, @NonNull AppCompatTextView endTime,
      @NonNull AppCompatTextView endValueFive, @NonNull AppCompatTextView endValueFour,
      @NonNull AppCompatTextView endValueOne, @NonNull AppCompatTextView endValueSeven,
      @NonNull AppCompatTextView endValueSix, @NonNull AppCompatTextView endValueThree,
      @NonNull AppCompatTextView endValueTwo, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivDottedLine, @NonNull AppCompatImageView ivEndFlag,
      @NonNull AppCompatImageView ivStartFlag, @NonNull ConstraintLayout layEndTime,
      @NonNull ConstraintLayout layTime, @NonNull LinearLayout llEndOdometer,
      @NonNull LinearLayout llStartOdometer, @NonNull AppCompatTextView idleLabel,
      @NonNull AppCompatTextView idleTotalDuration, @NonNull AppCompatTextView inactiveLabel,
      @NonNull AppCompatTextView inactiveTotalDuration, @NonNull AppCompatTextView maxSpeedLabel,
      @NonNull AppCompatTextView maxTotalSpeedValue, @NonNull ProgressBar progressIdle,
      @NonNull ProgressBar progressInactive, @NonNull ProgressBar progressRunning,
      @NonNull ProgressBar progressStop, @NonNull AppCompatTextView runningLabel,
      @NonNull AppCompatTextView runningTotalDuration, @NonNull AppCompatTextView startDate,
      @NonNull AppCompatTextView startLocation, @NonNull AppCompatTextView startTime,
      @NonNull AppCompatTextView startValueFive, @NonNull AppCompatTextView startValueFour,
      @NonNull AppCompatTextView startValueOne, @NonNull AppCompatTextView startValueSeven,
      @NonNull AppCompatTextView startValueSix, @NonNull AppCompatTextView startValueThree,
      @NonNull AppCompatTextView startValueTwo, @NonNull AppCompatTextView stopLabel,
      @NonNull AppCompatTextView stopTotalDuration,
      @NonNull AppCompatTextView totalTravelDistanceLabel,
      @NonNull AppCompatTextView travelDistanceValue) {
    // Plain assignments with no checks. The @NonNull promise on every field depends on bind having
    // rejected each null lookup before calling here.
    this.rootView = rootView;
    this.cardConstraint = cardConstraint;
    this.cvTravelCard = cvTravelCard;
    this.avgSpeedLabel = avgSpeedLabel;
    this.avgTotalSpeedValue = avgTotalSpeedValue;
    this.bottomDivider = bottomDivider;
    this.centreDivider = centreDivider;
    this.driverName = driverName;
    this.endDate = endDate;
    this.endLocation = endLocation;
    this.endTime = endTime;
    this.endValueFive = endValueFive;
    this.endValueFour = endValueFour;
    this.endValueOne = endValueOne;
    this.endValueSeven = endValueSeven;
    this.endValueSix = endValueSix;
    this.endValueThree = endValueThree;
    this.endValueTwo = endValueTwo;
    this.ivArrow = ivArrow;
    this.ivDottedLine = ivDottedLine;
    this.ivEndFlag = ivEndFlag;
    this.ivStartFlag = ivStartFlag;
    this.layEndTime = layEndTime;
    this.layTime = layTime;
    this.llEndOdometer = llEndOdometer;
    this.llStartOdometer = llStartOdometer;
    this.idleLabel = idleLabel;
    this.idleTotalDuration = idleTotalDuration;
    this.inactiveLabel = inactiveLabel;
    this.inactiveTotalDuration = inactiveTotalDuration;
    this.maxSpeedLabel = maxSpeedLabel;
    this.maxTotalSpeedValue = maxTotalSpeedValue;
    this.progressIdle = progressIdle;
    this.progressInactive = progressInactive;
    this.progressRunning = progressRunning;
    this.progressStop = progressStop;
    this.runningLabel = runningLabel;
    this.runningTotalDuration = runningTotalDuration;
    this.startDate = startDate;
    this.startLocation = startLocation;
    this.startTime = startTime;
    this.startValueFive = startValueFive;
    this.startValueFour = startValueFour;
    this.startValueOne = startValueOne;
    this.startValueSeven = startValueSeven;
    this.startValueSix = startValueSix;
    this.startValueThree = startValueThree;
    this.startValueTwo = startValueTwo;
    this.stopLabel = stopLabel;
    this.stopTotalDuration = stopTotalDuration;
    this.totalTravelDistanceLabel = totalTravelDistanceLabel;
    this.travelDistanceValue = travelDistanceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a new card view tree and its binding in one call. Use this form for a new view; use
   * bind for a view that is already inflated, such as a recycled item.
   */
  @NonNull
  public static TravelSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the card's own root and not
    // parent. When parent is non-null, it is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.lay_travel_summary_card_details_item, parent, false);
    // Attaching is done by hand after inflation. parent must therefore be non-null whenever
    // attachToParent is true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required child is missing, the exception is
    // thrown with root already added to parent.
    return bind(root);
  }

  /**
   * Checks every required child, in a fixed order, before building anything. It either returns a
   * binding with all fields set or throws. It never returns null and never returns a partly filled
   * binding.
   */
  @NonNull
  public static TravelSummaryItemBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // constructor call. Only a full pass through every lookup reaches the return.
    missingId: {
      // id is written before each lookup. When a break leaves the block, id still holds the id of
      // the view that was not found, and the message below uses that value.
      id = R.id.cardConstraint;
      // findChildViewById searches the views below rootView, so the root itself never matches. Its
      // result is cast to the variable's declared type. If a view of a different class has this
      // id, the result is a ClassCastException here, not a null and not the missing-view message.
      ConstraintLayout cardConstraint = ViewBindings.findChildViewById(rootView, id);
      if (cardConstraint == null) {
        break missingId;
      }

      id = R.id.cvTravelCard;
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

      id = R.id.ivEndFlag;
      AppCompatImageView ivEndFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivEndFlag == null) {
        break missingId;
      }

      id = R.id.ivStartFlag;
      AppCompatImageView ivStartFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivStartFlag == null) {
        break missingId;
      }

      id = R.id.layEndTime;
      ConstraintLayout layEndTime = ViewBindings.findChildViewById(rootView, id);
      if (layEndTime == null) {
        break missingId;
      }

      id = R.id.layTime;
      ConstraintLayout layTime = ViewBindings.findChildViewById(rootView, id);
      if (layTime == null) {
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

      // The four progress bars are looked up by progressbar… ids but stored in progress… variables
      // and fields. A layout rename must change these ids, not the field names.
      id = R.id.progressbarIdle;
      ProgressBar progressIdle = ViewBindings.findChildViewById(rootView, id);
      if (progressIdle == null) {
        break missingId;
      }

      id = R.id.progressbarInactive;
      ProgressBar progressInactive = ViewBindings.findChildViewById(rootView, id);
      if (progressInactive == null) {
        break missingId;
      }

      id = R.id.progressbarRunning;
      ProgressBar progressRunning = ViewBindings.findChildViewById(rootView, id);
      if (progressRunning == null) {
        break missingId;
      }

      id = R.id.progressbarStop;
      ProgressBar progressStop = ViewBindings.findChildViewById(rootView, id);
      if (progressStop == null) {
        break missingId;
      }

      // From here on, the text views are looked up roughly in alphabetical order of their ids.
      // This order differs from the constructor's parameter order. It decides only which missing
      // view gets reported when several are absent: the first one reached.
      id = R.id.tvAvgSpeedLabel;
      AppCompatTextView avgSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgTotalSpeedValue;
      AppCompatTextView avgTotalSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (avgTotalSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      AppCompatTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView endLocation = ViewBindings.findChildViewById(rootView, id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tvEndValueFive;
      AppCompatTextView endValueFive = ViewBindings.findChildViewById(rootView, id);
      if (endValueFive == null) {
        break missingId;
      }

      id = R.id.tvEndValueFour;
      AppCompatTextView endValueFour = ViewBindings.findChildViewById(rootView, id);
      if (endValueFour == null) {
        break missingId;
      }

      id = R.id.tvEndValueOne;
      AppCompatTextView endValueOne = ViewBindings.findChildViewById(rootView, id);
      if (endValueOne == null) {
        break missingId;
      }

      id = R.id.tvEndValueSeven;
      AppCompatTextView endValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (endValueSeven == null) {
        break missingId;
      }

      id = R.id.tvEndValueSix;
      AppCompatTextView endValueSix = ViewBindings.findChildViewById(rootView, id);
      if (endValueSix == null) {
        break missingId;
      }

      id = R.id.tvEndValueThree;
      AppCompatTextView endValueThree = ViewBindings.findChildViewById(rootView, id);
      if (endValueThree == null) {
        break missingId;
      }

      id = R.id.tvEndValueTwo;
      AppCompatTextView endValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (endValueTwo == null) {
        break missingId;
      }

      // The state labels come from the short ids tvIdle, tvInactive, tvRunning and tvStop. Each is
      // followed by the matching …TotalDuration id.
      id = R.id.tvIdle;
      AppCompatTextView idleLabel = ViewBindings.findChildViewById(rootView, id);
      if (idleLabel == null) {
        break missingId;
      }

      id = R.id.tvIdleTotalDuration;
      AppCompatTextView idleTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (idleTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvInactive;
      AppCompatTextView inactiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLabel == null) {
        break missingId;
      }

      id = R.id.tvInactiveTotalDuration;
      AppCompatTextView inactiveTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (inactiveTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedLabel;
      AppCompatTextView maxSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxTotalSpeedValue;
      AppCompatTextView maxTotalSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (maxTotalSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      AppCompatTextView runningLabel = ViewBindings.findChildViewById(rootView, id);
      if (runningLabel == null) {
        break missingId;
      }

      id = R.id.tvRunningTotalDuration;
      AppCompatTextView runningTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (runningTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      AppCompatTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView startLocation = ViewBindings.findChildViewById(rootView, id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tvStartValueFive;
      AppCompatTextView startValueFive = ViewBindings.findChildViewById(rootView, id);
      if (startValueFive == null) {
        break missingId;
      }

      id = R.id.tvStartValueFour;
      AppCompatTextView startValueFour = ViewBindings.findChildViewById(rootView, id);
      if (startValueFour == null) {
        break missingId;
      }

      id = R.id.tvStartValueOne;
      AppCompatTextView startValueOne = ViewBindings.findChildViewById(rootView, id);
      if (startValueOne == null) {
        break missingId;
      }

      id = R.id.tvStartValueSeven;
      AppCompatTextView startValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (startValueSeven == null) {
        break missingId;
      }

      id = R.id.tvStartValueSix;
      AppCompatTextView startValueSix = ViewBindings.findChildViewById(rootView, id);
      if (startValueSix == null) {
        break missingId;
      }

      id = R.id.tvStartValueThree;
      AppCompatTextView startValueThree = ViewBindings.findChildViewById(rootView, id);
      if (startValueThree == null) {
        break missingId;
      }

      id = R.id.tvStartValueTwo;
      AppCompatTextView startValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (startValueTwo == null) {
        break missingId;
      }

      id = R.id.tvStop;
      AppCompatTextView stopLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopLabel == null) {
        break missingId;
      }

      id = R.id.tvStopTotalDuration;
      AppCompatTextView stopTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (stopTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalTravelDistanceLabel;
      AppCompatTextView totalTravelDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalTravelDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTravelDistanceValue;
      AppCompatTextView travelDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (travelDistanceValue == null) {
        break missingId;
      }

      // Both dividers are typed as plain View, so the layout may use any view class for them
      // without causing a cast failure.
      id = R.id.viewBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.viewCentreDivider;
      View centreDivider = ViewBindings.findChildViewById(rootView, id);
      if (centreDivider == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast to ConstraintLayout here, so a
      // layout whose root is another class fails with a ClassCastException even if every child
      // exists. The arguments are listed in constructor order, not lookup order.
      return new TravelSummaryItemBinding((ConstraintLayout) rootView, cardConstraint,
          cvTravelCard, avgSpeedLabel, avgTotalSpeedValue, bottomDivider, centreDivider, driverName,
          endDate, endLocation, endTime, endValueFive, endValueFour, endValueOne, endValueSeven,
          endValueSix, endValueThree, endValueTwo, ivArrow, ivDottedLine, ivEndFlag, ivStartFlag,
          layEndTime, layTime, llEndOdometer, llStartOdometer, idleLabel, idleTotalDuration,
          inactiveLabel, inactiveTotalDuration, maxSpeedLabel, maxTotalSpeedValue, progressIdle,
          progressInactive, progressRunning, progressStop, runningLabel, runningTotalDuration,
          startDate, startLocation, startTime, startValueFive, startValueFour, startValueOne,
          startValueSeven, startValueSix, startValueThree, startValueTwo, stopLabel,
          stopTotalDuration, totalTravelDistanceLabel, travelDistanceValue);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    // Example: if the layout lacked tvStop, every lookup through tvStartValueTwo would succeed,
    // the tvStop lookup would return null, and the break would leave id equal to R.id.tvStop. The
    // message would then end with that id's full resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws a NullPointerException instead of returning null. Callers of bind and
    // inflate need no null check, but the layout must keep every id listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the share-location screen's views: a toolbar, three value rows picked elsewhere, four
 * typed fields, a contact button, a share text, a share button and a progress bar. bind looks up
 * the twelve views by id in declaration order and stops at the first absent one, throwing a
 * NullPointerException with its resource name. inflate creates the layout with no parent and hands
 * it to bind. The constructor only stores what bind found, and every field is final.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class ActivityShareLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * vehicleView, validityView and locationOptionView are tap-to-pick rows; their typed lookups
   * throw ClassCastException if the id belongs to another kind of view.
   */
  @NonNull
  public final ReportDetailTextView vehicleView;

  @NonNull
  public final ReportDetailTextView validityView;

  @NonNull
  public final ReportDetailTextView locationOptionView;

  @NonNull
  public final ReportDetailEditText minutesView;

  @NonNull
  public final ReportDetailEditText emailView;

  @NonNull
  public final ReportDetailEditText contactNameView;

  @NonNull
  public final ReportDetailEditText mobileView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final TextView shareTextView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ProgressBar progressView;

  private ActivityShareLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull ReportDetailTextView vehicleView,
      @NonNull ReportDetailTextView validityView,
      @NonNull ReportDetailTextView locationOptionView,
      @NonNull ReportDetailEditText minutesView,
      @NonNull ReportDetailEditText emailView,
      @NonNull ReportDetailEditText contactNameView,
      @NonNull ReportDetailEditText mobileView,
      @NonNull Button contactButton,
      @NonNull TextView shareTextView,
      @NonNull Button shareButton,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vehicleView = vehicleView;
    this.validityView = validityView;
    this.locationOptionView = locationOptionView;
    this.minutesView = minutesView;
    this.emailView = emailView;
    this.contactNameView = contactNameView;
    this.mobileView = mobileView;
    this.contactButton = contactButton;
    this.shareTextView = shareTextView;
    this.shareButton = shareButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, not yet attached
    // anywhere.
    return bind(inflater.inflate(R.layout.activity_share_location, null, false));
  }

  @NonNull
  public static ActivityShareLocationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and id is updated before each one, so the error names the
    // first absent view. For example, with only emailView and mobileView absent, the message names
    // emailView.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.vehicleView;
      ReportDetailTextView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }
      id = R.id.validityView;
      ReportDetailTextView validityView = ViewBindings.findChildViewById(rootView, id);
      if (validityView == null) {
        break missingId;
      }
      id = R.id.locationOptionView;
      ReportDetailTextView locationOptionView = ViewBindings.findChildViewById(rootView, id);
      if (locationOptionView == null) {
        break missingId;
      }
      id = R.id.minutesView;
      ReportDetailEditText minutesView = ViewBindings.findChildViewById(rootView, id);
      if (minutesView == null) {
        break missingId;
      }
      id = R.id.emailView;
      ReportDetailEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }
      id = R.id.contactNameView;
      ReportDetailEditText contactNameView = ViewBindings.findChildViewById(rootView, id);
      if (contactNameView == null) {
        break missingId;
      }
      id = R.id.mobileView;
      ReportDetailEditText mobileView = ViewBindings.findChildViewById(rootView, id);
      if (mobileView == null) {
        break missingId;
      }
      id = R.id.contactButton;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }
      id = R.id.shareTextView;
      TextView shareTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTextView == null) {
        break missingId;
      }
      // This is the only view whose field name differs from its id: shareButton is found under
      // R.id.btnShareLocation, so searching the layout for the field name will not find it.
      id = R.id.btnShareLocation;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The arguments go in the same order as the constructor's parameters; all twelve views were
      // found before this point, and the root must be a LinearLayout.
      return new ActivityShareLocationBinding((LinearLayout) rootView, toolbar, vehicleView, validityView, locationOptionView, minutesView, emailView, contactNameView, mobileView, contactButton, shareTextView, shareButton, progressView);
    }
    // getResourceName gives the full package:type/name form of the id, which is then appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

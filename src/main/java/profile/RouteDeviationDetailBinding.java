/*
 * Wraps an existing view tree for the route deviation detail form, giving typed access to two
 * ReportDetailEditText inputs and one ReportDetailCheckBox. Only bind is offered, so the caller
 * must supply a tree that is already inflated, and its root has to be a LinearLayout because bind
 * casts it.
 */
package profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.tracking.fleetnav.R;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RouteDeviationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReportDetailEditText rdEtJobRouteDistance;

  @NonNull
  public final ReportDetailEditText rdEtJobRouteDuration;

  @NonNull
  public final ReportDetailCheckBox rdRbDeviationBasedOn;

  private RouteDeviationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ReportDetailEditText rdEtJobRouteDistance,
      @NonNull ReportDetailEditText rdEtJobRouteDuration,
      @NonNull ReportDetailCheckBox rdRbDeviationBasedOn) {
    this.rootView = rootView;
    this.rdEtJobRouteDistance = rdEtJobRouteDistance;
    this.rdEtJobRouteDuration = rdEtJobRouteDuration;
    this.rdRbDeviationBasedOn = rdRbDeviationBasedOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the three ids in the order distance, duration, then check box, and throws on the first
   * one missing. For example, if only rdRbDeviationBasedOn is absent, both edit texts are found
   * first and the error names that check box.
   */
  @NonNull
  public static RouteDeviationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtJobRouteDistance;
      ReportDetailEditText rdEtJobRouteDistance = ViewBindings.findChildViewById(rootView, id);
      if (rdEtJobRouteDistance == null) {
        break missingId;
      }

      id = R.id.rdEtJobRouteDuration;
      ReportDetailEditText rdEtJobRouteDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtJobRouteDuration == null) {
        break missingId;
      }

      id = R.id.rdRbDeviationBasedOn;
      ReportDetailCheckBox rdRbDeviationBasedOn = ViewBindings.findChildViewById(rootView, id);
      if (rdRbDeviationBasedOn == null) {
        break missingId;
      }

      return new RouteDeviationDetailBinding((LinearLayout) rootView, rdEtJobRouteDistance,
          rdEtJobRouteDuration, rdRbDeviationBasedOn);
    }
    // Reached only after a break, with id still holding the lookup that failed, so the message
    // names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

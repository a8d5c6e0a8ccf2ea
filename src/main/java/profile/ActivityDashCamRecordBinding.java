/*
 * Binds the dash cam record screen. inflate builds activity_dash_cam_record, and bind collects an
 * app bar, a list view, a divider and a nested no-data panel, throwing on the first missing id.
 * The no-data panel is held as its own PanelNoDataBinding rather than as a raw view, so its
 * children are reached through that object.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.tracking.fleetnav.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDashCamRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final PanelNoDataBinding panelNoData;

  @NonNull
  public final BaseRecyclerView rvDashCamVideoList;

  @NonNull
  public final View viewBottomDivider;

  private ActivityDashCamRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull PanelNoDataBinding panelNoData,
      @NonNull BaseRecyclerView rvDashCamVideoList, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.panelNoData = panelNoData;
    this.rvDashCamVideoList = rvDashCamVideoList;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the caller then places getRoot() itself, for
   * instance as an activity's content.
   */
  @NonNull
  public static ActivityDashCamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashCamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dash_cam_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashCamRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.panelNoData;
      // The panel is found as a plain View and is then handed to PanelNoDataBinding.bind, whose
      // result is what gets stored. Because of the lookup order, a missing appBarLayout is
      // reported before anything about the panel.
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      PanelNoDataBinding binding_panelNoData = PanelNoDataBinding.bind(panelNoData);

      id = R.id.rvDashCamVideoList;
      BaseRecyclerView rvDashCamVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvDashCamVideoList == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, and the argument order must match the private
      // constructor, since that is how each view reaches its field.
      return new ActivityDashCamRecordBinding((ConstraintLayout) rootView, appBarLayout,
          binding_panelNoData, rvDashCamVideoList, viewBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

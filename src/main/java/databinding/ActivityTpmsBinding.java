/*
 * Holds the TPMS layout's close button, its list and two included panels (the empty view and the
 * bottom sheet), each panel kept as its own binding. bind finds all four by id in that order and
 * throws, naming the first absent id. The included panels are found as plain views and only then
 * bound.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;

import profile.PanelNoDataBinding;

public final class ActivityTpmsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RecyclerView tpmsRecycler;

  /**
   * Both included panels are held as bindings rather than views; their own views are reached
   * through these fields.
   */
  @NonNull
  public final PanelNoDataBinding emptyView;

  @NonNull
  public final LayoutTpmsBottomSheetBinding bottomSheet;

  private ActivityTpmsBinding(@NonNull FrameLayout rootView, @NonNull Button closeButton,
      @NonNull RecyclerView tpmsRecycler, @NonNull PanelNoDataBinding emptyView,
      @NonNull LayoutTpmsBottomSheetBinding bottomSheet) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tpmsRecycler = tpmsRecycler;
    this.emptyView = emptyView;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpmsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_tpms, null, false));
  }

  @NonNull
  public static ActivityTpmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.tpmsRecycler;
      RecyclerView tpmsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tpmsRecycler == null) {
        break missingId;
      }
      id = R.id.emptyView;
      // Looked up as a plain View because PanelNoDataBinding.bind wraps the included layout only
      // after every lookup has passed.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The root must be a FrameLayout; the nested bind calls run only here, after all four
      // lookups have succeeded.
      return new ActivityTpmsBinding((FrameLayout) rootView, closeButton, tpmsRecycler,
          PanelNoDataBinding.bind(emptyView), LayoutTpmsBottomSheetBinding.bind(bottomSheet));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the inflated trip map layout into a typed holder whose final fields are set only by the
 * private constructor, so a binding comes only from inflate or bind. inflate builds the view tree
 * and passes it straight to bind. bind looks up the toolbar, the map container and the bottom
 * sheet by id, in that order, and throws as soon as one is absent. The bottom sheet is wrapped in
 * its own PanelBottomSheetBinding, so its inner views are reached through panelBottomSheet.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;

import profile.PanelBottomSheetBinding;

/** Binds activity_trip_detail_map: the toolbar, the map's container and the trip's bottom sheet. */
public final class ActivityTripDetailMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final PanelBottomSheetBinding panelBottomSheet;

  private ActivityTripDetailMapBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout mapContainer, @NonNull PanelBottomSheetBinding panelBottomSheet) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.mapContainer = mapContainer;
    this.panelBottomSheet = panelBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and attachToRoot false leaves the root unattached, so the caller
    // must put getRoot() on screen itself.
    return bind(inflater.inflate(R.layout.activity_trip_detail_map, null, false));
  }

  @NonNull
  public static ActivityTripDetailMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent
    // view; with the toolbar found but no mapContainer, id stays R.id.mapContainer.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }
      id = R.id.panelBottomSheet;
      View panelBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheet == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a CoordinatorLayout; any other root throws
      // ClassCastException here.
      return new ActivityTripDetailMapBinding((CoordinatorLayout) rootView, toolbar, mapContainer,
          PanelBottomSheetBinding.bind(panelBottomSheet));
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

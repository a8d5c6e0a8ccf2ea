/*
 * Binds a bottom-sheet layout whose CoordinatorLayout root holds a LinearLayout sheet, a peek view
 * and a RecyclerView. bind is the only factory and takes a view that is already inflated. It
 * resolves the three ids in that order and throws a NullPointerException naming the first one that
 * is absent, so a returned binding has every field set.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;

public final class LayoutTpmsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final View peekView;

  @NonNull
  public final RecyclerView wheelsRecycler;

  private LayoutTpmsBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull View peekView,
      @NonNull RecyclerView wheelsRecycler) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.peekView = peekView;
    this.wheelsRecycler = wheelsRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpmsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves the failing id; with the sheet and peek
    // view present but no recycler, the message names wheelsRecycler.
    missingId: {
      id = R.id.bottomSheetLayout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }
      id = R.id.peekView;
      View peekView = ViewBindings.findChildViewById(rootView, id);
      if (peekView == null) {
        break missingId;
      }
      id = R.id.wheelsRecycler;
      RecyclerView wheelsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wheelsRecycler == null) {
        break missingId;
      }
      // The cast needs the root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new LayoutTpmsBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          peekView, wheelsRecycler);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the report screen's views, each found once by id so callers can reach them as fields.
 * inflate builds the layout and passes it to bind. bind looks up each view and fails at once with
 * the resource name of the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;

/** The report screens (activity_base_report): toolbar, empty message, loading rows, list and table. */
public final class ActivityBaseReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The table area is an included layout, so it is kept as its own binding, made from the view
   * with this id.
   */
  @NonNull
  public final LayReportTableBinding tableLayout;

  private ActivityBaseReportBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmpty, @NonNull LinearLayout shimmerLayout,
      @NonNull RecyclerView recyclerView, @NonNull LayReportTableBinding tableLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes are not applied; the caller attaches the
    // root itself.
    return bind(inflater.inflate(R.layout.activity_base_report, null, false));
  }

  @NonNull
  public static ActivityBaseReportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. For
    // example, a missing tvEmpty leaves id at R.id.tvEmpty, and the error below names it.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }
      id = R.id.shimmerLayout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tableLayout;
      View tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }
      // The root has to be a LinearLayout, or this cast throws.
      return new ActivityBaseReportBinding((LinearLayout) rootView, toolbar, tvEmpty, shimmerLayout,
          recyclerView, LayReportTableBinding.bind(tableLayout));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

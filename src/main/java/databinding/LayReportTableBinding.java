/*
 * Binds the report table panel, whose FrameLayout root holds a FixTableLayout with the id table.
 * bind is the only factory and takes a view that is already inflated. It throws a
 * NullPointerException naming the table's resource when that child is absent, so a returned
 * binding has both fields set.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;
import com.welratec.report.overview.FixTableLayout;

/** The table panel of the report screens (lay_report_table). */
public final class LayReportTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FixTableLayout table;

  private LayReportTableBinding(@NonNull FrameLayout rootView, @NonNull FixTableLayout table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayReportTableBinding bind(@NonNull View rootView) {
    FixTableLayout table = ViewBindings.findChildViewById(rootView, R.id.table);
    if (table == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.table)));
    }
    // The cast needs the root to be a FrameLayout, or it throws ClassCastException.
    return new LayReportTableBinding((FrameLayout) rootView, table);
  }
}

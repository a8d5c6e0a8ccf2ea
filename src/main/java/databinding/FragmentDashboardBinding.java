/*
 * Wraps the dashboard layout, whose root is itself the SwipeRefreshLayout, so rootView and
 * swipeRefreshLayout hold the same object. The constructor looks up the widget container and the
 * three buttons once, with findViewById on the root, which searches every descendant. After that,
 * reads are plain field accesses.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tracking.fleetnav.R;

/** The dashboard's views: the pull-to-refresh layout, its buttons and the widget container. */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout widgetContainer;

  @NonNull
  public final Button addWidgetButton;

  @NonNull
  public final Button filterButton;

  @NonNull
  public final Button announcementsButton;

  private FragmentDashboardBinding(@NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
    // The root is the refresh layout, so no lookup is needed.
    this.swipeRefreshLayout = rootView;
    this.widgetContainer = rootView.findViewById(R.id.widgetContainer);
    this.addWidgetButton = rootView.findViewById(R.id.addWidgetButton);
    this.filterButton = rootView.findViewById(R.id.filterButton);
    this.announcementsButton = rootView.findViewById(R.id.announcementsButton);
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_dashboard, null, false));
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The cast needs the given view to be the layout's SwipeRefreshLayout root; another type
    // throws ClassCastException.
    return new FragmentDashboardBinding((SwipeRefreshLayout) rootView);
  }
}

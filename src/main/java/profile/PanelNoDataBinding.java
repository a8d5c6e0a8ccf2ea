/*
 * Binds the "no data" panel (panel_no_data) that list screens include and show when a list is
 * empty. Its views are fixed, so only the root is held.
 */
package profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PanelNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PanelNoDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelNoDataBinding bind(@NonNull View rootView) {
    return new PanelNoDataBinding((LinearLayout) rootView);
  }
}

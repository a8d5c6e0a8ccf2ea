/*
 * Binds the splash layout and exposes only its LinearLayout root, with no child views. inflate
 * creates the tree with no parent. bind casts the given view and throws ClassCastException if it
 * is not a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tracking.fleetnav.R;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SplashActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.splash_activity, null, false));
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    return new SplashActivityBinding((LinearLayout) rootView);
  }
}

/*
 * Keeps typed references to the views of the landscape dash-cam screen: a NodePlayerView, its
 * loading bar, playback and back buttons, a channel title, shadow overlays and a volume CheckBox.
 * inflate builds the layout, adds it to the parent when asked, and passes the root to bind, which
 * checks each child in order and throws, naming the first missing id, before any instance exists.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.nodemedia.NodePlayerView;

import com.tracking.fleetnav.R;

public final class DashCamLandscapeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton btnBack;

  public final AppCompatImageButton btnVideoPlay;

  public final ProgressBar loadingNodePlayer;

  public final NodePlayerView nodePlayerView;

  public final TextView tvChannelTitle;

  public final View viewBottomLeftShadow;

  public final View viewUpperShadow;

  public final CheckBox volumeControl;

  /**
   * Private and reached only from bind; the argument order in the new call must match this
   * parameter order.
   */
  private DashCamLandscapeBinding(ConstraintLayout rootView,
      AppCompatImageButton btnBack, AppCompatImageButton btnVideoPlay,
      ProgressBar loadingNodePlayer, NodePlayerView nodePlayerView,
      TextView tvChannelTitle, View viewBottomLeftShadow,
      View viewUpperShadow, CheckBox volumeControl) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnVideoPlay = btnVideoPlay;
    this.loadingNodePlayer = loadingNodePlayer;
    this.nodePlayerView = nodePlayerView;
    this.tvChannelTitle = tvChannelTitle;
    this.viewBottomLeftShadow = viewBottomLeftShadow;
    this.viewUpperShadow = viewUpperShadow;
    this.volumeControl = volumeControl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container.
   */
  public static DashCamLandscapeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DashCamLandscapeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_dash_cam_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DashCamLandscapeBinding bind(View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnVideoPlay;
      AppCompatImageButton btnVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlay == null) {
        break missingId;
      }

      id = R.id.loadingNodePlayer;
      ProgressBar loadingNodePlayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingNodePlayer == null) {
        break missingId;
      }

      // The cast to NodePlayerView happens at this assignment; any other view class under this id
      // throws ClassCastException instead of counting as missing.
      id = R.id.nodePlayerView;
      NodePlayerView nodePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (nodePlayerView == null) {
        break missingId;
      }

      id = R.id.tvChannelTitle;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLeftShadow;
      View viewBottomLeftShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLeftShadow == null) {
        break missingId;
      }

      id = R.id.viewUpperShadow;
      View viewUpperShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewUpperShadow == null) {
        break missingId;
      }

      id = R.id.volumeControl;
      // The volume control must be a CheckBox or a subclass of it, because callers read its
      // checked state through that type.
      CheckBox volumeControl = ViewBindings.findChildViewById(rootView, id);
      if (volumeControl == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root itself must be a ConstraintLayout or
      // the cast throws.
      return new DashCamLandscapeBinding((ConstraintLayout) rootView, btnBack, btnVideoPlay,
          loadingNodePlayer, nodePlayerView, tvChannelTitle, viewBottomLeftShadow, viewUpperShadow,
          volumeControl);
    }
    // id still holds the failing lookup, so the message carries its resource name rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

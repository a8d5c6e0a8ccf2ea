/*
 * Stand-in for NodeMediaClient's NodePlayerView (a live video player view; the library is not
 * served): a plain, empty FrameLayout.
 */
package cn.nodemedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NodePlayerView extends FrameLayout {
  public NodePlayerView(Context context) {
    super(context);
  }

  public NodePlayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

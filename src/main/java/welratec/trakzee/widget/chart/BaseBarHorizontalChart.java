package welratec.trakzee.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The area of a summary card that holds a horizontal bar chart. */
public class BaseBarHorizontalChart extends View {
  public BaseBarHorizontalChart(Context context) {
    super(context);
  }

  public BaseBarHorizontalChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}

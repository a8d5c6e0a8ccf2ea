package ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.components.MarkerView;

/** A chart marker: the given layout with an arrow under it, centred, pointing at the touched point. */
public class CustomMarkerView extends MarkerView {
    public CustomMarkerView(Context context, int layoutResource, Bitmap arrow) {
        super(context, layoutResource);
        View content = getChildAt(0);
        if (content.getId() == View.NO_ID) content.setId(View.generateViewId());
        ImageView arrowView = new ImageView(context);
        arrowView.setImageBitmap(arrow);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(BELOW, content.getId());
        params.addRule(CENTER_HORIZONTAL);
        addView(arrowView, params);
    }
}

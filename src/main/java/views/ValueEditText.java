/*
 * An AppCompatEditText with only the code and layout constructors.
 */
package views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The typed value of a ReportDetailEditText row. */
public class ValueEditText extends AppCompatEditText {
    public ValueEditText(Context context) {
        super(context);
    }

    /**
     * This constructor is the one layouts inflate through.
     */
    public ValueEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

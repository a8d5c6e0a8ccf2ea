package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** A text field of a form (a limit, a date and time) as a Material TextInputEditText. */
public class PasswordTextInputEditText extends TextInputEditText {
    public PasswordTextInputEditText(Context context) {
        super(context);
    }

    public PasswordTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package welratec.trakzee.models;

/**
 * One choice of a picker list: its id, the text shown, an optional code sent to the server, and
 * whether it is checked in a multi-choice list.
 */
public class SpinnerItem {
    private final String spinnerId;
    private final String spinnerText;
    private final String code;
    private boolean checked;

    public SpinnerItem(String spinnerId, String spinnerText) {
        this(spinnerId, spinnerText, null);
    }

    public SpinnerItem(String spinnerId, String spinnerText, String code) {
        this.spinnerId = spinnerId;
        this.spinnerText = spinnerText;
        this.code = code;
    }

    public String getSpinnerId() {
        return spinnerId;
    }

    public String getSpinnerText() {
        return spinnerText;
    }

    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

package listener;

/** Told of a confirmed choice: the chosen id (comma-separated for several) and its shown text. */
public interface OnItemSelectListener {
    void onItemSelected(String checkId, String checkName);
}

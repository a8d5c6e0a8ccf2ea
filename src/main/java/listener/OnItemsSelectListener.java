package listener;

import java.util.ArrayList;

/** Told of the entries chosen in a SelectorView and the text that shows them. */
public interface OnItemsSelectListener {
    void onItemsSelected(ArrayList<String> list, String checkName);
}

package qa;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import ta.TitleItem;

/**
 * Fills a report table: the corner text and column titles on top, a row per item (its row title,
 * then its value for each column's key), and the bottom texts, if any, as a last row.
 */
public abstract class TableBuilder<T> {
    private final FixTableLayout table;
    private final ArrayList<TitleItem> titleItems;
    private final ArrayList<TitleItem> bottomTextItems;
    private final String cornerText;

    protected TableBuilder(FixTableLayout table, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        this.table = table;
        this.titleItems = titleItems;
        this.bottomTextItems = bottomTextItems;
        this.cornerText = cornerText;
    }

    /** The first cell of the item's row. */
    protected abstract String getRowTitle(T item);

    /** The item's value in the column of that key. */
    protected abstract String getCellText(T item, String key);

    public void setItems(List<T> items) {
        table.clear();
        table.addRow(texts(cornerText, titleItems), true);
        for (T item : items) {
            List<String> cells = new ArrayList<>();
            cells.add(getRowTitle(item));
            for (TitleItem title : titleItems) cells.add(getCellText(item, title.getKey()));
            table.addRow(cells, false);
        }
        if (!bottomTextItems.isEmpty()) table.addRow(texts("", bottomTextItems), true);
    }

    private static List<String> texts(String first, List<TitleItem> items) {
        List<String> texts = new ArrayList<>();
        texts.add(first);
        for (TitleItem item : items) texts.add(item.getTitle());
        return texts;
    }
}

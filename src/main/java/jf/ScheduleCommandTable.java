/*
 * Gives TableBuilder the row title and the cell texts for each ScheduleCommandHistoryItem.
 * getCellText maps a column key to the matching field of the history item.
 */
package jf;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import qa.TableBuilder;
import ta.TitleItem;
import welratec.trakzee.models.ScheduleCommandHistoryItem;

/** The schedule-command history table: a row per run, named by its object. */
public final class ScheduleCommandTable extends TableBuilder<ScheduleCommandHistoryItem> {
    public ScheduleCommandTable(FixTableLayout table, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        super(table, titleItems, bottomTextItems, cornerText);
    }

    @Override
    protected String getRowTitle(ScheduleCommandHistoryItem item) {
        // Each row is labelled with the object number the command ran on.
        return item.getObjectNumber();
    }

    @Override
    protected String getCellText(ScheduleCommandHistoryItem item, String key) {
        switch (key) {
            case "command":
                return item.getCommand();
            case "sentAt":
                return item.getSentAt();
            case "status":
                return item.getStatus();
            case "response":
                return item.getResponse();
            // An unknown key gives an empty cell rather than an error, so a column with no case
            // here stays blank.
            default:
                return "";
        }
    }
}

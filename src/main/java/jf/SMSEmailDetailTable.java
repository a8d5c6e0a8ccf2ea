/*
 * Gives TableBuilder the row title and the cell texts for each SMSEmailDetailModel. getCellText
 * maps a column key to the matching model field.
 */
package jf;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import qa.TableBuilder;
import ta.TitleItem;
import welratec.trakzee.models.SMSEmailDetailModel;

/** The SMS / e-mail detail table: a row per alert sent, named by its alert type. */
public final class SMSEmailDetailTable extends TableBuilder<SMSEmailDetailModel> {
    public SMSEmailDetailTable(FixTableLayout table, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        super(table, titleItems, bottomTextItems, cornerText);
    }

    @Override
    protected String getRowTitle(SMSEmailDetailModel item) {
        // Each row is labelled with the alert type of the message sent.
        return item.getAlertType();
    }

    @Override
    protected String getCellText(SMSEmailDetailModel item, String key) {
        switch (key) {
            case "channel":
                return item.getChannel();
            case "recipient":
                return item.getRecipient();
            case "message":
                return item.getMessage();
            case "sentAt":
                return item.getSentAt();
            // An unknown key gives an empty cell rather than an error, so a column with no case
            // here stays blank.
            default:
                return "";
        }
    }
}

/*
 * Configures a shared report screen to show the run history of one scheduled command, using fixed
 * report ids and titles for the hooks the base activity calls. readIntent keeps the command id
 * from the launching intent. loadData later sends that id to the presenter, together with the
 * session user id and the from and to calendars formatted as text. The base activity fills the
 * table that createTable builds, and column titles come from the item type's companion helper.
 */
package welratec.trakzee.reports.schedulecommand;

import com.tracking.fleetnav.R;
import com.welratec.report.overview.FixTableLayout;

import il.ReportAdapter;

import java.util.ArrayList;
import java.util.List;

import jf.ScheduleCommandTable;

import qa.TableBuilder;

import rg.BaseReportActivity;

import ta.TitleItem;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.ScheduleCommandHistoryItem;

import utils.DateUtils;

public final class ScheduleCommandHistoryActivity extends BaseReportActivity<ScheduleCommandHistoryItem> {
    /**
     * Set by readIntent. It stays 0 when the intent is null or has no "scheduleCommandId" extra,
     * and that 0 is then passed to loadHistory.
     */
    private int scheduleCommandId;

    @Override
    public String getSubReportId() {
        return "0";
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.history);
    }

    @Override
    public String getSubtitle() {
        return getString(R.string.history);
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return ScheduleCommandHistoryItem.Companion.getTitleItems(headers);
    }

    @Override
    public String getEmptyMessageKey() {
        return "";
    }

    @Override
    public void onItemClick(ScheduleCommandHistoryItem scheduleCommandHistoryItem) {

    }

    @Override
    public ReportAdapter<ScheduleCommandHistoryItem, ?> createAdapter() {
        return null;
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.object);
    }

    @Override
    public TableBuilder<ScheduleCommandHistoryItem> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ScheduleCommandTable(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }


    @Override
    public String getReportId() {
        return "2752";
    }

    @Override
    public void readIntent() {
        if (getIntent() != null) {
            scheduleCommandId = getIntent().getIntExtra("scheduleCommandId", 0);
        }
    }

    @Override
    public String getSecondaryReportId() {
        return "2745";
    }

    @Override
    public void loadData() {
        super.loadData();
        // Both bounds use the pattern yyyy-MM-dd HH:mm:ss, and HH is the 24-hour hour, so a time
        // of 3:05:07 pm is sent as 15:05:07 after the date part.
        getPresenter().loadHistory(getSession().getUserId(),
                scheduleCommandId,
                DateUtils.INSTANCE.format("yyyy-MM-dd HH:mm:ss", getFromCalendar().getTime()),
                DateUtils.INSTANCE.format("yyyy-MM-dd HH:mm:ss", getToCalendar().getTime()));
    }
}

/*
 * Configures the shared report screen to show SMS and email detail rows for one object, given a
 * summary model in its intent. readIntent copies the vehicle id, object number, date range and
 * date position into base class state. loadData sends those same values to the presenter's
 * loadReport. The base class calls the remaining hooks for titles, report ids, the adapter, the
 * table and the loading placeholder. The sub-report id and the subtitle both return
 * getReportSubtitle.
 */
package welratec.trakzee.reports.smsemail;

import com.tracking.fleetnav.R;
import com.welratec.report.overview.FixTableLayout;

import androidx.core.content.ContextCompat;

import kf.SMSEmailDetailAdapter;

import jf.SMSEmailDetailTable;

import kotlin.Pair;

import qa.TableBuilder;

import rg.BaseReportActivity;

import ta.TitleItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.SMSEmailDetailModel;
import welratec.trakzee.models.SMSEmailSummayModel;

public final class SMSEmailDetailActivity extends BaseReportActivity<SMSEmailDetailModel> {
    @Override
    public String getSubReportId() {
        return getReportSubtitle();
    }

    @Override
    public String getTabName() {
        return "Detail";
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.sms_email_detail);
    }

    @Override
    public String getSubtitle() {
        return getReportSubtitle();
    }

    @Override
    public ArrayList<TitleItem> createTitleItems(List<Header> headers) {
        return SMSEmailDetailModel.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getEmptyMessageKey() {
        return "sms_email_detail";
    }

    @Override
    public SMSEmailDetailAdapter createAdapter() {
        return new SMSEmailDetailAdapter(this);
    }

    @Override
    public String getFirstColumnTitle() {
        return getString(R.string.master_alert_type);
    }

    @Override
    public void onItemClick(SMSEmailDetailModel model) {

    }

    @Override
    public TableBuilder<SMSEmailDetailModel> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new SMSEmailDetailTable(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }


    @Override
    public String getReportId() {
        return "1245";
    }

    @Override
    public void readIntent() {
        // The value under this key must be an SMSEmailSummayModel, because any other Serializable
        // type makes the cast below throw ClassCastException.
        Serializable travelSummaryData = getIntent().getSerializableExtra("travelSummaryData");
        if (travelSummaryData != null) {
            SMSEmailSummayModel travelSummaryModel = (SMSEmailSummayModel) travelSummaryData;
            setVehicleId(travelSummaryModel.getVehicleId());
            setObjectNumber(travelSummaryModel.getObjectNumber());
            // A missing "from" or "to" extra gives 0, which is the epoch, and a missing
            // "datePosition" gives 1. When no summary is passed, none of these are set and the
            // base class values stay.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }

        // Runs whether or not summary data was present, so the vertical header color is always
        // applied.
        getBinding().tableLayout.table.setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
    }

    @Override
    public String getSecondaryReportId() {
        return "1244";
    }

    @Override
    public void loadData() {
        getPresenter().loadReport(getVehicleId(), getFromCalendar(), getToCalendar(), getDatePosition());
    }

    @Override
    public Pair<Integer, Integer> createShimmer() {
        // Returns the shimmer card layout paired with the number 6 for the base class's loading
        // placeholder.
        return new Pair<>(R.layout.lay_smsemail_detail_card_shimmer_item, 6);
    }
}

package rg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tracking.fleetnav.R;
import com.welratec.report.overview.FixTableLayout;

import databinding.ActivityBaseReportBinding;
import error.ErrorHandler;
import il.BaseActivity;
import il.ReportAdapter;
import kotlin.Pair;
import network.Resource;
import qa.TableBuilder;
import ta.TitleItem;
import utils.DateUtils;
import utils.PreferenceHelper;
import welratec.trakzee.models.Header;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The base of the report screens: a report's column headers come from the back end by its ids,
 * its rows from the screen's own request (through the presenter); the rows fill the table and,
 * where the report has one, the list. The range is today unless the screen sets it.
 */
public abstract class BaseReportActivity<T> extends BaseActivity<ActivityBaseReportBinding> {
    private String vehicleId = "0";
    private String objectNumber = "";
    private int datePosition;
    private ReportPresenter presenter;
    private ReportAdapter<T, ?> adapter;
    private TableBuilder<T> table;
    /** The last rows loaded, null before the first answer. */
    private List<T> items;

    protected BaseReportActivity() {
        super(ActivityBaseReportBinding::inflate);
    }

    public abstract String getSubReportId();

    public abstract String getTabName();

    public abstract String getToolbarTitle();

    public abstract String getSubtitle();

    public abstract String getEmptyMessageKey();

    public abstract String getFirstColumnTitle();

    public abstract String getReportId();

    public abstract String getSecondaryReportId();

    public abstract ArrayList<TitleItem> createTitleItems(List<Header> headers);

    public abstract void onItemClick(T item);

    /** The report's list, or null for a table-only report. */
    public abstract ReportAdapter<T, ?> createAdapter();

    public abstract TableBuilder<T> createTable(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText);

    /** Takes the report's ids and range from the intent; runs before anything is shown or loaded. */
    public abstract void readIntent();

    /** Starts loading the rows; the base shows the progress until they arrive. */
    public void loadData() {
        showProgress();
    }

    /** The placeholder row layout and how many of them the list shows while loading, or null. */
    public Pair<Integer, Integer> createShimmer() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ReportPresenter(this);
        // today, unless the screen's intent gives a range
        getFromCalendar().setTimeInMillis(DateUtils.INSTANCE.startOfDay(getFromCalendar()).getTimeInMillis());
        getToCalendar().setTimeInMillis(DateUtils.INSTANCE.endOfDay(getToCalendar()).getTimeInMillis());
        readIntent();
        setupToolbar();
        setToolbarTitle(getToolbarTitle());
        getBinding().toolbar.setSubtitle(getSubtitle());
        adapter = createAdapter();
        if (adapter == null) {
            getBinding().recyclerView.setVisibility(View.GONE);
        } else {
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
            getBinding().recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this::onItemClick);
            showShimmer(createShimmer());
        }
        presenter.loadHeaders(getReportId(), getSecondaryReportId(), getSubReportId(), getTabName());
        loadData();
    }

    @Override
    protected void onDestroy() {
        presenter.clear();
        super.onDestroy();
    }

    private void showShimmer(Pair<Integer, Integer> shimmer) {
        if (shimmer == null) return;
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < shimmer.getSecond(); i++) {
            inflater.inflate(shimmer.getFirst(), getBinding().shimmerLayout, true);
        }
        getBinding().shimmerLayout.setVisibility(View.VISIBLE);
    }

    private void endLoading() {
        hideProgress();
        getBinding().shimmerLayout.removeAllViews();
        getBinding().shimmerLayout.setVisibility(View.GONE);
    }

    void onHeadersLoaded(List<Header> headers) {
        table = createTable(getBinding().tableLayout.table, createTitleItems(headers), new ArrayList<>(), getFirstColumnTitle());
        if (items != null) table.setItems(items);
    }

    @SuppressWarnings("unchecked")
    void onRowsLoaded(List<?> rows) {
        endLoading();
        items = (List<T>) rows;
        if (adapter != null) adapter.setItems(items);
        if (table != null) table.setItems(items);
        boolean empty = items.isEmpty();
        getBinding().tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        getBinding().tvEmpty.setText(getEmptyMessage());
        getBinding().recyclerView.setVisibility(empty || adapter == null ? View.GONE : View.VISIBLE);
        getBinding().tableLayout.getRoot().setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    void onLoadFailed(Resource.Error<?> error) {
        endLoading();
        ErrorHandler.handleError(error, this);
    }

    /** "No records found", naming the report when its key names a string. */
    private String getEmptyMessage() {
        int name = getEmptyMessageKey().isEmpty() ? 0 : getResources().getIdentifier(getEmptyMessageKey(), "string", getPackageName());
        return name == 0 ? getString(R.string.report_no_records) : getString(R.string.report_no_records_of, getString(name));
    }

    public ReportPresenter getPresenter() {
        return presenter;
    }

    public PreferenceHelper getSession() {
        return getPreferences();
    }

    /** The object and the range, e.g. "MH 12 AB 1234 (01-06-2025 00:00 - 01-06-2025 23:59)". */
    public String getReportSubtitle() {
        return objectNumber + " (" + DateUtils.INSTANCE.format("dd-MM-yyyy HH:mm", getFromCalendar().getTime()) + " - "
                + DateUtils.INSTANCE.format("dd-MM-yyyy HH:mm", getToCalendar().getTime()) + ")";
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }

    public int getDatePosition() {
        return datePosition;
    }

    public void setDatePosition(int datePosition) {
        this.datePosition = datePosition;
    }
}

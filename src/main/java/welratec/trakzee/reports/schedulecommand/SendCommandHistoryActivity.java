/*
 * Shows the commands sent to one vehicle on a single chosen day. init reads the vehicle id and
 * sets up the toolbar, the RecyclerView and its adapter. It then requests the first day and
 * observes the view model's results: a success fills the adapter, and an error goes to
 * ErrorHandler. The shared calendar holds the selected day. onDateSet rewrites it and requests
 * again, and each request sends the formatted start and end of that day. The date button only
 * shows the dialog that initDatePicker built, so that dialog must exist before the button can be
 * used.
 */
package welratec.trakzee.reports.schedulecommand;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import viewmodel.SendCommandHistoryViewModel;

import com.tracking.fleetnav.R;

import il.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jf.SendCommandHistoryAdapter;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import network.Resource;

import profile.ActivitySendCommandHistoryBinding;

import error.ErrorHandler;

import utils.DateUtils;

public final class SendCommandHistoryActivity extends BaseActivity<ActivitySendCommandHistoryBinding> implements DatePickerDialog.OnDateSetListener {
    private DatePickerDialog datePickerDialog;
    private SendCommandHistoryAdapter adapter;
    private String vehicleId = "";
    /**
     * Starts at the current moment. onDateSet changes only its day, month and year, and
     * requestHistory derives the day's bounds from it.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * The view model is created on first getValue. It comes from this activity's ViewModelStore
     * and its default factory, reached through the two provider functions.
     */
    private final Lazy<SendCommandHistoryViewModel> viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(SendCommandHistoryViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    public SendCommandHistoryActivity() {
        super(BindingInflater.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void requestHistory() {
        getViewModel().loadHistory(vehicleId,
                DateUtils.INSTANCE.formatDateTime(DateUtils.INSTANCE.startOfDay(calendar)),
                DateUtils.INSTANCE.formatDateTime(DateUtils.INSTANCE.endOfDay(calendar)));
    }

    private SendCommandHistoryViewModel getViewModel() {
        return viewModel.getValue();
    }

    private void init() {
        setupToolbar();
        initDatePicker();
        String stringExtra = getIntent().getStringExtra("vehicleId");
        // A missing extra becomes "0" rather than null, so loadHistory always gets a non-null
        // vehicle id.
        vehicleId = stringExtra == null ? "0" : stringExtra;
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        }
        setToolbarTitle(getString(R.string.history));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SendCommandHistoryAdapter();
        getBinding().recyclerView.setAdapter(adapter);
        requestHistory();
        getViewModel().getResults().observe(this, resource -> {
            if (resource instanceof Resource.Success) {
                adapter.setItems((ArrayList) ((Resource.Success<?>) resource).getData());
            } else if (resource instanceof Resource.Error) {
                ErrorHandler.handleError((Resource.Error) resource, this);
            }
        });
        getBinding().dateButton.setOnClickListener(view -> {
            datePickerDialog.show();
        });
    }

    private void initDatePicker() {

        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int mMonth = calendar.get(Calendar.MONTH);
        int mYear = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(this, this, mYear, mMonth, mDay);

        // Days after the current moment cannot be picked in the dialog.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker and Calendar both count months from zero, so the month is stored without
        // adjustment.
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        requestHistory();
    }
}

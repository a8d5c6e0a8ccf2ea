/*
 * Shows a fuel report graph for one vehicle over a time range, with fuel level, raw sensor data,
 * speed, ignition and power drawn together on one combined chart. init reads the vehicle and range
 * from the intent, asks the shared view model to fetch the graph, and on success fills a per-port
 * table and the port spinner before loadChartData builds the chart. Chart entries are plotted at
 * their list index, so every tooltip list and the axis label list use that same index. The show
 * flags live in the view model behind the static holder, which the checkboxes, port spinner,
 * updateVisibility and the marker view all read or write.
 */
package welratec.trakzee.reports.fuelfilldrain;

import viewmodel.FuelDrainGraphViewModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.tracking.fleetnav.R;

import il.BaseActivity;
import ui.CustomCombinedChartRenderer;
import ui.CustomMarkerView;

import chart.AxisLabelFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import kotlin.text.StringsKt;

import adapter.FuelPortAdapter;

import network.Resource;

import databinding.FuelFillDrainBinding;

import dialog.BaseFilterDialog;

import filter.FilterDialog;

import utils.DateUtils;
import utils.MarkerIconFactory;
import utils.UserSettings;

import welratec.trakzee.models.FuelData;
import welratec.trakzee.models.FuelDrainGraphModel;

/**
 * The activity is its own listener for the series checkboxes, the port spinner and the filter
 * dialog, so those callbacks all land in this class.
 */
public final class FuelFillDrainGraphActivity extends BaseActivity<FuelFillDrainBinding> implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, FilterDialog.FilterListener {

    /**
     * Static so the static nested marker view can reach the view model without an activity
     * reference; it is read and written only through holder.
     */
    public static FuelDrainGraphViewModel fuelDrainGraphModel;
    private BaseFilterDialog filterDialog;
    private FuelPortAdapter portAdapter;
    /**
     * Maps a port id to that port's readings. A successful result replaces the list for each port
     * id it contains, and ids missing from a later result keep their earlier list because the
     * table is never cleared.
     */
    private Hashtable<Integer, ArrayList<FuelData>> fuelDataByPort = new Hashtable<>();
    /**
     * Single shared accessor for the static view model field; every read of the show flags, port
     * id, max speed and fuel unit goes through it.
     */
    public static final SharedModelHolder holder = new SharedModelHolder();
    /**
     * Datasets from the latest loadChartData call, kept so updateVisibility can change their
     * visibility without rebuilding the chart.
     */
    private LineDataSet iconDataSet, historyDataSet;
    private BarDataSet ignitionDataSet, pwrDataSet;
    private LineDataSet rawDataSet, fuelDataSet, speedDataSet;

    public FuelFillDrainGraphActivity() {
        super(FuelFillDrainBinding::inflate);
    }

    /**
     * Runs once from onCreate. The view model is installed before anything reads it, checkbox
     * states are set before listeners attach, the chart is configured, and only then are the fetch
     * and the observer started.
     */
    private void init() {
        setupToolbar();
        enableBackNavigation();
        // Must come first: every later line and the marker view read the view model through
        // holder.
        holder.setFuelDrainGraphModel(new ViewModelProvider(this).get(FuelDrainGraphViewModel.class));

        // With no extra, vehicleId is 0 and the from/to calendars are set to 0 millis; these
        // values go to the fetch unchanged.
        int vehicleId = getIntent().getIntExtra("vehicleId", 0);
        String vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        if (vehicleNumber != null)  setToolbarTitle(vehicleNumber);
        holder.getFuelDrainGraphModel().setVehicleId(vehicleId);
        getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
        getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
        // Subtitle is both range ends in the user's date format plus time format, built as "[ from
        // - to ]".
        String dateTimeString = "[ " + DateUtils.INSTANCE.formatMillis(getUserSettings().getDateFormat() + " " + DateUtils.INSTANCE.getTimeFormat(getUserSettings()), getFromCalendar().getTimeInMillis()) + " - " + DateUtils.INSTANCE.formatMillis(getUserSettings().getDateFormat() + " " + DateUtils.INSTANCE.getTimeFormat(getUserSettings()), getToCalendar().getTimeInMillis()) + " ]";
        setToolbarSubtitle(dateTimeString);

        portAdapter = new FuelPortAdapter(this);
        getBinding().spinnerPort.setAdapter(portAdapter);
        // Spinner and its row stay hidden until a successful result supplies the port list.
        getBinding().spinnerPort.setVisibility(View.GONE);
        getBinding().layPort.setVisibility(View.GONE);
        // Checkboxes take their state from the view model before any listener is attached, so
        // these setChecked calls never trigger onCheckedChanged and updateVisibility before the
        // chart exists.
        if(getBinding().chkFuelAlgorithm != null) getBinding().chkFuelAlgorithm.setChecked(holder.getFuelDrainGraphModel().isShowFuelAlgorithm()); // Fuel Algorithm
        if(getBinding().chkFuelRawData != null) getBinding().chkFuelRawData.setChecked(holder.getFuelDrainGraphModel().isShowFuelRawData()); // Fuel RawData
        if(getBinding().chkIgnition != null) getBinding().chkIgnition.setChecked(holder.getFuelDrainGraphModel().isShowIgnition()); // Ignition
        if(getBinding().chkSpeed != null) getBinding().chkSpeed.setChecked(holder.getFuelDrainGraphModel().isShowSpeed()); // Speed
        if(getBinding().chkPwr != null) getBinding().chkPwr.setChecked(holder.getFuelDrainGraphModel().isShowPwr()); // Pwr

        if(getBinding().chkFuelAlgorithm != null) getBinding().chkFuelAlgorithm.setOnCheckedChangeListener(this); // Fuel Algorithm
        if(getBinding().chkFuelRawData != null) getBinding().chkFuelRawData.setOnCheckedChangeListener(this); // Fuel RawData
        if(getBinding().chkIgnition != null) getBinding().chkIgnition.setOnCheckedChangeListener(this); // Ignition
        if(getBinding().chkSpeed != null) getBinding().chkSpeed.setOnCheckedChangeListener(this); // Speed
        if(getBinding().chkPwr != null) getBinding().chkPwr.setOnCheckedChangeListener(this); // Pwr

        setupChart();

        // The loading indicator is shown after the fetch starts; the observer below hides it again
        // on whatever result arrives.
        holder.getFuelDrainGraphModel().fetchFuelDrainGraph(vehicleId, getFromCalendar(), getToCalendar());
        showLoading();
        // Each emission hides the loader first. Success fills the axis titles, ports and chart,
        // Error shows the error state, and any other result type only hides the loader.
        holder.getFuelDrainGraphModel().getFuelDrainGraphData().observe(this, result -> {
            hideLoading();
            if (result instanceof Resource.Success) {
                // Detached so spinner callbacks are not handled while the adapter items and
                // selection are being replaced below.
                getBinding().spinnerPort.setOnItemSelectedListener(null);
                FuelDrainGraphModel fuelDrainGraphModel = (FuelDrainGraphModel) ((Resource.Success) result).getData();
                getBinding().tvFuelAxisTitle.setText(getString(R.string.fuel) + " (" + fuelDrainGraphModel.getFuelUnit() + ")");
                getBinding().tvSpeedAxisTitle.setText(getString(R.string.speed) + " (" + fuelDrainGraphModel.getSpeedUnit() + ")");
                getBinding().tvTimeAxisTitle.setText(getString(R.string.time));
                // Max speed is rounded to an int; for example 87.5 becomes 88. It then sets the
                // height of the ignition and power bars on the speed axis.
                holder.getFuelDrainGraphModel().setMaxSpeed((int) Math.round(fuelDrainGraphModel.getMaxspeed()));
                holder.getFuelDrainGraphModel().setFuelUnit(fuelDrainGraphModel.getFuelUnit());

                getBinding().spinnerPort.setVisibility(View.VISIBLE);
                getBinding().layPort.setVisibility(View.VISIBLE);
                // The port rows come from the result's fuel info list, in the same order the loop
                // below walks, so loop index i matches the spinner position.
                portAdapter.setItems(fuelDrainGraphModel.getFuelInfo());
                // Position to select in the spinner. It stays 0 when no port id matches, and
                // loadChartData then finds no list for that stored id and leaves the chart empty.
                int selectedPosition = 0;
                for (int i = 0; i < fuelDrainGraphModel.getFuelInfo().size(); i++) {
                    // A port id of 0 means none has been chosen yet, so the first port in the list
                    // is taken. Every later i then fails this test.
                    if (holder.getFuelDrainGraphModel().getPortId() == 0) {
                        holder.getFuelDrainGraphModel().setPortId(fuelDrainGraphModel.getFuelInfo().get(i).getPortId());
                    }
                    // Picks the spinner row of the remembered port; for example, ports [3, 7] with
                    // stored id 7 give selectedPosition 1.
                    if (holder.getFuelDrainGraphModel().getPortId() == fuelDrainGraphModel.getFuelInfo().get(i).getPortId()) {
                        selectedPosition = i;
                    }
                    fuelDataByPort.put(fuelDrainGraphModel.getFuelInfo().get(i).getPortId(), (fuelDrainGraphModel.getFuelInfo().get(i).getFuelData()));
                }
                // Selection is set with no listener attached, and the listener is attached
                // afterwards. If a selection callback still arrives for the same port,
                // onItemSelected only reloads the chart and leaves the show flags alone.
                getBinding().spinnerPort.setOnItemSelectedListener(null);
                getBinding().spinnerPort.setSelection(selectedPosition);
                getBinding().spinnerPort.setOnItemSelectedListener(this);

                // Draws the stored port's data immediately, without waiting for a spinner
                // callback.
                loadChartData();
            } else if (result instanceof Resource.Error) {
                showError(((Resource.Error) result).getMessage());
            }
        });
    }

    /**
     * One-time axis, colour and grid styling; data-dependent parts such as the renderer, formatter
     * and datasets are set in loadChartData.
     */
    private void setupChart() {
        XAxis xAxis = getBinding().lineChartFuelDrain.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole indices, which TimeAxisFormatter maps to
        // timestamps.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setYOffset(5);
        xAxis.setGranularity(1f);
        YAxis leftAxis = getBinding().lineChartFuelDrain.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setXOffset(5);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new AxisLabelFormatter());


        YAxis rightAxis = getBinding().lineChartFuelDrain.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setXOffset(5);
        rightAxis.setGranularity(1f);
        rightAxis.setValueFormatter(new AxisLabelFormatter());

        getBinding().lineChartFuelDrain.getDescription().setEnabled(false);
        // The right axis starts disabled here; updateVisibility enables it whenever speed is
        // shown.
        getBinding().lineChartFuelDrain.getAxisRight().setEnabled(false);
        // Both y axes start at 0. The left axis carries fuel and icons, and the right axis carries
        // speed, ignition and power bars.
        getBinding().lineChartFuelDrain.getAxisLeft().setAxisMinimum(0f);
        getBinding().lineChartFuelDrain.getAxisRight().setAxisMinimum(0f);

        getBinding().lineChartFuelDrain.getLegend().setEnabled(false);
        // Zoom is capped at 10 times along x.
        getBinding().lineChartFuelDrain.getViewPortHandler().setMaximumScaleX(10);


        getBinding().lineChartFuelDrain.getAxisLeft().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getXAxis().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getXAxis().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisLeft().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisLeft().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisRight().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisRight().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getXAxis().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisLeft().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        getBinding().lineChartFuelDrain.getAxisRight().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, null));
        // MPAndroidChart dashed grid: line length, space length and phase.
        getBinding().lineChartFuelDrain.getXAxis().enableGridDashedLine(12, 12, 0);
        getBinding().lineChartFuelDrain.getAxisLeft().enableGridDashedLine(12f, 12f, 0f);
        getBinding().lineChartFuelDrain.getAxisRight().enableGridDashedLine(12f, 12f, 0f);

        // An empty no-data text keeps the chart blank while loading, or when the chart has been
        // cleared.
        getBinding().lineChartFuelDrain.setNoDataText("");
        // Applies the current orientation's x label count once at setup; later rotations reach
        // onConfigurationChanged directly.
        Configuration config = getResources().getConfiguration();
        onConfigurationChanged(config);
    }

    /**
     * Rebuilds the whole chart for the current port. It is called after a fetch and on every port
     * selection; if the port has no list, the chart stays cleared.
     */
    public void loadChartData() {
        // Any exception while building, such as a reading whose fuel value cannot be parsed as a
        // float, is printed and leaves the chart in its cleared state.
        try {
            getBinding().lineChartFuelDrain.clear();

            // Looks up the readings for the port id stored in the view model, not for the
            // spinner's position.
            ArrayList<FuelData> alData = fuelDataByPort.get(holder.getFuelDrainGraphModel().getPortId());
            if (alData != null) {
                ArrayList<String> alLabels = new ArrayList<>();

                ArrayList<Entry> alFuelAlgorithmEntry = new ArrayList<>();
                ArrayList<Entry> alFuelRawDataEntry = new ArrayList<>();
                ArrayList<Entry> alSpeedEntry = new ArrayList<>();
                ArrayList<BarEntry> alIgnitionEntry = new ArrayList<>();
                ArrayList<BarEntry> alPwrEntry = new ArrayList<>();
                ArrayList<Entry> alDrainEntry = new ArrayList<>();
                ArrayList<Entry> alHistoryDrainEntry = new ArrayList<>();

                // One tooltip string per reading, each starting with ": ". The marker view looks
                // them up by the entry's x index, so all lists must keep the same length and order
                // as alData.
                ArrayList<String> tooltipTime = new ArrayList<>(), tooltipFuel = new ArrayList<>(), tooltipRawData = new ArrayList<>(), tooltipSpeed = new ArrayList<>(), tooltipIgnition = new ArrayList<>(), tooltipPwr = new ArrayList<>()
                        , objetBatteryTooltip = new ArrayList<>(), deviceBatteryTooltip = new ArrayList<>(), voltageTooltip = new ArrayList<>(), ambientTemperatureTooltip = new ArrayList<>(), fuelImpurityTooltip = new ArrayList<>(), angleTooltip = new ArrayList<>(), distanceTooltip = new ArrayList<>(), locationTooltip = new ArrayList<>();

                for (int i = 0; i < alData.size(); i++) {
                    FuelData fuelData = alData.get(i);


                    // Each reading's time uses the user's date format plus time format, the same
                    // as the subtitle.
                    tooltipTime.add(": " + DateUtils.INSTANCE.formatMillis(getUserSettings().getDateFormat() + " " + DateUtils.INSTANCE.getTimeFormat(getUserSettings()), fuelData.getMilitime()));
                    tooltipFuel.add(": " + fuelData.getAlgorithm() + " " + holder.getFuelDrainGraphModel().getFuelUnit());
                    tooltipRawData.add(": " + fuelData.getRawdata() + " " + holder.getFuelDrainGraphModel().getFuelUnit());
                    tooltipSpeed.add(": " + Math.round(fuelData.getSpeed()) + " " + fuelData.getUnit());
                    tooltipIgnition.add(": " + fuelData.getIgnition());
                    tooltipPwr.add(": " + fuelData.getPwr());
                    objetBatteryTooltip.add(": " + fuelData.getObjectBattery() + " v");
                    deviceBatteryTooltip.add(": " + fuelData.getDeviceBattery() + " v");
                    voltageTooltip.add(": " + fuelData.getVoltage());
                    ambientTemperatureTooltip.add(": " + fuelData.getAmbientTemperature());
                    fuelImpurityTooltip.add(": " + fuelData.getFuelImpurity());
                    angleTooltip.add(": " + fuelData.getAngle());
                    distanceTooltip.add(": " + fuelData.getDistance());
                    locationTooltip.add(": " + fuelData.getLocation());


                    // The raw millisecond timestamp is stored as a string; TimeAxisFormatter
                    // parses it back with Long.parseLong.
                    alLabels.add(String.valueOf(fuelData.getMilitime()));


                    // The x value is the list position rather than the time, so readings are
                    // evenly spaced regardless of gaps in time.
                    float index = i;
                    // Algorithm and raw data arrive as strings and are parsed here; a value that
                    // is missing or not a float adds no point to its line.
                    Float fuelAlgorithmValue = fuelData.getAlgorithm() == null ? null : StringsKt.toFloatOrNull(fuelData.getAlgorithm());
                    if (fuelAlgorithmValue != null) alFuelAlgorithmEntry.add(new Entry(index, fuelAlgorithmValue));

                    Float fuelRawDataValue = fuelData.getRawdata() == null ? null : StringsKt.toFloatOrNull(fuelData.getRawdata());
                    if (fuelRawDataValue != null) alFuelRawDataEntry.add(new Entry(index, fuelRawDataValue));

                    float speed = (float) (fuelData.getSpeed());
                    alSpeedEntry.add(new Entry(index, speed));
                    final int ignitionValue;
                    // Ignition "On", in any case, draws a bar as tall as the rounded max speed;
                    // any other value draws 0. For example, max speed 88 with ignition "ON" gives
                    // a bar of 88.
                    if ("On".equalsIgnoreCase(fuelData.getIgnition())) {
                        ignitionValue = holder.getFuelDrainGraphModel().getMaxSpeed();
                    } else {
                        ignitionValue = 0;
                    }
                    alIgnitionEntry.add(new BarEntry(index, ignitionValue));
                    final int pwrValue;
                    // Power works the opposite way: "On" gives a 0 bar and any other value gives a
                    // bar of max speed height.
                    if ("On".equalsIgnoreCase(fuelData.getPwr())) {
                        pwrValue = 0;
                    } else {
                        pwrValue = holder.getFuelDrainGraphModel().getMaxSpeed();
                    }
                    alPwrEntry.add(new BarEntry(index, pwrValue));

                    // Only readings with an event add to the icon series. Fill events get the fill
                    // icon in green, and every other event gets the drain icon in red, with the
                    // event value drawn on the marker bitmap.
                    if (fuelData.getEvent() != null) {
                        if (fuelData.getEventValue() != null) {
                            final int icon, color;
                            if (fuelData.getEvent().equalsIgnoreCase("fill")) {
                                icon = R.drawable.ic_fuel_drain_fill;
                                color = R.color.colorGreen;
                            } else {
                                icon = R.drawable.ic_fuel_drain_drain;
                                color = R.color.colorRed;
                            }
                            Bitmap marker = new MarkerIconFactory(this).createMarkerBitmap(icon, fuelData.getEventValue(), color);
                            // The icon sits at the reading's algorithm fuel level, so it rests on
                            // the fuel line (at 0 without a level).
                            float y = fuelAlgorithmValue != null ? fuelAlgorithmValue : 0;
                            Drawable dr = new BitmapDrawable(getResources(), marker);
                            alDrainEntry.add(new Entry(index, y, dr));
                        } else {
                            // An event with no value still adds a point, at y 0 and without an
                            // icon.
                            alDrainEntry.add(new Entry(index, 0));
                        }
                    }
                    // History readings are marked with a black dot at their algorithm fuel level.
                    if (fuelData.isHistoryData() && fuelAlgorithmValue != null) {
                        float y = fuelAlgorithmValue;
                        Drawable dr = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.fill_circle_black);
                        alHistoryDrainEntry.add(new Entry(index, y, dr));
                    }
                }
                // A new formatter per load, so its label list and lastDate state match this port's
                // data.
                getBinding().lineChartFuelDrain.getXAxis().setValueFormatter(new TimeAxisFormatter(alLabels, getUserSettings()));

                // Installs a CustomCombinedChartRenderer on every load, replacing the renderer the
                // chart had before.
                getBinding().lineChartFuelDrain.setRenderer(new CustomCombinedChartRenderer(getBinding().lineChartFuelDrain, getBinding().lineChartFuelDrain.getAnimator(), getBinding().lineChartFuelDrain.getViewPortHandler()));

                CombinedData data = new CombinedData();


                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                // The fuel, raw, speed, icon and history series together form the chart's line
                // data; the ignition and power bars form its bar data.
                fuelDataSet = new LineDataSet(alFuelAlgorithmEntry, "");
                styleLineDataSet(fuelDataSet, R.color.colorFuelAlgorithm);
                if (fuelDataSet != null) dataSets.add(fuelDataSet);

                rawDataSet = new LineDataSet(alFuelRawDataEntry, "");
                styleLineDataSet(rawDataSet, R.color.colorFuelRawData);
                if (rawDataSet != null) dataSets.add(rawDataSet);

                speedDataSet = new LineDataSet(alSpeedEntry, "");
                styleLineDataSet(speedDataSet, R.color.colorSpeed);
                // Speed uses the right axis so it is not scaled against fuel.
                if (speedDataSet != null) speedDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                if (speedDataSet != null) dataSets.add(speedDataSet);

                // The icon and history series draw a transparent line with icons, so only their
                // markers are visible.
                iconDataSet = new LineDataSet(alDrainEntry, "");
                styleLineDataSet(iconDataSet, android.R.color.transparent);
                if (iconDataSet != null) { iconDataSet.setDrawIcons(true); }
                if (iconDataSet != null) iconDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                if (iconDataSet != null) { iconDataSet.setDrawValues(false); }

                if (iconDataSet != null) dataSets.add(iconDataSet);

                historyDataSet = new LineDataSet(alHistoryDrainEntry, "");
                styleLineDataSet(historyDataSet, android.R.color.transparent);
                if (historyDataSet != null) { historyDataSet.setDrawIcons(true); }
                if (historyDataSet != null) historyDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                if (historyDataSet != null) { historyDataSet.setDrawValues(false); }

                if (historyDataSet != null) dataSets.add(historyDataSet);

                LineData lineData = new LineData(dataSets);
                data.setData(lineData);

                // The bars use the right axis, the same one as speed, which is why their height is
                // taken from max speed.
                ignitionDataSet = new BarDataSet(alIgnitionEntry, "");
                ignitionDataSet.setColor(ContextCompat.getColor(this, R.color.colorIgnition));
                if (ignitionDataSet != null) ignitionDataSet.setHighlightEnabled(true);
                if (ignitionDataSet != null) { ignitionDataSet.setDrawValues(false); }
                if (ignitionDataSet != null) ignitionDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

                pwrDataSet = new BarDataSet(alPwrEntry, "");
                pwrDataSet.setColor(ContextCompat.getColor(this, R.color.colorAccident));
                if (pwrDataSet != null) pwrDataSet.setHighlightEnabled(true);
                if (pwrDataSet != null) { pwrDataSet.setDrawValues(false); }
                if (pwrDataSet != null) pwrDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

                // Both bar sets share one BarData with no grouping, so ignition and power bars at
                // the same index are drawn at the same x.
                BarData barData = new BarData(ignitionDataSet, pwrDataSet);
                // Bar width is in x units; with readings one unit apart, each bar covers half the
                // gap.
                barData.setBarWidth(0.5f);
                data.setData(barData);

                // The arrow drawable is rasterized at its intrinsic size into a bitmap for the
                // marker view. If the drawable is missing, this load sets no marker.
                Drawable arrowDrawable = ContextCompat.getDrawable(this, R.drawable.ic_dashboard_chart_marker_arrow);
                final Canvas bmpcanvas = new Canvas();
                if (arrowDrawable != null) {
                    Bitmap bitmap = Bitmap.createBitmap(arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    bmpcanvas.setBitmap(bitmap);
                    arrowDrawable.setBounds(0, 0, arrowDrawable.getIntrinsicWidth(), arrowDrawable.getIntrinsicHeight());
                    arrowDrawable.draw(bmpcanvas);
                    // The marker gets the tooltip lists by reference, indexed by entry x.
                    CustomMarkerView circleTooltipViewMarker = new FuelDrainMarkerView(this, R.layout.lay_chart_fuel_drain_marker_view
                            , tooltipTime, tooltipFuel, tooltipRawData, tooltipSpeed, tooltipIgnition, tooltipPwr
                            , objetBatteryTooltip, deviceBatteryTooltip, voltageTooltip, ambientTemperatureTooltip, fuelImpurityTooltip, angleTooltip, distanceTooltip, locationTooltip, bitmap);
                    circleTooltipViewMarker.setChartView(getBinding().lineChartFuelDrain);
                    getBinding().lineChartFuelDrain.setMarker(circleTooltipViewMarker);
                }

                // Applies the current show flags to the newly built datasets before the data is
                // handed to the chart.
                updateVisibility();

                getBinding().lineChartFuelDrain.setData(data);
                getBinding().lineChartFuelDrain.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats x labels from the stored millisecond strings. It shows the date at index 0 or when
     * the date differs from the previous label it produced, and the time otherwise.
     */
    public static final class TimeAxisFormatter extends IndexAxisValueFormatter {

        private final ArrayList<String> labels;
        private final UserSettings helper;
        /**
         * Remembers the date of the last non-zero index formatted. It depends on the order the
         * chart asks for labels and carries across redraws.
         */
        private String lastDate = "";

        public TimeAxisFormatter(ArrayList<String> alLabels, UserSettings helper) {
            super();
            this.labels = alLabels;
            this.helper = helper;
        }

        @Override
        @SuppressLint("SimpleDateFormat")
        public String getAxisLabel(float value, AxisBase axis) {
            String label = "";

            // Fractional axis positions are rounded to the nearest reading; out-of-range indices
            // give an empty label.
            int index = Math.round(value);

            if (index >= 0 && index < labels.size() && index == Math.round(value)) {
                String mDateFormat = helper.getDateFormat();
                SimpleDateFormat sdfDateFormat = new SimpleDateFormat(mDateFormat);
                String mDate = sdfDateFormat.format(new Date(Long.parseLong(labels.get(index))));
                String timeFormat = DateUtils.INSTANCE.getTimeFormat(helper);
                SimpleDateFormat sdfTimeFormat = new SimpleDateFormat(timeFormat);
                String mTime = sdfTimeFormat.format(new Date(Long.parseLong(labels.get(index))));
                // Index 0 always shows the date and does not update lastDate. For example, indices
                // 0, 10 and 20 at day1 23:00, day2 01:00 and day2 03:00 give day1, day2 and 03:00.
                if (index == 0) {
                    label = mDate;
                } else {
                    if (!lastDate.equals(mDate)) {
                        label = (mDate);
                    } else {
                        label = (mTime);
                    }
                    lastDate = mDate;
                }
            }
            return label;
        }
    }

    /**
     * Marker view that fills its rows from the parallel tooltip lists, choosing rows by the show
     * flags read through holder.
     */
    public static final class FuelDrainMarkerView extends CustomMarkerView {
        private ArrayList<String> tooltipTime, tooltipFuel, tooltipRawData, tooltipSpeed, tooltipIgnition, tooltipPwr
                , objetBatteryTooltip, deviceBatteryTooltip, voltageTooltip, ambientTemperatureTooltip, fuelImpurityTooltip, angleTooltip, distanceTooltip, locationTooltip;

        public FuelDrainMarkerView(Context context, int layoutResource, ArrayList<String> tooltipTime, ArrayList<String> tooltipFuel, ArrayList<String> tooltipRawData, ArrayList<String> tooltipSpeed, ArrayList<String> tooltipIgnition, ArrayList<String> tooltipPwr
                , ArrayList<String> objetBatteryTooltip, ArrayList<String> deviceBatteryTooltip, ArrayList<String> voltageTooltip, ArrayList<String> ambientTemperatureTooltip, ArrayList<String> fuelImpurityTooltip, ArrayList<String> angleTooltip, ArrayList<String> distanceTooltip, ArrayList<String> locationTooltip, Bitmap bitmap) {
            super(context, layoutResource, bitmap);

            this.tooltipTime = tooltipTime;

            this.tooltipFuel = tooltipFuel;

            this.tooltipRawData = tooltipRawData;

            this.tooltipSpeed = tooltipSpeed;

            this.tooltipIgnition = tooltipIgnition;

            this.tooltipPwr = tooltipPwr;


            this.objetBatteryTooltip = objetBatteryTooltip;
            this.deviceBatteryTooltip = deviceBatteryTooltip;
            this.voltageTooltip = voltageTooltip;
            this.ambientTemperatureTooltip = ambientTemperatureTooltip;
            this.fuelImpurityTooltip = fuelImpurityTooltip;
            this.angleTooltip = angleTooltip;
            this.distanceTooltip = distanceTooltip;
            this.locationTooltip = locationTooltip;
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker horizontally over the touched point and places it fully above it;
            // the width is halved by integer division.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // With no readings, nothing is filled and the superclass refresh is skipped as well.
            if (tooltipTime.size() > 0) {
                LinearLayout panelFuel = (LinearLayout) findViewById(R.id.panelFuel);
                LinearLayout panelRawData = (LinearLayout) findViewById(R.id.panelRawData);
                LinearLayout panelSpeed = (LinearLayout) findViewById(R.id.panelSpeed);
                LinearLayout panelIgnition = (LinearLayout) findViewById(R.id.panelIgnition);
                LinearLayout panelPwr = (LinearLayout) findViewById(R.id.panelPwr);

                LinearLayout panelObjectBattery = (LinearLayout) findViewById(R.id.panelObjectBattery);
                LinearLayout panelDeviceBattery = (LinearLayout) findViewById(R.id.panelDeviceBattery);
                LinearLayout panelVoltage = (LinearLayout) findViewById(R.id.panelVoltage);
                LinearLayout panelAmbientTemperature = (LinearLayout) findViewById(R.id.panelAmbientTemperature);
                LinearLayout panelFuelImpurity = (LinearLayout) findViewById(R.id.panelFuelImpurity);
                LinearLayout panelAngle = (LinearLayout) findViewById(R.id.panelAngle);
                LinearLayout panelDistance = (LinearLayout) findViewById(R.id.panelDistance);
                LinearLayout panelLocation = (LinearLayout) findViewById(R.id.panelLocation);

                TextView tvFuel = (AppCompatTextView) findViewById(R.id.tvFuel);
                TextView tvTime = (AppCompatTextView) findViewById(R.id.tvTime);
                TextView tvRawData = (AppCompatTextView) findViewById(R.id.tvRawData);
                TextView tvIgnition = (AppCompatTextView) findViewById(R.id.tvIgnition);
                TextView tvSpeed = (AppCompatTextView) findViewById(R.id.tvSpeed);
                TextView tvPwr = (AppCompatTextView) findViewById(R.id.tvPwr);

                TextView tvObjectBattery = (AppCompatTextView) findViewById(R.id.tvObjectBattery);
                TextView tvDeviceBattery = (AppCompatTextView) findViewById(R.id.tvDeviceBattery);
                TextView tvVoltage = (AppCompatTextView) findViewById(R.id.tvVoltage);
                TextView tvAmbientTemperature = (AppCompatTextView) findViewById(R.id.tvAmbientTemperature);
                TextView tvFuelImpurity = (AppCompatTextView) findViewById(R.id.tvFuelImpurity);
                TextView tvAngle = (AppCompatTextView) findViewById(R.id.tvAngle);
                TextView tvDistance = (AppCompatTextView) findViewById(R.id.tvDistance);
                TextView tvLocation = (AppCompatTextView) findViewById(R.id.tvLocation);

                // Rows follow the current flags on every refresh, so toggling a series changes the
                // next tooltip shown.
                panelFuel.setVisibility(holder.getFuelDrainGraphModel().isShowFuelAlgorithm() ? View.VISIBLE : View.GONE); // Fuel Algorithm
                panelRawData.setVisibility(holder.getFuelDrainGraphModel().isShowFuelRawData() ? View.VISIBLE : View.GONE); // Fuel RawData
                panelSpeed.setVisibility(holder.getFuelDrainGraphModel().isShowSpeed() ? View.VISIBLE : View.GONE); // Speed
                panelIgnition.setVisibility(holder.getFuelDrainGraphModel().isShowIgnition() ? View.VISIBLE : View.GONE); // Ignition
                panelPwr.setVisibility(holder.getFuelDrainGraphModel().isShowPwr() ? View.VISIBLE : View.GONE); // Pwr

                // Battery rows follow the power flag, and voltage, temperature, impurity, angle,
                // distance and location follow the fuel algorithm flag.
                panelObjectBattery.setVisibility(holder.getFuelDrainGraphModel().isShowPwr() ? View.VISIBLE : View.GONE);
                panelDeviceBattery.setVisibility(holder.getFuelDrainGraphModel().isShowPwr() ? View.VISIBLE : View.GONE);
                panelVoltage.setVisibility(holder.getFuelDrainGraphModel().isShowFuelAlgorithm() ? View.VISIBLE : View.GONE);
                panelAmbientTemperature.setVisibility(holder.getFuelDrainGraphModel().isShowFuelAlgorithm() ? View.VISIBLE : View.GONE);
                panelFuelImpurity.setVisibility(holder.getFuelDrainGraphModel().isShowFuelAlgorithm() ? View.VISIBLE : View.GONE);
                panelAngle.setVisibility(holder.getFuelDrainGraphModel().isShowFuelAlgorithm() ? View.VISIBLE : View.GONE);
                panelDistance.setVisibility(holder.getFuelDrainGraphModel().isShowFuelAlgorithm() ? View.VISIBLE : View.GONE);
                panelLocation.setVisibility(holder.getFuelDrainGraphModel().isShowFuelAlgorithm() ? View.VISIBLE : View.GONE);

                // The entry's x is the reading index given in loadChartData, so it picks the
                // matching row of every tooltip list, whichever dataset was touched.
                int position = (int) e.getX();
                tvFuel.setText(tooltipFuel.get(position));
                tvTime.setText(tooltipTime.get(position));
                tvRawData.setText(tooltipRawData.get(position));
                tvIgnition.setText(tooltipIgnition.get(position));
                tvPwr.setText(tooltipPwr.get(position));

                tvObjectBattery.setText(objetBatteryTooltip.get(position));
                tvDeviceBattery.setText(deviceBatteryTooltip.get(position));

                // "On" anywhere in the text, ignoring case, marks the state as on
                tvIgnition.setTextColor(ContextCompat.getColor(getContext(), tooltipIgnition.get(position).toLowerCase(Locale.ROOT).contains("on") ? R.color.running : R.color.stop));
                tvPwr.setTextColor(ContextCompat.getColor(getContext(), tooltipPwr.get(position).toLowerCase(Locale.ROOT).contains("on") ? R.color.running : R.color.stop));
                tvSpeed.setText(tooltipSpeed.get(position));


                tvVoltage.setText(voltageTooltip.get(position));
                tvAmbientTemperature.setText(ambientTemperatureTooltip.get(position));
                tvFuelImpurity.setText(fuelImpurityTooltip.get(position));
                tvAngle.setText(angleTooltip.get(position));
                tvDistance.setText(distanceTooltip.get(position));
                tvLocation.setText(locationTooltip.get(position));



                // Called last, after the text and colours are set.
                super.refreshContent(e, highlight);
            }
        }

    }

    @Override
    public void onFilterApplied(String filterId) {

    }

    /**
     * Syncs datasets, axes, titles and touch handling with the show flags. It is called from the
     * checkbox callback and from loadChartData before setData.
     */
    private void updateVisibility() {
        // Each dataset is null until the first load completes, so these calls do nothing before
        // then.
        if (ignitionDataSet != null) ignitionDataSet.setVisible(holder.getFuelDrainGraphModel().isShowIgnition());
        if (pwrDataSet != null) pwrDataSet.setVisible(holder.getFuelDrainGraphModel().isShowPwr());

        // The history series is not touched here and keeps its default visibility.
        if (rawDataSet != null) rawDataSet.setVisible(holder.getFuelDrainGraphModel().isShowFuelRawData());
        if (iconDataSet != null) iconDataSet.setVisible(holder.getFuelDrainGraphModel().isShowFuelAlgorithm());
        if (fuelDataSet != null) fuelDataSet.setVisible(holder.getFuelDrainGraphModel().isShowFuelAlgorithm());
        if (speedDataSet != null) speedDataSet.setVisible(holder.getFuelDrainGraphModel().isShowSpeed());

        // The right axis appears only with speed, even though the ignition and power bars also use
        // it.
        getBinding().lineChartFuelDrain.getAxisRight().setEnabled(holder.getFuelDrainGraphModel().isShowSpeed());
        getBinding().lineChartFuelDrain.getAxisLeft().setEnabled(holder.getFuelDrainGraphModel().isShowFuelAlgorithm() || holder.getFuelDrainGraphModel().isShowFuelRawData());
        getBinding().tvSpeedAxisTitle.setVisibility(holder.getFuelDrainGraphModel().isShowSpeed() ? View.VISIBLE : View.GONE);
        // One title row covers both bar series. Its text names whichever are on, and the power
        // name is the fallback when the row is hidden.
        getBinding().panelIgnitionPwr.setVisibility(holder.getFuelDrainGraphModel().isShowIgnition() || holder.getFuelDrainGraphModel().isShowPwr() ? View.VISIBLE : View.GONE);
        if (holder.getFuelDrainGraphModel().isShowIgnition() && holder.getFuelDrainGraphModel().isShowPwr()) {
            getBinding().tvIgnitionPwrTitle.setText(getString(R.string.IGNITION_SUMMARY) + " And " + getString(R.string.master_pwr));
        } else if (holder.getFuelDrainGraphModel().isShowIgnition()) {
            getBinding().tvIgnitionPwrTitle.setText(getString(R.string.IGNITION_SUMMARY));
        } else {
            getBinding().tvIgnitionPwrTitle.setText(getString(R.string.master_pwr));
        }
        // The time axis title follows the left axis, so it is hidden when neither fuel series is
        // shown.
        getBinding().tvTimeAxisTitle.setVisibility(getBinding().lineChartFuelDrain.getAxisLeft().isEnabled() ? View.VISIBLE : View.GONE);

        // Touch, pinch and double-tap zoom are all off when every series is hidden.
        boolean zoomEnabled = holder.getFuelDrainGraphModel().isShowIgnition() || holder.getFuelDrainGraphModel().isShowFuelRawData() || holder.getFuelDrainGraphModel().isShowFuelAlgorithm() || holder.getFuelDrainGraphModel().isShowSpeed() || holder.getFuelDrainGraphModel().isShowPwr();
        getBinding().lineChartFuelDrain.setDoubleTapToZoomEnabled(zoomEnabled);
        getBinding().lineChartFuelDrain.setPinchZoom(zoomEnabled);
        getBinding().lineChartFuelDrain.setTouchEnabled(zoomEnabled);

        // Clears any open highlight so a marker does not stay on a chart that cannot be touched.
        if (!zoomEnabled) {
            getBinding().lineChartFuelDrain.highlightValue(null);
        }

        getBinding().lineChartFuelDrain.invalidate();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null button gives a null id, which matches no branch, but updateVisibility still runs.
        Integer id = buttonView != null ? buttonView.getId() : null;
        if (id != null && id == R.id.chkFuelAlgorithm) {
            holder.getFuelDrainGraphModel().setShowFuelAlgorithm(isChecked);
        } else if (id != null && id == R.id.chkFuelRawData) {
            holder.getFuelDrainGraphModel().setShowFuelRawData(isChecked);
        } else if (id != null && id == R.id.chkIgnition) {
            holder.getFuelDrainGraphModel().setShowIgnition(isChecked);
        } else if (id != null && id == R.id.chkSpeed) {
            holder.getFuelDrainGraphModel().setShowSpeed(isChecked);
        } else if (id != null && id == R.id.chkPwr) {
            holder.getFuelDrainGraphModel().setShowPwr(isChecked);
        }
        // Only visibility changes; the datasets are not rebuilt.
        updateVisibility();
    }

    /**
     * Common line style for every line series. Later calls override earlier ones, so the final
     * width is 1 and the mode is LINEAR.
     */
    private void styleLineDataSet(LineDataSet lineDataSet, int color) {
        if (lineDataSet != null) lineDataSet.setColor(ContextCompat.getColor(this, color));
        if (lineDataSet != null) lineDataSet.setLineWidth(8f);
        if (lineDataSet != null) lineDataSet.setDrawFilled(false);
        if (lineDataSet != null) lineDataSet.setLineWidth(1f);
        if (lineDataSet != null) lineDataSet.setValueTextColor(R.color.colorPrimary);
        if (lineDataSet != null) lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        if (lineDataSet != null) lineDataSet.setHighlightEnabled(true);
        if (lineDataSet != null) lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        if (lineDataSet != null) lineDataSet.setDrawCircles(false);
        if (lineDataSet != null) lineDataSet.setDrawValues(false);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape asks for 6 x labels and portrait for 4; false lets the chart space them
        // instead of forcing exact counts.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getBinding().lineChartFuelDrain.getXAxis().setLabelCount(6, false);
        } else {
            getBinding().lineChartFuelDrain.getXAxis().setLabelCount(4, false);
        }
        getBinding().lineChartFuelDrain.invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter dialog is created before init and is opened from the options menu.
        filterDialog = new FilterDialog(this, this);
        init();
    }

    // port
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The show flags reset to fuel algorithm only when the selected port differs from the
        // stored one. Selecting the same port again only redraws.
        if (holder.getFuelDrainGraphModel().getPortId() != portAdapter.getItem(position).getPortId()) {
            holder.getFuelDrainGraphModel().setPortId(portAdapter.getItem(position).getPortId());
            holder.getFuelDrainGraphModel().setShowFuelAlgorithm(true);
            holder.getFuelDrainGraphModel().setShowFuelRawData(false);
            holder.getFuelDrainGraphModel().setShowIgnition(false);
            holder.getFuelDrainGraphModel().setShowSpeed(false);
            holder.getFuelDrainGraphModel().setShowPwr(false);
            // The check boxes follow the reset flags, so they show what the chart shows.
            getBinding().chkFuelAlgorithm.setChecked(true);
            getBinding().chkFuelRawData.setChecked(false);
            getBinding().chkIgnition.setChecked(false);
            getBinding().chkSpeed.setChecked(false);
            getBinding().chkPwr.setChecked(false);
        }
        // Redraws for the newly stored port from fuelDataByPort, with no new fetch.
        loadChartData();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // The menu that holds the filter item.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_graph_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the filter dialog for the filter menu item, then always returns the superclass
        // result.
        if (item.getItemId() == R.id.menu_filter && filterDialog != null) {
            filterDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The private constructor means the only instance is the static holder field.
     */
    public static final class SharedModelHolder {
        private SharedModelHolder() {
        }

        public final void setFuelDrainGraphModel(FuelDrainGraphViewModel fuelDrainGraphViewModel) {
            FuelFillDrainGraphActivity.fuelDrainGraphModel = fuelDrainGraphViewModel;
        }

        public final FuelDrainGraphViewModel getFuelDrainGraphModel() {
            return FuelFillDrainGraphActivity.fuelDrainGraphModel;
        }
    }
}

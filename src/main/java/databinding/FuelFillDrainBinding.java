/*
 * Holds typed references to the views of the fuel_fill_drain layout: a toolbar, a port layout with
 * a spinner, five check boxes, three axis-title text views, a CombinedChart and a titled panel.
 * inflate creates the tree with no parent, and bind casts its root to LinearLayout. The private
 * constructor then finds every field once with findViewById on the root. Callers read the fields
 * directly afterwards and never search the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.tracking.fleetnav.R;

/**
 * All fields are final and set only in the private constructor, so an instance comes only from
 * inflate or bind.
 */
public final class FuelFillDrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final LinearLayout layPort;
  @NonNull public final Spinner spinnerPort;
  @NonNull public final CheckBox chkFuelAlgorithm;
  @NonNull public final CheckBox chkFuelRawData;
  @NonNull public final CheckBox chkSpeed;
  @NonNull public final CheckBox chkIgnition;
  @NonNull public final CheckBox chkPwr;
  @NonNull public final TextView tvFuelAxisTitle;
  @NonNull public final TextView tvSpeedAxisTitle;
  @NonNull public final CombinedChart lineChartFuelDrain;
  @NonNull public final TextView tvTimeAxisTitle;
  @NonNull public final LinearLayout panelIgnitionPwr;
  @NonNull public final TextView tvIgnitionPwrTitle;

  /**
   * findViewById searches the whole tree under rootView, so views nested inside layPort or
   * panelIgnitionPwr are found as well.
   */
  private FuelFillDrainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    layPort = rootView.findViewById(R.id.layPort);
    spinnerPort = rootView.findViewById(R.id.spinnerPort);
    chkFuelAlgorithm = rootView.findViewById(R.id.chkFuelAlgorithm);
    chkFuelRawData = rootView.findViewById(R.id.chkFuelRawData);
    chkSpeed = rootView.findViewById(R.id.chkSpeed);
    chkIgnition = rootView.findViewById(R.id.chkIgnition);
    chkPwr = rootView.findViewById(R.id.chkPwr);
    tvFuelAxisTitle = rootView.findViewById(R.id.tvFuelAxisTitle);
    tvSpeedAxisTitle = rootView.findViewById(R.id.tvSpeedAxisTitle);
    lineChartFuelDrain = rootView.findViewById(R.id.lineChartFuelDrain);
    tvTimeAxisTitle = rootView.findViewById(R.id.tvTimeAxisTitle);
    panelIgnitionPwr = rootView.findViewById(R.id.panelIgnitionPwr);
    tvIgnitionPwrTitle = rootView.findViewById(R.id.tvIgnitionPwrTitle);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelFillDrainBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and attachToRoot false leave adding getRoot() to a window or container to
    // the caller.
    return bind(inflater.inflate(R.layout.fuel_fill_drain, null, false));
  }

  @NonNull
  public static FuelFillDrainBinding bind(@NonNull View rootView) {
    // The cast needs the view to be a LinearLayout; any other root throws ClassCastException.
    return new FuelFillDrainBinding((LinearLayout) rootView);
  }
}

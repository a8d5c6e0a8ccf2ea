/*
 * Holds the schedule command screen's views as fields: a toolbar, picker rows of
 * ReportDetailTextView, a radio group, a message field, the add-condition button, the condition
 * list and a container frame. Unlike the other bindings, it looks up its views in the constructor,
 * one findViewById call per field on the root. bind therefore does only the cast and that lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tracking.fleetnav.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

public final class ActivityScheduleCommandDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final ReportDetailTextView rdTvCompany;
  @NonNull public final ReportDetailTextView rdTvDeviceType;
  @NonNull public final ReportDetailTextView rdTvObject;
  @NonNull public final ReportDetailRadioButton rdRbSmsGprs;
  @NonNull public final ReportDetailTextView rdTvCommand;
  @NonNull public final ReportDetailEditText rdEtMessage;
  @NonNull public final ReportDetailTextView rdTvScheduleFor;
  @NonNull public final ReportDetailTextView rdTvExecutionTime;
  @NonNull public final ReportDetailTextView rdTvExecutionHour;
  @NonNull public final ReportDetailTextView rdTvExecutionDay;
  @NonNull public final ReportDetailTextView rdTvValidity;
  @NonNull public final Button btnAddNewCondition;
  /**
   * The condition list; the add-condition fragment tells its adapter to redraw after editing an
   * item in place.
   */
  @NonNull public final RecyclerView rvCondition;
  @NonNull public final FrameLayout container;

  /**
   * The lookups run in field order; View.findViewById searches the root itself and everything
   * below it.
   */
  private ActivityScheduleCommandDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    rdTvCompany = rootView.findViewById(R.id.rdTvCompany);
    rdTvDeviceType = rootView.findViewById(R.id.rdTvDeviceType);
    rdTvObject = rootView.findViewById(R.id.rdTvObject);
    rdRbSmsGprs = rootView.findViewById(R.id.rdRbSmsGprs);
    rdTvCommand = rootView.findViewById(R.id.rdTvCommand);
    rdEtMessage = rootView.findViewById(R.id.rdEtMessage);
    rdTvScheduleFor = rootView.findViewById(R.id.rdTvScheduleFor);
    rdTvExecutionTime = rootView.findViewById(R.id.rdTvExecutionTime);
    rdTvExecutionHour = rootView.findViewById(R.id.rdTvExecutionHour);
    rdTvExecutionDay = rootView.findViewById(R.id.rdTvExecutionDay);
    rdTvValidity = rootView.findViewById(R.id.rdTvValidity);
    btnAddNewCondition = rootView.findViewById(R.id.btnAddNewCondition);
    rvCondition = rootView.findViewById(R.id.rvCondition);
    container = rootView.findViewById(R.id.container);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleCommandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_schedule_command_detail, null, false));
  }

  @NonNull
  public static ActivityScheduleCommandDetailBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or this cast throws a ClassCastException.
    return new ActivityScheduleCommandDetailBinding((FrameLayout) rootView);
  }
}

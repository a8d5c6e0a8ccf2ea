/*
 * Shows a single padded TextView built in code. It fills the playback_of string with the
 * "vehicleId" extra and the "from" and "to" extras, formatted with a day-month-year date and
 * AlertTextBuilder's time pattern.
 */
package welratec.trakzee.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tracking.fleetnav.R;

import java.util.Date;

import utils.AlertTextBuilder;
import utils.DateUtils;

/** The playback of a vehicle's path: shows which vehicle and time range it was asked for. */
public class PlaybackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String pattern = "dd-MM-yyyy " + AlertTextBuilder.getTimePattern(AlertTextBuilder.getTimeFormat());
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        // Missing extras fall back to vehicle 0 and to a time of 0 ms, which is the epoch start
        // shown in the device's time zone.
        text.setText(getString(R.string.playback_of, intent.getIntExtra("vehicleId", 0),
                DateUtils.INSTANCE.formatDate(pattern, new Date(intent.getLongExtra("from", 0))),
                DateUtils.INSTANCE.formatDate(pattern, new Date(intent.getLongExtra("to", 0)))));
        setContentView(text);
    }
}

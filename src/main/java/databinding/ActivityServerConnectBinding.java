/*
 * Holds the server-connect layout's server name field and connect button. bind finds both by id,
 * name first, and throws a NullPointerException naming the first one that is absent. inflate
 * creates the layout with no parent and binds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;

public final class ActivityServerConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etServerName;

  @NonNull
  public final Button btnConnect;

  private ActivityServerConnectBinding(@NonNull LinearLayout rootView, @NonNull EditText etServerName, @NonNull Button btnConnect) {
    this.rootView = rootView;
    this.etServerName = etServerName;
    this.btnConnect = btnConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_server_connect, null, false));
  }

  @NonNull
  public static ActivityServerConnectBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block with id left on the view that was not found, which
    // is the view the message after it reports.
    missingId: {
      id = R.id.etServerName;
      EditText etServerName = ViewBindings.findChildViewById(rootView, id);
      if (etServerName == null) {
        break missingId;
      }
      id = R.id.btnConnect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }
      // Both views were found; the cast requires a LinearLayout root.
      return new ActivityServerConnectBinding((LinearLayout) rootView, etServerName, btnConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

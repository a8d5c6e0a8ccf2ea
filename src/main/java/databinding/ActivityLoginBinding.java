/*
 * Holds the login layout's two text fields and its button as fields. bind looks them up by id in a
 * fixed order (user name, password, button) and throws a NullPointerException naming the first id
 * it cannot find. inflate builds the layout without a parent and binds it.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button btnLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserName,
      @NonNull EditText etPassword, @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.etPassword = etPassword;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_login, null, false));
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds the id that was searched, so getResourceName below names
    // exactly that view, e.g. the password field when only it is missing.
    missingId: {
      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      // Reached only when all three views were found; the root must be a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, etUserName, etPassword, btnLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

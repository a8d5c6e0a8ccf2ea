/*
 * Checks the generated view-binding classes under Robolectric. Each binding is inflated, or bound
 * to an inflated layout, and then every public field is checked by reflection: it must be a view
 * with an id, and the bound root must resolve that id to that same instance. Bindings of included
 * panels are checked recursively against the outer root, so their views must also be reachable
 * from it. A second test removes one required view before binding and expects the
 * NullPointerException message to name that view's resource id, including when the view sits in an
 * included panel.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.tracking.fleetnav.R;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileBindingsTest {
  /**
   * The application is wrapped in a Material Components theme so that layouts relying on themed
   * attributes can inflate, and the inflater below is built from this wrapped context.
   */
  private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
      R.style.Theme_MaterialComponents_Light_NoActionBar);
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void everyBindingInflatesItsLayoutAndHoldsItsViews() throws Exception {
    FrameLayout parent = new FrameLayout(context);
    // With attachToRoot true, the binding's root is added to parent, which the next assertion
    // checks. The other bindings pass false and stay detached.
    FuelSummaryCardBinding attached = FuelSummaryCardBinding.inflate(inflater, parent, true);
    assertSame(parent, attached.getRoot().getParent());
    // The last entry comes from bind on an already inflated view, so the bind path is checked as
    // well as inflate.
    for (ViewBinding binding : Arrays.asList(attached,
        ActivityDashCamRecordBinding.inflate(inflater),
        ActivityImmobilizeSecurityBinding.inflate(inflater),
        DashCamLandscapeBinding.inflate(inflater),
        FragmentProfileBinding.inflate(inflater, parent, false),
        FuelTripSummaryCardDetailsItemBinding.inflate(inflater, parent, false),
        TravelSummaryCardBinding.inflate(inflater, parent, false),
        TravelSummaryItemBinding.inflate(inflater, parent, false),
        RouteDeviationDetailBinding.bind(inflater.inflate(R.layout.route_deviation_detail, null)))) {
      assertHoldsViewsOf(binding, binding.getRoot());
    }
  }

  /** Each field (a nested panel's too) is the view found under its id in the bound layout. */
  private static void assertHoldsViewsOf(ViewBinding binding, View root) throws Exception {
    // getFields returns only public fields, so the root, reached through getRoot, is not visited
    // here as a field.
    for (Field field : binding.getClass().getFields()) {
      Object value = field.get(binding);
      // A field holding another binding is an included panel. Its own fields are checked against
      // the same outer root, and then its root view stands in for the field, so the panel must
      // also carry an id found under the outer root.
      if (value instanceof ViewBinding) {
        assertHoldsViewsOf((ViewBinding) value, root);
        value = ((ViewBinding) value).getRoot();
      }
      // Any public field that is neither a View nor a ViewBinding fails the test here with a
      // ClassCastException.
      View view = (View) value;
      // The id is required first, because findViewById with NO_ID would say nothing about the
      // field. The field name serves as the assertion message.
      assertNotEquals(field.getName(), View.NO_ID, view.getId());
      // assertSame rather than equality: another view sharing the id that is found first in the
      // traversal fails here.
      assertSame(field.getName(), view, root.findViewById(view.getId()));
    }
  }

  @Test
  public void bindNamesTheFirstMissingView() {
    View form = inflater.inflate(R.layout.route_deviation_detail, null);
    ((ViewGroup) form).removeView(form.findViewById(R.id.rdRbDeviationBasedOn));
    NullPointerException e =
        assertThrows(NullPointerException.class, () -> RouteDeviationDetailBinding.bind(form));
    assertEquals("Missing required view with ID: com.tracking.fleetnav:id/rdRbDeviationBasedOn",
        e.getMessage());

    // A view missing from an included panel is reported by the panel's own bind.
    View screen = inflater.inflate(R.layout.activity_immobilize_security, null);
    // tvAlert sits in an included panel, so it is removed from its actual parent rather than from
    // the screen root.
    View alert = screen.findViewById(R.id.tvAlert);
    ((ViewGroup) alert.getParent()).removeView(alert);
    // The outer bind fails with the panel's message, because binding the screen binds the panel
    // too.
    e = assertThrows(NullPointerException.class,
        () -> ActivityImmobilizeSecurityBinding.bind(screen));
    assertEquals("Missing required view with ID: com.tracking.fleetnav:id/tvAlert", e.getMessage());
  }
}

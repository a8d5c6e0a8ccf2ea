/*
 * Builds typed references to every view in the activity_immobilize_security layout so callers
 * reach each widget through a final field instead of calling findViewById. Control runs from
 * either inflate overload into bind, which looks up each required child by id under the root,
 * wraps the panelBottomSheet child in its own PanelBottomSheetBinding, and then passes everything
 * to the private constructor. If any lookup returns null, bind stops at the first gap and throws
 * with that id's resource name. The root must be a ConstraintLayout, since bind casts it to one.
 * Once built, an instance only hands out the same view objects and holds no other state.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tracking.fleetnav.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Implements ViewBinding, whose only requirement is getRoot. Because the constructor is private,
 * instances come only from bind, directly or through inflate. That means every field has passed a
 * null check before it is stored. Fields are public and final, so callers can read them but can
 * never point them at other views.
 */
public final class ActivityImmobilizeSecurityBinding implements ViewBinding {
  /** The root. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The app bar layout. */
  @NonNull
  public final AppBarLayout appBarLayout;

  /** The iv immobilize history. */
  @NonNull
  public final AppCompatImageView ivImmobilizeHistory;

  /** The iv security history. */
  @NonNull
  public final AppCompatImageView ivSecurityHistory;

  /** The line 1. */
  @NonNull
  public final View line1;

  /** The line 10. */
  @NonNull
  public final View line10;

  /** The line 11. */
  @NonNull
  public final View line11;

  /** The line 12. */
  @NonNull
  public final View line12;

  /** The line 13. */
  @NonNull
  public final View line13;

  /** The line 14. */
  @NonNull
  public final View line14;

  /** The line 15. */
  @NonNull
  public final View line15;

  /** The line 16. */
  @NonNull
  public final View line16;

  /** The line 17. */
  @NonNull
  public final View line17;

  /** The line 18. */
  @NonNull
  public final View line18;

  /** The line 19. */
  @NonNull
  public final View line19;

  /** The line 20. */
  @NonNull
  public final View line20;

  /** The line 21. */
  @NonNull
  public final View line21;

  /** The line 6. */
  @NonNull
  public final View line6;

  /** The line 7. */
  @NonNull
  public final View line7;

  /** The line 8. */
  @NonNull
  public final View line8;

  /** The line 9. */
  @NonNull
  public final View line9;

  /** The line time. */
  @NonNull
  public final View lineTime;

  /** The panel bottom sheet. */
  @NonNull
  public final PanelBottomSheetBinding panelBottomSheet;

  /** The panel immobilize. */
  @NonNull
  public final ConstraintLayout panelImmobilize;

  /** The panel immobilize button. */
  @NonNull
  public final Group panelImmobilizeButton;

  /** The panel immobilize last activity. */
  @NonNull
  public final Group panelImmobilizeLastActivity;

  /** The panel security. */
  @NonNull
  public final ConstraintLayout panelSecurity;

  /** The panel security button. */
  @NonNull
  public final Group panelSecurityButton;

  /** The panel security last activity. */
  @NonNull
  public final Group panelSecurityLastActivity;

  /** The rd et duration. */
  @NonNull
  public final ReportDetailEditText rdEtDuration;

  /** The rd et security duration. */
  @NonNull
  public final ReportDetailEditText rdEtSecurityDuration;

  /** The swipe refresh. */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /** The tv command immobilize. */
  @NonNull
  public final CustomTextView tvCommandImmobilize;

  /** The tv command immobilize on off. */
  @NonNull
  public final AppCompatTextView tvCommandImmobilizeOnOff;

  /** The tv command security. */
  @NonNull
  public final CustomTextView tvCommandSecurity;

  /** The tv command security on off. */
  @NonNull
  public final AppCompatTextView tvCommandSecurityOnOff;

  /** The tv immobilize. */
  @NonNull
  public final CustomTextView tvImmobilize;

  /** The tv immobilize acknowledgement. */
  @NonNull
  public final AppCompatTextView tvImmobilizeAcknowledgement;

  /** The tv immobilize button. */
  @NonNull
  public final AppCompatTextView tvImmobilizeButton;

  /** The tv immobilize history. */
  @NonNull
  public final CustomTextView tvImmobilizeHistory;

  /** The tv immobilize inactive. */
  @NonNull
  public final AppCompatTextView tvImmobilizeInactive;

  /** The tv immobilize label. */
  @NonNull
  public final CustomTextView tvImmobilizeLabel;

  /** The tv immobilize on off. */
  @NonNull
  public final AppCompatTextView tvImmobilizeOnOff;

  /** The tv last activity. */
  @NonNull
  public final CustomTextView tvLastActivity;

  /** The tv last device update time. */
  @NonNull
  public final CustomTextView tvLastDeviceUpdateTime;

  /** The tv last device update time lbl. */
  @NonNull
  public final CustomTextView tvLastDeviceUpdateTimeLbl;

  /** The tv security. */
  @NonNull
  public final CustomTextView tvSecurity;

  /** The tv security acknowledgement. */
  @NonNull
  public final AppCompatTextView tvSecurityAcknowledgement;

  /** The tv security button. */
  @NonNull
  public final AppCompatTextView tvSecurityButton;

  /** The tv security history. */
  @NonNull
  public final CustomTextView tvSecurityHistory;

  /** The tv security inactive. */
  @NonNull
  public final AppCompatTextView tvSecurityInactive;

  /** The tv security label. */
  @NonNull
  public final CustomTextView tvSecurityLabel;

  /** The tv security last activity. */
  @NonNull
  public final CustomTextView tvSecurityLastActivity;

  /** The tv security on off. */
  @NonNull
  public final AppCompatTextView tvSecurityOnOff;

  /** The view command immobilize bg. */
  @NonNull
  public final View viewCommandImmobilizeBG;

  /** The view command security bg. */
  @NonNull
  public final View viewCommandSecurityBG;

  /** The view immobilize bg. */
  @NonNull
  public final View viewImmobilizeBG;

  /** The view immobilize button. */
  @NonNull
  public final View viewImmobilizeButton;

  /** The view immobilize button bg. */
  @NonNull
  public final View viewImmobilizeButtonBG;

  /** The view immobilize history. */
  @NonNull
  public final View viewImmobilizeHistory;

  /** The view immobilize history bg. */
  @NonNull
  public final View viewImmobilizeHistoryBG;

  /** The view last device update time. */
  @NonNull
  public final View viewLastDeviceUpdateTime;

  /** The view security bg. */
  @NonNull
  public final View viewSecurityBG;

  /** The view security button. */
  @NonNull
  public final View viewSecurityButton;

  /** The view security button bg. */
  @NonNull
  public final View viewSecurityButtonBG;

  /** The view security history. */
  @NonNull
  public final View viewSecurityHistory;

  /** The view security history bg. */
  @NonNull
  public final View viewSecurityHistoryBG;

  /**
   * Stores each argument in the field with the same name and does no checking of its own, relying
   * on bind to have rejected nulls. The parameter order must match the argument order in the call
   * inside bind. Most parameters are plain View, so swapping two of them would still compile and
   * would silently wire the wrong view to a field.
   */
  private ActivityImmobilizeSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView ivImmobilizeHistory,
      @NonNull AppCompatImageView ivSecurityHistory, @NonNull View line1, @NonNull View line10,
      @NonNull View line11, @NonNull View line12, @NonNull View line13, @NonNull View line14,
      @NonNull View line15, @NonNull View line16, @NonNull View line17, @NonNull View line18,
      @NonNull View line19, @NonNull View line20, @NonNull View line21, @NonNull View line6,
      @NonNull View line7, @NonNull View line8, @NonNull View line9, @NonNull View lineTime,
      @NonNull PanelBottomSheetBinding panelBottomSheet,
      @NonNull ConstraintLayout panelImmobilize, @NonNull Group panelImmobilizeButton,
      @NonNull Group panelImmobilizeLastActivity, @NonNull ConstraintLayout panelSecurity,
      @NonNull Group panelSecurityButton, @NonNull Group panelSecurityLastActivity,
      @NonNull ReportDetailEditText rdEtDuration,
      @NonNull ReportDetailEditText rdEtSecurityDuration,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull CustomTextView tvCommandImmobilize,
      @NonNull AppCompatTextView tvCommandImmobilizeOnOff,
      @NonNull CustomTextView tvCommandSecurity, @NonNull AppCompatTextView tvCommandSecurityOnOff,
      @NonNull CustomTextView tvImmobilize, @NonNull AppCompatTextView tvImmobilizeAcknowledgement,
      @NonNull AppCompatTextView tvImmobilizeButton, @NonNull CustomTextView tvImmobilizeHistory,
      @NonNull AppCompatTextView tvImmobilizeInactive, @NonNull CustomTextView tvImmobilizeLabel,
      @NonNull AppCompatTextView tvImmobilizeOnOff, @NonNull CustomTextView tvLastActivity,
      @NonNull CustomTextView tvLastDeviceUpdateTime,
      @NonNull CustomTextView tvLastDeviceUpdateTimeLbl, @NonNull CustomTextView tvSecurity,
      @NonNull AppCompatTextView tvSecurityAcknowledgement,
      @NonNull AppCompatTextView tvSecurityButton, @NonNull CustomTextView tvSecurityHistory,
      @NonNull AppCompatTextView tvSecurityInactive, @NonNull CustomTextView tvSecurityLabel,
      @NonNull CustomTextView tvSecurityLastActivity, @NonNull AppCompatTextView tvSecurityOnOff,
      @NonNull View viewCommandImmobilizeBG, @NonNull View viewCommandSecurityBG,
      @NonNull View viewImmobilizeBG, @NonNull View viewImmobilizeButton,
      @NonNull View viewImmobilizeButtonBG, @NonNull View viewImmobilizeHistory,
      @NonNull View viewImmobilizeHistoryBG, @NonNull View viewLastDeviceUpdateTime,
      @NonNull View viewSecurityBG, @NonNull View viewSecurityButton,
      @NonNull View viewSecurityButtonBG, @NonNull View viewSecurityHistory,
      @NonNull View viewSecurityHistoryBG) {
    // rootView is the only private field and is exposed only through getRoot, which keeps the
    // ConstraintLayout type visible to callers.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivImmobilizeHistory = ivImmobilizeHistory;
    this.ivSecurityHistory = ivSecurityHistory;
    // The line fields run line1, line10 through line21, then line6 through line9. That is string
    // order of the names rather than numeric order, and bind and the constructor call follow the
    // same sequence.
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line14 = line14;
    this.line15 = line15;
    this.line16 = line16;
    this.line17 = line17;
    this.line18 = line18;
    this.line19 = line19;
    this.line20 = line20;
    this.line21 = line21;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.lineTime = lineTime;
    // Unlike the other fields, this holds a nested binding rather than a raw view. Callers reach
    // the bottom-sheet widgets through panelBottomSheet's own fields, and the view found at
    // R.id.panelBottomSheet is that binding's input.
    this.panelBottomSheet = panelBottomSheet;
    // panelImmobilize and panelSecurity are the two ConstraintLayout containers, while the four
    // Group fields that follow are ConstraintLayout helpers that control visibility for sets of
    // views by reference.
    this.panelImmobilize = panelImmobilize;
    this.panelImmobilizeButton = panelImmobilizeButton;
    this.panelImmobilizeLastActivity = panelImmobilizeLastActivity;
    this.panelSecurity = panelSecurity;
    this.panelSecurityButton = panelSecurityButton;
    this.panelSecurityLastActivity = panelSecurityLastActivity;
    // Both duration fields are ReportDetailEditText, so the lookups in bind fail with a
    // ClassCastException if the layout puts a different widget type at those ids.
    this.rdEtDuration = rdEtDuration;
    this.rdEtSecurityDuration = rdEtSecurityDuration;
    this.swipeRefresh = swipeRefresh;
    this.tvCommandImmobilize = tvCommandImmobilize;
    this.tvCommandImmobilizeOnOff = tvCommandImmobilizeOnOff;
    this.tvCommandSecurity = tvCommandSecurity;
    this.tvCommandSecurityOnOff = tvCommandSecurityOnOff;
    this.tvImmobilize = tvImmobilize;
    this.tvImmobilizeAcknowledgement = tvImmobilizeAcknowledgement;
    this.tvImmobilizeButton = tvImmobilizeButton;
    this.tvImmobilizeHistory = tvImmobilizeHistory;
    this.tvImmobilizeInactive = tvImmobilizeInactive;
    this.tvImmobilizeLabel = tvImmobilizeLabel;
    this.tvImmobilizeOnOff = tvImmobilizeOnOff;
    this.tvLastActivity = tvLastActivity;
    this.tvLastDeviceUpdateTime = tvLastDeviceUpdateTime;
    this.tvLastDeviceUpdateTimeLbl = tvLastDeviceUpdateTimeLbl;
    this.tvSecurity = tvSecurity;
    this.tvSecurityAcknowledgement = tvSecurityAcknowledgement;
    this.tvSecurityButton = tvSecurityButton;
    this.tvSecurityHistory = tvSecurityHistory;
    this.tvSecurityInactive = tvSecurityInactive;
    this.tvSecurityLabel = tvSecurityLabel;
    this.tvSecurityLastActivity = tvSecurityLastActivity;
    this.tvSecurityOnOff = tvSecurityOnOff;
    this.viewCommandImmobilizeBG = viewCommandImmobilizeBG;
    this.viewCommandSecurityBG = viewCommandSecurityBG;
    this.viewImmobilizeBG = viewImmobilizeBG;
    this.viewImmobilizeButton = viewImmobilizeButton;
    this.viewImmobilizeButtonBG = viewImmobilizeButtonBG;
    this.viewImmobilizeHistory = viewImmobilizeHistory;
    this.viewImmobilizeHistoryBG = viewImmobilizeHistoryBG;
    this.viewLastDeviceUpdateTime = viewLastDeviceUpdateTime;
    this.viewSecurityBG = viewSecurityBG;
    this.viewSecurityButton = viewSecurityButton;
    this.viewSecurityButtonBG = viewSecurityButtonBG;
    this.viewSecurityHistory = viewSecurityHistory;
    this.viewSecurityHistoryBG = viewSecurityHistoryBG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object that was passed to bind, narrowed to ConstraintLayout by the
    // covariant return type. An activity can hand this result to setContentView after inflating.
    return rootView;
  }

  /**
   * Use this overload when the view is not going inside an existing parent, such as an activity's
   * content view.
   */
  @NonNull
  public static ActivityImmobilizeSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build layout params, so the
    // layout_ attributes on the root element of the layout are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because attaching
   * dereferences parent.
   */
  @NonNull
  public static ActivityImmobilizeSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false for attaching. When attachToRoot is true,
    // LayoutInflater returns the parent instead of the inflated view, and bind would then search
    // and cast the wrong object. Passing the parent here still lets it supply layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_immobilize_security, parent, false);
    // Attaching is done by hand after inflation, so bind always receives the inflated layout root
    // whatever the flag.
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException
      // before any binding is created.
      parent.addView(root);
    }
    // The same bind path is used whether or not the root was attached, so a missing view fails the
    // same way in both cases.
    return bind(root);
  }

  /**
   * Precondition: rootView must contain every id looked up below and must itself be a
   * ConstraintLayout. The cast to ConstraintLayout happens only in the final constructor call,
   * after all lookups succeed, so a missing child is reported before a wrong root type is.
   */
  @NonNull
  public static ActivityImmobilizeSecurityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block is the only route to the error path. A break skips the return and lands
    // after the block with id still holding the failing resource id. For example, if line13 is
    // absent, id equals R.id.line13 at the break and none of the later lookups run.
    missingId: {
      // The layout id is appBarLayout2, but the field it fills is named appBarLayout. Renaming the
      // id in the layout means changing this reference, not the field.
      id = R.id.appBarLayout2;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of a different class throws ClassCastException here rather than
      // taking the missingId path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivImmobilizeHistory;
      // The two history icons are required AppCompatImageView instances; a missing one ends the
      // lookup before any line views are searched.
      AppCompatImageView ivImmobilizeHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivImmobilizeHistory == null) {
        break missingId;
      }

      id = R.id.ivSecurityHistory;
      AppCompatImageView ivSecurityHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityHistory == null) {
        break missingId;
      }

      // Every divider line is required even though they are plain Views. Removing one from the
      // layout makes bind throw, so the lookup and the field must be removed together.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = ViewBindings.findChildViewById(rootView, id);
      if (line10 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
        break missingId;
      }

      id = R.id.line14;
      View line14 = ViewBindings.findChildViewById(rootView, id);
      if (line14 == null) {
        break missingId;
      }

      id = R.id.line15;
      View line15 = ViewBindings.findChildViewById(rootView, id);
      if (line15 == null) {
        break missingId;
      }

      id = R.id.line16;
      View line16 = ViewBindings.findChildViewById(rootView, id);
      if (line16 == null) {
        break missingId;
      }

      id = R.id.line17;
      View line17 = ViewBindings.findChildViewById(rootView, id);
      if (line17 == null) {
        break missingId;
      }

      id = R.id.line18;
      View line18 = ViewBindings.findChildViewById(rootView, id);
      if (line18 == null) {
        break missingId;
      }

      id = R.id.line19;
      View line19 = ViewBindings.findChildViewById(rootView, id);
      if (line19 == null) {
        break missingId;
      }

      id = R.id.line20;
      View line20 = ViewBindings.findChildViewById(rootView, id);
      if (line20 == null) {
        break missingId;
      }

      id = R.id.line21;
      View line21 = ViewBindings.findChildViewById(rootView, id);
      if (line21 == null) {
        break missingId;
      }

      // line6 through line9 are looked up after line21, following the string order of the names.
      // Order matters only for which id is reported when several are missing at once.
      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // lineTime is the last divider lookup. After it succeeds, all the line fields are known to
      // be non-null.
      id = R.id.lineTime;
      View lineTime = ViewBindings.findChildViewById(rootView, id);
      if (lineTime == null) {
        break missingId;
      }

      // The bottom-sheet container is fetched as a plain View first. Only its presence is checked
      // here; its inner children are handled by the nested binding.
      id = R.id.panelBottomSheet;
      View panelBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheet == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups.
      // Any exception raised inside PanelBottomSheetBinding.bind propagates directly and does not
      // go through the missingId exit below.
      PanelBottomSheetBinding binding_panelBottomSheet = PanelBottomSheetBinding.bind(panelBottomSheet);

      // The immobilize and security containers are looked up under the same root as every other
      // view, not under each other. Moving a widget into a panel therefore does not change how it
      // is found here.
      id = R.id.panelImmobilize;
      ConstraintLayout panelImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (panelImmobilize == null) {
        break missingId;
      }

      // Group is a helper with no drawing of its own, but it is still a View with an id in the
      // hierarchy, so a missing Group takes the same missingId path as a visible widget.
      id = R.id.panelImmobilizeButton;
      Group panelImmobilizeButton = ViewBindings.findChildViewById(rootView, id);
      if (panelImmobilizeButton == null) {
        break missingId;
      }

      id = R.id.panelImmobilizeLastActivity;
      Group panelImmobilizeLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (panelImmobilizeLastActivity == null) {
        break missingId;
      }

      id = R.id.panelSecurity;
      ConstraintLayout panelSecurity = ViewBindings.findChildViewById(rootView, id);
      if (panelSecurity == null) {
        break missingId;
      }

      id = R.id.panelSecurityButton;
      Group panelSecurityButton = ViewBindings.findChildViewById(rootView, id);
      if (panelSecurityButton == null) {
        break missingId;
      }

      id = R.id.panelSecurityLastActivity;
      Group panelSecurityLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (panelSecurityLastActivity == null) {
        break missingId;
      }

      // The duration field of the immobilize panel uses the id rdEtDuration with no Immobilize in
      // its name, while the security one is rdEtSecurityDuration.
      id = R.id.rdEtDuration;
      ReportDetailEditText rdEtDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtDuration == null) {
        break missingId;
      }

      id = R.id.rdEtSecurityDuration;
      ReportDetailEditText rdEtSecurityDuration = ViewBindings.findChildViewById(rootView, id);
      if (rdEtSecurityDuration == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is also found as a descendant of rootView rather than being the
      // root. The cast at the end therefore still requires the outer element to be a
      // ConstraintLayout.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The command labels are CustomTextView while their OnOff companions are AppCompatTextView.
      // Each lookup's declared type has to match the widget class used in the layout, or the
      // assignment cast throws.
      id = R.id.tvCommandImmobilize;
      CustomTextView tvCommandImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandImmobilize == null) {
        break missingId;
      }

      id = R.id.tvCommandImmobilizeOnOff;
      AppCompatTextView tvCommandImmobilizeOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandImmobilizeOnOff == null) {
        break missingId;
      }

      id = R.id.tvCommandSecurity;
      CustomTextView tvCommandSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandSecurity == null) {
        break missingId;
      }

      id = R.id.tvCommandSecurityOnOff;
      AppCompatTextView tvCommandSecurityOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvCommandSecurityOnOff == null) {
        break missingId;
      }

      // The immobilize text views follow. Their declared types mix CustomTextView and
      // AppCompatTextView, and each one must match the layout entry for the same id.
      id = R.id.tvImmobilize;
      CustomTextView tvImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilize == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeAcknowledgement;
      AppCompatTextView tvImmobilizeAcknowledgement = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeAcknowledgement == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeButton;
      AppCompatTextView tvImmobilizeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeButton == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeHistory;
      CustomTextView tvImmobilizeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeHistory == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeInactive;
      AppCompatTextView tvImmobilizeInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeInactive == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeLabel;
      CustomTextView tvImmobilizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeLabel == null) {
        break missingId;
      }

      id = R.id.tvImmobilizeOnOff;
      AppCompatTextView tvImmobilizeOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilizeOnOff == null) {
        break missingId;
      }

      // tvLastActivity has no Immobilize or Security in its name, while the security panel's
      // matching view is tvSecurityLastActivity; both are required.
      id = R.id.tvLastActivity;
      CustomTextView tvLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvLastActivity == null) {
        break missingId;
      }

      // The label and value for the last device update time are separate required views, and the
      // value is looked up before its label.
      id = R.id.tvLastDeviceUpdateTime;
      CustomTextView tvLastDeviceUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDeviceUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvLastDeviceUpdateTimeLbl;
      CustomTextView tvLastDeviceUpdateTimeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDeviceUpdateTimeLbl == null) {
        break missingId;
      }

      // The security text views mirror the immobilize set one for one, with one more field,
      // tvSecurityLastActivity, standing in for tvLastActivity.
      id = R.id.tvSecurity;
      CustomTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tvSecurityAcknowledgement;
      AppCompatTextView tvSecurityAcknowledgement = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityAcknowledgement == null) {
        break missingId;
      }

      id = R.id.tvSecurityButton;
      AppCompatTextView tvSecurityButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityButton == null) {
        break missingId;
      }

      id = R.id.tvSecurityHistory;
      CustomTextView tvSecurityHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityHistory == null) {
        break missingId;
      }

      id = R.id.tvSecurityInactive;
      AppCompatTextView tvSecurityInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityInactive == null) {
        break missingId;
      }

      id = R.id.tvSecurityLabel;
      CustomTextView tvSecurityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityLabel == null) {
        break missingId;
      }

      id = R.id.tvSecurityLastActivity;
      CustomTextView tvSecurityLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityLastActivity == null) {
        break missingId;
      }

      id = R.id.tvSecurityOnOff;
      AppCompatTextView tvSecurityOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityOnOff == null) {
        break missingId;
      }

      // The BG views and button views from here on are plain View lookups, so no type check
      // applies to them; only their presence is verified.
      id = R.id.viewCommandImmobilizeBG;
      View viewCommandImmobilizeBG = ViewBindings.findChildViewById(rootView, id);
      if (viewCommandImmobilizeBG == null) {
        break missingId;
      }

      id = R.id.viewCommandSecurityBG;
      View viewCommandSecurityBG = ViewBindings.findChildViewById(rootView, id);
      if (viewCommandSecurityBG == null) {
        break missingId;
      }

      id = R.id.viewImmobilizeBG;
      View viewImmobilizeBG = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobilizeBG == null) {
        break missingId;
      }

      // viewImmobilizeButton and viewImmobilizeButtonBG are separate ids and both must exist, even
      // though the names differ only in the suffix.
      id = R.id.viewImmobilizeButton;
      View viewImmobilizeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobilizeButton == null) {
        break missingId;
      }

      id = R.id.viewImmobilizeButtonBG;
      View viewImmobilizeButtonBG = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobilizeButtonBG == null) {
        break missingId;
      }

      id = R.id.viewImmobilizeHistory;
      View viewImmobilizeHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobilizeHistory == null) {
        break missingId;
      }

      id = R.id.viewImmobilizeHistoryBG;
      View viewImmobilizeHistoryBG = ViewBindings.findChildViewById(rootView, id);
      if (viewImmobilizeHistoryBG == null) {
        break missingId;
      }

      // viewLastDeviceUpdateTime sits among the BG lookups because of name order, not because of
      // where it appears in the layout.
      id = R.id.viewLastDeviceUpdateTime;
      View viewLastDeviceUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLastDeviceUpdateTime == null) {
        break missingId;
      }

      id = R.id.viewSecurityBG;
      View viewSecurityBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityBG == null) {
        break missingId;
      }

      id = R.id.viewSecurityButton;
      View viewSecurityButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityButton == null) {
        break missingId;
      }

      id = R.id.viewSecurityButtonBG;
      View viewSecurityButtonBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityButtonBG == null) {
        break missingId;
      }

      id = R.id.viewSecurityHistory;
      View viewSecurityHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityHistory == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every local is non-null and the
      // nested binding has been built.
      id = R.id.viewSecurityHistoryBG;
      View viewSecurityHistoryBG = ViewBindings.findChildViewById(rootView, id);
      if (viewSecurityHistoryBG == null) {
        break missingId;
      }

      // The cast is unchecked until it runs, so a root of another type throws ClassCastException
      // here even after all the children were found. The argument list must stay in the same order
      // as the constructor's parameters.
      return new ActivityImmobilizeSecurityBinding((ConstraintLayout) rootView, appBarLayout,
          ivImmobilizeHistory, ivSecurityHistory, line1, line10, line11, line12, line13, line14,
          line15, line16, line17, line18, line19, line20, line21, line6, line7, line8, line9,
          lineTime, binding_panelBottomSheet, panelImmobilize, panelImmobilizeButton,
          panelImmobilizeLastActivity, panelSecurity, panelSecurityButton, panelSecurityLastActivity,
          rdEtDuration, rdEtSecurityDuration, swipeRefresh, tvCommandImmobilize,
          tvCommandImmobilizeOnOff, tvCommandSecurity, tvCommandSecurityOnOff, tvImmobilize,
          tvImmobilizeAcknowledgement, tvImmobilizeButton, tvImmobilizeHistory,
          tvImmobilizeInactive, tvImmobilizeLabel, tvImmobilizeOnOff, tvLastActivity,
          tvLastDeviceUpdateTime, tvLastDeviceUpdateTimeLbl, tvSecurity, tvSecurityAcknowledgement,
          tvSecurityButton, tvSecurityHistory, tvSecurityInactive, tvSecurityLabel,
          tvSecurityLastActivity, tvSecurityOnOff, viewCommandImmobilizeBG, viewCommandSecurityBG,
          viewImmobilizeBG, viewImmobilizeButton, viewImmobilizeButtonBG, viewImmobilizeHistory,
          viewImmobilizeHistoryBG, viewLastDeviceUpdateTime, viewSecurityBG, viewSecurityButton,
          viewSecurityButtonBG, viewSecurityHistory, viewSecurityHistoryBG);
    }
    // Reached only through a break, so id is always the first id whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the resource, which
    // lets a crash log point straight at the layout entry that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

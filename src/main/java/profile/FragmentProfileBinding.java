/*
 * Holds typed references to the views of the fragment_profile layout, so callers can reach them
 * without repeated id lookups. A caller either goes through inflate, which inflates the layout and
 * hands the new tree to bind, or passes an existing tree straight to bind. bind looks up each
 * required view by resource id in a fixed order and stops at the first one it cannot find. That
 * means an instance exists only when every listed view is present under a NestedScrollView root.
 * Once built, the object holds nothing mutable: all fields are final and are only read through
 * getRoot or the public fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tracking.fleetnav.R;
import com.welratec.report.detail.widget.CustomSwitchCompat;
import com.welratec.report.detail.widget.CustomTextView;

/**
 * Implements the ViewBinding contract over one inflated tree. Instances come only from bind,
 * because the constructor is private, so each stored reference has passed bind's null check.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the incoming root to this type, so
   * the layout's top-level element must be a NestedScrollView or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView13;

  @NonNull
  public final AppCompatImageView appCompatImageView14;

  @NonNull
  public final AppCompatImageView appCompatImageView15;

  @NonNull
  public final AppCompatImageView appCompatImageView16;

  @NonNull
  public final AppCompatImageView appCompatImageView17;

  @NonNull
  public final AppCompatImageView appCompatImageView9;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * The Group fields share a type with ConstraintLayout helpers. The shown code only stores them,
   * and anything done with them happens in callers.
   */
  @NonNull
  public final Group groupChangePassword;

  @NonNull
  public final Group groupFaq;

  @NonNull
  public final Group groupPort;

  @NonNull
  public final Group groupSupport;

  /**
   * Several fields in this block are bound to snake_case resource ids in bind rather than ids
   * matching the field name, for example imgNextFaq to img_next_faq. Renaming a field does not
   * rename its id.
   */
  @NonNull
  public final AppCompatImageView imgNextFaq;

  @NonNull
  public final AppCompatImageView imgNextSupport;

  @NonNull
  public final AppCompatImageView ivAppSelection;

  @NonNull
  public final AppCompatImageView ivNextShareApp;

  @NonNull
  public final AppCompatImageView ivStartup;

  @NonNull
  public final ConstraintLayout layAppSelection;

  /**
   * The numbered lineN fields are declared in lexical order, so line10 sits between line1 and
   * line2. The constructor parameters, the assignments and the lookups in bind all follow that
   * same order.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line10;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  /**
   * These lineX fields are plain View references, so callers get no subtype-specific methods on
   * them without a cast of their own.
   */
  @NonNull
  public final View lineAppSelection;

  @NonNull
  public final View lineChangeLanguage;

  @NonNull
  public final View lineDeleteAccount;

  @NonNull
  public final View lineDisconnect;

  @NonNull
  public final View lineFaq;

  @NonNull
  public final View lineMap;

  @NonNull
  public final View lineShareApp;

  @NonNull
  public final ConstraintLayout panelDeleteAccount;

  @NonNull
  public final ConstraintLayout panelDisconnect;

  /**
   * The switch uses a project widget type rather than a framework one. bind assigns the found view
   * to this declared type, so the view at that id must really be a CustomSwitchCompat.
   */
  @NonNull
  public final CustomSwitchCompat swDarkMode;

  /**
   * CustomTextView fields make up most of the text labels here. tvUsername is the exception and is
   * declared as AppCompatTextView, so code that swaps widget types must update the field, the
   * constructor parameter and the local variable in bind together.
   */
  @NonNull
  public final CustomTextView tvAboutUs;

  @NonNull
  public final CustomTextView tvApplication;

  @NonNull
  public final CustomTextView tvChangeLanguage;

  @NonNull
  public final CustomTextView tvChangePassword;

  @NonNull
  public final CustomTextView tvDeleteAccount;

  @NonNull
  public final CustomTextView tvDisconnect;

  @NonNull
  public final CustomTextView tvFaq;

  @NonNull
  public final CustomTextView tvLogout;

  @NonNull
  public final CustomTextView tvMap;

  @NonNull
  public final CustomTextView tvNotification;

  @NonNull
  public final CustomTextView tvPort;

  @NonNull
  public final CustomTextView tvSelectedApp;

  @NonNull
  public final CustomTextView tvShareApp;

  @NonNull
  public final CustomTextView tvStartup;

  @NonNull
  public final CustomTextView tvSupport;

  /**
   * Bound to the tv_username id. This is the only field in the class typed AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * The viewX fields are untyped Views. Some map to snake_case ids such as view_about_us and
   * others to camelCase ids such as viewAppSelection, so the id for each field should be checked
   * in bind before a layout id is renamed.
   */
  @NonNull
  public final View viewAboutUs;

  @NonNull
  public final View viewAppSelection;

  @NonNull
  public final View viewChangeLanguage;

  @NonNull
  public final View viewChangePassword;

  @NonNull
  public final View viewDeleteAccount;

  @NonNull
  public final View viewDisconnect;

  @NonNull
  public final View viewFaq;

  @NonNull
  public final View viewLogout;

  @NonNull
  public final View viewMap;

  @NonNull
  public final View viewNotification;

  @NonNull
  public final View viewPort;

  @NonNull
  public final View viewShareApp;

  @NonNull
  public final View viewStartup;

  @NonNull
  public final View viewSupport;

  /**
   * Receives every view already resolved by bind, and the parameter order must match the argument
   * list at the end of bind exactly. Many parameters share a type, such as View or CustomTextView,
   * so swapping two of them would still compile but would silently bind the wrong views.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView appCompatImageView13,
      @NonNull AppCompatImageView appCompatImageView14,
      @NonNull AppCompatImageView appCompatImageView15,
      @NonNull AppCompatImageView appCompatImageView16,
      @NonNull AppCompatImageView appCompatImageView17,
      @NonNull AppCompatImageView appCompatImageView9,
      @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayout9, @NonNull Group groupChangePassword,
      @NonNull Group groupFaq, @NonNull Group groupPort, @NonNull Group groupSupport,
      @NonNull AppCompatImageView imgNextFaq, @NonNull AppCompatImageView imgNextSupport,
      @NonNull AppCompatImageView ivAppSelection, @NonNull AppCompatImageView ivNextShareApp,
      @NonNull AppCompatImageView ivStartup, @NonNull ConstraintLayout layAppSelection,
      @NonNull View line1, @NonNull View line10, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull View line8, @NonNull View line9, @NonNull View lineAppSelection,
      @NonNull View lineChangeLanguage, @NonNull View lineDeleteAccount,
      @NonNull View lineDisconnect, @NonNull View lineFaq, @NonNull View lineMap,
      @NonNull View lineShareApp, @NonNull ConstraintLayout panelDeleteAccount,
      @NonNull ConstraintLayout panelDisconnect, @NonNull CustomSwitchCompat swDarkMode,
      @NonNull CustomTextView tvAboutUs, @NonNull CustomTextView tvApplication,
      @NonNull CustomTextView tvChangeLanguage, @NonNull CustomTextView tvChangePassword,
      @NonNull CustomTextView tvDeleteAccount, @NonNull CustomTextView tvDisconnect,
      @NonNull CustomTextView tvFaq, @NonNull CustomTextView tvLogout,
      @NonNull CustomTextView tvMap, @NonNull CustomTextView tvNotification,
      @NonNull CustomTextView tvPort, @NonNull CustomTextView tvSelectedApp,
      @NonNull CustomTextView tvShareApp, @NonNull CustomTextView tvStartup,
      @NonNull CustomTextView tvSupport, @NonNull AppCompatTextView tvUsername,
      @NonNull View viewAboutUs, @NonNull View viewAppSelection,
      @NonNull View viewChangeLanguage, @NonNull View viewChangePassword,
      @NonNull View viewDeleteAccount, @NonNull View viewDisconnect, @NonNull View viewFaq,
      @NonNull View viewLogout, @NonNull View viewMap, @NonNull View viewNotification,
      @NonNull View viewPort, @NonNull View viewShareApp, @NonNull View viewStartup,
      @NonNull View viewSupport) {
    // Plain field stores with no checks of their own; non-null values are guaranteed only because
    // bind is the sole caller.
    this.rootView = rootView;
    this.appCompatImageView13 = appCompatImageView13;
    this.appCompatImageView14 = appCompatImageView14;
    this.appCompatImageView15 = appCompatImageView15;
    this.appCompatImageView16 = appCompatImageView16;
    this.appCompatImageView17 = appCompatImageView17;
    this.appCompatImageView9 = appCompatImageView9;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.groupChangePassword = groupChangePassword;
    this.groupFaq = groupFaq;
    this.groupPort = groupPort;
    this.groupSupport = groupSupport;
    this.imgNextFaq = imgNextFaq;
    this.imgNextSupport = imgNextSupport;
    this.ivAppSelection = ivAppSelection;
    this.ivNextShareApp = ivNextShareApp;
    this.ivStartup = ivStartup;
    this.layAppSelection = layAppSelection;
    this.line1 = line1;
    this.line10 = line10;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.lineAppSelection = lineAppSelection;
    this.lineChangeLanguage = lineChangeLanguage;
    this.lineDeleteAccount = lineDeleteAccount;
    this.lineDisconnect = lineDisconnect;
    this.lineFaq = lineFaq;
    this.lineMap = lineMap;
    this.lineShareApp = lineShareApp;
    this.panelDeleteAccount = panelDeleteAccount;
    this.panelDisconnect = panelDisconnect;
    this.swDarkMode = swDarkMode;
    this.tvAboutUs = tvAboutUs;
    this.tvApplication = tvApplication;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvChangePassword = tvChangePassword;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDisconnect = tvDisconnect;
    this.tvFaq = tvFaq;
    this.tvLogout = tvLogout;
    this.tvMap = tvMap;
    this.tvNotification = tvNotification;
    this.tvPort = tvPort;
    this.tvSelectedApp = tvSelectedApp;
    this.tvShareApp = tvShareApp;
    this.tvStartup = tvStartup;
    this.tvSupport = tvSupport;
    this.tvUsername = tvUsername;
    this.viewAboutUs = viewAboutUs;
    this.viewAppSelection = viewAppSelection;
    this.viewChangeLanguage = viewChangeLanguage;
    this.viewChangePassword = viewChangePassword;
    this.viewDeleteAccount = viewDeleteAccount;
    this.viewDisconnect = viewDisconnect;
    this.viewFaq = viewFaq;
    this.viewLogout = viewLogout;
    this.viewMap = viewMap;
    this.viewNotification = viewNotification;
    this.viewPort = viewPort;
    this.viewShareApp = viewShareApp;
    this.viewStartup = viewStartup;
    this.viewSupport = viewSupport;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower NestedScrollView return type, which Java allows
   * as a covariant override, so callers need no cast to use scroll-view methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root instance that bind received. It is never a copy or a new view.
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. The parent may be null only when attachToParent
   * is false, because the true branch calls addView on it directly.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag so inflation itself never adds the view. When a
    // parent is given, it still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, the inflated root is
    // appended as the last child of the parent, and the root itself, not the parent, is what gets
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in the same bind call. A layout missing a required id therefore fails here,
    // after any attach, with the exception built in bind.
    return bind(root);
  }

  /**
   * Resolves each required view below rootView and builds the binding, or throws if any one is
   * absent. The lookups run top to bottom and only the first missing id is reported, even if
   * several are absent. Each result is assigned to a typed local, so a view of the wrong class at
   * a known id raises ClassCastException at that assignment, not a missing-view error.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block acts as a single exit for every failed lookup. A break skips both the
    // remaining lookups and the return, and control falls through to the error reporting after the
    // block with id still holding the failing resource id.
    missingId: {
      // id is overwritten before every lookup. Whatever value it holds when a break happens is
      // always the one that just failed, which is what makes the later error message exact.
      id = R.id.appCompatImageView13;
      // findChildViewById returns null when no view with this id is found below the root, and the
      // check on the next line turns that into a break.
      AppCompatImageView appCompatImageView13 = ViewBindings.findChildViewById(rootView, id);
      // A null here aborts the whole bind. No partial binding object is ever created, so callers
      // never see a half-filled instance.
      if (appCompatImageView13 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView14;
      AppCompatImageView appCompatImageView14 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView14 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView15;
      AppCompatImageView appCompatImageView15 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView15 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView16;
      AppCompatImageView appCompatImageView16 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView16 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView17;
      AppCompatImageView appCompatImageView17 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView17 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView9;
      AppCompatImageView appCompatImageView9 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView9 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      // The Group lookups follow the same pattern as the layout views. If a Group id is absent,
      // bind fails like any other missing view.
      id = R.id.groupChangePassword;
      Group groupChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (groupChangePassword == null) {
        break missingId;
      }

      id = R.id.groupFaq;
      Group groupFaq = ViewBindings.findChildViewById(rootView, id);
      if (groupFaq == null) {
        break missingId;
      }

      id = R.id.groupPort;
      Group groupPort = ViewBindings.findChildViewById(rootView, id);
      if (groupPort == null) {
        break missingId;
      }

      id = R.id.groupSupport;
      Group groupSupport = ViewBindings.findChildViewById(rootView, id);
      if (groupSupport == null) {
        break missingId;
      }

      // The resource id here is snake_case while the field is imgNextFaq. Each lookup names its id
      // explicitly, so the field and id spellings are independent.
      id = R.id.img_next_faq;
      AppCompatImageView imgNextFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgNextFaq == null) {
        break missingId;
      }

      id = R.id.img_next_support;
      AppCompatImageView imgNextSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgNextSupport == null) {
        break missingId;
      }

      id = R.id.ivAppSelection;
      AppCompatImageView ivAppSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSelection == null) {
        break missingId;
      }

      id = R.id.ivNextShareApp;
      AppCompatImageView ivNextShareApp = ViewBindings.findChildViewById(rootView, id);
      if (ivNextShareApp == null) {
        break missingId;
      }

      id = R.id.ivStartup;
      AppCompatImageView ivStartup = ViewBindings.findChildViewById(rootView, id);
      if (ivStartup == null) {
        break missingId;
      }

      id = R.id.layAppSelection;
      ConstraintLayout layAppSelection = ViewBindings.findChildViewById(rootView, id);
      if (layAppSelection == null) {
        break missingId;
      }

      // Worked case: if the layout lacks line1, id equals R.id.line1 when this check breaks. None
      // of the later lookups from line10 onward run, and the message names only line1.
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

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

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

      id = R.id.lineAppSelection;
      View lineAppSelection = ViewBindings.findChildViewById(rootView, id);
      if (lineAppSelection == null) {
        break missingId;
      }

      id = R.id.lineChangeLanguage;
      View lineChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lineChangeLanguage == null) {
        break missingId;
      }

      id = R.id.lineDeleteAccount;
      View lineDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (lineDeleteAccount == null) {
        break missingId;
      }

      id = R.id.lineDisconnect;
      View lineDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (lineDisconnect == null) {
        break missingId;
      }

      id = R.id.lineFaq;
      View lineFaq = ViewBindings.findChildViewById(rootView, id);
      if (lineFaq == null) {
        break missingId;
      }

      id = R.id.lineMap;
      View lineMap = ViewBindings.findChildViewById(rootView, id);
      if (lineMap == null) {
        break missingId;
      }

      id = R.id.lineShareApp;
      View lineShareApp = ViewBindings.findChildViewById(rootView, id);
      if (lineShareApp == null) {
        break missingId;
      }

      // The two panel fields are ConstraintLayouts. Like all other lookups, each must exist and be
      // of that class for the binding to succeed.
      id = R.id.panelDeleteAccount;
      ConstraintLayout panelDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (panelDeleteAccount == null) {
        break missingId;
      }

      id = R.id.panelDisconnect;
      ConstraintLayout panelDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (panelDisconnect == null) {
        break missingId;
      }

      // The found view is assigned to CustomSwitchCompat. If the layout puts a different widget
      // class at swDarkMode, this assignment throws ClassCastException rather than reporting a
      // missing view.
      id = R.id.swDarkMode;
      CustomSwitchCompat swDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (swDarkMode == null) {
        break missingId;
      }

      // Resource id tv_about_us maps to field tvAboutUs. Similar snake_case to camelCase pairs
      // occur for tv_change_password, tv_faq, tv_logout, tv_support and tv_username.
      id = R.id.tv_about_us;
      CustomTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvApplication;
      CustomTextView tvApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvApplication == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      CustomTextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      CustomTextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      CustomTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      CustomTextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      CustomTextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      CustomTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMap;
      CustomTextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      CustomTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvPort;
      CustomTextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tvSelectedApp;
      CustomTextView tvSelectedApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedApp == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      CustomTextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tvStartup;
      CustomTextView tvStartup = ViewBindings.findChildViewById(rootView, id);
      if (tvStartup == null) {
        break missingId;
      }

      id = R.id.tv_support;
      CustomTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // This is the only lookup typed AppCompatTextView, matching the field declaration. A
      // CustomTextView at this id would be accepted only if that class extends AppCompatTextView.
      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_about_us;
      View viewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutUs == null) {
        break missingId;
      }

      id = R.id.viewAppSelection;
      View viewAppSelection = ViewBindings.findChildViewById(rootView, id);
      if (viewAppSelection == null) {
        break missingId;
      }

      id = R.id.viewChangeLanguage;
      View viewChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeLanguage == null) {
        break missingId;
      }

      id = R.id.view_change_password;
      View viewChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePassword == null) {
        break missingId;
      }

      id = R.id.viewDeleteAccount;
      View viewDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteAccount == null) {
        break missingId;
      }

      id = R.id.viewDisconnect;
      View viewDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (viewDisconnect == null) {
        break missingId;
      }

      id = R.id.view_faq;
      View viewFaq = ViewBindings.findChildViewById(rootView, id);
      if (viewFaq == null) {
        break missingId;
      }

      id = R.id.view_logout;
      View viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.viewMap;
      View viewMap = ViewBindings.findChildViewById(rootView, id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.viewNotification;
      View viewNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewNotification == null) {
        break missingId;
      }

      id = R.id.viewPort;
      View viewPort = ViewBindings.findChildViewById(rootView, id);
      if (viewPort == null) {
        break missingId;
      }

      id = R.id.viewShareApp;
      View viewShareApp = ViewBindings.findChildViewById(rootView, id);
      if (viewShareApp == null) {
        break missingId;
      }

      id = R.id.viewStartup;
      View viewStartup = ViewBindings.findChildViewById(rootView, id);
      if (viewStartup == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every earlier check passed, so
      // all locals are non-null.
      id = R.id.view_support;
      View viewSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewSupport == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found, so a root of the wrong
      // type is reported as ClassCastException only when every child is present. The arguments
      // must stay in the same order as the constructor parameters.
      return new FragmentProfileBinding((NestedScrollView) rootView, appCompatImageView13,
          appCompatImageView14, appCompatImageView15, appCompatImageView16, appCompatImageView17,
          appCompatImageView9, constraintLayout6, constraintLayout8, constraintLayout9,
          groupChangePassword, groupFaq, groupPort, groupSupport, imgNextFaq, imgNextSupport,
          ivAppSelection, ivNextShareApp, ivStartup, layAppSelection, line1, line10, line2, line3,
          line4, line5, line6, line7, line8, line9, lineAppSelection, lineChangeLanguage,
          lineDeleteAccount, lineDisconnect, lineFaq, lineMap, lineShareApp, panelDeleteAccount,
          panelDisconnect, swDarkMode, tvAboutUs, tvApplication, tvChangeLanguage,
          tvChangePassword, tvDeleteAccount, tvDisconnect, tvFaq, tvLogout, tvMap, tvNotification,
          tvPort, tvSelectedApp, tvShareApp, tvStartup, tvSupport, tvUsername, viewAboutUs,
          viewAppSelection, viewChangeLanguage, viewChangePassword, viewDeleteAccount,
          viewDisconnect, viewFaq, viewLogout, viewMap, viewNotification, viewPort, viewShareApp,
          viewStartup, viewSupport);
    }
    // Reached only through a break. getResourceName turns the failed numeric id back into its full
    // resource name, in the form package:id/entry, for example ending in id/line3 when line3 was
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled with NullPointerException rather than a checked exception, so
    // neither inflate nor bind declares it and callers see it as an unchecked failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

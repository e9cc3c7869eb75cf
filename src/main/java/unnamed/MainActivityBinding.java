/*
 * Wires MainActivity's views and click handlers and later tears them down. The constructor looks
 * up each required view through the Finder and stores most of them in fields of the target
 * activity. It also keeps every clickable view in a field of its own so that unbind can detach its
 * listener. The handlers either forward to activity methods or open other screens. unbind runs
 * after construction: it clears the target, nulls the activity's view fields, then removes each
 * listener and drops the view reference; calling it a second time throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import in.scv.lite.MainActivity;
import in.scv.lite.R;
import in.scv.lite.QRCodeViewActivity;
import in.scv.lite.ReportActivity;
import in.scv.lite.UPIPaymentActivity;

/**
 * Binds the views of {@link MainActivity} and their click handlers, and releases them again in
 * {@link #unbind()}.
 */
public class MainActivityBinding<T extends MainActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  public T target;

  /**
   * The clickable views are kept in these fields only so that unbind can clear their listeners.
   */
  public View homeMenuView;

  public View reportView;

  public View showUpiQrView;

  public View balTopupView;

  public View langSelectionView;

  public View lscIconView;

  public View rscIconView;

  public View qpLayoutView;

  public View custSearchLayoutView;

  public View custActivationLayoutView;

  public View custRefreshLayoutView;

  /**
   * Each findRequired call passes a description that the Finder reports if the view is missing, so
   * a layout without one of these ids fails here. Every clickable view gets a
   * DebouncingOnClickListener.
   */
  public MainActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.balance = finder.findRequiredViewAsType(source, R.id.balance, "field 'balance'", AppCompatTextView.class);
    target.drawer_layout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    view = finder.findRequiredView(source, R.id.qp_layout, "field 'qp_layout' and method 'setBackground'");
    target.qp_layout = (LinearLayout) view;
    qpLayoutView = view;
    // All four layout rows share one handler, target.setBackground, which receives the clicked
    // view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.setBackground(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cust_search_layout, "field 'cust_search_layout' and method 'setBackground'");
    target.cust_search_layout = (LinearLayout) view;
    custSearchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.setBackground(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cust_activation_layout, "field 'cust_activation_layout' and method 'setBackground'");
    target.cust_activation_layout = (LinearLayout) view;
    custActivationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.setBackground(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.cust_refresh_layout, "field 'cust_refresh_layout' and method 'setBackground'");
    target.cust_refresh_layout = (LinearLayout) view;
    custRefreshLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.setBackground(p1);
      }
    });
    target.content_view = finder.findRequiredViewAsType(source, R.id.content_view, "field 'content_view'", LinearLayout.class);
    // The toolbar is looked up only to enforce that it exists; the result is not stored.
    finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.hsv = finder.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.navView = finder.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavigationView.class);
    view = finder.findRequiredView(source, R.id.rscIcon, "field 'rscIcon' and method 'onRightClick'");
    AppCompatImageView rscIcon = (AppCompatImageView) view;
    rscIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        MainActivity activity = target;
        // The scroll is posted on the activity's handler with a 100 ms delay instead of running
        // inside the click.
        activity.handler.postDelayed(new ScrollRightTask(activity), 100L);
      }
    });
    view = finder.findRequiredView(source, R.id.lscIcon, "field 'lscIcon' and method 'onLeftClick'");
    AppCompatImageView lscIcon = (AppCompatImageView) view;
    lscIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        MainActivity activity = target;
        // This is the mirror of the right icon: the left scroll is posted with the same 100 ms
        // delay.
        activity.handler.postDelayed(new ScrollLeftTask(activity), 100L);
      }
    });
    view = finder.findRequiredView(source, R.id.lang_selection, "field 'lang_selection' and method 'showLangDialog'");
    target.lang_selection = (AppCompatImageView) view;
    langSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        MainActivity activity = target;
        String[] languages = activity.getResources().getStringArray(R.array.languages);
        StringUtils.getLanguage((Context) activity);
        // Preselects index 1 when the stored language is "en" and index 0 otherwise, so English
        // must be second in the languages array; for example, "en" gives checkedItem 1.
        int checkedItem = StringUtils.getLanguage((Context) activity).equals("en") ? 1 : 0;
        // Picking an item has no listener; only the Submit button calls back, forwarding the
        // dialog and button index to onLanguageSelected.
        new AlertDialog.Builder(activity, R.style.AlertDialogTheme).setTitle("Language Selection")
                .setSingleChoiceItems(languages, checkedItem, null)
                .setPositiveButton(R.string.submit, (dialog, which) -> activity.onLanguageSelected(dialog, which)).show();
      }
    });
    view = finder.findRequiredView(source, R.id.bal_topup, "field 'bal_topup' and method 'moveToUpi'");
    AppCompatTextView balTopup = (AppCompatTextView) view;
    balTopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        Activity activity = target;
        // Opens the UPI payment screen without extras.
        activity.startActivity(new Intent(activity, UPIPaymentActivity.class));
      }
    });
    target.app_bar = finder.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    // The coordinator layout, like the toolbar, is looked up only to enforce that it exists.
    finder.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinator_layout'", CoordinatorLayout.class);
    view = finder.findRequiredView(source, R.id.upi_qr, "method 'showUPIQR'");
    showUpiQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        Activity activity = target;
        activity.startActivity(new Intent(activity, QRCodeViewActivity.class));
      }
    });
    view = finder.findRequiredView(source, R.id.report_icon, "method 'reportActivity'");
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        Activity activity = target;
        activity.startActivity(new Intent(activity, ReportActivity.class));
        // Replaces the default transition with a fade in and fade out when opening reports.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
      }
    });
    view = finder.findRequiredView(source, R.id.home_menu, "method 'onHomeMenu'");
    homeMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        MainActivity activity = target;
        // The keyboard is hidden before the drawer opens from the start edge.
        AppLogger.hideKeyboard(activity);
        activity.drawer_layout.openDrawer(GravityCompat.START);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target was nulled by the first call, so unbinding twice throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the constructor stored on the activity.
    target.balance = null;
    target.drawer_layout = null;
    target.qp_layout = null;
    target.cust_search_layout = null;
    target.cust_activation_layout = null;
    target.cust_refresh_layout = null;
    target.content_view = null;
    target.hsv = null;
    target.navView = null;
    target.lang_selection = null;
    target.app_bar = null;

    // Each listener is removed before its field is nulled. This needs all eleven view fields to be
    // set, which holds once the constructor has completed.
    qpLayoutView.setOnClickListener(null);
    qpLayoutView = null;
    custSearchLayoutView.setOnClickListener(null);
    custSearchLayoutView = null;
    custActivationLayoutView.setOnClickListener(null);
    custActivationLayoutView = null;
    custRefreshLayoutView.setOnClickListener(null);
    custRefreshLayoutView = null;
    rscIconView.setOnClickListener(null);
    rscIconView = null;
    lscIconView.setOnClickListener(null);
    lscIconView = null;
    langSelectionView.setOnClickListener(null);
    langSelectionView = null;
    balTopupView.setOnClickListener(null);
    balTopupView = null;
    showUpiQrView.setOnClickListener(null);
    showUpiQrView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    homeMenuView.setOnClickListener(null);
    homeMenuView = null;
  }
}

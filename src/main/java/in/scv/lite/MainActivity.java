package in.scv.lite;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import unnamed.AppLogger;
import unnamed.NavigationItemListener;
import unnamed.OnMainInterface;
import unnamed.PreferenceStore;

/**
 * Home screen: the operator's balance, four tabs that swap the fragment in content_view, and a
 * drawer whose choice is carried out once the drawer has closed.
 */
public class MainActivity extends BaseActivity implements OnMainInterface, CustSearchCardFragment.OnMainInterface {

    public AppCompatTextView balance;
    public DrawerLayout drawer_layout;
    public LinearLayout qp_layout;
    public LinearLayout cust_search_layout;
    public LinearLayout cust_activation_layout;
    public LinearLayout cust_refresh_layout;
    public LinearLayout content_view;
    public HorizontalScrollView hsv;
    public NavigationView navView;
    public AppCompatImageView lang_selection;
    public AppBarLayout app_bar;

    /**
     * Messages still queued are dropped in onDestroy.
     */
    public Handler handler = new Handler();
    /**
     * The drawer item picked last; acted on when the drawer has closed.
     */
    public int pendingMenuId;
    public boolean drawerActionPending;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);

        navView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        drawer_layout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerActionPending) {
                    // Cleared before acting, so one close runs the action once.
                    drawerActionPending = false;
                    onDrawerItem(pendingMenuId);
                }
            }
        });
        // A search value handed in opens the search tab, which runs it at once.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the shown fragment, so no tab is
            // replaced then.
            setBackground(getIntent().getStringExtra("param1") != null ? cust_search_layout : qp_layout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance stored at login.
        balance.setText(String.format("%s %s", getString(R.string.rupee_symbol),
                PreferenceStore.getString(this, "OPERATOR_BALANCE")));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer before it leaves the screen.
        if (drawer_layout.isDrawerOpen(navView)) {
            drawer_layout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Tab click: marks the clicked tab and shows its screen in content_view.
     */
    public void setBackground(View view) {
        LinearLayout[] tabs = {qp_layout, cust_search_layout, cust_activation_layout, cust_refresh_layout};
        // The tabs' background (tab_background) highlights the selected one.
        for (LinearLayout tab : tabs) {
            // Exactly the clicked tab is selected; a view that is not a tab clears them all.
            tab.setSelected(tab == view);
        }
        Fragment fragment;
        if (view == cust_search_layout) {
            fragment = new CustSearchFragment();
            String param1 = getIntent().getStringExtra("param1");
            if (param1 != null) {
                Bundle args = new Bundle();
                args.putString("param1", param1);
                fragment.setArguments(args);
                // Handed over once; a later tab click opens an empty search.
                getIntent().removeExtra("param1");
            }
        } else if (view == cust_activation_layout) {
            fragment = new NewActivationFragment();
        } else if (view == cust_refresh_layout) {
            fragment = new VideoRefreshFragment();
        } else {
            // Any other view, qp_layout included, opens quick pay.
            fragment = new QuickPaymentFragment();
        }
        // The keyboard is hidden before the tab's screen is swapped.
        AppLogger.hideKeyboard(this);
        // Replaces the previous tab's fragment. commit throws if called after the state has been
        // saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view, fragment).commit();
    }

    /**
     * Positive button of the language dialog: item 0 is Tamil, item 1 English.
     */
    public void onLanguageSelected(DialogInterface dialog, int which) {
        // which is the button here, so the choice is read from the list.
        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        // With nothing checked the position is -1, which stores "en".
        PreferenceStore.putString(this, "LANGUAGE", checked == 0 ? "ta" : "en");
        dialog.dismiss();
    }

    /**
     * Any other menu id does nothing.
     */
    public void onDrawerItem(int menuId) {
        if (menuId == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (menuId == R.id.nav_job_list) {
            startActivity(new Intent(this, JobListActivity.class));
        } else if (menuId == R.id.nav_logout) {
            // Drops the session and starts again at device authentication.
            AppLogger.handleInvalidToken(this);
        }
    }
}

/*
 * Drawer menu handler that records the chosen item id and a pending flag on the activity, marks
 * the item checked and closes the drawer instead of acting on the item here.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import in.scv.lite.MainActivity;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        activity.pendingMenuId = menuItem.getItemId();
        activity.drawerActionPending = true;
        menuItem.setChecked(true);
        activity.drawer_layout.closeDrawers();
        // Returning true tells NavigationView to show the item as the selected one.
        return true;
    }
}

/*
 * Checks the home activity after a PIN login: the balance label, the tab layouts that swap
 * fragments in R.id.content_view, the header buttons that start other activities, the navigation
 * drawer and the language dialog. NATIVE graphics mode gives real drawing, which animate relies on
 * to move the drawer.
 */
package in.scv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PreferenceStore;

/** J6: the home screen. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HomeTest {

    static Fragment shown(MainActivity main) {
        // Returns whichever fragment currently fills the content container.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_view);
    }

    /** Settles while drawing the screen: the drawer slides only as it is drawn. */
    static void animate(MainActivity main) {
        // The 400 by 800 bitmap is only a drawing target, and its pixels are never read.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(400, 800, android.graphics.Bitmap.Config.ARGB_8888));
        // Twenty rounds of 50 ms, one second in all, each followed by a draw of the whole window.
        for (int i = 0; i < 20; i++) {
            Screens.settle(50);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void homeShowsTheBalanceAndTheTabsSwitchTheContent() throws Exception {
        MainActivity main = CustomerCareTest.login();
        String balance = Screens.server().data.getJSONArray("operators").getJSONObject(0).getString("balance");
        // The label is the rupee sign, a space, then the server's balance string unchanged.
        assertEquals("₹ " + balance, main.balance.getText().toString());
        // Quick payment is the content shown first after login.
        assertTrue(shown(main) instanceof QuickPaymentFragment);
        main.cust_search_layout.performClick();
        Screens.settle(300);
        assertTrue(shown(main) instanceof CustSearchFragment);
        assertTrue(main.cust_search_layout.isSelected() && !main.qp_layout.isSelected());
        main.cust_activation_layout.performClick();
        Screens.settle(300);
        assertTrue(shown(main) instanceof NewActivationFragment);
        main.cust_refresh_layout.performClick();
        Screens.settle(300);
        assertTrue(shown(main) instanceof VideoRefreshFragment);
    }

    @Test
    public void headerButtonsAndTheDrawerOpenTheirScreens() throws Exception {
        MainActivity main = CustomerCareTest.login();
        // These are parallel arrays: the button at index i must start the activity class at the
        // same index.
        int[] buttons = {R.id.bal_topup, R.id.upi_qr, R.id.report_icon};
        Class<?>[] screens = {UPIPaymentActivity.class, QRCodeViewActivity.class, ReportActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Screens.settle(100);
            // getNextStartedActivity removes each intent from Robolectric's queue, so each round
            // sees only its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.home_menu).performClick();
        animate(main);
        assertTrue(main.drawer_layout.isDrawerVisible(GravityCompat.START));
        // Choosing the job list item must both close the drawer and start JobListActivity.
        main.navView.getMenu().performIdentifierAction(R.id.nav_job_list, 0);
        animate(main);
        assertTrue(!main.drawer_layout.isDrawerVisible(GravityCompat.START));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JobListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void languageChoiceIsStored() throws Exception {
        MainActivity main = CustomerCareTest.login();
        main.lang_selection.performClick();
        Screens.settle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking item 1 and then confirming is expected to store the code "en".
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(1), 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        assertEquals("en", PreferenceStore.getString(main, "LANGUAGE"));
    }
}

/*
 * Drives the customer-care screens with Robolectric against the server object from
 * Screens.server(). Each test logs in with a PIN, reaches the search fragment, the card-stack
 * search fragment or the single-view activity, and then reads the filled views and toasts. The
 * static helpers build on each other: login feeds openSearch, openCards and singleView, while
 * search and searchCards pick the spinner type, type the value, click and settle for the reply.
 * Tests that change the server's data (customer JSON, the operator balance, the step map) put the
 * old values back in finally blocks, so a failed assertion does not leave the change behind.
 */
package in.scv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;

import in.scv.lite.models.Customer;
import in.scv.lite.util.CheckableLinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

/** J7–J11: customer search, single view, care, add-on removal and paying the due. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCareTest {

    /**
     * Operator 9876543210 with PIN 1234 is the one that pinLoginStoresTheOperatorAndOpensMain
     * checks against the first operators entry. HomeTest reuses this helper.
     */
    static MainActivity login() throws Exception {
        return (MainActivity) Screens.login("9876543210", "1234");
    }

    static CustSearchFragment openSearch() throws Exception {
        MainActivity main = login();
        // The customer-search tab swaps the search fragment into R.id.content_view, so after a
        // short settle the fragment is looked up there.
        main.cust_search_layout.performClick();
        Screens.settle(300);
        return (CustSearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
    }

    /** Picks the search type, types the value and taps Search. */
    static void search(CustSearchFragment f, int type, String text) {
        // The spinner position picks the search type. As the tests use it, 0 searches by SMC, 1 by
        // mobile and 2 by yellow code.
        f.search_spinner.setSelection(type);
        // Lets the spinner's selection callback run before the value is typed and Search is
        // clicked.
        Screens.settle(100);
        f.search_req_val.setText(text);
        f.search.performClick();
        // 3000 ms leaves time for the search request to reach the server and for its reply to be
        // applied to the views.
        Screens.settle(3000);
    }

    /** The card-stack search, shown in the home screen's content. */
    static CustSearchCardFragment openCards() throws Exception {
        CustSearchCardFragment cards = new CustSearchCardFragment();
        // The card fragment is not reached through a tab. It is put straight into the home
        // screen's content container with commitNow, so its views exist when this returns.
        login().getSupportFragmentManager().beginTransaction().replace(R.id.content_view, cards).commitNow();
        Screens.settle(300);
        return cards;
    }

    static void searchCards(CustSearchCardFragment c, int type, String text) {
        c.search_spinner.setSelection(type);
        Screens.settle(100);
        c.search_req_val.setText(text);
        // The Search button is found through the fragment's view, because the helper has no field
        // for it.
        c.getView().findViewById(R.id.search).performClick();
        Screens.settle(3000);
    }

    static CustSingleViewActivity singleView(String smc) throws Exception {
        MainActivity main = login();
        // The SMC goes in the FLD_SMC extra, and the login runs first so the screen starts after a
        // completed sign-in.
        CustSingleViewActivity view = Screens.launch(CustSingleViewActivity.class,
                new Intent(main, CustSingleViewActivity.class).putExtra("FLD_SMC", smc));
        Screens.settle(3000);
        return view;
    }

    static long searchesSent() throws Exception {
        // Counts the server's recorded requests that begin with "7|", which the tests treat as
        // customer searches. emptySearchIsRefused compares this count before and after a refused
        // search.
        return Screens.server().requests.stream().filter(r -> r.startsWith("7|")).count();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void searchBySmcShowsTheCustomer() throws Exception {
        CustSearchFragment f = openSearch();
        search(f, 0, "000011112222");
        assertEquals(View.VISIBLE, f.cust_info_layout.getVisibility());
        assertEquals("Arun Prakash", f.cust_name.getText().toString());
        assertEquals("9000000001", f.cust_mob.getText().toString());
        // The due is shown with a rupee sign and two decimals, so 350 appears as ₹350.00.
        assertEquals("₹350.00", f.cust_due.getText().toString());
        assertEquals("12-Apr-2023", f.cust_activated.getText().toString());
        assertEquals("ACTIVE", f.cust_status.getText().toString());
        // The operator line joins two names with a comma and no space.
        assertEquals("Ravi Kumar,Sri Vari Cable", f.cust_cn_name.getText().toString());
        assertEquals("Tamil Value Pack", f.pack_name.getText().toString());
        // There is one child row per add-on. This customer has exactly one, the Sports Bouquet.
        assertEquals(1, f.add_pack_parent.getChildCount());
        assertEquals("Sports Bouquet", text(f.add_pack_parent.getChildAt(0), R.id.addon_bouqt_name));
        // A customer with no add-ons keeps none of the previous rows.
        search(f, 0, "000011114444");
        assertEquals("Karthik Raja", f.cust_name.getText().toString());
        // Zero children proves the earlier customer's add-on row was removed rather than left in
        // place.
        assertEquals(0, f.add_pack_parent.getChildCount());
        assertEquals(View.GONE, f.addon_bouqt.getVisibility());
        // A reply the panel cannot read (an empty auto pay day) leaves no half-filled panel.
        JSONObject lakshmi = Screens.server().customer("000011113333");
        // The original auto pay day is kept so that finally can put it back whatever the
        // assertions do.
        String payDay = lakshmi.getString("autopay_day");
        try {
            // The customer JSON is changed in place on the server object, so the next search reply
            // carries the empty value.
            lakshmi.put("autopay_day", "");
            search(f, 0, "000011113333");
            assertEquals(View.GONE, f.cust_info_layout.getVisibility());
            assertEquals("Try again later", ShadowToast.getTextOfLatestToast());
        } finally {
            lakshmi.put("autopay_day", payDay);
        }
    }

    @Test
    public void aSearchValueHandedToHomeSearchesAtOnce() throws Exception {
        login();
        // The home activity is launched again with an SMC in param1. It is expected to search with
        // no click, so only a settle follows.
        MainActivity main = Screens.launch(MainActivity.class, new Intent().putExtra("param1", "000011113333"));
        Screens.settle(3000);
        CustSearchFragment f = (CustSearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
        assertEquals("Lakshmi Narayanan", f.cust_name.getText().toString());
    }

    @Test
    public void searchByMobileListsDevicesAndARowLoadsTheSingleView() throws Exception {
        CustSearchFragment f = openSearch();
        search(f, 1, "9000000003");
        // A mobile search shows a device list instead of the single-customer panel.
        assertEquals(View.GONE, f.cust_info_layout.getVisibility());
        assertEquals("List of Devices on Karthik Raja's", f.status_title.getText().toString());
        // The search's view is destroyed and made again (a screen put over it, then Back).
        f.getFragmentManager().beginTransaction().replace(R.id.content_view, new Fragment()).addToBackStack(null).commit();
        // executePendingTransactions runs the replace at once, and popBackStackImmediate brings
        // the search fragment back with a new view before the second search.
        f.getFragmentManager().executePendingTransactions();
        f.getFragmentManager().popBackStackImmediate();
        // Searching again after the view was remade shows the new views are still wired to the
        // search.
        search(f, 1, "9000000003");
        RecyclerView list = f.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView has no child rows until it is measured and laid out. The 1000 by 2000
        // bounds leave room for both rows, so getChildAt(1) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The second row is the device whose SMC, 000011115555, the single view then shows.
        list.getChildAt(1).performClick();
        // The activity started by the row click is taken from the search's host activity.
        CustSingleViewActivity view = (CustSingleViewActivity) Screens.follow(f.getActivity(), 2000);
        Screens.settle(3000);
        // J8: the single view loads the device's customer.
        assertEquals("SMC #000011115555", view.cust_smc.getText().toString());
        assertEquals("Karthik Raja", view.cust_name.getText().toString());
        assertEquals("INACTIVE", view.cust_status.getText().toString());
        assertEquals("₹0.00", view.cust_due.getText().toString());
        // With ₹0.00 due, the pay button is hidden.
        assertEquals(View.GONE, view.pay_amt.getVisibility());
        assertEquals("Y1003", view.yelow_code_input.getText().toString());
        assertEquals("Sun Music", text(view.add_pack_parent.getChildAt(0), R.id.addon_name));
    }

    @Test
    public void cardStackShowsOneCardPerDeviceAndFillsThePickedOne() throws Exception {
        CustSearchCardFragment c = openCards();
        searchCards(c, 1, "9000000003");
        // The stack's container holds one card per device, two for this mobile.
        assertEquals(2, c.cardStack.cardContainer.getChildCount());
        View card = c.cardStack.cardContainer.getChildAt(1);
        // Before the click, a card shows only the device's SMC in its name field.
        assertEquals("000011115555", text(card, R.id.name));
        // Clicking a card loads that customer into the same card's other fields.
        card.performClick();
        Screens.settle(3000);
        assertEquals("Karthik Raja", text(card, R.id.fld_cust_id));
        assertEquals("SMC #000011115555", text(card, R.id.smc));
        // This card shows the status as InActive, while the single view shows INACTIVE for the
        // same customer.
        assertEquals("InActive", text(card, R.id.fld_cust_status));

        // A reply with an empty customer list drops the old cards and says so.
        ServerStandIn.Step search = Screens.server().steps.get(7);
        Screens.server().steps.put(7, (server, parts) -> ServerStandIn.success(
                new JSONArray().put(new JSONObject().put("CustomerData", new JSONArray()))));
        try {
            searchCards(c, 1, "9000000003");
        } finally {
            Screens.server().steps.put(7, search);
        }
        // The old two cards are gone, so an empty list clears the stack instead of leaving stale
        // cards.
        assertEquals(0, c.cardStack.cardContainer.getChildCount());
        assertEquals("Try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingFoundShowsTheServersMessage() throws Exception {
        CustSearchFragment f = openSearch();
        search(f, 0, "000099999999");
        // The toast carries the server's message text, which is why the SMC and yellow-code
        // searches show different messages.
        assertEquals("No customer found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.cust_info_layout.getVisibility());
        search(f, 2, "Y9999");
        assertEquals("No customer has this yellow card", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.cust_info_layout.getVisibility());
        // Clearing the toast history keeps the card-stack check from passing on the earlier toast.
        ShadowToast.reset();
        CustSearchCardFragment c = openCards();
        searchCards(c, 1, "9000000099");
        assertEquals("No customer found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, c.cardStack.cardContainer.getChildCount());
    }

    @Test
    public void emptySearchIsRefused() throws Exception {
        CustSearchFragment f = openSearch();
        // The search count is taken first, because refusing an empty value must send no request
        // from either screen.
        long searches = searchesSent();
        search(f, 0, "");
        assertEquals("Enter valid SMC / STB / Mobile", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        searchCards(openCards(), 0, "");
        assertEquals("Enter valid SMC / STB / Mobile", ShadowToast.getTextOfLatestToast());
        assertEquals(searches, searchesSent());
    }

    @Test
    public void autoDisconnectDayIsStoredAndReadBack() throws Exception {
        ServerStandIn server = Screens.server();
        try {
            CustSingleViewActivity view = singleView("000011113333");
            // Picking the fifth cell of the day grid is expected to store day "09" on the server.
            view.auto_dc_dt.getChildAt(4).findViewById(R.id.c_date).performClick();
            view.Submit_auto_dc.performClick();
            Screens.settle(3000);
            assertEquals("Auto disconnect day updated successfully", ShadowToast.getTextOfLatestToast());
            assertEquals("09", server.customer("000011113333").getString("autodc_day"));
            // The submit button is expected to be disabled after a successful update.
            assertFalse(view.Submit_auto_dc.isEnabled());
            // A new single view reads the stored day back, and the same grid cell must show as
            // checked.
            CustSingleViewActivity again = singleView("000011113333");
            assertTrue(((CheckableLinearLayout) again.auto_dc_dt.getChildAt(4)).isChecked());
        } finally {
            // "-1" is the customer's value before the test.
            server.customer("000011113333").put("autodc_day", "-1");
        }
    }

    @Test
    public void yellowCodeAndRemarkFromTheSearchPanelAreStored() throws Exception {
        ServerStandIn server = Screens.server();
        try {
            CustSearchFragment f = openSearch();
            search(f, 0, "000011113333");
            // The yellow-code edit opens a dialog that is prefilled with the current code, Y1002.
            f.getView().findViewById(R.id.yelow_code_submit).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("Y1002", text(d.getWindow().getDecorView(), R.id.value_input));
            ((TextView) d.findViewById(R.id.value_input)).setText("Y7777");
            d.findViewById(R.id.submit).performClick();
            Screens.settle(3000);
            assertEquals("Yellow code updated successfully", ShadowToast.getTextOfLatestToast());
            // The panel field shows the new code without a new search.
            assertEquals("Y7777", f.yelow_code_input.getText().toString());
            f.getView().findViewById(R.id.remark_submit).performClick();
            d = ShadowDialog.getLatestDialog();
            ((TextView) d.findViewById(R.id.remark_input)).setText("Visit on Sunday");
            d.findViewById(R.id.remark_submit).performClick();
            Screens.settle(3000);
            assertEquals("Visit on Sunday", f.remark_input.getText().toString());
            JSONObject c = server.customer("000011113333");
            // Both edits are checked on the server's customer object, under the yellow and remarks
            // keys.
            assertEquals("Y7777", c.getString("yellow"));
            assertEquals("Visit on Sunday", c.getString("remarks"));
        } finally {
            server.customer("000011113333").put("yellow", "Y1002").put("remarks", "");
        }
    }

    @Test
    public void removingAnAddOnDropsItsRow() throws Exception {
        ServerStandIn server = Screens.server();
        // Reparsing the array's text makes an independent copy, so finally restores the packs
        // whatever the removal does to the server's array.
        JSONArray packs = new JSONArray(server.customer("000011112222").getJSONArray("packs").toString());
        try {
            CustSingleViewActivity view = singleView("000011112222");
            // The remove control on the first add-on row asks for confirmation in an AlertDialog,
            // and the positive button confirms it.
            view.add_pack_parent.getChildAt(0).findViewById(R.id.addon_rem).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.settle(3000);
            assertEquals("Sports Bouquet removed successfully", ShadowToast.getTextOfLatestToast());
            assertEquals(0, view.add_pack_parent.getChildCount());
            // A201 is the code the test expects the Sports Bouquet to have in the server's packs.
            assertFalse(server.customer("000011112222").getJSONArray("packs").toString().contains("A201"));
        } finally {
            server.customer("000011112222").put("packs", packs);
        }
    }

    @Test
    public void payingTheDueLowersItAndTheBalance() throws Exception {
        ServerStandIn server = Screens.server();
        // The first operator is the one logged in. Its balance string is kept so it can be
        // restored.
        JSONObject op = server.data.getJSONArray("operators").getJSONObject(0);
        String balance = op.getString("balance");
        try {
            CustSingleViewActivity view = singleView("000011114444");
            // The customer as the quick-pay download keeps it on the device.
            Customer local = new Customer();
            local.smcNumber = "000011114444";
            // The saved row gives the payment a local copy to delete, which the final count
            // checks.
            local.save();
            assertEquals("₹199.00", view.cust_due.getText().toString());
            view.pay_amt.performClick();
            Screens.settle(4000);
            // showedToast looks through every toast shown, not only the latest, so a later toast
            // cannot hide the success message.
            assertTrue(ShadowToast.showedToast("Payment Success!"));
            assertEquals("₹0.00", view.cust_due.getText().toString());
            assertEquals(View.GONE, view.pay_amt.getVisibility());
            // The expected balance is the saved balance minus the 199 paid, formatted with two
            // decimals in the English locale. For example, 5000.00 becomes 4801.00.
            assertEquals(String.format(java.util.Locale.ENGLISH, "%.2f", Double.parseDouble(balance) - 199),
                    op.getString("balance"));
            // The local table is queried by its smc column. A count of 0 shows the payment removed
            // the row.
            assertEquals(0, new Select().from(Customer.class).where("smc = ?", "000011114444").count());
        } finally {
            // Reopening the first invoice lets the due be paid again in later runs.
            server.customer("000011114444").getJSONArray("invoices").getJSONObject(0).put("status", "open");
            op.put("balance", balance);
        }
    }

    @Test
    public void aChurnedCustomerPayingFromTheSearchPanelShowsActive() throws Exception {
        ServerStandIn server = Screens.server();
        JSONObject op = server.data.getJSONArray("operators").getJSONObject(0);
        String balance = op.getString("balance");
        try {
            CustSearchFragment f = openSearch();
            search(f, 0, "000011116666");
            // This customer starts with the CHURN status on the panel.
            assertEquals("CHURN", f.cust_status.getText().toString());
            f.pay_amt.performClick();
            Screens.settle(4000);
            assertTrue(ShadowToast.showedToast("Payment Success!"));
            // Paying the due of a churned customer is expected to turn the panel's status to
            // ACTIVE.
            assertEquals("ACTIVE", f.cust_status.getText().toString());
            assertEquals("₹0.00", f.cust_due.getText().toString());
        } finally {
            // The server stores the status in lower case, so "churn" is what goes back.
            server.customer("000011116666").put("status", "churn")
                    .getJSONArray("invoices").getJSONObject(0).put("status", "open");
            op.put("balance", balance);
        }
    }
}

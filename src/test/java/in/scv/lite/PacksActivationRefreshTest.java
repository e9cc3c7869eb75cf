/*
 * Runs end-to-end Robolectric tests of the add-on pack screen, the new-activation form, the
 * refresh tab's box actions and the barcode scanner, each driven through Screens the way a user
 * taps. Every test logs in against the server object from Screens.server(). Each test checks what
 * the screens show and what the server's JSON data holds afterwards. That server object lives for
 * the whole run, so setup snapshots its data and teardown writes each saved top-level key back and
 * empties the activation form's static lists, keeping one test's purchases or activations out of
 * the next.
 */
package in.scv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.activeandroid.query.Select;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;
import java.util.List;

import in.scv.lite.barcode.BarcodeActivity;
import in.scv.lite.models.Report;
import standin.ServerStandIn;

/** J12 packs and channels, J13 new activation, J14 refresh and box actions, J19 barcode scan. */
@RunWith(RobolectricTestRunner.class)
public class PacksActivationRefreshTest {

    /**
     * Shared by every test: Screens.server() caches a single instance in a static field, so
     * changes made here persist into later tests unless restore() undoes them.
     */
    private ServerStandIn server;
    private JSONObject saved;

    @Before
    public void registered() throws Exception {
        server = Screens.server();
        // Round-tripping through toString() parses fresh JSON objects, so later in-place edits to
        // server.data cannot alter this snapshot.
        saved = new JSONObject(server.data.toString());
    }

    @After
    public void restore() throws Exception {
        // Puts each top-level key of the snapshot back, replacing any array or object a test
        // changed, such as the operators' balances or the stock list.
        for (Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
            String key = keys.next();
            server.data.put(key, saved.get(key));
        }
        // The form's lists are static; a new process starts without them.
        NewActivationFragment.smcList.clear();
        NewActivationFragment.stbList.clear();
        NewActivationFragment.packList.clear();
    }

    /**
     * Logs in as the test operator, taps the bottom-bar entry with this view id and waits 1.5 s so
     * the fragment placed in content_view can load its data.
     */
    private static MainActivity tab(int tab) throws Exception {
        MainActivity main = (MainActivity) Screens.login("9876543210", "1234");
        main.findViewById(tab).performClick();
        Screens.settle(1500);
        return main;
    }

    /**
     * Depth-first, pre-order search: root itself is returned when it matches, otherwise the first
     * match among its descendants in child order, or null; for a view that is not a group the
     * instanceof check ends the loop at once.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads the app's local Report rows whose type column equals this value; callers read get(0),
     * so the action under test must have written at least one row.
     */
    private static List<Report> reports(String type) {
        return new Select().from(Report.class).where("type = ?", type).execute();
    }

    @Test
    public void boughtAddOnShowsOnTheCustomer() throws Exception {
        Activity main = Screens.login("9876543210", "1234");
        // The FLD_SMC extra tells the customer screen which card to load; the same intent is
        // reused below to reopen it.
        Intent open = new Intent(main, CustSingleViewActivity.class).putExtra("FLD_SMC", "000011114444");
        Activity single = Screens.launch(CustSingleViewActivity.class, open);
        Screens.settle(2000);
        single.findViewById(R.id.add_pack).performClick();
        // Waits up to 3 s for the customer screen to start the pack screen, then launches that
        // screen from the captured intent.
        AddPackActivity packs = (AddPackActivity) Screens.follow(single, 3000);
        Screens.settle(2000);
        // All five offered packs are listed before any filter or search.
        assertEquals(5, packs.adapter.getItemCount());

        // Filter: HD packs only, then clear.
        packs.findViewById(R.id.filter_btn).performClick();
        Screens.settle(300);
        // The latest dialog is the filter's type list, with HD expected as its first entry.
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("HD", types.getAdapter().getItem(0));
        shadowOf(types).performItemClick(0);
        Screens.settle(300);
        assertEquals("HD", packs.text_current_sort_by.getText().toString());
        assertEquals(1, packs.adapter.getItemCount());
        assertTrue(Screens.texts(packs).contains("Sports Bouquet"));
        packs.findViewById(R.id.btn_clear_filter).performClick();
        Screens.settle(300);
        assertEquals(5, packs.adapter.getItemCount());

        // Channel search, the found pack's channels, and its pick.
        packs.toolbar.getMenu().performIdentifierAction(packs.searchItem.getItemId(), 0);
        // The search filters packs by channel name, and only one pack carries a matching channel.
        packs.searchView.searchText.setText("Sony");
        Screens.settle(800);
        assertEquals(1, packs.adapter.getItemCount());
        // A view holder exists only after the list has been laid out, which the preceding settle
        // allows.
        View row = packs.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("English Movies", ((TextView) row.findViewById(R.id.pack_name)).getText().toString());
        row.findViewById(R.id.channel_layout).performClick();
        Activity channels = Screens.follow(packs, 2000);
        assertTrue(Screens.texts(channels).contains("Sony Pix\nSony Max\nSony Wah"));
        // A base pack's list that came without channels opens nothing.
        assertTrue(Screens.launch(ChannelActivity.class, new Intent().putExtra("ISBASEPACK", true)).isFinishing());
        // Tapping the amount puts this pack in the cart; the cart label and total checked below
        // come from this pick.
        row.findViewById(R.id.amount).performClick();
        Screens.settle(300);
        // Closing the search lists all packs again, the pick kept.
        packs.onBackPressed();
        Screens.settle(300);
        assertEquals(5, packs.adapter.getItemCount());
        assertEquals("1 Pack", packs.cart_text.getText().toString());
        assertEquals("₹ 99.00", packs.total_pack_amt.getText().toString());

        // Payment goes through the server: the balance checked afterwards is read from
        // server.data, not from the app.
        packs.findViewById(R.id.pay_btn_addon).performClick();
        Screens.settle(2000);
        assertEquals("Packs activated successfully for Rs 99.00", ShadowToast.getTextOfLatestToast());
        assertTrue(packs.isFinishing());
        assertEquals("4901.00", server.data.getJSONArray("operators").getJSONObject(0).getString("balance"));
        // Relaunching with the same intent makes the customer screen fetch the customer again, so
        // the bought pack must come from the server's stored record.
        Activity again = Screens.launch(CustSingleViewActivity.class, open);
        Screens.settle(2000);
        // Tapping the pack title expands the list of the customer's packs.
        again.findViewById(R.id.pack_title).performClick();
        Screens.settle(500);
        assertTrue(Screens.texts(again).contains("English Movies"));
    }

    /** Opens the activation tab, picks the SMC found by the search text and the pack at this row. */
    private static NewActivationFragment activationForm(String smcSearch, int pack) throws Exception {
        MainActivity main = tab(R.id.cust_activation_layout);
        NewActivationFragment form = (NewActivationFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
        // The SMC control opens a searchable picker dialog; its EditText and ListView are found
        // inside the dialog's window.
        form.new_act_smc_sp.performClick();
        Screens.settle(300);
        Dialog pick = ShadowDialog.getLatestDialog();
        // Typing filters the picker so that position 0 holds the SMC containing the search text.
        first(pick.getWindow().getDecorView(), EditText.class).setText(smcSearch);
        shadowOf(first(pick.getWindow().getDecorView(), ListView.class)).performItemClick(0);
        Screens.settle(300);
        // Selecting a pack row and then waiting lets the form show that pack's price before the
        // caller checks it.
        form.new_act_pack_sp.setSelection(pack);
        Screens.settle(1500);
        return form;
    }

    @Test
    public void activationTakesTheSmcOutOfStock() throws Exception {
        // The search text 0002 picks card 000099990002, and pack row 1 is the one priced at
        // 349.00.
        NewActivationFragment form = activationForm("0002", 1);
        assertEquals("000099990002", form.new_act_smc_sp.getSelectedItem().toString());
        // The STB spinner follows the chosen SMC, pairing the card with its box.
        assertEquals("STB20002", form.new_act_stb_sp.getSelectedItem().toString());
        assertEquals("₹ 349.00", form.price_tv.getText().toString());
        form.getView().findViewById(R.id.mrs).performClick();
        form.new_act_cus_name_et.setText("Priya Devi");
        form.new_act_cus_mob_et.setText("9876501234");
        form.new_act_flat_no_et.setText("7");
        form.new_act_street_name_et.setText("Temple Street");
        form.new_act_cus_pincode_et.setText("600020");
        form.getView().findViewById(R.id.ActivationProcess).performClick();
        Screens.settle(2500);

        assertEquals("SMC / STB Activation Successful!.", ShadowToast.getTextOfLatestToast());
        // A successful activation clears the form fields.
        assertEquals("", form.new_act_cus_name_et.getText().toString());
        // The server's stored customer must now hold the entered name, the paired STB and the
        // chosen pack's plan id.
        JSONObject customer = server.customer("000099990002");
        assertEquals("Priya Devi|STB20002|B200", customer.getString("name") + "|" + customer.getString("stb")
                + "|" + customer.getJSONArray("packs").getJSONObject(0).getString("plan_id"));
        assertFalse(server.data.getJSONArray("stock").toString().contains("000099990002"));
        // The SMC spinner is reloaded from the new stock: three cards before, one activated, two
        // left.
        assertEquals(2, form.new_act_smc_sp.getAdapter().getCount());
        // The activation is also written to the local Report table.
        assertEquals("000099990002", reports("ACTIVATION").get(0).smc);
    }

    @Test
    public void activationFormLeftBeforeItsListsCameShowsThemOnReturn() throws Exception {
        MainActivity main = (MainActivity) Screens.login("9876543210", "1234");
        main.findViewById(R.id.cust_activation_layout).performClick();
        // Runs the tab switch now, so the activation fragment exists and has started loading
        // before it is replaced.
        main.getSupportFragmentManager().executePendingTransactions();
        // The form's view is gone (another screen over it) while its lists are on the way.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_view, new Fragment())
                .addToBackStack(null).commit();
        // The lists arrive while the form has no view to fill.
        Screens.settle(1500);
        // Popping back recreates the form's view, which must then fill its spinners from lists
        // already received.
        main.getSupportFragmentManager().popBackStackImmediate();
        Screens.settle(300);
        NewActivationFragment form = (NewActivationFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
        assertEquals(3, form.new_act_smc_sp.getAdapter().getCount());
        // The pack spinner mirrors the static packList, and the next check keeps this from passing
        // with both empty.
        assertEquals(NewActivationFragment.packList.size(), form.new_act_pack_sp.getAdapter().getCount());
        assertTrue(NewActivationFragment.packList.size() > 0);
    }

    @Test
    public void activationRefusesABadMobileNumber() throws Exception {
        // The address fields stay empty, yet the mobile message is the one expected, so the mobile
        // check must refuse the form first.
        NewActivationFragment form = activationForm("0001", 0);
        form.new_act_cus_name_et.setText("Priya Devi");
        // The phone keypad also types "-"; ten characters are not ten digits.
        form.new_act_cus_mob_et.setText("98-7654321");
        form.new_act_cus_pincode_et.setText("600020");
        // Request count before submitting, so the test can show that the form sent nothing.
        int sent = server.requests.size();
        form.getView().findViewById(R.id.ActivationProcess).performClick();
        Screens.settle(1000);
        assertEquals("Enter valid mobile Number", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.requests.size());
        assertNull(server.customer("000099990001"));
    }

    @Test
    public void refreshSuspendThenUnsuspend() throws Exception {
        MainActivity main = tab(R.id.cust_refresh_layout);
        VideoRefreshFragment refresh = (VideoRefreshFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
        refresh.refresh_req_val.setText("000011113333");
        main.findViewById(R.id.search_cust).performClick();
        Screens.settle(2000);
        assertTrue(Screens.texts(main).contains("ACTIVE\nLakshmi Narayanan"));
        // For an active customer only the suspend action is offered.
        assertEquals(View.VISIBLE, refresh.action_suspend.getVisibility());
        assertEquals(View.GONE, refresh.action_unsuspend.getVisibility());

        refresh.action_refresh.performClick();
        Screens.settle(300);
        // The refresh button opens a dialog of refresh kinds, and its normal option sends one.
        ShadowDialog.getLatestDialog().findViewById(R.id.normal).performClick();
        Screens.settle(1500);
        assertEquals("Normal refresh #1 sent to SMC 000011113333", ShadowToast.getTextOfLatestToast());
        // Refreshes are also logged locally as REFRESH reports.
        assertEquals("000011113333", reports("REFRESH").get(0).smc);

        refresh.action_suspend.performClick();
        Screens.settle(1500);
        assertEquals("SMC 000011113333 suspended", ShadowToast.getTextOfLatestToast());
        // The status change is made on the server, in the customer's stored record.
        assertEquals("suspended", server.customer("000011113333").getString("status"));

        // Searching again reloads the card, so the screen shows the new status and swaps the
        // actions.
        main.findViewById(R.id.search_cust).performClick();
        Screens.settle(2000);
        assertTrue(Screens.texts(main).contains("SUSPENDED"));
        assertEquals(View.GONE, refresh.action_suspend.getVisibility());
        refresh.action_unsuspend.performClick();
        Screens.settle(1500);
        assertEquals("SMC 000011113333 unsuspended", ShadowToast.getTextOfLatestToast());
        assertEquals("active", server.customer("000011113333").getString("status"));
    }

    @Test
    public void scannedCodeReachesTheSearchField() throws Exception {
        // The barcode button sits on the refresh tab.
        MainActivity main = tab(R.id.cust_refresh_layout);
        main.findViewById(R.id.barcode).performClick();
        BarcodeActivity scan = (BarcodeActivity) Screens.follow(main, 2000);
        // deliver feeds a decoded value to the scanner's capture object; the test requires it to
        // return true.
        assertTrue(scan.barcodeCapture.deliver("000011113333"));
        Screens.settle(300);
        AlertDialog type = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog's positive button accepts the code and closes the scanner.
        type.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(300);
        assertTrue(scan.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own, so the scanner's
        // result code and intent are handed to the main screen here.
        shadowOf(main).receiveResult(new Intent(main, BarcodeActivity.class), shadowOf(scan).getResultCode(),
                shadowOf(scan).getResultIntent());
        Screens.settle(300);
        // The main screen puts the scanned code into the refresh search field.
        assertEquals("000011113333", ((TextView) main.findViewById(R.id.refresh_req_val)).getText().toString());
    }
}

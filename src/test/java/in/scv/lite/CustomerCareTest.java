package in.scv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;
import unnamed.PreferenceStore;

/** J7–J11: customer search, single view, care days, add-on removal and paying the due. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1400dp")
public class CustomerCareTest {
    @org.junit.Before public void dbg() { org.robolectric.shadows.ShadowLog.stream = System.out; }

    /** The registered operator (registration stored the CC) logs in. */
    static MainActivity login() throws Exception {
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "OPERATOR_CC", "CC1001");
        return (MainActivity) Screens.login("9876543210", "1234");
    }

    /** Logs in and opens the search tab. */
    static CustSearchFragment openSearch() throws Exception {
        MainActivity main = login();
        main.cust_search_layout.performClick();
        Screens.settle(300);
        return (CustSearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_view);
    }

    static void search(CustSearchFragment f, int type, String text) {
        f.search_spinner.setSelection(type);
        Screens.settle(100);
        f.search_req_val.setText(text);
        f.search.performClick();
        Screens.settle(3000);
    }

    /** Logs in and opens the single view of this SMC as a device row does. */
    static CustSingleViewActivity singleView(String smc) throws Exception {
        Activity main = login();
        CustSingleViewActivity view = Screens.launch(CustSingleViewActivity.class,
                new Intent(main, CustSingleViewActivity.class).putExtra("FLD_SMC", smc));
        Screens.settle(3000);
        return view;
    }

    @Test
    public void searchBySmcShowsTheCustomer() throws Exception {
        CustSearchFragment f = openSearch();
        search(f, 0, "000011112222");
        assertEquals(View.VISIBLE, f.cust_info_layout.getVisibility());
        assertEquals("Arun Prakash", f.cust_name.getText().toString());
        assertEquals("9000000001", f.cust_mob.getText().toString());
        assertEquals("₹350.00", f.cust_due.getText().toString());
        assertEquals("12-Apr-2023", f.cust_activated.getText().toString());
        assertEquals("ACTIVE", f.cust_status.getText().toString());
        assertEquals("Ravi Kumar,Sri Vari Cable", f.cust_cn_name.getText().toString());
        assertEquals("Tamil Value Pack", f.pack_name.getText().toString());
        assertEquals(1, f.add_pack_parent.getChildCount());
        Screens.png(f.getActivity(), new java.io.File("target/x-detail.png"));
        System.out.println("TEXTS\n" + Screens.texts(f.getActivity()));
        assertEquals("Sports Bouquet", ((android.widget.TextView) f.add_pack_parent.getChildAt(0)
                .findViewById(R.id.addon_bouqt_name)).getText().toString());
    }

    @Test
    public void searchByMobileListsDevicesAndARowOpensTheSingleView() throws Exception {
        CustSearchFragment f = openSearch();
        search(f, 1, "9000000003");
        assertEquals(View.GONE, f.cust_info_layout.getVisibility());
        assertEquals("List of Devices on Karthik Raja's", f.status_title.getText().toString());
        RecyclerView list = f.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        CustSingleViewActivity view = (CustSingleViewActivity) Screens.follow(f.getActivity(), 2000);
        Screens.settle(3000);
        Screens.png(view, new java.io.File("target/x-single.png"));
        System.out.println("TEXTS\n" + Screens.texts(view));
        // J8: the device's customer loads.
        assertEquals("SMC #000011115555", view.cust_smc.getText().toString());
        assertEquals("Karthik Raja", view.cust_name.getText().toString());
        assertEquals("INACTIVE", view.cust_status.getText().toString());
        assertEquals(View.GONE, view.pay_amt.getVisibility());
        assertEquals("Sun Music", ((android.widget.TextView) view.add_pack_parent.getChildAt(0)
                .findViewById(R.id.addon_name)).getText().toString());
    }

    @Test
    public void nothingFoundShowsTheServersMessage() throws Exception {
        CustSearchFragment f = openSearch();
        search(f, 0, "000099999999");
        assertEquals("No customer found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.cust_info_layout.getVisibility());
        search(f, 2, "Y9999");
        assertEquals("No customer has this yellow card", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.cust_info_layout.getVisibility());
    }

    @Test
    public void emptySearchIsRefused() throws Exception {
        CustSearchFragment f = openSearch();
        int sent = Screens.server().requests.size();
        search(f, 0, "");
        assertEquals("Enter valid SMC / STB / Mobile", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Screens.server().requests.size());
    }

    @Test
    public void autoDisconnectDayIsStoredAndReadBack() throws Exception {
        ServerStandIn server = Screens.server();
        try {
            CustSingleViewActivity view = singleView("000011113333");
            view.auto_dc_dt.getChildAt(4).findViewById(R.id.c_date).performClick();
            view.Submit_auto_dc.performClick();
            Screens.settle(3000);
            assertEquals("Auto disconnect day updated successfully", ShadowToast.getTextOfLatestToast());
            assertEquals("09", server.customer("000011113333").getString("autodc_day"));
            CustSingleViewActivity again = singleView("000011113333");
            assertTrue(((in.scv.lite.util.CheckableLinearLayout) again.auto_dc_dt.getChildAt(4)).isChecked());
        } finally {
            server.customer("000011113333").put("autodc_day", "-1");
        }
    }

    @Test
    public void removingAnAddOnDropsItsRow() throws Exception {
        ServerStandIn server = Screens.server();
        JSONArray packs = new JSONArray(server.customer("000011112222").getJSONArray("packs").toString());
        try {
            CustSingleViewActivity view = singleView("000011112222");
            assertEquals(1, view.add_pack_parent.getChildCount());
            view.add_pack_parent.getChildAt(0).findViewById(R.id.addon_rem).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.settle(3000);
            assertEquals("Sports Bouquet removed successfully", ShadowToast.getTextOfLatestToast());
            assertEquals(0, view.add_pack_parent.getChildCount());
            assertTrue(!server.customer("000011112222").getJSONArray("packs").toString().contains("A201"));
        } finally {
            server.customer("000011112222").put("packs", packs);
        }
    }

    @Test
    public void payingTheDueLowersItAndTheBalance() throws Exception {
        ServerStandIn server = Screens.server();
        JSONObject op = server.data.getJSONArray("operators").getJSONObject(0);
        String balance = op.getString("balance");
        try {
            CustSingleViewActivity view = singleView("000011114444");
            assertEquals("₹199.00", view.cust_due.getText().toString());
            view.pay_amt.performClick();
            Screens.settle(4000);
            assertTrue(ShadowToast.showedToast("Payment Success!"));
            assertEquals("₹0.00", view.cust_due.getText().toString());
            assertEquals(View.GONE, view.pay_amt.getVisibility());
            assertEquals(String.format(java.util.Locale.ENGLISH, "%.2f", Double.parseDouble(balance) - 199),
                    op.getString("balance"));
        } finally {
            server.customer("000011114444").getJSONArray("invoices").getJSONObject(0).put("status", "open");
            op.put("balance", balance);
        }
    }
}

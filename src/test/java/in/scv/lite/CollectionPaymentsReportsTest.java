/*
 * Robolectric tests drive the app's screens from end to end against the scripted server from
 * Screens.server(). They cover paying two bills together offline, picking a date range for the job
 * report, topping up the wallet by a UPI collect request and drawing the operator's UPI QR code.
 * Each test logs in, taps views and lets queued work run with Screens.settle. It then checks
 * toasts, started intents, views and the server's recorded requests and data. The server's data is
 * saved before each test and put back after it, so one test's changes do not reach the next.
 */
package in.scv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;

import standin.ServerStandIn;

/** J15 bulk offline collection, J16 UPI wallet top-up, J17 own UPI QR, J18 reports. */
@RunWith(RobolectricTestRunner.class)
public class CollectionPaymentsReportsTest {

    private String saved;

    @Before
    public void keep() throws Exception {
        // Saved as a JSON string, which is a deep copy, because the tests change nested arrays and
        // objects in place.
        saved = Screens.server().data.toString();
    }

    @After
    public void restore() throws Exception {
        JSONObject before = new JSONObject(saved);
        // Each key that existed before is put back with its whole saved value, which also undoes
        // changes made deep inside that value.
        for (String key : before.keySet()) {
            Screens.server().data.put(key, before.get(key));
        }
    }

    /** The registered operator logs in. */
    private static Activity login() throws Exception {
        return Screens.login("9876543210", "1234");
    }

    private static View row(RecyclerView list, int position) {
        // Lets the list lay out first. findViewHolderForAdapterPosition has no holder for a row
        // that is not laid out yet, and reading itemView would then fail.
        Screens.settle(300);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that returns the view itself or its first descendant of the given type,
     * taking children in index order; it returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void twoBillsPaidOfflineBecomeABulkJobInTheReports() throws Exception {
        ServerStandIn server = Screens.server();
        // Arun has a second unpaid bill, which stays listed when INV9001 is paid.
        server.customer("000011112222").getJSONArray("invoices")
                .put(new JSONObject().put("id", "INV9002").put("amount", "120.00").put("status", "open"));
        Activity main = login();
        main.findViewById(R.id.search_all).performClick();
        Screens.settle(2000);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Four rows once every customer is loaded.
        assertEquals(4, list.getAdapter().getItemCount());
        // Karthik (INV9003, 199), found by his mobile, and Arun (INV9001, 350) are ticked.
        SearchView search = main.findViewById(R.id.search_view_);
        search.setQuery("9000000003", false);
        // Searching by mobile number narrows the list to one row, so row 0 is that customer.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.cbSelected).performClick();
        search.setQuery("", false);
        // With the query cleared the full list is back, and row 0 is the other customer to pay.
        row(list, 0).findViewById(R.id.cbSelected).performClick();
        Screens.settle(200);
        // 199.00 plus 350.00 gives 549.00 across the two ticked bills.
        assertEquals("2 : ₹ 549.00", ((TextView) main.findViewById(R.id.selected_bills)).getText().toString());
        // A device whose language writes a decimal comma still sends the amount as 549.00.
        Locale locale = Locale.getDefault();
        // Changed only around the tap and put back in finally, because every later test in the
        // process shares the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            main.findViewById(R.id.pay_offline).performClick();
            Screens.settle(2000);
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("Job #7003: Rs 549.00 paid offline", ShadowToast.getTextOfLatestToast());
        // The request's fields are split on '|', and the seventh one must carry the total with a
        // decimal point.
        assertTrue(server.requests.stream().anyMatch(r -> r.contains("bulkofflinepay") && r.split("\\|")[6].equals("549.00")));
        assertEquals("paid", server.customer("000011112222").getJSONArray("invoices").getJSONObject(1).getString("status"));
        assertEquals("paid", server.customer("000011114444").getJSONArray("invoices").getJSONObject(0).getString("status"));
        // Two rows remain, and row 0 is the customer who still owes the added 120.00 bill.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView due = row(list, 0).findViewById(R.id.total_due);
        assertTrue(due.getText().toString(), due.getText().toString().endsWith("₹ 120.00"));

        // The other customer left on the list: call and WhatsApp open with the customer's number.
        row(list, 1).performClick();
        Dialog actions = ShadowDialog.getLatestDialog();
        actions.findViewById(R.id.call_icon).performClick();
        // The call action starts an intent with a tel: URI for the customer's number.
        assertEquals("tel:9000000005", shadowOf(main).getNextStartedActivity().getDataString());
        actions.findViewById(R.id.sms_text).performClick();
        Intent whatsApp = shadowOf(main).getNextStartedActivity();
        assertEquals("api.whatsapp.com", whatsApp.getData().getHost());
        // The chat link puts the +91 country code before the number and carries the message text
        // after it.
        assertTrue(whatsApp.getDataString(), whatsApp.getDataString().contains("phone=+919000000005&text=Dear customer"));
        actions.dismiss();

        // J18: the collection tab lists both paid bills; the bulk tab lists the job and its lines.
        main.findViewById(R.id.report_icon).performClick();
        ReportActivity reports = (ReportActivity) Screens.follow(main, 2000);
        String shown = Screens.texts(reports);
        assertTrue(shown, shown.contains("#SMC 000011114444\nStatus : Success\nDue Paid : ₹199.00 Karthik Raja"));
        assertTrue(shown, shown.contains("#SMC 000011112222\nStatus : Success\nDue Paid : ₹350.00 Arun Prakash"));
        // The bulk tab is the second fragment (index 1), and it loads its jobs only when sync is
        // tapped.
        BulkPayReportFragment bulk = (BulkPayReportFragment) reports.getSupportFragmentManager().getFragments().get(1);
        bulk.getView().findViewById(R.id.sync).performClick();
        Screens.settle(2000);
        assertEquals(1, bulk.offlineReports.size());
        TextView job = row(bulk.recyclerView, 0).findViewById(R.id.job_id);
        assertEquals("Job Id #7003", job.getText().toString());
        row(bulk.recyclerView, 0).performClick();
        Screens.settle(2000);
        RecyclerView lines = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Each line of the job shows the customer number, the amount, the status and the
        // description, in this order of invoices.
        assertEquals("SMC # 000011112222   ₹ 350.00\nSUCCESS - Invoice INV9001 paid", ((TextView) lines.getChildAt(0)).getText().toString());
        assertEquals("SMC # 000011114444   ₹ 199.00\nSUCCESS - Invoice INV9003 paid", ((TextView) lines.getChildAt(1)).getText().toString());

        // The bulk tab closed while its report is on the way: the late reply finds no views.
        bulk.getView().findViewById(R.id.sync).performClick();
        // commitNow removes the fragment at once, before settle lets the reply to the sync tap be
        // handled.
        reports.getSupportFragmentManager().beginTransaction().remove(bulk).commitNow();
        Screens.settle(2000);
        // The late reply adds no second job, and the test passes only if handling it with no views
        // throws nothing.
        assertEquals(1, bulk.offlineReports.size());
    }

    @Test
    public void dateRangeFromTheCalendarReachesTheBulkReport() throws Exception {
        ServerStandIn server = Screens.server();
        // A job of this operator made three days ago.
        String day = LocalDate.now().minusDays(3).toString();
        server.data.getJSONArray("jobs").put(new JSONObject().put("id", "7101").put("operator", "1001")
                .put("status", "Completed").put("created", day + " 10:00").put("scheduled", day + " 10:10")
                .put("amount", "350.00").put("lines", new JSONArray().put(new JSONObject().put("smc", "000011112222")
                        .put("status", "SUCCESS").put("desc", "Invoice INV9001 paid").put("amount", "350.00"))));
        login();
        JobListActivity jobs = Screens.launch(JobListActivity.class, new Intent());
        assertEquals(0, jobs.reports.size());
        jobs.date_picker_val.performClick();
        // The picker asks for a result. Its intent is handed to a calendar launched by hand, since
        // Robolectric does not start the activity itself.
        ShadowActivity.IntentForResult request = shadowOf(jobs).getNextStartedActivityForResult();
        CalendarActivity calendar = Screens.launch(CalendarActivity.class, request.intent);
        // The rows end at tomorrow: four and two days back are tapped as the range.
        int last = calendar.calendarView.getCount() - 1;
        // The last row is tomorrow (today + 1), so row last - 5 is today - 4 and row last - 3 is
        // today - 2. These match the from and to dates below, and the range covers the job made
        // three days ago.
        calendar.calendarView.performItemClick(null, last - 5, 0);
        calendar.calendarView.performItemClick(null, last - 3, 0);
        calendar.onBackPressed();
        // Back finishes the calendar with its result, and receiveResult delivers that result to
        // the job list as if it came back normally.
        shadowOf(jobs).receiveResult(request.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        Screens.settle(2000);
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -4);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, -2);
        // Both ends are formatted dd-MMM-yyyy with English month names and joined by one space,
        // the way the picker field shows them.
        String range = format.format(from.getTime()) + " " + format.format(to.getTime());
        assertEquals(range, jobs.date_picker_val.getText().toString());
        assertEquals(1, jobs.reports.size());
        assertEquals("Job Id #7101", ((TextView) row(jobs.recyclerView, 0).findViewById(R.id.job_id)).getText().toString());
    }

    @Test
    public void refusedVpaIsShownAndAnApprovedCollectTopsUpTheWallet() throws Exception {
        ServerStandIn server = Screens.server();
        Activity main = login();
        main.findViewById(R.id.bal_topup).performClick();
        UPIPaymentActivity upi = (UPIPaymentActivity) Screens.follow(main, 2000);
        // The VPA field starts filled with the UPI id the operator has after login.
        assertEquals("ravi@hdfcbank", upi.vpa_address.getText().toString());
        upi.et_amount.setText("9");
        upi.pay_now.performClick();
        Screens.settle(100);
        // 9 is under the minimum of 10 and is refused with this toast.
        assertEquals("Enter the amount min.of ₹ 10", ShadowToast.getTextOfLatestToast());
        upi.vpa_address.setText("nobody@okaxis");
        upi.et_amount.setText("500");
        upi.pay_now.performClick();
        Screens.settle(2000);
        assertEquals("Invalid VPA nobody@okaxis", ShadowToast.getTextOfLatestToast());
        // The refused VPA leaves no UPI payment recorded on the server.
        assertEquals(0, server.data.getJSONArray("upi_payments").length());

        upi.vpa_address.setText("ravi.kumar@okicici");
        upi.pay_now.performClick();
        Screens.settle(3000);
        // An accepted collect request shows the countdown while the screen waits for the payer.
        assertEquals(View.VISIBLE, upi.timer_layout.getVisibility());
        String invoice = server.lastCollect();
        // The latest collect request is approved on the server, as a payer would approve it in a
        // UPI app.
        server.approveCollect(invoice);
        // Enough time passes for the screen to see the approval and show the result dialog.
        Screens.settle(8100);
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Payment Success!!", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        // The approved top-up shows in the operator's stored balance.
        assertEquals("5500.00", server.data.getJSONArray("operators").getJSONObject(0).getString("balance"));
        result.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(300);
        assertEquals(LoadingPage.class.getName(), shadowOf(upi).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrCodeDecodesToTheUpiLinkWithTheAmount() throws Exception {
        ServerStandIn server = Screens.server();
        Activity main = login();
        main.findViewById(R.id.upi_qr).performClick();
        QRCodeViewActivity qr = (QRCodeViewActivity) Screens.follow(main, 2000);
        // Unlinked on the server since login: its refusal is shown, and no code.
        JSONObject operator = server.data.getJSONArray("operators").getJSONObject(0);
        // With upi set to NA, tapping generate gets the refusal toast and the code view stays
        // GONE.
        operator.put("upi", "NA");
        qr.findViewById(R.id.generate_qr).performClick();
        Screens.settle(2000);
        assertEquals("No UPI ID is linked to your account", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, qr.qr_code_view.getVisibility());
        operator.put("upi", "ravi@hdfcbank");
        qr.findViewById(R.id.generate_qr).performClick();
        Screens.settle(2000);
        // The lookup is sent as a '|'-separated request that starts with 32, then the operator's
        // id and mobile.
        assertTrue(server.requests.get(server.requests.size() - 1).startsWith("32|1001|9876543210|"));
        qr.payable_amt.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText amount = find(dialog.getWindow().getDecorView(), EditText.class);
        amount.setText("10000");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 10000 is refused with this toast, and the 250 entered next is accepted.
        assertEquals("Enter valid amount", ShadowToast.getTextOfLatestToast());
        amount.setText("250");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Pay 250", qr.payable_amt.getText().toString());
        // The shown bitmap is read back pixel by pixel and decoded, so the check covers both the
        // link and how it is drawn.
        Bitmap code = ((BitmapDrawable) qr.qr_code_view.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // Matches UpiPaymentHandler.link: the '@' in the id is left unencoded, and the amount
        // comes before the fixed INR currency.
        assertEquals("upi://pay?pa=ravi@hdfcbank&am=250&cu=INR", link);
    }
}

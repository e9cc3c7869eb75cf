package unnamed;

import android.content.Intent;
import android.view.View;

import in.scv.lite.QuickPaymentFragment;
import in.scv.lite.models.Customer;

/**
 * Shares the customer's name, SMC and due amount as text. Any failure, such as no app to share
 * with, is swallowed and the event is not reported.
 */
public class DialogShareClickListener implements View.OnClickListener {
    public final QuickPaymentFragment fragment;
    public final Customer customer;

    public DialogShareClickListener(QuickPaymentFragment fragment, Customer customer) {
        this.fragment = fragment;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\nSMC # %s\nDue : ₹ %s",
                    customer.customerName, customer.smcNumber, customer.dueAmount));
            fragment.startActivity(Intent.createChooser(shareIntent, "Share"));
            ErrorLogger.logEvent(fragment.eventName, "QP_USER_INFO", "SHARE");
        } catch (Exception ignored) {
        }
    }
}

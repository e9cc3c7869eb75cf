package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.scv.lite.QuickPaymentFragment;
import in.scv.lite.models.Customer;

/**
 * Opens the dialer prefilled with the customer's mobile (customerDescription); no call is placed.
 * Any failure, such as no dialer app, is swallowed.
 */
public class DialogCallClickListener implements View.OnClickListener {
    public final QuickPaymentFragment fragment;
    public final Customer customer;

    public DialogCallClickListener(QuickPaymentFragment fragment, Customer customer) {
        this.fragment = fragment;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + customer.customerDescription));
            fragment.startActivity(callIntent);
            ErrorLogger.logEvent(fragment.eventName, "QP_USER_INFO", "CALL");
        } catch (Exception ignored) {
        }
    }
}

/*
 * Click handler that opens the phone dialer prefilled with the customer's customerDescription as
 * the number, then logs a CALL event under the fragment's event name. Any exception, including
 * having no dialer to handle the intent, is swallowed, and no event is logged then.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.scv.lite.QuickPaymentFragment;
import in.scv.lite.models.Customer;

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
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + customer.customerDescription));
            fragment.startActivity(callIntent);
            ErrorLogger.logEvent(fragment.eventName, "QP_USER_INFO", "CALL");
        } catch (Exception ignored) {
        }
    }
}

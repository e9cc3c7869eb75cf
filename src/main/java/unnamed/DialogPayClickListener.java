/*
 * Marks the dialog's customer as selected, then has the fragment react to the new selection. It
 * logs the select event under the fragment's event name and confirms the addition with a toast.
 */
package unnamed;

import android.view.View;

import in.scv.lite.QuickPaymentFragment;
import in.scv.lite.models.Customer;

/**
 * Adds the customer's bill to the bills selected for the bulk offline payment.
 */
public class DialogPayClickListener implements View.OnClickListener {
    public final QuickPaymentFragment fragment;
    public final Customer customer;

    public DialogPayClickListener(QuickPaymentFragment fragment, Customer customer) {
        this.fragment = fragment;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        customer.selected = true;
        // The flag is set first so the fragment already sees this customer as selected when it
        // recounts.
        fragment.onSelectionChanged();
        ErrorLogger.logEvent(fragment.eventName, "QP_USER_INFO", "SELECT");
        Dialogs.showErrorToast(fragment.activity, "Added to the selected bills");
    }
}

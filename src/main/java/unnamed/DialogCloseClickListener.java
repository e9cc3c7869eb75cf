package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import in.scv.lite.QuickPaymentFragment;
import in.scv.lite.models.Customer;

/**
 * Closes the customer dialog and forgets the customer the dialog was opened for.
 */
public class DialogCloseClickListener implements View.OnClickListener {
    public final QuickPaymentFragment fragment;
    public final AlertDialog dialog;
    public final Customer customer;

    public DialogCloseClickListener(QuickPaymentFragment fragment, AlertDialog dialog, Customer customer) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, whether or not the selection below is cleared.
        dialog.dismiss();
        // Only clears the values if they still belong to this dialog's customer.
        if (customer.smcNumber != null && customer.smcNumber.equals(fragment.selectedSmc)) {
            // All three selected values are cleared together so none of them outlives the others.
            fragment.selectedSmc = null;
            fragment.selectedCustomerCode = null;
            fragment.selectedDueAmount = null;
        }
    }
}

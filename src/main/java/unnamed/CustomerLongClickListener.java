package unnamed;

import android.view.View;

import in.scv.lite.adapter.CustomerQPAdapter;
import in.scv.lite.models.Customer;

/**
 * A long press selects or deselects the row's customer for the bulk offline payment.
 */
public class CustomerLongClickListener implements View.OnLongClickListener {
    public final CustomerQPAdapter adapter;
    public final Customer customer;

    public CustomerLongClickListener(CustomerQPAdapter adapter, Customer customer) {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public boolean onLongClick(View v) {
        // Toggles rather than sets, so a second long press undoes the first.
        customer.selected = !customer.selected;
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged();
        }
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}

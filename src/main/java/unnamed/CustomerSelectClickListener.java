package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import in.scv.lite.adapter.CustomerQPAdapter;
import in.scv.lite.models.Customer;

/**
 * Copies the row checkbox's state to the customer's selected flag.
 */
public class CustomerSelectClickListener implements View.OnClickListener {
    public final CustomerQPAdapter adapter;
    public final int position;
    public final Customer customer;

    public CustomerSelectClickListener(CustomerQPAdapter adapter, int position, Customer customer) {
        this.adapter = adapter;
        this.position = position;
        this.customer = customer;
    }

    @Override
    public void onClick(View v) {
        // Read after the click has toggled the box, so the flag takes the new checked state.
        customer.selected = ((CompoundButton) v).isChecked();
        // Rebinds the row so its colour, button text and click follow the new state.
        adapter.notifyItemChanged(position);
        // The listener is optional; without one only the row is refreshed.
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged();
        }
    }
}

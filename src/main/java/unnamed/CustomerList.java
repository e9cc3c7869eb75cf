/*
 * Shows each customer of the list as one tickable row, with the name on the first line and the
 * smcNumber on the second. The adapter reads the Customer objects in place, so the tick shown
 * always comes from the customer's selected flag. Each bind gives the row a CustomerCheckListener
 * built with this adapter and the row's position.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import in.scv.lite.models.Customer;

import java.util.List;

/**
 * A checkable row per customer, showing the name over the second line (smcNumber); ticking a row
 * sets the customer's selected flag.
 */
public class CustomerList extends RecyclerView.Adapter<CustomerList.CustomerHolder> {
    /**
     * The caller's list itself is held, not a copy, so getItemCount and each bind see its current
     * contents.
     */
    public final List<Customer> customers;

    public CustomerList(List<Customer> customers) {
        this.customers = customers;
    }

    @Override
    public CustomerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox row = new CheckBox(parent.getContext());
        // Turns 12 dp into pixels for the padding on all four sides; at density 2.0 that is 24 px.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CustomerHolder(row);
    }

    @Override
    public void onBindViewHolder(CustomerHolder holder, int position) {
        Customer customer = customers.get(position);
        holder.check.setText(String.format("%s\n%s", customer.customerName, customer.smcNumber));
        // Recycled rows must have their tick reset from the customer here, or a reused CheckBox
        // would keep the previous customer's state.
        holder.check.setChecked(customer.selected);
        holder.check.setTag(customer);
        holder.check.setOnClickListener(new CustomerCheckListener(this, position));
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public static class CustomerHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        public CustomerHolder(CheckBox itemView) {
            super(itemView);
            check = itemView;
        }
    }
}

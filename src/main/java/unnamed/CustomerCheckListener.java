package unnamed;

import android.view.View;
import android.widget.CheckBox;

import in.scv.lite.models.Customer;

/**
 * Copies a checkbox's checked state to its tagged customer and to the list entry at the same position.
 */
public class CustomerCheckListener implements View.OnClickListener {
    /**
     * Each listener is tied to one fixed list position, so it must be recreated if items move.
     */
    public final CustomerList owner;
    public final int position;

    public CustomerCheckListener(CustomerList owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        // The checkbox tag must hold a Customer; this and the list entry at position can be two
        // different objects.
        Customer contact = (Customer) cb.getTag();

        contact.selected = cb.isChecked();
        owner.customers.get(position).selected = cb.isChecked();
    }
}

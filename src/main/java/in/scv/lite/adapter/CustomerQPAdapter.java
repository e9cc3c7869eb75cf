/*
 * Adapts a list of customers to RecyclerView rows showing name, an optional yellow card, SMC
 * number, MRP and due amount, plus a checkbox that mirrors each customer's selected flag. Binding
 * styles each row by that flag: selected rows are highlighted and ignore taps, while a tap on an
 * unselected row opens a detail dialog through CustomerClickListener. That listener treats the
 * CustomerActionListener as a QuickPaymentFragment, records the tapped customer's SMC, id and due
 * on it, and wires the dialog's actions back to that fragment. The long-click and checkbox
 * handlers receive this adapter along with the customer.
 */
package in.scv.lite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.scv.lite.QuickPaymentFragment;
import in.scv.lite.R;
import in.scv.lite.models.Customer;

import java.util.List;

import unnamed.CustomerLongClickListener;
import unnamed.CustomerSelectClickListener;
import unnamed.DialogCloseClickListener;
import unnamed.DialogPayClickListener;
import unnamed.DialogShareClickListener;
import unnamed.DialogSmsClickListener;
import unnamed.PreferenceStore;
import unnamed.TextStyles;

public class CustomerQPAdapter extends RecyclerView.Adapter {

    /**
     * Kept as given, not copied: getItemCount and onBindViewHolder read it on every call, so it
     * must be non-null, and changes to it must be reported to RecyclerView before rows are
     * rebound.
     */
    public List<Customer> customers;
    /**
     * Null is allowed and makes row taps do nothing; otherwise CustomerClickListener casts it to
     * QuickPaymentFragment, so any other implementation fails with ClassCastException on the first
     * tap.
     */
    public CustomerActionListener listener;
    /**
     * Source of the strings and colors used while binding rows.
     */
    public Activity activity;

    public CustomerQPAdapter(List<Customer> customers, Activity activity, CustomerActionListener listener) {
        this.customers = customers;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent with attachToRoot false lets the row keep the layout params declared
        // in its XML, while RecyclerView does the attaching itself.
        View v = layoutInflater.inflate(R.layout.custom_cust_row_qp, viewGroup, false);
        return new customerHolder(v);
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder builds only customerHolder, so this cast holds for every row.
        customerHolder customerViewHolder = (customerHolder) holder;
        Customer customer = customers.get(position);

        customerViewHolder.cust_name.setText(customer.customerName);

        String yellowCard = customer.yellowCard;
        // The yellow card line appears only for a non-null value other than "NA"; the explicit
        // GONE branch also hides it again on a recycled row that last showed a card.
        if (yellowCard != null && !yellowCard.equals("NA")) {
            customerViewHolder.cust_yellow_card.setVisibility(View.VISIBLE);
            customerViewHolder.cust_yellow_card.setText(customer.yellowCard);
        } else {
            customerViewHolder.cust_yellow_card.setVisibility(View.GONE);
        }

        customerViewHolder.cust_smc.setText(customer.smcNumber);

        // The field is printed through its string form, for example "MRP : ₹ 250"; a null value
        // would print as "null".
        customerViewHolder.total_mrp.setText(String.format("MRP : ₹ %s", customer.maxRetailPrice));

        // The due_n label becomes part of the format pattern itself, so it must not contain a %
        // sign, which String.format would read as a specifier.
        customerViewHolder.total_due.setText(String.format(activity.getString(R.string.due_n) + " : ₹ %s", customer.dueAmount));

        customerViewHolder.cbSelected.setChecked(customer.selected);

        // Both branches set the background, the button text and the click listener, because a
        // recycled holder keeps whatever the previous customer left; clearing the listener means a
        // selected card opens no dialog.
        if (customer.selected) {
            customerViewHolder.card_view.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_card));
            customerViewHolder.btn_pay.setText(activity.getString(R.string.pay_selected));
            customerViewHolder.itemView.setOnClickListener(null);
        } else {
            customerViewHolder.card_view.setCardBackgroundColor(activity.getResources().getColor(R.color.white));
            customerViewHolder.btn_pay.setText(activity.getString(R.string.repay));
            customerViewHolder.itemView.setOnClickListener(new CustomerClickListener(customer));
        }

        // Long-click and checkbox handlers are replaced on every bind, whatever the selection
        // state, and each holds the customer now shown.
        customerViewHolder.itemView.setOnLongClickListener(new CustomerLongClickListener(this, customer));

        // The position is the one at bind time; it stays accurate only while rows are not
        // inserted, removed or moved without a rebind.
        customerViewHolder.cbSelected.setOnClickListener(new CustomerSelectClickListener(this, position, customer));
    }

    /**
     * Implemented by QuickPaymentFragment, which shows the customer dialog.
     */
    public interface CustomerActionListener {
        /**
         * A customer's selected flag changed.
         */
        void onSelectionChanged();
    }

    public class customerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cust_name)
        public AppCompatTextView cust_name;

        @BindView(R.id.cust_yellow_card)
        public AppCompatTextView cust_yellow_card;

        @BindView(R.id.cust_smc)
        public AppCompatTextView cust_smc;

        @BindView(R.id.total_mrp)
        public AppCompatTextView total_mrp;

        @BindView(R.id.total_due)
        public AppCompatTextView total_due;

        @BindView(R.id.btn_pay)
        public AppCompatTextView btn_pay;

        @BindView(R.id.cbSelected)
        public AppCompatCheckBox cbSelected;

        @BindView(R.id.card_view)
        public CardView card_view;

        public customerHolder(@NonNull View itemView) {
            super(itemView);
            // Runs once per holder, so the view lookups are not repeated on every rebind.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the customer from the bind that created it; each rebind installs a new listener, so a
     * tap describes the customer the row showed at its last bind.
     */
    public class CustomerClickListener implements View.OnClickListener {

        public Customer customer;

        public CustomerClickListener(Customer customer) {
            this.customer = customer;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                Customer clicked = customer;
                QuickPaymentFragment fragment = (QuickPaymentFragment) listener;
                // These three values are written to the fragment before the dialog is built,
                // replacing whatever the previous tap left there.
                fragment.selectedSmc = clicked.smcNumber;
                fragment.selectedCustomerCode = clicked.customerId;
                fragment.selectedDueAmount = clicked.dueAmount;

                // Inflated without a parent because setView below makes it the dialog's content.
                View dialogView = LayoutInflater.from(fragment.context).inflate(2131492932, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context, 2131755025);
                builder.setView(dialogView);
                // The dialog exists before any listener is wired, so the close, submit and dismiss
                // handlers can capture it.
                AlertDialog dialog = builder.create();

                AppCompatTextView nameView = dialogView.findViewById(2131296489);
                AppCompatTextView smcView = dialogView.findViewById(2131296499);
                AppCompatTextView infoView = dialogView.findViewById(2131296492);
                AppCompatTextView contactView = dialogView.findViewById(2131296477);
                AppCompatTextView mrpView = dialogView.findViewById(2131296928);
                AppCompatTextView dueView = dialogView.findViewById(2131296930);
                AppCompatImageView callIcon = dialogView.findViewById(2131296421);
                AppCompatTextView smsView = dialogView.findViewById(2131296900);
                AppCompatTextView payView = dialogView.findViewById(2131296541);
                AppCompatTextView remarksView = dialogView.findViewById(2131296672);
                AppCompatTextView closeView = dialogView.findViewById(2131296759);

                AppCompatImageView contactIcon = dialogView.findViewById(2131296657);
                // The icon and the contact text each get their own ContactClickListener instance
                // for the same customer.
                contactIcon.setOnClickListener(fragment.new ContactClickListener(clicked));
                contactView.setOnClickListener(fragment.new ContactClickListener(clicked));
                closeView.setOnClickListener(new DialogCloseClickListener(fragment, dialog, clicked));

                // seed the default SMS templates when none are stored yet
                try {
                    // A stored value of "-1" is treated as no template saved; a null result or any
                    // storage error lands in the empty catch, so the dialog still opens with the
                    // templates left as they were.
                    if (PreferenceStore.getString(fragment.context, "TAM_SMS_CONTENT").equals("-1")) {
                        PreferenceStore.putString(fragment.context, "TAM_SMS_CONTENT", fragment.getString(2131689473));
                        PreferenceStore.putString(fragment.context, "ENG_SMS_CONTENT", fragment.getString(2131689472));
                    }
                } catch (Exception e) {
                }

                String remarks = clicked.remarks;
                // With null remarks the view keeps the text from its layout.
                if (remarks != null) {
                    remarksView.setText(remarks);
                }

                AppCompatImageView shareIcon = dialogView.findViewById(2131296982);
                // The listener is attached either way; a view set to GONE is not drawn and
                // receives no touches.
                if (fragment.shareEnabled) {
                    shareIcon.setVisibility(View.VISIBLE);
                } else {
                    shareIcon.setVisibility(View.GONE);
                }
                shareIcon.setOnClickListener(new DialogShareClickListener(fragment, clicked));

                callIcon.setOnClickListener(new DialogShareClickListener(fragment, clicked));
                smsView.setOnClickListener(new DialogSmsClickListener(fragment, clicked));
                payView.setOnClickListener(new DialogPayClickListener(fragment, clicked));

                nameView.setText(clicked.customerName);
                // For example, SMC number 1234 gives "SMC # 1234".
                smcView.setText(String.format("SMC # %s", clicked.smcNumber));
                infoView.setText(String.format("%s : %s", fragment.getString(R.string.info), clicked.planName));
                contactView.setText(String.format("%s : %s", fragment.getString(R.string.contact), clicked.customerDescription));
                mrpView.setText(String.format("MRP : ₹ %s", clicked.maxRetailPrice));
                // Here the label is a format argument rather than part of the pattern, so a % in
                // that string is printed as is.
                dueView.setText(String.format("%s : ₹ %s", fragment.getString(2131689588), clicked.dueAmount));
                TextStyles.apply(dueView);

                AppCompatTextView submitView = dialogView.findViewById(2131296462);
                // Both lambdas capture this customer and dialog; submit is handled by the fragment
                // instance, dismiss by a static fragment method.
                submitView.setOnClickListener(view -> fragment.onSubmitClicked(clicked, dialog, view));
                AppCompatTextView dismissView = dialogView.findViewById(2131296423);
                dismissView.setOnClickListener(view -> QuickPaymentFragment.onDismissClicked(dialog, view));

                // Shown only after every view is filled and wired.
                dialog.show();
            }
        }
    }
}

/*
 * RecyclerView adapter that lists customer devices, one row per DeviceItem. Each row shows SMC id,
 * yellow card, name, address and STB number. A tap on the row goes to a CustSmcClickListener that
 * is given this adapter and the tapped item. The list is kept by reference, so callers must call a
 * notify method after changing it.
 */
package in.scv.lite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.scv.lite.R;

import java.util.List;

import unnamed.CustSmcClickListener;
import unnamed.DeviceItem;

public class CustSMCAdapter extends RecyclerView.Adapter {

    public List<DeviceItem> smcList;
    public SMCListener listener;

    public CustSMCAdapter(Activity activity, List<DeviceItem> smcList, SMCListener listener) {
        this.smcList = smcList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return smcList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        DeviceItem customer = this.smcList.get(position);

        viewHolder.smc_id.setText(String.format("SMC #%s", customer.smcId));
        viewHolder.yelow_card.setText(String.format("Yellow Card : %s", customer.yellowCard));
        // The view named dateTime shows the customer's name, not a time.
        viewHolder.dateTime.setText(customer.name);
        viewHolder.address.setText(String.format("Address : %s", customer.address));
        viewHolder.pack.setText(String.format("STB : %s", customer.stbNumber));

        // A new listener is made on every bind, so a recycled row acts on the customer it
        // currently shows.
        viewHolder.itemView.setOnClickListener(new CustSmcClickListener(this, customer));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's root layout_ attributes are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smc_customers, null);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.smc_id)
        public AppCompatTextView smc_id;
        @BindView(R.id.yelow_card)
        public AppCompatTextView yelow_card;
        @BindView(R.id.dateTime)
        public AppCompatTextView dateTime;
        @BindView(R.id.address)
        public AppCompatTextView address;
        @BindView(R.id.pack)
        public AppCompatTextView pack;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declares no methods, so any implementing object can be passed in; the adapter only stores it
     * in listener.
     */
    public interface SMCListener {
    }

}

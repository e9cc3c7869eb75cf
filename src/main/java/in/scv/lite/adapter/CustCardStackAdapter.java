/*
 * Card stack adapter over a list of DeviceItems. bindCard colours each card, fills in its SMC id
 * and wires header clicks so that each header opens an ExpandableLayout. The item count comes from
 * the same list, and the activity passed in must be a MainActivity.
 */
package in.scv.lite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import in.scv.lite.MainActivity;
import in.scv.lite.R;
import in.scv.lite.util.ExpandableLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AppLogger;
import unnamed.CardStackAdapter;
import unnamed.DeviceItem;
import unnamed.ExpandClickListener;
import unnamed.FragmentCallback;

public class CustCardStackAdapter extends CardStackAdapter {
    public final MainActivity mainActivity;
    public final LayoutInflater inflater;
    /**
     * Five colours listed twice, giving ten entries, so positions 0 to 9 each have a colour.
     */
    public int[] cardColors;
    public List<DeviceItem> smcList = new ArrayList<>();
    public Runnable updateTask;
    /**
     * bindCard uses a local variable of the same name, so this field is not the view that bindCard
     * wires.
     */
    @BindView(R.id.yellow_exp_layout)
    public ExpandableLayout yellow_exp_layout;

    public CustCardStackAdapter(Activity activity, FragmentCallback fragmentCallback, List<DeviceItem> smcList) {
        super(activity);
        // The cast fails with ClassCastException if the activity is not a MainActivity.
        mainActivity = (MainActivity) activity;
        inflater = LayoutInflater.from(activity);
        cardColors = new int[]{R.color.stack_red, R.color.stack_green, R.color.stack_blue, R.color.stack_orange, R.color.stack_purple,
                R.color.stack_red, R.color.stack_green, R.color.stack_blue, R.color.stack_orange, R.color.stack_purple};
        this.smcList = smcList;
        AppLogger.log(smcList.size() + " smcList ");
    }

    public void bindCard(final LinearLayout layout, int position) {

        // Up to ten items index directly: position 3 gives stack_orange. With more than ten,
        // nextInt(4)+1 picks index 1 to 4, meaning green, blue, orange or purple and never red,
        // and the colour can change each time the card is bound.
        int i = smcList.size() > 10 ?
                cardColors[new Random().nextInt(4) + 1] : cardColors[position];

        layout.setBackgroundColor(ContextCompat.getColor(mainActivity, i));
        AppCompatTextView name = layout.findViewById(R.id.name);
        AppCompatTextView yellow_tv = layout.findViewById(R.id.yellow_tv);
        ExpandableLayout smc_exp_layout = layout.findViewById(R.id.smc_exp_layout);
        ExpandableLayout yellow_exp_layout = layout.findViewById(R.id.yellow_exp_layout);
        ExpandableLayout date_exp_layout = layout.findViewById(R.id.date_exp_layout);
        ExpandableLayout address_exp_layout = layout.findViewById(R.id.address_exp_layout);
        ExpandableLayout balance_exp_layout = layout.findViewById(R.id.balance_exp_layout);
        ExpandableLayout pack_exp_layout = layout.findViewById(R.id.pack_exp_layout);
        ExpandableLayout extra_exp_layout = layout.findViewById(R.id.extra_exp_layout);
        RelativeLayout top_layout = layout.findViewById(R.id.top_layout);
        LinearLayout smc_layout = layout.findViewById(R.id.smc_layout);
        LinearLayout validity_layout = layout.findViewById(R.id.validity_layout);
        LinearLayout address_layout = layout.findViewById(R.id.address_layout);
        LinearLayout balance_layout = layout.findViewById(R.id.balance_layout);
        LinearLayout pack_layout = layout.findViewById(R.id.pack_layout);

        // Each header toggles the section below it: SMC row to yellow card, validity to date,
        // address to address, yellow card text to balance, balance to pack, pack to extra.
        smc_layout.setOnClickListener(new ExpandClickListener(yellow_exp_layout));
        validity_layout.setOnClickListener(new ExpandClickListener(date_exp_layout));
        address_layout.setOnClickListener(new ExpandClickListener(address_exp_layout));
        yellow_tv.setOnClickListener(new ExpandClickListener(balance_exp_layout));
        balance_layout.setOnClickListener(new ExpandClickListener(pack_exp_layout));
        pack_layout.setOnClickListener(new ExpandClickListener(extra_exp_layout));
        // Only the name is filled from the data, and it shows smcId.
        name.setText(smcList.get(position).smcId);
    }

    @Override
    public int getItemCount() {
        return smcList.size();
    }

}

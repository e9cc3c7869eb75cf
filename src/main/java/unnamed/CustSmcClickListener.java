/*
 * Opens CustSingleViewActivity for one device item when its row is clicked. The adapter's listener
 * is cast to CustSearchFragment, and that fragment starts the activity with the item's smcId in
 * the FLD_SMC extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.scv.lite.CustSearchFragment;
import in.scv.lite.CustSingleViewActivity;
import in.scv.lite.adapter.CustSMCAdapter;

public class CustSmcClickListener implements View.OnClickListener {
    public final CustSMCAdapter adapter;
    public final DeviceItem item;

    public CustSmcClickListener(CustSMCAdapter adapter, DeviceItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CustSMCAdapter.SMCListener listener = adapter.listener;
        String smc = item.smcId;
        // The cast throws ClassCastException if the adapter's listener is any SMCListener other
        // than a CustSearchFragment.
        CustSearchFragment fragment1 = (CustSearchFragment) listener;
        if (fragment1 == null) {
            throw null;
        }
        Intent intent = new Intent(fragment1.mainActivity, CustSingleViewActivity.class);
        intent.putExtra("FLD_SMC", smc);
        fragment1.startActivity(intent);
    }
}

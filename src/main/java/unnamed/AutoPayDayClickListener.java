package unnamed;

import android.view.View;

import in.scv.lite.CustSingleViewActivity;
import in.scv.lite.util.CheckableLinearLayout;

/**
 * Checks the tapped auto-pay day as the only one and enables its submit button again.
 */
public class AutoPayDayClickListener implements View.OnClickListener {
    public final CustSingleViewActivity activity;
    public final CheckableLinearLayout day;

    public AutoPayDayClickListener(CustSingleViewActivity activity, CheckableLinearLayout day) {
        this.activity = activity;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // Clears the whole auto-pay day list first, so exactly one day is checked after the tap.
        activity.clearChecks(activity.dayOrdinals, activity.auto_pay_dt);
        day.setChecked(true);
        // Every tap turns this on again, even if a submit disabled it earlier.
        activity.Submit_auto_pay.setEnabled(true);
    }
}

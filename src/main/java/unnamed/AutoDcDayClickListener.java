package unnamed;

import android.view.View;

import in.scv.lite.CustSingleViewActivity;
import in.scv.lite.util.CheckableLinearLayout;

/**
 * Checks the tapped auto-disconnect day as the only one and enables its submit button again.
 */
public class AutoDcDayClickListener implements View.OnClickListener {
    public final CustSingleViewActivity activity;
    public final CheckableLinearLayout day;

    public AutoDcDayClickListener(CustSingleViewActivity activity, CheckableLinearLayout day) {
        this.activity = activity;
        this.day = day;
    }

    @Override
    public void onClick(View v) {
        // Every day in the list is unchecked first, so the tapped day ends up the only one
        // checked.
        activity.clearChecks(activity.dayOrdinalsFrom5, activity.auto_dc_dt);
        day.setChecked(true);
        // Enabled again on every tap, so a new choice can be submitted after an earlier submit.
        activity.Submit_auto_dc.setEnabled(true);
    }
}

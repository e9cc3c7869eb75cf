package unnamed;

import android.view.View;

import in.scv.lite.adapter.JobListAdapter;
import in.scv.lite.models.OfflineReport;

public class ReportClickListener implements View.OnClickListener {

    public final OfflineReport report;
    public final JobListAdapter listAdapter;

    public ReportClickListener(JobListAdapter listAdapter, OfflineReport report) {
        this.listAdapter = listAdapter;
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        // Only the server's job id is forwarded. The adapter's listener must be set before a click, or
        // this throws NullPointerException.
        listAdapter.listener.onReportSelected(report.jobId);
    }
}

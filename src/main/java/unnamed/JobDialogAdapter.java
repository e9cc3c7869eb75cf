/*
 * Lists the jobs of a bulk pay report as plain text rows, one per job, built in code without a
 * layout file. Each row shows the SMC and amount on one line and the status and description on the
 * next.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.scv.lite.models.Job;

import java.util.List;

/**
 * One text row per job of a bulk pay report: SMC and amount, then status and description.
 */
public class JobDialogAdapter extends RecyclerView.Adapter<JobDialogAdapter.JobHolder> {
    /**
     * The given list is kept, not copied, so the row count follows it.
     */
    public final List<Job> jobs;

    public JobDialogAdapter(List<Job> jobs) {
        this.jobs = jobs;
    }

    @Override
    public JobHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        // Vertical padding is half the horizontal; at density 3.0 that is 36 px at the sides and
        // 18 px at top and bottom.
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new JobHolder(row);
    }

    @Override
    public void onBindViewHolder(JobHolder holder, int position) {
        Job job = jobs.get(position);
        // With jobSmc "123" and jobAmount "500" the first line reads "SMC # 123   ₹ 500"; a null
        // field prints as "null".
        holder.text.setText(String.format("SMC # %s   ₹ %s\n%s - %s", job.jobSmc, job.jobAmount,
                job.jobStatus, job.jobDescription));
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    public static class JobHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public JobHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}

/*
 * Adapts a list of offline job reports to RecyclerView rows showing the job id, the total amount,
 * five labelled counts and the created and scheduled dates. Label strings and the rupee sign come
 * from ViewHolder fields bound from resources, so each bind only combines them with report values.
 * Dates arrive as text that wraps epoch milliseconds in parentheses; onBindViewHolder cuts out the
 * number and formats it with formatTimestamp, falling back to the raw text. A tap on a row goes to
 * a ReportClickListener, which receives this adapter and the report.
 */
package in.scv.lite.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import in.scv.lite.R;
import in.scv.lite.models.OfflineReport;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.ErrorLogger;
import unnamed.ReportClickListener;

public class JobListAdapter extends RecyclerView.Adapter {

    public interface ReportSelectListener {
        void onReportSelected(String cmd);
    }

    /**
     * Kept as given; getItemCount and onBindViewHolder read it on every call, so it must be
     * non-null.
     */
    public List<OfflineReport> reports;
    public ReportSelectListener listener;

    public JobListAdapter(Activity activity, ReportSelectListener listener, List<OfflineReport> reports) {
        this.reports = reports;
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // With a null root, the layout_ attributes on the row XML's root are not applied;
        // RecyclerView supplies default layout params when the row is added.
        View v = layoutInflater.inflate(R.layout.custom_cust_row_job_info, null);
        return new ViewHolder(v);
    }

    /**
     * @param timeStamp epoch milliseconds
     * @return human readable datetime
     */
    public final String formatTimestamp(long timeStamp) {
        try {
            // Twelve-hour clock with an AM/PM marker, in the device's default time zone and
            // locale; in UTC with an English locale, 0 formats as "01-01-1970 12:00:00 AM".
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
            Date d = new Date(timeStamp);
            return sdf.format(d);
        } catch (Exception e) {
            // On failure the error is logged under "timeStamp_jl" and null is returned, which the
            // caller's %s prints as "null".
            ErrorLogger.logError("timeStamp_jl", e);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        ViewHolder viewHolder = (ViewHolder) holder;
        OfflineReport report = reports.get(i);

        // For example, job id 42 shows as "Job Id #42".
        viewHolder.job_id.setText(String.format("Job Id #%s", report.jobId));

        // Label, rupee string and amount are joined by single spaces.
        viewHolder.amount.setText(String.format("%s %s %s", "Total amount", viewHolder.rupee, report.totalAmount));

        // Each count row puts its label on one line and the number on the line below.
        viewHolder.rp_fail.setText(String.format("%s\n%s", viewHolder.s_failed, report.failedCount));

        viewHolder.rp_succ.setText(String.format("%s\n%s", viewHolder.s_succ, report.successCount));

        viewHolder.rp_count.setText(String.format("%s\n%s", viewHolder.s_count, report.totalCount));

        viewHolder.rp_pend.setText(String.format("%s\n%s", viewHolder.s_pending, report.pendingCount));

        viewHolder.rp_inval.setText(String.format("%s\n%s", viewHolder.s_invalid, report.invalidCount));

        // createdOn is expected to hold epoch milliseconds inside the last parentheses, for
        // example "/Date(1600000000000)/". A null field, missing parentheses or text that is not a
        // number fails to parse, and then both dates are shown as received.
        try {
            // For "/Date(1600000000000)/", "(" is at index 5 and ")" at index 19, so characters 6
            // to 18 are parsed as the 13-digit number.
            viewHolder.cret_date.setText(String.format("%s %s", "Created On",
                    formatTimestamp(Long.parseLong(TextUtils.substring(report.createdOn, report.createdOn.lastIndexOf("(") + 1, report.createdOn.lastIndexOf(")"))))));

            viewHolder.schedul_on.setText(String.format("%s %s", "Scheduled On",
                    formatTimestamp(Long.parseLong(TextUtils.substring(report.scheduledOn, report.scheduledOn.lastIndexOf("(") + 1, report.scheduledOn.lastIndexOf(")"))))));
        } catch (RuntimeException e) {
            viewHolder.cret_date.setText(String.format("%s %s", "Created On", report.createdOn));
            viewHolder.schedul_on.setText(String.format("%s %s", "Scheduled On", report.scheduledOn));
        }

        // A new listener on each bind holds the report now shown in this row.
        viewHolder.itemView.setOnClickListener(new ReportClickListener(this, report));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.job_id)
        public AppCompatTextView job_id;
        @BindView(R.id.cret_date)
        public AppCompatTextView cret_date;
        @BindView(R.id.amount)
        public AppCompatTextView amount;
        @BindView(R.id.schedul_on)
        public AppCompatTextView schedul_on;
        @BindView(R.id.rp_succ)
        public AppCompatTextView rp_succ;
        @BindView(R.id.rp_count)
        public AppCompatTextView rp_count;
        @BindView(R.id.rp_fail)
        public AppCompatTextView rp_fail;
        @BindView(R.id.rp_pend)
        public AppCompatTextView rp_pend;
        @BindView(R.id.rp_inval)
        public AppCompatTextView rp_inval;
        @BindString(R.string.s_failed)
        public String s_failed;
        @BindString(R.string.s_succ)
        public String s_succ;
        @BindString(R.string.s_count)
        public String s_count;
        @BindString(R.string.s_pending)
        public String s_pending;
        @BindString(R.string.s_invalid)
        public String s_invalid;
        @BindString(R.string.rupee)
        public String rupee;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

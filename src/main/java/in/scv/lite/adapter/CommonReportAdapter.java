/*
 * RecyclerView adapter that shows one row per Report: SMC id, formatted time, status and a detail
 * line. The detail line's label is chosen by comparing report.type with ApiCodes names. The report
 * list is kept by reference, and every bind writes two log lines.
 */
package in.scv.lite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import in.scv.lite.R;
import in.scv.lite.models.Report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.AppLogger;
import unnamed.ErrorLogger;

public class CommonReportAdapter extends RecyclerView.Adapter {

    public List<Report> reports;

    public CommonReportAdapter(Activity activity, List<Report> reports) {
        this.reports = reports;
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        Report report = this.reports.get(position);

        viewHolder.smc_id.setText(String.format("#SMC %s", report.smc));
        String dateString;
        try {
            // Uses a 12-hour clock with an AM/PM marker. report.timeStamp is read as epoch
            // milliseconds.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
            dateString = formatter.format(new Date(report.timeStamp));
        } catch (Exception e) {
            ErrorLogger.logError("timeStamp_rep", e);
            e.printStackTrace();
            // If formatting fails, the row shows empty text, because setText(null) clears the
            // view.
            dateString = null;
        }
        viewHolder.dateTime.setText(dateString);

        viewHolder.status.setText(String.format("Status : %s", report.status));
        AppLogger.log("CRA " + AppLogger.ApiCodes.QUICK_PAY);
        AppLogger.log("CRA2 " + report.type);
        // Matching on name() with the constant first means a null type gives false instead of
        // throwing. "QUICK_PAY" gives "Due Paid : " plus the rupee string and the description,
        // "ACTIVATION" gives "Pack : ...", and any other value gives "Type : ...".
        if (AppLogger.ApiCodes.QUICK_PAY.name().equals(report.type)) {
            viewHolder.type.setText(String.format("Due Paid : %s%s", viewHolder.rupee, report.description));
        }else if (AppLogger.ApiCodes.ACTIVATION.name().equals(report.type)){
            viewHolder.type.setText(String.format("Pack : %s", report.description));
        }else
            viewHolder.type.setText(String.format("Type : %s", report.description));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item layout's root layout_ attributes are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_reports, null);
        return new ViewHolder(view);
    }

    /**
     * Holds the four text views and the rupee string, all filled by ButterKnife in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.smc_id)
        public AppCompatTextView smc_id;
        @BindView(R.id.dateTime)
        public AppCompatTextView dateTime;
        @BindView(R.id.type)
        public AppCompatTextView type;
        @BindView(R.id.status)
        public AppCompatTextView status;
        @BindString(R.string.rupee_symbol)
        public String rupee;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}

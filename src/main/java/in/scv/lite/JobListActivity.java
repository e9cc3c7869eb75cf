/*
 * Lists the bulk offline pay report jobs for a date range and lets the user open one. onCreate
 * sets both ends of the range to today and loads the report. Tapping the date label opens
 * CalendarActivity, and its result replaces the range and loads again. getReport builds the
 * request payload in native code and posts it. A successful reply replaces every OfflineReport row
 * in the local table, and the on-screen list is then reloaded from that table. updateEmptyView
 * switches between the list and the no-data text after each load or failure.
 */
package in.scv.lite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.adapter.JobListAdapter;
import in.scv.lite.models.OfflineReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.ApiClient;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.PreferenceStore;
import unnamed.StringUtils;

/**
 * Shows the bulk offline pay report for the selected dates.
 */
public class JobListActivity extends BaseActivity implements JobListAdapter.ReportSelectListener {

    /**
     * ButterKnife fills these view fields in onCreate, so they are null until ButterKnife.bind has
     * run.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.date_picker_val)
    public AppCompatTextView date_picker_val;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.no_data)
    public AppCompatTextView no_data;

    /**
     * This list is handed to the adapter in onCreate. Later code only clears and refills it in
     * place and never reassigns the field.
     */
    public List<OfflineReport> reports = new ArrayList<>();

    static {
        // Loads native-lib when the class is first initialised, so the native jobByDate method can
        // link. Without it, calling jobByDate throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * Exactly one of the list and the no-data text is visible. An empty list, including after any
     * failure clears it, shows the no-data text.
     */
    public final void updateEmptyView() {
        if (reports.size() > 0) {
            no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds dd-MMM-yyyy strings from onCreate, or whatever CalendarActivity returned. They are
     * passed unchanged to jobByDate.
     */
    public String startDate;
    public String endDate;
    public JobListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_list);
        // Must run before the toolbar and other bound views are used below.
        ButterKnife.bind(this);
        ErrorLogger.logScreen(this, "BULK OFFLINE REPORT");
        toolbar.setTitle("Bulk Offline Pay Report");
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JobListAdapter(this, JobListActivity.this, reports);
        recyclerView.setAdapter(adapter);
        // The pattern gives a two-digit day, a month abbreviation in the default locale and a
        // four-digit year, joined by hyphens. Both ends are today, so the first load covers a
        // single day.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        startDate = sdf.format(new Date());
        endDate = sdf.format(new Date());
        // Only one date is shown because start and end are the same here. After a calendar pick,
        // both dates are shown, separated by a space.
        date_picker_val.setText(startDate);
        // Request code 157 is the one onActivityResult checks before it reads the range.
        date_picker_val.setOnClickListener(v -> startActivityForResult(new Intent(this, CalendarActivity.class), 157));
        getReport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 157 carries the date range; the report is fetched again for it.
        if (resultCode == RESULT_OK && requestCode == 157) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            date_picker_val.setText(String.format("%s %s", startDate, endDate));
            getReport();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button. The event still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on create, after a calendar result, and when the getReport view is clicked.
     */
    @OnClick(R.id.getReport)
    public void getReport() {
        // The operator ID, country code and log ID come from PreferenceStore. Together with the
        // date range and a job ID of "-1", they go into the native method that returns the request
        // body.
        String JOB_DATA = jobByDate(this, PreferenceStore.getString(this, "OPERATOR_ID"), "-1", PreferenceStore.getString(this, "OPERATOR_CC"), startDate, endDate, PreferenceStore.getString(this, "OPERATOR_LogIdV2"));
        AppLogger.log("JOB_DATA1 " + JOB_DATA);
        ApiClient.postSignedRequest(this, 10, JOB_DATA, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                // Progress shows on start and is hidden in onFinish, which the handler calls after
                // either a success or a failure.
                showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideProgress();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    AppLogger.log("JL_INFO " + response.toString());
                    // Only "Success" and "Failure" are handled. Any other value changes nothing,
                    // and the list keeps its previous rows.
                    if (response.get("Response").equals("Success")) {
                        // The table is wiped first so it holds only this response's rows. The
                        // displayed list is later read back from the table, so it always matches
                        // what was saved.
                        new Delete().from(OfflineReport.class).execute();
                        // Only the first element of data is read. Its OfflinePayData array holds
                        // one object per job.
                        JSONObject OP_DATA = response.getJSONArray("data").getJSONObject(0);
                        JSONArray JL = OP_DATA.getJSONArray("OfflinePayData");
                        for (int i = 0; i < JL.length(); i++) {
                            JSONObject jobObject = JL.getJSONObject(i);
                            OfflineReport report = new OfflineReport();
                            // getString throws if a field is missing. The catch below then empties
                            // the list, but rows already saved in this loop stay in the table.
                            report.jobId = jobObject.getString("FLD_ID");
                            report.status = jobObject.getString("FLD_STATUS");
                            report.createdOn = jobObject.getString("FLD_DATE");
                            report.scheduledOn = jobObject.getString("FLD_SCHEDULED_TO");
                            report.totalCount = jobObject.getString("FLD_DEVICE_COUNT");
                            report.successCount = jobObject.getString("FLD_SUCCESS_COUNT");
                            report.failedCount = jobObject.getString("FLD_FAIL_COUNT");
                            report.invalidCount = jobObject.getString("FLD_INVALID_COUNT");
                            report.pendingCount = jobObject.getString("FLD_PENDING_COUNT");
                            report.totalAmount = jobObject.getString("FLD_AMOUNT");
                            report.save();
                        }

                        reports.clear();
                        reports.addAll(new Select().from(OfflineReport.class).execute());
                        updateEmptyView();
                        // Called after the list has been refilled, so the adapter redraws with the
                        // new rows.
                        adapter.notifyDataSetChanged();
                    } else if (response.get("Response").equals("Failure")) {
                        JSONObject OP_DATA = response.getJSONArray("data").getJSONObject(0);
                        String message = OP_DATA.getString("Status");
                        // An "Invalid Token" status goes to AppLogger.handleInvalidToken and
                        // returns without a toast. Any other status is localized and shown as a
                        // toast.
                        if (message.equals("Invalid Token")) {
                            AppLogger.handleInvalidToken(JobListActivity.this);
                            return;
                        }
                        Dialogs.showErrorToast(JobListActivity.this, StringUtils.localize(message));
                    }
                } catch (Exception e) {
                    ErrorLogger.logError("bulk_Pay_Report", e);
                    reports.clear();
                    updateEmptyView();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                super.onFailure(statusCode, headers, responseString, error);
                reports.clear();
                updateEmptyView();
                ErrorLogger.logError("bulk_Pay_Report", error);
            }
        });
    }

    /**
     * Implemented in native-lib. It returns the request body string that getReport posts.
     */
    public native String jobByDate(Context context, String operatorId, String jobId, String countryCode, String startDate, String endDate, String logId);

    @Override
    public void onReportSelected(String id) {
        // Same job detail as the report screen's bulk pay tab.
        BulkPayReportFragment.fetchJobs(this, id);
    }
}

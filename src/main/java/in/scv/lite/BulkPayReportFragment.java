/*
 * Lists offline bulk-pay reports for a chosen date range and, when one is picked, shows its jobs
 * in a dialog. The start and end dates begin as today's date; tapping the date label opens
 * CalendarActivity, and its result resets the range and reloads. getReport builds
 * PaymentRequestParams from stored operator values and the range. CallJNI turns those params into
 * a string, and ApiClient posts that string. A successful reply replaces the OfflineReport table,
 * which then refills offlineReports, the list JobListAdapter shows. Selecting a report runs
 * fetchJobs, which replaces the Job table, and showJobsDialog lists every Job row.
 */
package in.scv.lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.adapter.JobListAdapter;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.models.Job;
import in.scv.lite.models.OfflineReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.JobDialogAdapter;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.ApiClient;
import unnamed.StringCallback;
import unnamed.StringUtils;
import unnamed.TextBuilder;

public class BulkPayReportFragment extends Fragment implements JobListAdapter.ReportSelectListener {

    /**
     * The same list instance is handed to JobListAdapter in onViewCreated, so getReport changes it
     * in place with clear and addAll and then notifies the adapter; assigning a new list would
     * leave the adapter showing the old one.
     */
    public List<OfflineReport> offlineReports = new ArrayList<>();
    public JobListAdapter jobAdapter;
    /**
     * Set in onAttach and used for preferences, error logging and the progress indicator, so
     * onCreate and getReport rely on attach having run first.
     */
    public ReportActivity reportActivity;
    public Unbinder unbinder;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.date_picker)
    public AppCompatTextView date_picker_val;
    @BindView(R.id.no_data)
    public AppCompatTextView no_data;
    /**
     * Both hold dd-MMM-yyyy strings and are sent unchanged as request parts 12 and 13.
     */
    public String startDate, endDate;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device language, so
        // the server always gets the same date text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        startDate = dateFormat.format(new Date());
        endDate = dateFormat.format(new Date());
        date_picker_val.setText(startDate);

        AppLogger.log("BULRP " + isVisible() + " " + isResumed());
        // The report loads here only if the fragment is already visible and resumed; otherwise it
        // waits for the sync tap or a date pick.
        if (isVisible() && isResumed()) {
            getReport();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 157 is the request code used when the date label starts CalendarActivity, so other
        // results are ignored, and a cancelled pick leaves the old range in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 157) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            // The label shows the range as start and end joined by one space.
            String dateText = String.format("%s %s", startDate, endDate);
            date_picker_val.setText(dateText);
            getReport();
        }
    }

    public BulkPayReportFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException if the host is not a ReportActivity, before the
        // interface check below runs.
        reportActivity = (ReportActivity) getActivity();
        // The host must also implement BulkPayReportHost, or attaching throws.
        if (context instanceof BulkPayReportHost) {
            BulkPayReportHost mListener = (BulkPayReportHost) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnMainInterface");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorLogger.logScreen(reportActivity,"BULK OFFLINE REPORT");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bulk_pay_report, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) {
            return;
        }
        AppLogger.log("BULRP CALL");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing this as the listener routes a tapped report to onReportSelected.
        jobAdapter = new JobListAdapter(getActivity(), this, offlineReports);
        recyclerView.setAdapter(jobAdapter);
        // The picked range comes back through onActivityResult under the same request code.
        date_picker_val.setOnClickListener(v -> startActivityForResult(new Intent(getActivity(), CalendarActivity.class), 157));
    }

    /**
     * Shows the list when offlineReports has entries and the no_data label when it is empty, so
     * callers must change the list before calling this.
     */
    public final void updateEmptyView() {
        // A reply that comes after onDestroyView finds no views to update.
        if (getView() == null) return;
        if (offlineReports.size() > 0) {
            no_data.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the fragment becomes visible while already resumed.
        if (isVisibleToUser && isResumed()) {
            super.onResume();

            if (!getUserVisibleHint()) {
                return;
            }
            AppLogger.log("BULRP CALL");
        }
    }


    /**
     * Runs on the sync tap, after the initial load and after each date pick; every call sends a
     * new request and does not cancel any earlier one.
     */
    @OnClick(R.id.sync)
    public void getReport() {

        final PaymentRequestParams paymentRequestParams
                = new PaymentRequestParams();
        paymentRequestParams.setPart1(PreferenceStore.getString(reportActivity, "OPERATOR_ID"));
        paymentRequestParams.setPart11(PreferenceStore.getString(reportActivity, "OPERATOR_CC"));
        paymentRequestParams.setPart22(PreferenceStore.getString(reportActivity, "OPERATOR_LogIdV2"));
        paymentRequestParams.setPart12(startDate);
        paymentRequestParams.setPart13(endDate);
        final CallJNI jni = new CallJNI();
        // The string handed to onMessage is the payload posted as signed request type 10.
        jni.call(AppLogger.ApiCodes.PACK_MIGRATION, paymentRequestParams, new StringCallback() {
            @Override
            public void onMessage(String t) {
                TextBuilder.log("JNIRESSS ", t);
                ApiClient.postSignedRequest(getActivity(), 10, t, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The progress indicator stays up from request start to finish, on success
                        // and on failure.
                        reportActivity.showProgress();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        reportActivity.hideProgress();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {

                            AppLogger.log("JL_INFO " + response.toString());

                            // Only "Success" and "Failure" are handled; any other value leaves the
                            // list and table as they were.
                            if (response.get("Response").equals("Success")) {

                                // Old rows are removed first so that the table holds only this
                                // range's reports.
                                new Delete().from(OfflineReport.class).execute();

                                // Rows come from OfflinePayData in the first element of data; a
                                // missing key throws and falls to the catch below.
                                JSONArray array = response.getJSONArray("data").getJSONObject(0).getJSONArray("OfflinePayData");

                                int size = array.length();

                                // Each entry becomes one saved OfflineReport, with its counts and
                                // amount stored as strings.
                                for (int x = 0; x < size; x++) {

                                    JSONObject o = array.getJSONObject(x);

                                    OfflineReport smcModel = new OfflineReport();
                                    smcModel.jobId = o.getString("FLD_ID");
                                    smcModel.status = o.getString("FLD_STATUS");
                                    smcModel.createdOn = o.getString("FLD_DATE");
                                    smcModel.scheduledOn = o.getString("FLD_SCHEDULED_TO");
                                    smcModel.totalCount = o.getString("FLD_DEVICE_COUNT");
                                    smcModel.successCount = o.getString("FLD_SUCCESS_COUNT");

                                    smcModel.failedCount = o.getString("FLD_FAIL_COUNT");
                                    smcModel.invalidCount = o.getString("FLD_INVALID_COUNT");
                                    smcModel.pendingCount = o.getString("FLD_PENDING_COUNT");

                                    smcModel.totalAmount = o.getString("FLD_AMOUNT");
                                    smcModel.save();

                                }

                                offlineReports.clear();
                                // The list is reloaded from the table rather than from the parsed
                                // objects, so its order is whatever the unordered Select returns.
                                offlineReports.addAll(new Select().from(OfflineReport.class).execute());
                                updateEmptyView();
                                jobAdapter.notifyDataSetChanged();
                            } else if (response.get("Response").equals("Failure")) {
                                // On Failure the status text of the first data element decides the
                                // action; the list is left unchanged.
                                String res = response.getJSONArray("data").getJSONObject(0).getString("Status");
                                // "Invalid Token" goes to AppLogger.handleInvalidToken; any other
                                // status is shown as a localized error toast.
                                if (res.equals("Invalid Token")) {
                                    AppLogger.handleInvalidToken(getActivity());
                                } else
                                    Dialogs.showErrorToast(getActivity(), StringUtils.localize(res));
                            }

                        } catch (Exception e) {
                            // Any parse or database error is logged and the shown list is emptied,
                            // which brings up no_data.
                            ErrorLogger.logError("bulk_Pay_Report", e);
                            offlineReports.clear();
                            updateEmptyView();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                        super.onFailure(statusCode, headers, res, t);
                        // A network or HTTP failure also empties the shown list, so old results
                        // are not shown for the new range.
                        offlineReports.clear();
                        updateEmptyView();
                        ErrorLogger.logError("bulk_Pay_Report", t);
                    }
                });
            }
        });
    }

    @Override
    public void onReportSelected(final String reportId) {
        // The work goes to the static fetchJobs with the host activity, so it does not depend on
        // this fragment's views.
        fetchJobs(reportActivity, reportId);
    }

    /**
     * Fetches the jobs of one bulk pay report (step 11) and shows them in a dialog over activity.
     */
    public static void fetchJobs(final BaseActivity activity, final String reportId) {
        PaymentRequestParams paymentRequestParams
                = new PaymentRequestParams();
        paymentRequestParams.setPart1(PreferenceStore.getString(activity, "OPERATOR_ID"));
        paymentRequestParams.setPart11(PreferenceStore.getString(activity, "OPERATOR_CC"));
        // Only the report id is sent as part 10, with no date range.
        paymentRequestParams.setPart10(reportId);
        paymentRequestParams.setPart22(PreferenceStore.getString(activity, "OPERATOR_LogIdV2"));
        CallJNI jni = new CallJNI();
        jni.call(AppLogger.ApiCodes.PACK_MIGRATION, paymentRequestParams, new StringCallback() {
            @Override
            public void onMessage(String t) {
                TextBuilder.log("JNIRESSS ", t);
                // This uses signed request type 11, against type 10 for the report list.
                ApiClient.postSignedRequest(activity, 11, t, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        activity.showProgress();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        activity.hideProgress();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {

                            AppLogger.log("JL2_INFO " + response.toString());

                            if (response.getString("Response").equals("Success")) {
                                // The Job table is cleared before saving, so the dialog shows only
                                // this report's jobs.
                                new Delete().from(Job.class).execute();

                                JSONArray array = response.getJSONArray("data").getJSONObject(0).getJSONArray("OfflinePayData");

                                int size = array.length();

                                for (int x = 0; x < size; x++) {

                                    JSONObject o = array.getJSONObject(x);

                                    Job job = new Job();
                                    job.jobStatus = o.getString("FLD_STATUS");
                                    job.jobSmc = o.getString("FLD_SMC");
                                    job.jobDescription = o.getString("FLD_DESC");
                                    job.jobAmount = o.getString("FLD_AMOUNT");
                                    job.save();
                                }

                                // The dialog opens only on a Success reply; on any other reply or
                                // an error no dialog appears.
                                showJobsDialog(activity, "");

                            }
                        } catch (Exception e) {
                            // Errors are only logged, and the progress indicator is still hidden
                            // by onFinish.
                            ErrorLogger.logError("bulk_Pay_ReportId", e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                        super.onFailure(statusCode, headers, res, t);
                        ErrorLogger.logError("bulk_Pay_ReportId", t);
                    }
                });
            }
        });
    }


    /**
     * Has no methods; onAttach only checks that the host implements it.
     */
    public interface BulkPayReportHost {

    }

    /**
     * Builds a MaterialDialogSheet-styled dialog listing every Job row stored when it is called,
     * so it shows whatever fetchJobs last saved.
     */
    public static void showJobsDialog(Activity activity, final String reportName) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent because the dialog supplies the container once setView is
        // applied.
        View view = inflater.inflate(R.layout.layout_dialog_jobs, null);
        view.setVisibility(View.VISIBLE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MaterialDialogSheet);
        builder.setView(view);
        Dialog dialog = builder.create();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        JobDialogAdapter adapter = new JobDialogAdapter(new Select().from(Job.class).execute());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        dialog.show();
    }


}

/*
 * Sends account actions and refresh requests for the value typed in refresh_req_val and shows the
 * server's reply. The suspend, disconnect and unsuspend buttons map to action codes 10, 20 and 30.
 * requestAction packs the code through CallJNI and then posts the returned message with ApiClient
 * as request 34. The refresh button opens a dialog; the choice goes to performRefresh, which
 * builds its message with the native refresh method and posts it as request 8. Both handlers show
 * the loader around the request, read "Response" and the first entry of "data", and pass an
 * "Invalid Token" status to AppLogger.handleInvalidToken. onActivityResult fills the field from a
 * returned STB or SMC value.
 */
package in.scv.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.jni.CallJNI;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.LoadingDialog;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.StringCallback;
import unnamed.StringUtils;
import unnamed.TextBuilder;

public class VideoRefreshFragment extends Fragment {
    @BindView(R.id.refresh_req_val)
    public AppCompatEditText refresh_req_val;
    @BindView(R.id.spinner)
    public AppCompatSpinner spinner;
    public MaterialCardView action_refresh, action_suspend, action_unsuspend, action_disconnect, quick_action_layout, cust_info_card;
    public AppCompatTextView cust_status, cust_name, cust_mob, cust_addr, cust_city, cust_activated;
    public Unbinder unbinder;

    public String customerId;
    /**
     * Spinner choice, taken from types by position and reset to the first type when nothing is
     * selected.
     */
    public String selectedType;

    public boolean loading;
    /** The loaded customer is prorated (churned). */
    public boolean prorated;
    public Context context;
    public boolean actionPending = false;
    /**
     * Set in onAttach and used for dialogs, preferences, the loader and requests; the host must be
     * a MainActivity.
     */
    public MainActivity mainActivity;
    /**
     * Created once in onCreate and reused for every action request.
     */
    public CallJNI api;
    public LoadingDialog progressHelper;

    static {
        // Runs when the class is first initialised, so the native refresh method is linked before
        // any instance can call it.
        System.loadLibrary("native-lib");
    }

    public VideoRefreshFragment() {

    }

    /**
     * Native builder of the refresh request. performRefresh passes the operator id, the typed
     * value, OPERATOR_CC, the refresh type and the login id in that order, then posts the returned
     * string. It runs on the caller's thread.
     */
    public native String refresh(Context context, String part1, String part2, String part3, String part4, String part5);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh, container, false);
        // Keeps the Unbinder so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The customer card starts hidden each time the view is created; requestAction hides it
        // again after a successful action.
        cust_info_card.setVisibility(View.GONE);
        // Indexed by spinner position, so the spinner's entries must line up with R.array.types,
        // and the array must not be empty for the types[0] fallback.
        final String[] types = getResources().getStringArray(R.array.types);
        String firstType = types[0];

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedType = types[position];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedType = types[0];
            }
        });
    }


    @OnClick
    public void onActionButtonClick(View view) {
        // Codes sent as part9: disconnect 20, unsuspend 30, suspend 10.
        if (view.getId() == R.id.action_disconnect) {
            requestAction(20);
        } else if (view.getId() == R.id.action_unsuspend) {
            requestAction(30);
        } else if (view.getId() == R.id.action_suspend) {
            requestAction(10);
        } else if (view.getId() == R.id.action_refresh) {
            // Refresh first asks for Normal or Hard Refresh in a dialog built on the host
            // activity.
            final View bottomSheetView = LayoutInflater.from(mainActivity).inflate(R.layout.refresh_choice_dialogue, null);
            final AlertDialog.Builder alert = new AlertDialog.Builder(mainActivity);

            // this is set the view from XML inside AlertDialog
            alert.setView(bottomSheetView);

            final AlertDialog dialogue = alert.create();

            Button normal_btn = bottomSheetView.findViewById(R.id.normal);
            Button hard_btn = bottomSheetView.findViewById(R.id.hard_btn);
            AppCompatButton cancel_btn = bottomSheetView.findViewById(R.id.cancel);

            // The button's label string is passed unchanged as the refresh type, which also ends
            // up in the saved report. The dialog closes after performRefresh returns, even when
            // its validation failed.
            normal_btn.setOnClickListener(v -> {
                performRefresh("Normal");
                dialogue.dismiss();
            });

            hard_btn.setOnClickListener(v -> {
                performRefresh("Hard Refresh");
                dialogue.dismiss();
            });

            cancel_btn.setOnClickListener(v -> dialogue.dismiss());

            dialogue.show();

        }
    }

    public void requestAction(int action) {
        // An empty field stops here with a toast and nothing is sent.
        if (TextBuilder.isEmpty(refresh_req_val)) {
            Dialogs.showErrorToast(mainActivity, "Enter valid SMC");
        } else if (TextBuilder.isEmpty(refresh_req_val)) {
            Dialogs.showErrorToast(mainActivity, "Enter valid SMC");
        } else {
            // The action code goes in part9 and the typed value in part4, along with the stored
            // operator id and login id.
            PaymentRequestParams params = new PaymentRequestParams();
            params.setPart1(PreferenceStore.getString(mainActivity, "OPERATOR_ID"));
            params.setPart22(PreferenceStore.getString(mainActivity, "OPERATOR_LogIdV2"));
            params.setPart9(String.valueOf(action));
            params.setPart4(refresh_req_val.getText().toString());
            // Two steps: CallJNI turns the params into a message for GET_ALL_CUST, and only its
            // onMessage callback posts that message as request 34.
            api.call(AppLogger.ApiCodes.GET_ALL_CUST, params, new StringCallback() {
                @Override
                public void onMessage(String message) {
                    TextBuilder.log("act_req ", message);
                    ApiClient.postSignedRequest(mainActivity, 34, message, new JsonHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            ErrorLogger.logError("action_pay", throwable);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // onFinish follows both success and failure, so the loader shown in
                            // onStart is dismissed in either case.
                            progressHelper.dismiss();
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            progressHelper.show();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            AppLogger.log("action_pay" + response.toString());

                            try {
                                // On success, the token from the first data entry is shown and the
                                // quick actions and customer card are hidden.
                                if (response.get("Response").equals("Success")) {
                                    JSONObject responseObject = response.getJSONArray("data").getJSONObject(0);
                                    responseObject.getString("token");
                                    Dialogs.showErrorToast(mainActivity, responseObject.getString("token"));
                                    quick_action_layout.setVisibility(View.GONE);
                                    cust_info_card.setVisibility(View.GONE);
                                } else if (response.get("Response").equals("Failure")) {
                                    JSONObject responseErrorObject = response.getJSONArray("data").getJSONObject(0);
                                    String message = responseErrorObject.getString("Status");
                                    if (message.equals("Invalid Token")) {
                                        AppLogger.handleInvalidToken(mainActivity);
                                    } else {
                                        Dialogs.showErrorToast(mainActivity, StringUtils.localize(message));
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception, including a missing key or an empty data array,
                                // is only logged under action_pay1.
                                ErrorLogger.logError("action_pay1", e);
                            }
                        }
                    });
                }
            });
        }

    }

    public void performRefresh(String refreshType) {
        // An empty field gets a toast and no request is made.
        if (TextBuilder.isEmpty(refresh_req_val)) {
            Dialogs.showErrorToast(mainActivity, "Enter valid SMC");
        } else {
            // The native call runs synchronously on the click thread before the POST is queued.
            String message = refresh(mainActivity,
                    PreferenceStore.getString(mainActivity, "OPERATOR_ID"),
                    refresh_req_val.getText().toString(),
                    PreferenceStore.getString(mainActivity, "OPERATOR_CC"),
                    refreshType,
                    PreferenceStore.getString(mainActivity, "OPERATOR_LogIdV2"));
            TextBuilder.log("REF_VID ", message);
            // Posted as request 8; on failure the loader is dismissed here and again in onFinish.
            ApiClient.postSignedRequest(mainActivity, 8, message, new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    progressHelper.dismiss();
                    ErrorLogger.logError("video_refresh_fail", throwable);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progressHelper.dismiss();
                }

                @Override
                public void onStart() {
                    super.onStart();
                    progressHelper.show();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    try {

                        AppLogger.log("REF_INFO" + response.toString());
                        if (response.get("Response").equals("Success")) {
                            JSONObject responseObject = response.getJSONArray("data").getJSONObject(0);
                            String token = responseObject.getString("token");
                            Dialogs.showErrorToast(getActivity(), token);

                            // A success is saved with the token and status 1. The value is read
                            // from the field again when the response arrives, so an edit made
                            // during the wait changes what is recorded.
                            Dialogs.saveReport(mainActivity,
                                    AppLogger.ApiCodes.REFRESH,
                                    refresh_req_val.getText().toString(),
                                    refreshType,
                                    token,
                                    1);

                        } else if (response.get("Response").equals("Failure")) {
                            JSONObject responseErrorObject = response.getJSONArray("data").getJSONObject(0);
                            String message = responseErrorObject.getString("Status");
                            // A failure is saved with the status text and 0 before the token
                            // check, so an invalid token is still recorded.
                            Dialogs.saveReport(mainActivity,
                                    AppLogger.ApiCodes.REFRESH,
                                    refresh_req_val.getText().toString(),
                                    refreshType,
                                    message,
                                    0);
                            if (message.equals("Invalid Token")) {
                                AppLogger.handleInvalidToken(mainActivity);
                            } else {
                                Dialogs.showErrorToast(mainActivity, StringUtils.localize(message));
                            }
                        }
                    } catch (JSONException e) {
                        // Only JSONException is caught here, e.g. a missing "data" array, an empty
                        // array or a missing "Status" key.
                        ErrorLogger.logError("video_refresh", e);
                    }
                }
            });
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are released, so no view field may be touched until
        // onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is already set at this point; the cast throws ClassCastException if the host
        // is not a MainActivity.
        mainActivity = (MainActivity) getActivity();
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having set mainActivity, which the fragment lifecycle runs before
        // onCreate.
        progressHelper = new LoadingDialog(mainActivity);
        ErrorLogger.logScreen(mainActivity, "VIDEO REFRESH");
        api = new CallJNI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.log("REQ_CODE " + requestCode);
        // Only RESULT_OK results are used, and the TYPE extra decides the handling.
        if (resultCode == Activity.RESULT_OK) {
            String value = data.getStringExtra("VALUE");
            String type = data.getStringExtra("TYPE");
            AppLogger.log("VALUE " + value + " " + type);

            boolean fail = false;
            // STB and SMC both fill the same field. Any other TYPE shows a toast, e.g. TYPE "VC"
            // gives "VC is not available."
            if (type.equals("STB")) {
                refresh_req_val.setText(value);
            } else if (type.equals("SMC")) {
                refresh_req_val.setText(value);
            } else {
                fail = true;
            }
            if (fail)
                Dialogs.showErrorToast(mainActivity, type + " is not available.");
        }
    }


}

/*
 * Sends a customer-info request when a request string arrives and fills one customer card from the
 * reply. onMessage posts the string as signed request 7; on a "Success" reply, onSuccess reads the
 * first customer record and its first operator entry into the card's text views, rebuilds the
 * add-on pack rows and gives each row a remove button. Confirming a removal builds a
 * PaymentRequestParams with the card's SMC and customer id and hands it to CallJNI with a
 * PackDeleteCallback. Any exception in onSuccess is logged and shown as a "Try again later" toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.R;
import in.scv.lite.adapter.CustCardStackAdapter;
import in.scv.lite.jni.CallJNI;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

//fetch customer info
//show the results in the card layout
public class CustomerInfoLoader implements StringCallback {

    /**
     * adapter supplies mainActivity, which is the context for preferences, inflation, dialogs and
     * toasts; layout is the card root that every view is looked up in; requestTag is only written
     * to the log.
     */
    public final CustCardStackAdapter adapter;
    public final String requestTag;
    public final LinearLayout layout;

    public CustomerInfoLoader(CustCardStackAdapter adapter, String requestTag, LinearLayout layout) {
        this.adapter = adapter;
        this.requestTag = requestTag;
        this.layout = layout;
    }

    @Override
    public void onMessage(String jreq) {

        TextBuilder.log("JNIRESSS ", jreq);

        // Posts the received string under request code 7. Only onSuccess does more than the
        // pass-through start and finish hooks, so a failed call leaves the card unchanged.
        ApiClient.postSignedRequest(adapter.mainActivity, 7, jreq, new JsonHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  JSONObject response) {

                super.onSuccess(statusCode, headers, response);
                AppLogger.log("CUST_INFO " + response.toString());

                try {

                    // Only a "Success" reply fills the card and any other value does nothing; a
                    // missing "Response" key throws into the catch below.
                    if (response.get("Response").equals("Success")) {

                        AppLogger.log(" call_res " + requestTag);

                        // Only the first element of data and of CustomerData is read; an empty
                        // array throws JSONException, which the catch turns into the error toast.
                        JSONObject data = response.getJSONArray("data").getJSONObject(0);
                        JSONArray custdata = data.getJSONArray("CustomerData");
                        JSONObject cdata = custdata.getJSONObject(0);

                        //customer data
                        AppCompatTextView custid = layout.findViewById(R.id.fld_cust_id);
                        AppCompatTextView smc = layout.findViewById(R.id.smc);
                        AppCompatTextView fld_mobile = layout.findViewById(R.id.fld_mobile);
                        AppCompatTextView fld_address = layout.findViewById(R.id.fld_address);
                        AppCompatTextView fld_city = layout.findViewById(R.id.fld_city);
                        AppCompatTextView fld_due_amount = layout.findViewById(R.id.fld_due_amount);

                        AppCompatTextView imp_data = layout.findViewById(R.id.imp_data);
                        AppCompatTextView fld_act_date = layout.findViewById(R.id.fld_act_date);

                        AppCompatTextView fld_opid = layout.findViewById(R.id.fld_opid);
                        AppCompatTextView fld_opname = layout.findViewById(R.id.fld_opname);
                        AppCompatTextView fld_opid2 = layout.findViewById(R.id.fld_opid2);
                        AppCompatTextView fld_opmobile = layout.findViewById(R.id.fld_opmobile);
                        AppCompatTextView crmarks = layout.findViewById(R.id.crmarks);
                        AppCompatTextView yellowcard = layout.findViewById(R.id.yellowcard);

                        AppCompatTextView fld_status = layout.findViewById(R.id.fld_cust_status);
                        AppCompatTextView mainplan = layout.findViewById(R.id.planname);

                        LinearLayout addonlayout = layout.findViewById(R.id.layout_addon);
                        AppCompatTextView label_planaddon = layout.findViewById(R.id.label_planaddon);
                        View divider = layout.findViewById(R.id.divider0);

                        custid.setText(cdata.get("FLD_CSMC_ID").toString());
                        smc.setText(cdata.get("FLD_SMC").toString());

                        custid.setText(cdata.getString("FLD_CUST_NAME"));
                        fld_mobile.setText(cdata.getString("FLD_MOBILE"));
                        cdata.getString("FLD_AUTOPAY_DATE");
                        AppLogger.log("CUST_INFO " + cdata.getString("FLD_DISCONN_DATE"));
                        cdata.getString("FLD_DISCONN_DATE");

                        // Stores the record's FLD_ID under CUST_SMCID in preferences, replacing
                        // the value left by any card filled earlier.
                        PreferenceStore.putString(adapter.mainActivity, "CUST_SMCID", cdata.getString("FLD_ID"));
                        // The card's own ids go with a pack removal from this card.
                        final String cardSmc = cdata.getString("FLD_SMC");
                        final String cardCustId = cdata.getString("FLD_ID");


                        fld_address.setText(cdata.getString("FLD_FULL_ADDRESS"));
                        fld_city.setText(cdata.getString("FLD_CITY"));
                        // The due amount is shown as the rupee string from resources followed by
                        // the raw server text, with no reformatting.
                        fld_due_amount.setText(String.format("%s%s", adapter.mainActivity.getString(R.string.rupee),
                                cdata.getString("FLD_DUE_AMOUNT")));

                        // Truncates toward zero before comparing: "120.75" gives 120 and shows
                        // imp_data, while "0.50" gives 0 and hides it. A non-numeric amount throws
                        // NumberFormatException into the outer catch, after the fields above are
                        // already set.
                        if ((int) Double.parseDouble(cdata.getString("FLD_DUE_AMOUNT")) > 0) {
                            imp_data.setVisibility(View.VISIBLE);
                        } else {
                            imp_data.setVisibility(View.GONE);
                        }

                        try {
                            // Reformats yyyy-MM-dd into dd-MMM-yyyy using the default locale's
                            // month names; text that doesn't parse is shown unchanged by the
                            // catch.
                            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(cdata.getString("FLD_ACT_DATE"));
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                            fld_act_date.setText(dateFormat.format(date));
                        } catch (ParseException e) {
                            fld_act_date.setText(cdata.getString("FLD_ACT_DATE"));
                        }

                        crmarks.setText(cdata.getString("FLD_REMARKS"));
                        yellowcard.setText(cdata.getString("FLD_YELLOW_CARD_INFO"));

                        // Only the first operator entry fills the operator fields; the name line
                        // joins FLD_NAME and FLD_COMPANY_NAME with a comma and no space.
                        JSONArray data_operator = cdata.getJSONArray("FLD_OPERATOR_INFO");
                        JSONObject custdata1 = data_operator.getJSONObject(0);

                        fld_opid.setText(custdata1.getString("FLD_CC_CODE"));
                        fld_opname.setText(custdata1.getString("FLD_NAME").concat(",").concat(custdata1.getString("FLD_COMPANY_NAME")));
                        fld_opid2.setText(custdata1.getString("FLD_ID"));

                        fld_opmobile.setText(custdata1.getString("FLD_MOBILE"));

                        String flg_status = cdata.getString("FLD_CUST_STATUS");

                        // FLD_CUST_STATUS "0" shows Active with the active icon; every other value
                        // shows InActive with the inactive icon.
                        if (flg_status.equals("0")) {
                            //ACTIVE
                            fld_status.setText("Active");
                            fld_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_active, 0, 0, 0);
                        } else {
                            fld_status.setText("InActive");
                            fld_status.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_inactive, 0, 0, 0);
                        }


                        // Replaces the plain SMC set earlier with an "SMC #" prefix, so this is
                        // the text the card keeps.
                        smc.setText(String.format("SMC #%s", cdata.getString("FLD_SMC")));

                        // Sum of every summary row's FLD_PLAN_TOTAL, whether shown or not; it is
                        // only logged.
                        double totalplancost = 0;

                        // Each entry packs one shown add-on as name|amount$group, such as
                        // "Sports|150$G1". The row builder and the remove dialog both parse this
                        // form, and the remove dialog looks entries up by row position.
                        final List<String> planaddons = new ArrayList<>();

                        JSONArray summary = cdata.getJSONArray("tblsummary");
                        for (int i = 0; i < summary.length(); i++) {

                            JSONObject jsonObject = summary.getJSONObject(i);

                            String plantype = jsonObject.getString("FLD_PLAN_TYPE");
                            String planname = jsonObject.getString("FLD_PLAN_NAME");

                            String priceid = jsonObject.getString("FLD_PRICE_ID");
                            String planid = jsonObject.getString("FLD_PLAN_ID");

                            String amount_total = jsonObject.getString("FLD_PLAN_TOTAL");
                            String grpid = jsonObject.getString("FLD_GRP_DATA");

                            //check hidden status
                            boolean is_hidden = jsonObject.getString("FLD_HIDDEN_STATUS").equals("0");

                            totalplancost += Double.parseDouble(amount_total);

                            // Plan type "1" is the main plan, and a later shown row of that type
                            // overwrites an earlier one in mainplan; any other type becomes an
                            // add-on entry.
                            if (plantype.equals("1")) {

                                if (is_hidden) {
                                    mainplan.setText(planname);
                                }

                            } else {

                                if (is_hidden) {
                                    planaddons.add(planname.concat("|").concat(amount_total).concat("$").concat(grpid));
                                }
                            }


                        }


                        AppLogger.log("TOTAL_VAL_PACK " + totalplancost);

                        if (planaddons.size() > 0) {

                            // Clears rows left from an earlier fill, but only when there are new
                            // add-ons; the else below clears them when there are none.
                            addonlayout.removeAllViews();

                            // Label and divider are set visible on every pass; repeating this is
                            // harmless and keeps them shown whenever at least one add-on exists.
                            for (int i = 0; i < planaddons.size(); i++) {
                                label_planaddon.setVisibility(View.VISIBLE);
                                divider.setVisibility(View.VISIBLE);

                                // Inflating with a null parent drops the row root's XML layout
                                // parameters; addView below then applies the LinearLayout
                                // defaults.
                                LayoutInflater inflater = adapter.mainActivity.getLayoutInflater();
                                // one row per add-on pack
                                View addonview = inflater.inflate(R.layout.custom_addons_details, null);
                                AppCompatTextView pack = addonview.findViewById(R.id.planname);
                                AppCompatTextView pack_amount = addonview.findViewById(R.id.amount);
                                AppCompatImageView planaddonremove = addonview.findViewById(R.id.planaddonremove);

                                String temp1 = planaddons.get(i);
                                pack.setText(temp1.split("\\|")[0]);
                                // Shows the text between the last "|" and the first "$": for
                                // "Sports|150$G1" the name is "Sports" and the amount is "150".
                                pack_amount.setText(String.format("%s %s %s", "Amount ", adapter.mainActivity.getString(R.string.rupee),
                                        temp1.substring(temp1.lastIndexOf("|") + 1, temp1.indexOf("$"))));

                                // The tag is the row's index into planaddons, and the click
                                // handler reads it back. The list is final and captured, so the
                                // index refers to the list built in this fill.
                                planaddonremove.setTag(i);

                                addonlayout.addView(addonview);

                                planaddonremove.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View view) {

                                        // Acts only when the clicked view carries an Integer tag,
                                        // which setTag(i) above provides.
                                        if (view.getTag() instanceof Integer) {

                                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.mainActivity);
                                            alertDialog.setMessage("Do you want to remove this pack?");
                                            alertDialog.setTitle("REMOVE PACK");
                                            // Non-cancelable, so back presses and outside taps
                                            // don't dismiss it; the user must pick Remove or
                                            // Cancel.
                                            alertDialog.setCancelable(false);

                                            alertDialog.setPositiveButton("Remove", new DialogInterface.OnClickListener() {

                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Looks the row's entry up again and URL-decodes, as
                                                    // UTF-8, the segment after the first "$": for
                                                    // "Sports|150$G1" that is "G1".
                                                    final String temp1 = planaddons.get((int) view.getTag());
                                                    String pack_addon = null;
                                                    try {
                                                        pack_addon = URLDecoder.decode(temp1.split("\\$")[1], "UTF-8");
                                                    } catch (UnsupportedEncodingException e) {
                                                        e.printStackTrace();
                                                    }
                                                    TextBuilder.log("pack_addon ", pack_addon);
                                                    PaymentRequestParams params = new PaymentRequestParams();
                                                    // Operator id, CC code and login id come from
                                                    // preferences. The card's SMC, the decoded group
                                                    // data, the "packCancel" action and the card's
                                                    // customer id fill parts 4, 12, 13 and 17, and every
                                                    // other part keeps "-1".
                                                    params.setPart1(PreferenceStore.getString(adapter.mainActivity, "OPERATOR_ID"));
                                                    params.setPart11(PreferenceStore.getString(adapter.mainActivity, "OPERATOR_CC"));
                                                    params.setPart22(PreferenceStore.getString(adapter.mainActivity, "OPERATOR_LogIdV2"));
                                                    params.setPart4(cardSmc);
                                                    params.setPart12(pack_addon);
                                                    params.setPart13("packCancel");
                                                    params.setPart17(cardCustId);
                                                    // Sends the parameters through CallJNI under
                                                    // YEL_ADC_REMARK. PackDeleteCallback receives the
                                                    // activity, a new loading dialog, the add-on
                                                    // container and the clicked view.
                                                    new CallJNI().call(AppLogger.ApiCodes.YEL_ADC_REMARK, params, new PackDeleteCallback(adapter.mainActivity,
                                                            new LoadingDialog(adapter.mainActivity), addonlayout, view));


                                                }
                                            });
                                            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();

                                                }
                                            });
                                            alertDialog.create().show();

                                        }
                                    }
                                });
                            }


                            addonlayout.requestLayout();

                        } else {
                            addonlayout.removeAllViews();
                            label_planaddon.setVisibility(View.GONE);
                            divider.setVisibility(View.GONE);
                        }


                    }

                } catch (Exception e) {
                    // Any exception in the fill lands here, including JSON, number and view-lookup
                    // errors. Fields set before the failure keep their new values, while later
                    // ones keep their old text.
                    ErrorLogger.logError("cust_card_info", e);
                    Dialogs.showErrorToast(adapter.mainActivity, "Try again later");
                }

            }

        });

    }

}

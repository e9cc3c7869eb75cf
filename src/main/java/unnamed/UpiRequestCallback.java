/*
 * Takes a message string, logs it and posts it through ApiClient.postSignedRequest, then drives a
 * QRCodeViewActivity from the JSON reply. A progress helper on the activity is shown when the
 * request starts and dismissed when it finishes. When Response is not Success, the first data
 * entry's Status is shown as a toast, or an invalid token goes to AppLogger. Otherwise the QR view
 * slides into place, the input layout slides away and is hidden, and the stored UPI id is rendered
 * and displayed.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.QRCodeViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpiRequestCallback implements StringCallback{

    /**
     * Every UI change in the response handler goes through this activity, so it stays referenced
     * until the request completes.
     */
    public final QRCodeViewActivity activity;

    public UpiRequestCallback(QRCodeViewActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public void onMessage(String message) {
	    TextBuilder.log("ENC_LOG31 ",message);
                ApiClient.postSignedRequest(activity, 32, message, new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray object) {
                        super.onFailure(statusCode, headers, throwable, object);
                    }

                    // loopj calls onFinish after either success or failure, so the progress helper
                    // is dismissed on both paths.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        activity.qrCodeHelper.dismiss();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        activity.qrCodeHelper.show();
                    }


                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject obj) {
                        super.onSuccess(statusCode, headers, obj);
                        try {
                            // A refused request (e.g. no UPI id linked any more) shows its status, not a code.
                            if (!obj.getString("Response").equals("Success")) {
                                // Only the first entry of data is read; an empty array or a
                                // missing key throws, and the catch below then ends the handler
                                // with nothing shown.
                                String status = obj.getJSONArray("data").getJSONObject(0).getString("Status");
                                if (status.equals("Invalid Token")) {
                                    AppLogger.handleInvalidToken(activity);
                                } else {
                                    Dialogs.showErrorToast(activity, StringUtils.localize(status));
                                }
                                return;
                            }
                            activity.qr_code_view.setVisibility(View.VISIBLE);
                            // performing the animation
                            TranslateAnimation animate = new TranslateAnimation(0, 0, activity.displayHeight, 0);
                            animate.setDuration(500);
                            animate.setFillAfter(true);
                            activity.qr_code_view.startAnimation(animate);

                            // performing the animation
                            TranslateAnimation animate_2 = new TranslateAnimation(
                                    0, 0, 0, activity.displayHeight);
                            // The input layout moves the other way, down by displayHeight, and
                            // with fillAfter false no offset is kept once the animation ends.
                            animate_2.setDuration(500);
                            animate_2.setFillAfter(false);
                            activity.input_layout_qr.startAnimation(animate_2);
                            activity.input_layout_qr.setVisibility(View.GONE);
                            // The same OPERATOR_upi preference feeds both the handler and the
                            // upiid text, so the id shown matches the one rendered.
                            new UpiPaymentHandler(activity,"", PreferenceStore.getString(activity,"OPERATOR_upi")).render(activity);
                            activity.upiid.setText(PreferenceStore.getString(activity,"OPERATOR_upi"));
                        } catch (Exception ignored) {
                        }
                    }
                });

            }
    }

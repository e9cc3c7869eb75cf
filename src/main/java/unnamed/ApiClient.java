/*
 * Sends a JSON payload to the stored BASE_PATH endpoint through one shared AsyncHttpClient,
 * wrapped in several query parameters. Each parameter comes from StringUtils.encrypt over the
 * payload, the request step or the session token. The key is built from a device value from
 * StudioClass.getdata and the first 100 characters of StudioClass.getLocalizedText, and the result
 * is then URL-encoded. Some parameters carry the full encoded text with the device value appended,
 * others only a length. Callers pass their own JsonHttpResponseHandler and see results only
 * through it.
 */
package unnamed;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import in.scv.lite.AppGlobal;
import in.scv.lite.StudioClass;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ApiClient {

    /**
     * One client is shared by every caller; false, 80 and 443 are the library's no-response-fix
     * flag and its HTTP and HTTPS ports.
     */
    public static AsyncHttpClient client = new AsyncHttpClient(false, 80, 443);

    /**
     * Synchronized because all callers share the static client, and its timeouts are reset here on
     * every call before the request is queued.
     */
    public static synchronized void postSignedRequest(Activity activity, int requestStep, String jsonString, JsonHttpResponseHandler responseHandler) {
        client.setResponseTimeout(90000);
        client.setConnectTimeout(30000);
        RequestParams params = new RequestParams();
        StudioClass helper = new StudioClass(activity);
        String data = helper.getdata(helper.context);
        String localizedText = new StudioClass(activity).getLocalizedText();
        // requestStep is multiplied by 100, so step 7 gives the pair {data, "700"}.
        String[] sequence = {data,String.valueOf(requestStep * 100)};
        try {
            // The device value is appended after StringUtils.encrypt and before URL encoding, so
            // this parameter carries the encrypt output followed by that value.
            String intts = (StringUtils.encrypt(StringUtils.join(sequence),data));
            intts = intts.concat(data);
            String op_rev_hash;
            try {

                op_rev_hash = URLEncoder.encode(intts, "utf-8");

            } catch (UnsupportedEncodingException e) {
                   e.printStackTrace();
               op_rev_hash = null;
            }

            intts = (StringUtils.encrypt(StringUtils.join(sequence), data));

            String val2;
            try {

                val2 = URLEncoder.encode(intts, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                val2 = null;
            }

            // From here val2 holds only the decimal length of the encoded text, and that length is
            // what goes out as abc.
            val2 = String.valueOf(val2.length());
            params.put("asd",Dialogs.getAndroidId(activity));
            params.put("fgh", op_rev_hash);
            // localizedText must have at least 100 characters; a shorter one makes substring
            // throw, and the outer catch only logs that.
            intts = (StringUtils.encrypt(jsonString, StringUtils.join(new String[]{localizedText.substring(0, 100), data})));
            intts = intts.concat(data);
            String operator_code_hash;
            try {
                operator_code_hash = URLEncoder.encode(intts, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                operator_code_hash = null;
            }

            params.put("jkl", operator_code_hash);
            params.put("abc", val2);
            intts = (StringUtils.encrypt(jsonString, localizedText.substring(0, 100)));

            try {
                val2 = URLEncoder.encode(intts, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                val2 = null;
            }
            // Sent as seven times the encoded length, so an encoded length of 40 gives "280".
            params.put("zxc",String.valueOf(val2.length() * 7));
            intts = (StringUtils.encrypt(AppGlobal.token + "|" + data, localizedText.substring(0, 100) + "|" + data));

            intts = intts.concat(data);

            try {
                operator_code_hash = URLEncoder.encode(intts, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                operator_code_hash = null;
            }

            params.put("vbn", operator_code_hash);
            intts = (StringUtils.encrypt(AppGlobal.token + "|" + data, localizedText.substring(0, 100) + "|" + data));

            try {
                val2 = URLEncoder.encode(intts, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                val2 = null;
            }
            params.put("xyz", String.valueOf(val2.length()));
        } catch (Exception e) {
            // If any step throws, the error is logged and the request below still goes out with
            // whatever parameters were put before the failure.
            e.printStackTrace();
            ErrorLogger.logError("API_input", e);
        }

        // When offline nothing is sent, so the handler gets no callbacks at all, not even onStart.
        if (StringUtils.isOnline(activity)) {

            String path = PreferenceStore.getString(activity.getApplicationContext(), "BASE_PATH");
            // The parameters travel as the query string of a GET request.
            client.get(path, params, responseHandler);
        }
    }

}

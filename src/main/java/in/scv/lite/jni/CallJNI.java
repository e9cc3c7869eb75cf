package in.scv.lite.jni;

import unnamed.AppLogger;
import unnamed.StringCallback;

/**
 * Builds the request payload that ApiClient signs and sends: the request's parts joined with "|".
 */
public class CallJNI {

    public void call(AppLogger.ApiCodes key, Object params, StringCallback callback) {
        // String.valueOf turns null params into "null"; the same text is logged and handed to the
        // callback.
        String payload = String.valueOf(params);
        AppLogger.log(key + " " + payload);
        callback.onMessage(payload);
    }
}

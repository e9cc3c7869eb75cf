package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Hands the status a sign-in call ends with back to its request, which turns it into the result.
 */
public class StatusCallback {
    public final CredentialsRequestImpl request;
    public Result result;

    public StatusCallback(CredentialsRequestImpl request) {
        this.request = request;
    }

    /**
     * result stays null until the call ends; read it only after this has run.
     */
    public void onComplete(Status status) {
        result = request.toResult(status);
    }
}

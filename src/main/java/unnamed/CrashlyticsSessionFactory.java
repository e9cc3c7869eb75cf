package unnamed;

import android.content.Context;

/**
 * Builds one Requests per session. Its report and log senders share the endpoint and the request
 * factory.
 */
public class CrashlyticsSessionFactory implements Requests.Factory
{
    public final Pipeline appData;
    
    public CrashlyticsSessionFactory(final Pipeline appData) {
        this.appData = appData;
    }
    
    @Override
    public Requests createSession(final SessionData sessionData) {
        final String key = sessionData.reportUrl;
        final String constructInspectorUrl = sessionData.logUrl;
        final String sessionId = sessionData.sessionId;
        final Context context = this.appData.context;
        // An optional string resource overrides the API endpoint. When the resource is absent, the
        // endpoint is the empty string.
        final int identifier = context.getResources().getIdentifier("com.crashlytics.ApiEndpoint", "string", context.getPackageName());
        String string;
        if (identifier > 0) {
            string = context.getString(identifier);
        }
        else {
            string = "";
        }
        // reportUrl goes to the report sender, and logUrl goes to the log sender.
        final CrashlyticsReportSender crashlyticsHandler = new CrashlyticsReportSender(string, key, this.appData.requestFactory, "17.0.0-beta01");
        final CrashlyticsLogSender otherHandler = new CrashlyticsLogSender(string, constructInspectorUrl, this.appData.requestFactory, "17.0.0-beta01");
        final ReportEventHandler eventHandler = new ReportEventHandler(crashlyticsHandler, otherHandler);
        return new Requests(sessionId, this.appData.appInfo.appId, this.appData.sessionFileProvider, eventHandler, this.appData.uploadCheck);
    }
}

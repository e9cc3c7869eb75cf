package unnamed;

/**
 * Posts native crash logs the way reports are posted, to the log url.
 */
public class CrashlyticsLogSender extends CrashlyticsReportSender {

    public CrashlyticsLogSender(String endpoint, String url, Object requestFactory, String version) {
        super(endpoint, url, requestFactory, version);
    }
}

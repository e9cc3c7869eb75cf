package unnamed;

/**
 * The server settings a report upload needs: the organisation (session) id and where reports and
 * native logs go.
 */
public class SessionData {
    public final String sessionId;
    public final String reportUrl;
    public final String logUrl;

    public SessionData(String sessionId, String reportUrl, String logUrl) {
        this.sessionId = sessionId;
        this.reportUrl = reportUrl;
        this.logUrl = logUrl;
    }
}

package unnamed;

/**
 * Sends crash reports of one session: each goes to the event handler as (app id, report file,
 * kind) and is removed once the handler took it.
 */
public class Requests {
    public final String sessionId;
    public final String appId;
    public final Object sessionFileProvider;
    public final ReportEventHandler handler;
    public final Object uploadCheck;

    public Requests(String sessionId, String appId, Object sessionFileProvider, ReportEventHandler handler, Object uploadCheck) {
        this.sessionId = sessionId;
        this.appId = appId;
        this.sessionFileProvider = sessionFileProvider;
        this.handler = handler;
        this.uploadCheck = uploadCheck;
    }

    /**
     * True when the report was handed on (and so removed).
     */
    public boolean upload(CrashReport report, boolean dataCollection) {
        Metadata.Type type = report instanceof NativeCrashReport ? Metadata.Type.LOG : Metadata.Type.REPORT;
        KeyValueMetadata entry = new KeyValueMetadata(appId, report.getFile().getPath(), new Metadata(type));
        if (!handler.handleEvent(entry, dataCollection)) {
            return false;
        }
        report.remove();
        return true;
    }

    /**
     * Builds the Requests for the given server settings.
     */
    public interface Factory {
        Requests createSession(SessionData sessionData);
    }

    /**
     * Where the report files of the sessions are found.
     */
    public interface Options {
    }
}

package unnamed;

import java.util.List;

/**
 * Once the server settings are there, queues one upload for each collected report.
 */
public class ReportUploadAction implements TaskContinuation<Object, Object> {
    public final SendReportsCallable owner;
    public final List<CrashReport> reports;
    public final boolean dataCollection;

    public ReportUploadAction(SendReportsCallable owner, List<CrashReport> reports, boolean dataCollection) {
        this.owner = owner;
        this.reports = reports;
        this.dataCollection = dataCollection;
    }

    @Override
    public Object then(PendingTask<Object> settings) {
        Pipeline pipeline = owner.holder.pipeline;
        Requests requests = new CrashlyticsSessionFactory(pipeline).createSession((SessionData) settings.getResult());
        for (CrashReport report : reports) {
            pipeline.tasks.submit(new Pipeline.Sender(pipeline.context, report, requests, dataCollection));
        }
        return null;
    }
}

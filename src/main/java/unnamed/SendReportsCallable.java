package unnamed;

import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class SendReportsCallable implements Callable {

    public final Pipeline.Holder holder;
    public final Boolean dataCollectionToken;

    public SendReportsCallable(Pipeline.Holder holder, Boolean bool) {
        this.holder = holder;
        this.dataCollectionToken = bool;
    }

    @Override
    public Object call() throws Exception {
        Pipeline pipeline = holder.pipeline;
        ConfigHolder configHolder = pipeline.configHolder;
        if (configHolder == null) {
            throw null;
        }
        CrashLogger.INSTANCE.isLoggable("FirebaseCrashlytics", 3);
        File[] crashFiles = ((Pipeline.ReportFilesProvider) configHolder.config).pipeline.getCrashFiles();
        File[] nativeFiles = ((Pipeline.ReportFilesProvider) configHolder.config).pipeline.getReportsDirectory().listFiles();
        if (nativeFiles == null) {
            nativeFiles = new File[0];
        }
        LinkedList<CrashReport> reports = new LinkedList<>();
        if (crashFiles != null) {
            for (File file : crashFiles) {
                CrashLogger logger = CrashLogger.INSTANCE;
                file.getPath();
                logger.isLoggable("FirebaseCrashlytics", 3);
                reports.add(new JavaCrashReport(file, Collections.emptyMap()));
            }
        }
        for (File nativeFile : nativeFiles) {
            reports.add(new NativeCrashReport(nativeFile));
        }
        if (reports.isEmpty()) {
            CrashLogger.INSTANCE.isLoggable("FirebaseCrashlytics", 3);
        }
        if (!(dataCollectionToken)) {
            CrashLogger.INSTANCE.isLoggable("FirebaseCrashlytics", 3);
            if (pipeline.configHolder == null) {
                throw null;
            }
            for (CrashReport remove : reports) {
                remove.remove();
            }
            pipeline.deleteSignal.setResult(null);
            return Tasks.forResult(null);
        }
        CrashLogger.INSTANCE.isLoggable("FirebaseCrashlytics", 3);
        boolean collectionEnabled = this.dataCollectionToken.booleanValue();
        CollectionHelper collectionHelper = pipeline.collectionHelper;
        if (collectionHelper == null) {
            throw null;
        }
        if (collectionEnabled) {
            collectionHelper.signal.setResult(null);
            ExecutorService executor = holder.pipeline.executorHolder.executor;
            return holder.successContinuation.continueWith(executor, new ReportUploadAction(this, reports, collectionEnabled));
        }
        throw new IllegalStateException("An invalid data collection token was used.");
    }
}

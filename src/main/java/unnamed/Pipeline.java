package unnamed;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The crash report pipeline: where report files lie, the executor that sends them, the signals
 * sending waits for, and what requests are built from. Its nested types are the steps that are
 * handed around.
 */
public class Pipeline {
    /**
     * Headers of a report read back from disk: it was not sent at crash time.
     */
    public static final Map<String, String> OPTIONS = Collections.singletonMap("X-CRASHLYTICS-SEND-FLAGS", "1");

    public final Context context;
    public final File filesDir;
    public final ExecutorHolder executorHolder;
    public final ExecutorService tasks;
    public final TaskSource<Void> deleteSignal = new TaskSource<>();
    public AppInfo appInfo;
    public Object requestFactory;
    public Object sessionFileProvider;
    public Object uploadCheck;
    public ConfigHolder configHolder;
    public CollectionHelper collectionHelper;
    public Object state;

    public Pipeline(Context context, File filesDir, ExecutorService executor) {
        this.context = context;
        this.filesDir = filesDir;
        this.executorHolder = new ExecutorHolder(executor);
        this.tasks = executor;
    }

    /**
     * The Java crash report files; null when the folder cannot be listed.
     */
    public File[] getCrashFiles() {
        return filesDir.listFiles(File::isFile);
    }

    public File getReportsDirectory() {
        return new File(filesDir, "native-sessions");
    }

    /**
     * Appends the tag (the organisation id) to the report file, for the server to file it under.
     */
    public static void prepareFile(String tag, File file) throws IOException {
        if (tag == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(tag.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final class ExecutorHolder {
        public final ExecutorService executor;

        public ExecutorHolder(ExecutorService executor) {
            this.executor = executor;
        }
    }

    /**
     * The pipeline and the task that brings the server settings.
     */
    public static final class Holder {
        public final Pipeline pipeline;
        public final PendingTask successContinuation;

        public Holder(Pipeline pipeline, PendingTask successContinuation) {
            this.pipeline = pipeline;
            this.successContinuation = successContinuation;
        }
    }

    /**
     * Tells where the report files are: in the pipeline's folders.
     */
    public static final class ReportFilesProvider implements Requests.Options {
        public final Pipeline pipeline;

        public ReportFilesProvider(Pipeline pipeline) {
            this.pipeline = pipeline;
        }
    }

    /**
     * Sends one report when the device is online.
     */
    public static final class Sender implements Runnable {
        public final Context context;
        public final CrashReport report;
        public final Requests requests;
        public final boolean dataCollection;

        public Sender(Context context, CrashReport report, Requests requests, boolean dataCollection) {
            this.context = context;
            this.report = report;
            this.requests = requests;
            this.dataCollection = dataCollection;
        }

        @Override
        public void run() {
            if (StringUtils.isOnline(context)) {
                requests.upload(report, dataCollection);
            }
        }
    }

    /**
     * A step of an action run that works on the action's context.
     */
    public interface Handler2 {
        void handle(ActionContext context) throws Exception;
    }
}

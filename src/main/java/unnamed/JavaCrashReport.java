/*
 * Crash report backed by one file on disk, holding its own copy of the given metadata map and
 * exposing it read-only.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JavaCrashReport implements CrashReport {
    public final File file;
    public final File[] files;
    public final Map<String, String> metadata;

    public JavaCrashReport(File file, Map<String, String> map) {
        this.file = file;
        this.files = new File[]{file};
        // Copied so that later changes to the caller's map do not reach this report.
        this.metadata = new HashMap(map);
    }

    public Map<String, String> getMetadata() {
        return Collections.unmodifiableMap(this.metadata);
    }

    public File[] getFiles() {
        return this.files;
    }

    public String getFileName() {
        return this.file.getName();
    }

    /**
     * Drops everything from the last dot on, so crash.cls gives crash; a name with no dot makes
     * substring throw.
     */
    public String getReportName() {
        String fileName = getFileName();
        return fileName.substring(0, fileName.lastIndexOf('.'));
    }

    public Type getType() {
        return Type.JAVA;
    }

    @Override
    public File getFile() {
        return this.file;
    }

    /**
     * Removes the report by deleting its backing file from disk.
     */
    public void remove() {
        this.file.getPath();
        CrashLogger.INSTANCE.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        this.file.delete();
    }
}

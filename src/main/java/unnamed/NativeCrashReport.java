package unnamed;

import java.io.File;

/**
 * A native crash report: a directory of files written by the native crash handler.
 */
public class NativeCrashReport implements CrashReport {
    public final File directory;

    public NativeCrashReport(File directory) {
        this.directory = directory;
    }

    @Override
    public File getFile() {
        return directory;
    }

    @Override
    public void remove() {
        TaskUtils.deleteRecursively(directory);
    }
}

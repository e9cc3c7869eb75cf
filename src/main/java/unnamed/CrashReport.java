package unnamed;

import java.io.File;

/**
 * A crash report waiting on disk to be sent; remove() deletes it once it is sent or dropped.
 */
public interface CrashReport {
    File getFile();

    /**
     * Call only once the report is sent or dropped, since its file is deleted.
     */
    void remove();
}

/*
 * Task continuation that always returns null; for a failed task it reads the exception and asks
 * CrashLogger whether level 6 is loggable, discarding both results.
 */
package unnamed;

import androidx.annotation.NonNull;

public class CrashlyticsContinuation implements TaskContinuation<Void, Object> {
    /**
     * The controller argument is not stored.
     */
    public CrashlyticsContinuation(ReportController controller) {
    }

    @Override
    public Object then(@NonNull PendingTask<Void> task) throws Exception {
        if (!task.isSuccessful()) {
            CrashLogger crashlytics = CrashLogger.INSTANCE;
            task.getException();
            crashlytics.isLoggable("FirebaseCrashlytics", 6);
            return null;
        }
        return null;
    }
}

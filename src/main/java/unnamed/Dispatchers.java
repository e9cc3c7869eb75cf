package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Threads that callbacks are run on.
 */
public enum Dispatchers implements Executor {
    /**
     * The app's main thread.
     */
    MAIN;

    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}

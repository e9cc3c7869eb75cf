package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutorService;

/**
 * Registers callbacks for the outcome of a task source.
 */
public interface ListenerRegistry {

    /**
     * callback runs on executorService once the source is settled.
     */
    void register(ExecutorService executorService, OnSuccessListener<Void> callback);

    /**
     * holder hears of the outcome of fatal or other reports.
     */
    void registerResult(boolean isFatalError, CallbackHolder holder);
}

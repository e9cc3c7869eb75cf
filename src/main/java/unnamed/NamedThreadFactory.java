/*
 * Creates threads from the platform default factory. Each task is wrapped in a PriorityRunnable
 * whose doWork runs it, and each thread is named with a fixed prefix followed by a counter value.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory implements ThreadFactory
{
    public final String namePrefix;
    public final AtomicLong threadCounter;
    
    public NamedThreadFactory(final String namePrefix, final AtomicLong threadCounter) {
        this.namePrefix = namePrefix;
        this.threadCounter = threadCounter;
    }
    
    @Override
    public Thread newThread(final Runnable runnable) {
        final Thread thread = Executors.defaultThreadFactory().newThread(new PriorityRunnable() {
            @Override
            public void doWork() {
                runnable.run();
            }
        });
        // The counter comes from the constructor, so factories sharing one AtomicLong draw
        // distinct numbers; for example, prefix "io-" with the counter at 3 names the thread
        // "io-3" and leaves the counter at 4.
        thread.setName(this.namePrefix + this.threadCounter.getAndIncrement());
        return thread;
    }
}

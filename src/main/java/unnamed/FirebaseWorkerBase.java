/*
 * Runs tasks on a single daemon worker thread and hands failures to the subclass's onError. Errors
 * reach onError from afterExecute and from each thread's uncaught-exception handler. Exceptions
 * held inside a completed Future are extracted by calling get.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public abstract class FirebaseWorkerBase implements RunLoop {
	public ScheduledThreadPoolExecutor executor;


	public FirebaseWorkerBase() {
		final WorkerThreadFactory workerThreadFactory = new WorkerThreadFactory();
		// A core size of 1 means tasks run one at a time on a single worker.
		this.executor = new ScheduledThreadPoolExecutor(1, workerThreadFactory) {
			@Override
			public void afterExecute(final Runnable runnable, Throwable throwable) {
				super.afterExecute(runnable, throwable);
				// submit and schedule wrap tasks in futures that capture their exceptions, so
				// throwable arrives null; get rethrows the stored failure as ExecutionException,
				// whose cause is the real error.
				if (throwable == null && runnable instanceof Future<?>) {
					Future<?> future = (Future<?>) runnable;
					try {
						if (future.isDone()) {
							future.get();
						}
					} catch (CancellationException t) {
						// Ignore task cancellations
					} catch (ExecutionException t) {
						throwable = t.getCause();
					} catch (InterruptedException t) {
						// Restores the interrupt flag that get cleared, so the worker thread still
						// sees it.
						Thread.currentThread().interrupt();
					}
				}
				if (throwable != null) {
					FirebaseWorkerBase.this.onError(throwable);
				}
			}
		};
		this.executor.setKeepAliveTime(3, TimeUnit.SECONDS);
	}

	public abstract void onError(Throwable error);

	public class WorkerThreadFactory implements ThreadFactory {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = Executors.defaultThreadFactory().newThread(r);
			ThreadSettings settings = ThreadSettings.DEFAULT;
			t.setName("FirebaseDatabaseWorker");
			// Daemon threads do not keep the JVM alive at exit.
			t.setDaemon(true);
			t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread thread, Throwable throwable) {
					FirebaseWorkerBase.this.onError(throwable);
				}
			});
			return t;
		}
	}
}

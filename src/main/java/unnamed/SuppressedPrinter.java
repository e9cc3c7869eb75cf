/*
 * Prints an error's stack trace, then prints any suppressed throwables recorded for it in a weakly
 * keyed table, after purging entries whose throwables were garbage-collected.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.List;

public final class SuppressedPrinter extends ErrorHandler {

	public final ThrowableHolder suppressionTable = new ThrowableHolder();


	@Override
	public final void handleError(final Throwable error) {
		error.printStackTrace();

		final ThrowableHolder table = this.suppressionTable;
		// Drop entries whose throwables have already been collected.
		for (Reference reference = table.referenceQueue.poll(); reference != null; reference = table.referenceQueue.poll()) {
			table.throwablesByKey.remove(reference);
		}

		final ThrowableWeakReference key = new ThrowableWeakReference(error);
		final List<Throwable> suppressed = table.throwablesByKey.get(key);
		// No entry means nothing was recorded for this error, so only its own trace is printed.
		if (suppressed == null) {
			return;
		}

		// Iteration holds the list's monitor, so any writer locking the same list waits until
		// printing ends.
		synchronized (suppressed) {
			for (final Throwable t : suppressed) {
				System.err.print("Suppressed: ");
				t.printStackTrace();
			}
		}
	}

}

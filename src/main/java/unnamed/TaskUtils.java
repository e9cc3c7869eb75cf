/*
 * Static helpers for file trimming and task composition. trimFiles gathers files, sorts them and
 * deletes from the front until few enough remain. firstResult and callAsync forward task outcomes
 * into a TaskSource. awaitResult blocks on a task through a private continuation thread, with a
 * 4-second cap on the main thread.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskUtils
{
    /**
     * Dedicated single thread for awaitResult's continuation, so the latch is counted down on a
     * thread other than the one waiting.
     */
    public static final ExecutorService CONTINUATION_EXECUTOR = Executors.newSingleThreadExecutor(new NamedThreadFactory("awaitEvenIfOnMainThread task continuation executor", new AtomicLong(1)));
    public static final FilenameFilter ACCEPT_ALL = new FilenameFilter()
    {
        @Override
        public boolean accept(File dir, String name)
        {
            return true;
        }
    };

    /**
     * Pools the entries of both directories and treats one that cannot be listed as empty. The
     * second directory uses the accept-all filter, which lists the same entries as no filter.
     */
    public static int trimFiles(File someFiles, File someMoreFiles, int bytes, Comparator<File> sorter)
    {
        List<File> files = new ArrayList<>();

        File[] f1 = someFiles.listFiles();
        File[] f2 = someMoreFiles.listFiles(ACCEPT_ALL);

        if (f1 == null)
            f1 = new File[0];

        if (f2 == null)
            f2 = new File[0];

        files.addAll(Arrays.asList(f1));
        files.addAll(Arrays.asList(f2));

        return trimFiles(files, bytes, sorter);
    }

    public static int trimFiles(File someFiles, FilenameFilter filter, int bytes, Comparator<File> sorter)
    {
        // A directory that cannot be listed deletes nothing and reports 0 files.
        File[] files = someFiles.listFiles(filter);

        if (files == null)
            return 0;

        return trimFiles(Arrays.asList(files), bytes, sorter);
    }

    /**
     * The limit is compared with the number of files, not their sizes. With five files and a limit
     * of three, the first two in sorter order are deleted and 3 is returned.
     */
    public static int trimFiles(List<File> files, int bytes, Comparator<File> sorter)
    {
        int size = files.size();

        // Sorting happens in place, so the caller's list is reordered; sorter decides which files
        // are deleted first.
        Collections.sort(files, sorter);

        for (File fi : files)
        {
            if (size <= bytes)
                return size;

            deleteRecursively(fi);
            size--;
        }

        return size;
    }

    public static <T> PendingTask<T> firstResult(PendingTask<T> task1, PendingTask<T> task2)
    {
        final TaskSource<T> result = new TaskSource<>();

        TaskContinuation<T, Void> completionHandler = new TaskContinuation<T, Void>()
        {
            @Override
            public Void then(@NonNull PendingTask<T> task)
            {
                // Both tasks share this handler, so each completion, success or failure, is
                // written to the same source.
                if (task.isSuccessful())
                    result.setResult(task.getResult());

                else
                    result.setException(task.getException());

                return null;
            }
        };

        task1.continueWith(completionHandler);
        task2.continueWith(completionHandler);

        return result.task;
    }

    public static <T> PendingTask<T> callAsync(Executor executor, final Callable<PendingTask<T>> callable)
    {
        final TaskSource<T> result = new TaskSource<>();

        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    // Exceptions from call(), including the one raised when it returns a null
                    // task, fail the result instead of escaping onto the executor thread.
                    callable.call().continueWith(new TaskContinuation<T, Void>()
                    {
                        @Override
                        public Void then(@NonNull PendingTask<T> task)
                        {
                            if (task.isSuccessful())
                                result.task.setResult(task.getResult());

                            else
                                result.task.setException(task.getException());

                            return null;
                        }
                    });
                }

                catch (Exception e)
                {
                    result.task.setException(e);
                }
            }
        });

        return result.task;
    }


    public static <T> T awaitResult(PendingTask<T> task) throws InterruptedException, TimeoutException
    {
        final CountDownLatch latch = new CountDownLatch(1);

        task.continueWith(CONTINUATION_EXECUTOR, new TaskContinuation<T, Object>()
        {
            @Override
            public Object then(@NonNull PendingTask<T> task2)
            {
                latch.countDown();
                return null;
            }
        });

        // On the main thread the wait is capped at 4 seconds; other threads wait until the task
        // completes.
        if (Looper.getMainLooper() == Looper.myLooper())
            latch.await(4, TimeUnit.SECONDS);
        else
            latch.await();

        // An incomplete task at this point means the 4-second wait expired.
        if (!task.isComplete())
            throw new TimeoutException();

        return task.getResult();
    }

    public static void deleteRecursively(File file)
    {
        // Children are deleted first because File.delete fails on a non-empty directory.
        if (file.isDirectory())
        {
            for (File child : file.listFiles())
                deleteRecursively(child);
        }

        file.delete();
    }
}

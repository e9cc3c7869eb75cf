package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Id of one piece of work for a location; nextId numbers them in the order they are made.
 */
public final class IdGenerator {
    private static final AtomicLong counter = new AtomicLong();

    public final TransactionKey key;
    public final long value;

    private IdGenerator(TransactionKey key, long value) {
        this.key = key;
        this.value = value;
    }

    public static IdGenerator nextId(TransactionKey key) {
        return new IdGenerator(key, counter.incrementAndGet());
    }

    @Override
    public String toString() {
        return key + "#" + value;
    }
}

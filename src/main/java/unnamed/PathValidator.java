package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Checks a value about to be written at a location: no more than 32 levels deep in all, and
 * no key holding . # $ [ ] or /.
 */
public final class PathValidator {
    public static final int MAX_DEPTH = 32;

    public final TransactionKey path;

    public PathValidator(TransactionKey path) {
        this.path = path;
    }

    public void validate(Object value) {
        int depth = 0;
        for (TransactionKey rest = path; !rest.isEmpty(); rest = rest.popFront()) {
            depth++;
        }
        check(value, depth);
    }

    private void check(Object value, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Path specified exceeds the maximum depth that can be written ("
                    + MAX_DEPTH + ") or object contains a cycle at " + path);
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (!key.startsWith(".") && key.matches(".*[.#$\\[\\]/].*")) {
                    throw new IllegalArgumentException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                check(entry.getValue(), depth + 1);
            }
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                check(item, depth + 1);
            }
        }
    }
}

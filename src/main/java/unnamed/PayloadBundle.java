/*
 * Immutable holder that pairs a list of keys with a list of values, plus one extra object.
 */
package unnamed;

import java.util.List;

public class PayloadBundle {
    public final List<String> keys;
    public final List<String> values;
    public final Object extra;

    public PayloadBundle(List<String> keys, List<String> values, Object extra) {
        this.keys = keys;
        this.values = values;
        this.extra = extra;
    }

}

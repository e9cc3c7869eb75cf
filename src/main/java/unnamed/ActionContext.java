package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The named values the steps of an action run hand to the steps after them.
 */
public class ActionContext {
    public final Map<String, Object> values = new HashMap<>();
}

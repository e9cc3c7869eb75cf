/*
 * Parses a JSON object for a given AppInfo into a TimedSpan.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {

    TimedSpan parse(AppInfo app, JSONObject json) throws JSONException;
}

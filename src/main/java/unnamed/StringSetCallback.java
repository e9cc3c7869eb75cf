/*
 * Callback that receives a set of strings through onValues.
 */
package unnamed;

import java.util.Set;

public interface StringSetCallback {
	void onValues(Set<String> result);
}

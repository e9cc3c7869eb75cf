/*
 * Looks up a result by statId and may return null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ItemLookup {
    @Nullable LookupResult find(String statId);
}

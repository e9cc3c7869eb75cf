package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestManager {
    /**
     * Held through weak keys, so a request no other code references can be collected and silently
     * drop out of this set.
     */
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());

    /**
     * Strong references, so requests placed here stay alive until removed.
     */
    public final List<Request> pendingRequests = new ArrayList<>();

    public boolean isPaused;

    /**
     * Removes a request from the tracked requests, clears it and optionally recycles it.
     *
     * @param request         the request to remove, or null
     * @param isNotCompleted  true to also recycle the request after clearing it
     * @return true if the request was null or was removed, false otherwise
     */
    public final boolean removeRequest(@Nullable Request request, boolean isNotCompleted) {
        // A null request has nothing to remove.
        if (request == null) {
            return true;
        }

        // Removal from both collections must run, so the pending list is checked even if the set
        // already had the request.
        boolean isOwnedByUs = requests.remove(request);
        // Both collections are always checked, so the pending list is evaluated first.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        // Clear and recycle only requests this manager tracked, so a foreign request is left
        // untouched and false is returned.
        if (isOwnedByUs) {
            request.clear();
            if (isNotCompleted) {
                request.recycle();
            }
        }
        return isOwnedByUs;
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}

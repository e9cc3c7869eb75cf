package unnamed;

import in.scv.lite.util.MaterialSearchView;

/**
 * The MaterialSearchView whose show animation is running.
 */
public class SearchHostImpl implements SearchHost {

    /**
     * The view whose show animation is running, reached through SearchHost.
     */
    public final MaterialSearchView searchView;

    public SearchHostImpl(MaterialSearchView searchView) {
        this.searchView = searchView;
    }
}

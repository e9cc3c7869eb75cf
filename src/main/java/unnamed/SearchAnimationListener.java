/*
 * Animator listener for a search view animation. Start and cancel throw NullPointerException when
 * no host was given; the end callback reads the search view's listener from the host and casts it
 * to AddPackActivity.SearchListener, throwing ClassCastException for any other listener type.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import in.scv.lite.AddPackActivity;
import in.scv.lite.util.MaterialSearchView;

public final class SearchAnimationListener extends AnimatorListenerAdapter {

    public final SearchHost host;
    public final View searchView;


    public SearchAnimationListener(SearchHost host, View searchView) {
        this.host = host;
        this.searchView = searchView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Fails fast when no host is attached.
        if ((SearchHostImpl) host == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // host must be a SearchHostImpl here, or this cast throws.
        final MaterialSearchView.SearchViewListener listener = ((SearchHostImpl) host).searchView.listener;
        if (listener != null) {
            // The cast only checks the listener's type; the result is not used.
            MaterialSearchView.SearchViewListener searchListener =
                    (AddPackActivity.SearchListener) listener;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if ((SearchHostImpl) host == null) {
            throw null;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}
}

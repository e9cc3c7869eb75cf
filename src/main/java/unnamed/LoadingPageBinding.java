/*
 * Binds a LoadingPage's errorLayer view so that a debounced tap calls AuthenticateUser on the
 * target. unbind clears the click listener and both references, and a second unbind throws.
 */
package unnamed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.LoadingPage;
import in.scv.lite.R;

/**
 * Wires the start screen's error layer: a tap retries the device authentication.
 */
public class LoadingPageBinding<T extends LoadingPage> implements Unbinder {
  public T target;

  public View errorLayerView;

  public LoadingPageBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView throws when the layout has no errorLayer, and the quoted text names the
    // bound method in that error.
    View view = finder.findRequiredView(source, R.id.errorLayer, "method 'AuthenticateUser'");
    errorLayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.AuthenticateUser();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    errorLayerView.setOnClickListener(null);
    errorLayerView = null;

    this.target = null;
  }
}

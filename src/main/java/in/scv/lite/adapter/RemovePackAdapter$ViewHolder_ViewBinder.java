package in.scv.lite.adapter;

import butterknife.Unbinder;

import unnamed.PackHolderUnbinder;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds the view fields of RemovePackAdapter.ViewHolder through a dedicated unbinder.
 */
public final class RemovePackAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final ViewFinder finder, final Object target, Object source) {
    RemovePackAdapter.ViewHolder holder = (RemovePackAdapter.ViewHolder) target;
    return new PackHolderUnbinder<>(holder, finder, source);
  }
}

/*
 * Supplies ButterKnife's binding step for RemovePackAdapter.ViewHolder: bind casts the target and
 * returns a new PackHolderUnbinder made from the holder, the finder and the source object.
 */
package in.scv.lite.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PackHolderUnbinder;

public final class RemovePackAdapter$ViewHolder_ViewBinder implements ViewBinder<RemovePackAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final RemovePackAdapter.ViewHolder target, Object source) {
    RemovePackAdapter.ViewHolder holder = (RemovePackAdapter.ViewHolder) target;
    return new PackHolderUnbinder<>(holder, finder, source);
  }
}

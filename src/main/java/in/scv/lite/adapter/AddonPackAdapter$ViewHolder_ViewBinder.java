/*
 * ButterKnife binder for AddonPackAdapter.ViewHolder: it builds a PackViewHolderBinding from the
 * holder, finder and source, and passes in Resources taken from the source's context.
 */
package in.scv.lite.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.PackViewHolderBinding;

public final class AddonPackAdapter$ViewHolder_ViewBinder implements ViewBinder<AddonPackAdapter.ViewHolder> {
  @Override
  public Unbinder bind(final Finder finder, final AddonPackAdapter.ViewHolder target, final Object source) {
    AddonPackAdapter.ViewHolder holder = (AddonPackAdapter.ViewHolder) target;
    // The returned binding is the Unbinder the caller keeps to release the bound views.
    return new PackViewHolderBinding<AddonPackAdapter.ViewHolder>(holder, finder, source, finder.getContext(source).getResources());
  }
}

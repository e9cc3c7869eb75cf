package in.scv.lite.adapter;

import butterknife.Unbinder;

import unnamed.PackViewHolderBinding;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

/**
 * Binds ViewHolder views. Resources come from the source view so the rupee string can be resolved.
 */
public final class AddonPackAdapter$ViewHolder_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final ViewFinder finder, final Object target, final Object source) {
    AddonPackAdapter.ViewHolder holder = (AddonPackAdapter.ViewHolder) target;
    return new PackViewHolderBinding<AddonPackAdapter.ViewHolder>(holder, finder, source, finder.find(source).getResources());
  }
}

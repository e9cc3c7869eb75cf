/*
 * Passes ButterKnife's bind call for a RegistrationActivity to a new RegistrationBinding built
 * from the activity, finder and source, and returns it as the Unbinder.
 */
package in.scv.lite;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.RegistrationBinding;

public final class RegistrationActivity_ViewBinder implements ViewBinder<RegistrationActivity> {
    @Override
    public Unbinder bind(Finder finder, RegistrationActivity target, Object source) {
        RegistrationActivity activity = (RegistrationActivity) target;
        return new RegistrationBinding(activity, finder, source);
    }
}

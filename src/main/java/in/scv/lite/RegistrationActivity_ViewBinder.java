package in.scv.lite;

import butterknife.Unbinder;

import unnamed.RegistrationBinding;
import unnamed.ViewBinder;
import unnamed.ViewFinder;

public final class RegistrationActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(ViewFinder finder, Object target, Object source) {
        RegistrationActivity activity = (RegistrationActivity) target;
        return new RegistrationBinding(activity, finder, source);
    }
}

/*
 * toString casts this to PendingItemImpl, so it works only for that subclass. It prints the
 * backend name, the priority and the extras as unwrapped Base64, or an empty string when extras
 * are null. newBuilder presets the default priority, so a caller can set just the backend name
 * before build.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.RestrictTo;

public abstract class PendingItem {

  /**
   * Creates a new builder with the default priority already set.
   */
  public static Builder newBuilder() {
    PendingItemImpl.Builder builder = new PendingItemImpl.Builder();
    builder.setPriority(Priority.DEFAULT);
    return builder;
  }

  @Override
  public final String toString() {
    PendingItemImpl impl = (PendingItemImpl) this;
    return String.format(
        "TransportContext(%s, %s, %s)",
        impl.backendName,
        impl.priority,
        impl.extras == null
            ? ""
            : Base64.encodeToString(impl.extras, Base64.NO_WRAP));
  }

  /** A builder for PendingItem. */
  public abstract static class Builder {
    public abstract Builder setBackendName(String name);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public abstract Builder setPriority(Priority value);

    public abstract PendingItem build();
  }
}

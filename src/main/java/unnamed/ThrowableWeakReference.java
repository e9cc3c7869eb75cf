/*
 * The hash code is the referent's identity hash, taken at construction, so it stays stable after
 * the referent is collected. Two references are equal only when both are exactly this class, their
 * hashes match and get() returns the same object. Once both are cleared, get() returns null for
 * each, so cleared references with equal hashes compare equal.
 */
package unnamed;

import java.lang.ref.WeakReference;

/**
 * A weak reference to a throwable that compares by the referent's identity.
 */
public final class ThrowableWeakReference extends WeakReference<Throwable> {

  public final int identityHash;

  public ThrowableWeakReference(Throwable target) {
    super(target, null);
    if (target == null) {
      throw new NullPointerException("The referent cannot be null");
    }
    identityHash = System.identityHashCode(target);
  }

  @Override public final boolean equals(Object o) {
    if ((o == null) || (o.getClass() != ThrowableWeakReference.class)) {
      return false;
    }
    if (this == o) {
      return true;
    }
    ThrowableWeakReference ref = (ThrowableWeakReference) o;
    return (this.identityHash == ref.identityHash) && (get() == ref.get());
  }

  @Override public final int hashCode() {
    return identityHash;
  }
}

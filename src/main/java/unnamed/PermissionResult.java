/*
 * Value object for the outcome of one permission request: the permission name, whether it was
 * granted and whether a rationale should be shown. Equality needs the exact same class and all
 * three fields equal, and name must be non-null because equals and hashCode call methods on it.
 */
package unnamed;

public class PermissionResult {
  public final String name;
  public final boolean granted;
  public final boolean shouldShowRationale;

  public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
    this.name = name;
    this.granted = granted;
    this.shouldShowRationale = shouldShowRationale;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means an instance of a subclass is never equal to a PermissionResult.
    if (o == null || PermissionResult.class != o.getClass()) return false;

    PermissionResult that = (PermissionResult) o;

    if (granted != that.granted) return false;
    if (shouldShowRationale != that.shouldShowRationale) return false;
    return name.equals(that.name);
  }

  @Override public int hashCode() {
    int result = name.hashCode();
    // For a name hash h that was granted with no rationale, the result is (31*h + 1)*31.
    result = 31 * result + (granted ? 1 : 0);
    result = 31 * result + (shouldShowRationale ? 1 : 0);
    return result;
  }

  @Override public String toString() {
    return new StringBuilder("Permission{name='").append(name).append('\'')
        .append(", granted=").append(granted)
        .append(", shouldShowRequestPermissionRationale=").append(shouldShowRationale)
        .append('}').toString();
  }
}

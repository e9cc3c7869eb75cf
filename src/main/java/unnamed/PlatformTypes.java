/*
 * Holds the Platform enum, which separates an unknown platform from Android.
 */
package unnamed;

public abstract class PlatformTypes {
  public enum Platform {
    UNKNOWN,
    ANDROID;

    private Platform() {}
  }
}

package unnamed;

/**
 * Detects whether the code runs on Android: the "libcore.io.Memory" class must be present
 * and Robolectric must not be.
 */
public final class PlatformDetector {

  public static final boolean robolectricPresent;
  public static final Class<?> libcoreMemoryClass;

  static {

    Class<?> clazz = null;
    // Throwable is caught so that linkage errors also count as the class being absent.
    try {
      clazz = Class.forName("libcore.io.Memory");
    } catch (Throwable ignore) {}
    libcoreMemoryClass = clazz;

    // clazz is reused. The catch resets it, so a found libcore class cannot make
    // robolectricPresent true.
    try {
      clazz = Class.forName("org.robolectric.Robolectric");
    } catch (Throwable ignore) {
      clazz = null;
    }
    robolectricPresent = clazz != null;
  }

  public static boolean isAndroid() {
    return libcoreMemoryClass != null && !robolectricPresent;
  }
}

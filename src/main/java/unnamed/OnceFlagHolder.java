/*
 * Base class giving subclasses an atomic started flag that begins false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OnceFlagHolder {

  public AtomicBoolean started = new AtomicBoolean(false);

}

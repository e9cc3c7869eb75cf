/*
 * Pairs an encoding name with a wrapper that may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamWrapper {
    String getEncoding();
    InputStream wrap(InputStream source) throws IOException;
}

/*
 * Holds a Handler bound to the main looper, so work can be posted to the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

  public final Handler handler;

  public MainThread() {
    Looper mainLooper = Looper.getMainLooper();
    this.handler = new Handler(mainLooper);
  }
}

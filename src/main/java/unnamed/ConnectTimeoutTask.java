package unnamed;

/**
 * Used on top of a connection for connect timeouts.
 *
 */
public class ConnectTimeoutTask implements Runnable {
  public ConnectTimeoutTask(Connection conn) {
    connection = conn;
  }

  /**
   * Fires on the timer; a connection already connected or aborted is left alone, so a late run is
   * harmless.
   */
  public void run() {
    // is it yet worth timing out?
    if (!connection.connected && !connection.aborted) {
      if (connection.logger.isEnabled()) {
        connection.logger.log("timed out on connect", null, new Object[0]);
      }

      ((Connection.ListenerWrapper) connection.listener).target.onTimeout();
    } // if not aborted
  } // run


  public final Connection connection;

} // class ConnectTimeoutTask

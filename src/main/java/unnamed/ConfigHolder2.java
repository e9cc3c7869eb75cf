package unnamed;

public class ConfigHolder2 {

  public final TransactionManager manager;
  public final TransactionKey key;

  /**
   * The parameter names are swapped in meaning: packageKey becomes manager and config becomes key.
   */
  public ConfigHolder2(TransactionManager packageKey, TransactionKey config) {
    this.manager = packageKey;
    this.key = config;
    // Reads the shared instance; the value is not kept.
    RequestSettings defaults = RequestSettings.INSTANCE;
  }
}

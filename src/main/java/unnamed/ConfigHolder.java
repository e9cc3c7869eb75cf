package unnamed;

/**
 * Keeps the options it is given; the reference is never reassigned.
 */
public class ConfigHolder {

  public final Requests.Options config;

  public ConfigHolder(final Requests.Options initialConfig) {
    config = initialConfig;
  }
}

/*
 * Holds a string key, a string value and a Metadata, each fixed once the constructor assigns it.
 */
package unnamed;

public class KeyValueMetadata {
  public final String key;
  public final String value;
  public final Metadata metadata;

  public KeyValueMetadata(String key, String value, Metadata metadata) {
    this.key = key;
    this.value = value;
    this.metadata = metadata;
  }
}

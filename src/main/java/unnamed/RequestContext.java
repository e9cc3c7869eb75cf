package unnamed;

/**
 * Pairs a TransactionKey with its RequestSettings, both fixed at construction.
 */
public class RequestContext {

  public final TransactionKey client;
  public final RequestSettings settings;

  public RequestContext(TransactionKey client, RequestSettings settings) {
    this.client = client;
    this.settings = settings;
  }

}

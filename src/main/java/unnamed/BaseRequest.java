package unnamed;

/**
 * A request of result type R. An API request goes through a client to an API (its client type
 * is C); an HTTP request goes to a url with a method, a token, a body and a tag.
 */
public abstract class BaseRequest<R, C> {
    public final ApiDescriptor<?> api;
    public final Client client;
    public final String url;
    public final String token;
    public final RequestBody body;
    public final HttpMethod method;
    public final String tag;

    /**
     * API form: url, token, body, method and tag stay null.
     */
    protected BaseRequest(ApiDescriptor<?> api, Client client) {
        this(api, client, null, null, null, null, null);
    }

    /**
     * HTTP form: api and client stay null.
     */
    protected BaseRequest(String url, String token, RequestBody body, HttpMethod method, String tag) {
        this(null, null, url, token, body, method, tag);
    }

    /**
     * Both public constructors lead here, so every field of the form not in use is null.
     */
    private BaseRequest(ApiDescriptor<?> api, Client client, String url, String token, RequestBody body, HttpMethod method, String tag) {
        this.api = api;
        this.client = client;
        this.url = url;
        this.token = token;
        this.body = body;
        this.method = method;
        this.tag = tag;
    }
}

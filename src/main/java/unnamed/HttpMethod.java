package unnamed;

/**
 * HTTP method a request is sent with.
 */
public enum HttpMethod {
    /**
     * Only these two methods are available to requests.
     */
    POST,
    PUT
}

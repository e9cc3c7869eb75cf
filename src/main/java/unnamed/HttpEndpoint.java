/*
 * Mutable endpoint of a secure flag, host and path, compared and hashed on all three.
 */
package unnamed;

public final class HttpEndpoint {

    public boolean secure;
    public String host;
    public String path;

    public HttpEndpoint() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || HttpEndpoint.class != obj.getClass())
            return false;
        HttpEndpoint endpoint = (HttpEndpoint)obj;
        if (secure != endpoint.secure)
            return false;
        // host and path must be set before equals or hashCode runs, since a null in either throws
        // NullPointerException.
        if (!host.equals(endpoint.host))
            return false;
        return path.equals(endpoint.path);
    }

    @Override
    public int hashCode() {
        return (host.hashCode() * 31 + (secure ? 1 : 0)) * 31 + path.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("http");
        sb.append(secure ? "s" : "");
        sb.append("://");
        sb.append(host);
        return sb.toString();
    }
}

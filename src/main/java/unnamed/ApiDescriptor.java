package unnamed;

/**
 * Describes an API: its name, the builder of its client and the key its client is found by.
 * O is the type of the options the API takes.
 */
public final class ApiDescriptor<O> {
    public final String name;
    public final ClientBuilder<?, O> clientBuilder;
    public final ClientKey<?> clientKey;

    /**
     * The type parameter C ties the builder and the key to the same client type, which the
     * wildcard fields no longer show.
     */
    public <C extends ApiClient> ApiDescriptor(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /**
     * A connected client of an API.
     */
    public interface ApiClient {
    }

    /**
     * Builds the clients of type C from options of type O.
     */
    public interface ClientBuilder<C extends ApiClient, O> {
    }

    /**
     * Finds the client of type C among the connected ones (compared by identity).
     */
    public static final class ClientKey<C extends ApiClient> {
    }

    /**
     * Options of an API.
     */
    public interface Options {

        /**
         * Options that may be left out.
         */
        interface Optional extends Options {
        }

        /**
         * An API that takes no options.
         */
        interface NoOptions extends Options {
        }
    }
}

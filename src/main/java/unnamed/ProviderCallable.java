/*
 * Binds a provider and a request so that Provider.fetch can run as a Callable; call returns
 * fetch's result unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ProviderCallable implements Callable {
    public final Provider provider;
    public final Request request;

    public ProviderCallable(Provider provider, Request request) {
        this.provider = provider;
        this.request = request;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        return Provider.fetch(this.provider, this.request);
    }
}

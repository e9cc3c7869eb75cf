/*
 * Abstract sink that subclasses implement to handle a reported Throwable.
 */
package unnamed;

public abstract class ErrorHandler {
    public abstract void handleError(Throwable throwable);
}

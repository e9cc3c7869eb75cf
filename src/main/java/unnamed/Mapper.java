/*
 * Declares a single generic method that turns one input value into a result.
 */
package unnamed;

public interface Mapper<T,U> {

    U apply(T t);
}

/*
 * Declares an empty generic callback type over R, with no methods.
 */
package unnamed;

public interface Callback2<R>
{
}

/*
 * Declares one query, isReady, that implementers answer with a boolean.
 */
package unnamed;

public interface FlagCheck {
	
	public boolean isReady();
}

/*
 * Contract for an object that supplies both a flag holder and a flag configuration.
 */
package unnamed;

public interface FlagSource {

    FlagHolder getFlags();

    FlagConfig getConfig();
}

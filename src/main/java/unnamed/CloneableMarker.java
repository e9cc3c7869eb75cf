/*
 * Marker type that joins Containable and Cloneable and declares nothing of its own.
 */
package unnamed;

public interface CloneableMarker extends Containable, Cloneable {}

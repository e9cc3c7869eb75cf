/*
 * Priority levels whose integer codes are assigned in PriorityMapping.
 */
package unnamed;

public enum Priority {
  DEFAULT,
  VERY_LOW,
  HIGHEST,
}

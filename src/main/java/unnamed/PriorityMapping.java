/*
 * Two-way mapping between Priority and integer codes, built once in a static block: the EnumMap is
 * filled by hand and the SparseArray is derived from it, so the two directions cannot disagree.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.EnumMap;

public final class PriorityMapping {
  public static EnumMap<Priority, Integer> priorityToValue = new EnumMap<>(Priority.class);
  public static SparseArray<Priority> valueToPriority = new SparseArray<>();

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);

    // A new Priority constant needs its own put above; without one, toValue throws for it and
    // fromValue cannot return it.
    for (Priority priority : priorityToValue.keySet()) {
      int value = priorityToValue.get(priority);
      valueToPriority.append(value, priority);
    }
  }

  @NonNull
  public static Priority fromValue(int intPriority) {
    Priority priority = valueToPriority.get(intPriority);
    if (priority != null) {
      return priority;
    }
    // For example, fromValue(5) throws, since only 0, 1 and 2 are mapped.
    throw new IllegalArgumentException(
      "Unknown Priority for value " + intPriority);
  }

  public static int toValue(@NonNull Priority priority) {
    Integer value = priorityToValue.get(priority);
    if (value != null) {
      return value;
    }
    throw new IllegalStateException(
      "PriorityMapping is missing known Priority value " + priority);
  }

}

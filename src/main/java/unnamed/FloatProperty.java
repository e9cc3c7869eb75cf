package unnamed;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
  public FloatProperty(String name) {
    super(Float.class, name);
  }

  /** A type-specific variant of {@link #set(Object, Object)} that takes an unboxed float. */
  public abstract void setFloatValue(T object, float value);

  /**
   * Unboxes the value, so passing null throws NullPointerException.
   */
  @Override
  public void set(T object, Float value) {
    setFloatValue(object, value);
  }
}

/*
 * Adapts android.util.Property to int values: set unboxes the Integer and forwards it, together
 * with the target, to the abstract setValue.
 */
package unnamed;

import android.util.Property;

public abstract class IntProperty<T> extends Property
{
    public IntProperty(final String s) {
        super((Class)Integer.class, s);
    }
    
    @Override
    public void set(final Object o, final Object n) {
        this.setValue((T)o, (Integer)n);
    }
    
    public abstract void setValue(final T p0, final int p1);
}

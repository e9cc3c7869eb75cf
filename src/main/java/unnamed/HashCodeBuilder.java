/*
 * Chains a hash across appends: each step multiplies by 31 and adds the value's hash (null gives
 * 0, true gives 1).
 */
package unnamed;

public class HashCodeBuilder {

    public int hash = 1;

    public HashCodeBuilder append(Object object) {
        hash = hash * 31 + (object == null ? 0 : object.hashCode());
        return this;
    }

    public final HashCodeBuilder append(boolean z) {
        hash = (hash * 31) + (z ? 1 : 0);
        return this;
    }


}

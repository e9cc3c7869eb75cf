/*
 * Immutable wrapper around a long tag number. Equality requires exactly the same class and the
 * same number. The hash folds the high 32 bits into the low ones, as Long.hashCode does.
 */
package unnamed;

public final class FieldTag {

    public final long tagNumber;

    public FieldTag(long tagNumber) {
        this.tagNumber = tagNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        return obj != null
                && FieldTag.class == obj.getClass()
                && tagNumber == ((FieldTag) obj).tagNumber;
    }

    @Override
    public int hashCode() {
        return (int) (tagNumber ^ (tagNumber >>> 32));
    }

    @Override
    public String toString() {
        return "Tag{tagNumber=" + tagNumber + '}';
    }
}

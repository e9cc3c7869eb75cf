/*
 * Hash key that pairs a class with a nullable flag; two keys are equal only when both the class
 * and the flag match, and the token argument is ignored.
 */
package unnamed;

public class ClassKey {
    public final Class<?> clazz;
    public final boolean nullable;

    public ClassKey(Class clazz, boolean nullable, ClassKeyToken token) {
        this.clazz = clazz;
        this.nullable = nullable;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ClassKey) && ((ClassKey) obj).clazz.equals(this.clazz) && ((ClassKey) obj).nullable == this.nullable;
    }

    @Override
    public int hashCode() {
        // The Boolean hashes differ for true and false, so the same class with different flags
        // yields different hash codes.
        return ((this.clazz.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.nullable).hashCode();
    }
}

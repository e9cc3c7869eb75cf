/*
 * Value object for an encoding name, where equality and hash code depend only on that name, so
 * instances with equal strings act as the same map key.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EncodingName
{
    public final String name;
    
    public EncodingName(@NonNull final String name) {
        // Rejecting null here keeps equals, hashCode and toString from ever meeting a null name,
        // since the field is final.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }
    
    @Override
    public boolean equals(@Nullable final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EncodingName)) {
            return false;
        }
        final EncodingName encoding = (EncodingName)o;
        return this.name.equals(encoding.name);
    }
    
    @Override
    public int hashCode() {
        // Mixes the name's hash with 1000003, so equal names still give equal hashes, as equals
        // requires.
        return 1000003 ^ this.name.hashCode();
    }
    
    @NonNull
    @Override
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}

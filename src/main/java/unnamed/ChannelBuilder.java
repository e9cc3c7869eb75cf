/*
 * Abstract builder whose setValue takes an int and returns a non-null builder.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class ChannelBuilder {

    public abstract static class Builder {
        @NonNull
        public abstract Builder setValue(int value);
    }
}

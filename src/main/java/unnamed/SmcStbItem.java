package unnamed;

/**
 * A smartcard or box in the operator's stock. A smartcard and a box with the same value are a
 * pair.
 */
public class SmcStbItem {
    public int index;
    public String text;
    /**
     * A smartcard and its paired box share this value.
     */
    public int value;
    public String type;

    /**
     * The spinners show the item by its text.
     */
    @Override
    public String toString() {
        return text;
    }
}

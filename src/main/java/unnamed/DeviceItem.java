package unnamed;

/**
 * One device (smartcard and box) of a customer, as listed by a search.
 */
public class DeviceItem {
    /**
     * The customer search fills only name and smcId; the rest stay null.
     */
    public String name;
    public String yellowCard;
    public String smcId;
    public String address;
    public String stbNumber;
}

package unnamed;

/**
 * A pack offered for a new activation, as listed by the pack lookup.
 */
public class PackInfo {
    public String packId;
    public String planId;
    public String subPlanId;
    /**
     * The amount is kept as text; nothing here parses it.
     */
    public String totalAmount;
    public String planName;
    public String priceId;
}

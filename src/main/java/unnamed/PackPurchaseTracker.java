package unnamed;

/**
 * Records each pack purchase sent to the server in the analytics log.
 */
public final class PackPurchaseTracker {

    public static void track(String subscriberId, String packs, String packType, String customerName, String amount) {
        // The argument order is type, subscriber, name, packs, amount, which differs from track's
        // parameters.
        ErrorLogger.logEvent("PACK_PURCHASE", packType, subscriberId, customerName, packs, amount);
    }
}

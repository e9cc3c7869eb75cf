package unnamed;

/**
 * Network a device is on: its type and, for mobile networks, the radio technology.
 */
public abstract class ConnectionInfo {

    /**
     * Declaration order sets ordinal(). Inserting or reordering constants changes any ordinal that
     * is stored or sent.
     */
    public enum NetworkType {
        MOBILE,
        WIFI,
        MOBILE_MMS,
        MOBILE_SUPL,
        MOBILE_DUN,
        MOBILE_HIPRI,
        WIMAX,
        BLUETOOTH,
        DUMMY,
        ETHERNET,
        MOBILE_FOTA,
        MOBILE_IMS,
        MOBILE_CBS,
        WIFI_P2P,
        MOBILE_IA,
        MOBILE_EMERGENCY,
        PROXY,
        VPN,
        NONE
    }

    /**
     * The same holds for the order of these subtypes.
     */
    public enum MobileSubtype {
        UNKNOWN_MOBILE_SUBTYPE,
        GPRS,
        EDGE,
        UMTS,
        CDMA,
        EVDO_0,
        EVDO_A,
        RTT,
        HSDPA,
        HSUPA,
        HSPA,
        IDEN,
        EVDO_B,
        LTE,
        EHRPD,
        HSPAP,
        GSM,
        TD_SCDMA,
        IWLAN,
        LTE_CA,
        COMBINED
    }
}

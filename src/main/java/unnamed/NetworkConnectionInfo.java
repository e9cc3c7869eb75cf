/*
 * Value object holding a network type and a mobile subtype, either of which may be null; equals,
 * hashCode and toString all derive from these two fields.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
  public final ConnectionInfo.NetworkType networkType;
  public final ConnectionInfo.MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(
      ConnectionInfo.NetworkType networkType, ConnectionInfo.MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConnectionInfo) {
      ConnectionInfo.NetworkType networkType1 = this.networkType;
      // A null field matches only a null field on the other object; otherwise equals of the field
      // type decides.
      if ((networkType1 == null ? ((NetworkConnectionInfo) o).networkType == null : networkType1.equals(((NetworkConnectionInfo) o).networkType))) {
        ConnectionInfo.MobileSubtype mobileSubtype1 = this.mobileSubtype;
        return mobileSubtype1 == null ? ((NetworkConnectionInfo) o).mobileSubtype == null : mobileSubtype1.equals(((NetworkConnectionInfo) o).mobileSubtype);
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    ConnectionInfo.NetworkType networkType1 = this.networkType;
    // A null field contributes 0, so when both fields are null the hash is 1000003 * 1000003 after
    // int overflow; a non-null subtype hash is XORed into that product.
    int h = ((networkType1 == null ? 0 : networkType1.hashCode()) ^ 1000003) * 1000003;
    ConnectionInfo.MobileSubtype mobileSubtype1 = this.mobileSubtype;
    return h ^ (mobileSubtype1 == null ? 0 : mobileSubtype1.hashCode());
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{networkType=" + networkType + ", mobileSubtype=" + mobileSubtype
        + "}";
  }

}

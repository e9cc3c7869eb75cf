/*
 * Value holder pairing a platform type with device info; equality, hashing and text output are all
 * derived from these two fields, so equal instances hash alike.
 */
package unnamed;

public final class ClientInfo extends PlatformTypes {

  public final PlatformTypes.Platform clientType;

  public final DeviceInfo androidClientInfo;

  public ClientInfo(PlatformTypes.Platform clientType, DeviceInfo androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfo) {
      ClientInfo that = (ClientInfo) o;
      // Each field is compared null-safely: two nulls match, and a null never equals a set value.
      return (this.clientType == null ? that.clientType == null : this.clientType.equals(that.clientType))
          && (this.androidClientInfo == null ? that.androidClientInfo == null : this.androidClientInfo.equals(that.androidClientInfo));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in
    // that field's hash, with a null adding 0, so it agrees with equals.
    int h = 1;
    h *= 1000003;
    h ^= (clientType == null) ? 0 : clientType.hashCode();
    h *= 1000003;
    h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType=" + clientType + ", "
        + "androidClientInfo=" + androidClientInfo
        + "}";
  }

}

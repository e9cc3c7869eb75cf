/*
 * Stores an add-on plan record as a row in an ActiveAndroid table and lets it pass between
 * components as a Parcelable. Twelve string columns are persisted. The selected flag is not a
 * column, so it exists only in memory and in parcels. writeToParcel and the Parcel constructor
 * must keep the same field order, because a Parcel is read back by position.
 */
package in.scv.lite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Addon")
public class Addon extends Model implements Parcelable {

    /**
     * The platform uses this to rebuild an Addon from a Parcel through the Parcel constructor, or
     * to allocate a typed array of Addon.
     */
    public static final Creator<Addon> CREATOR = new Creator<Addon>() {
        @Override
        public Addon createFromParcel(Parcel source) {
            return new Addon(source);
        }

        @Override
        public Addon[] newArray(int size) {
            return new Addon[size];
        }
    };
    @Column(name = "pl_id")
    public String planId;
    @Column(name = "pl_name")
    public String planName;
    @Column(name = "pl_type")
    public String planType;
    @Column(name = "pl_type_name")
    public String planTypeName;
    @Column(name = "pl_rate")
    public String planRate;
    @Column(name = "pl_channel")
    public String planChannel;
    @Column(name = "pl_Service")
    public String planService;
    @Column(name = "pl_genre")
    public String planGenre;
    @Column(name = "pl_broad")
    public String planBroadcast;
    @Column(name = "pl_grp")
    public String planGroup;
    @Column(name = "pl_channel_lst")
    public String planChannelList;
    @Column(name = "pl_val1")
    public String planValue1;
    /**
     * This field has no column annotation, so a row loaded back through ActiveAndroid starts with
     * it false.
     */
    public boolean selected = false;

    /**
     * ActiveAndroid needs a no-argument constructor to build the rows it loads.
     */
    public Addon() {

    }

    /**
     * Read order must match writeToParcel exactly: twelve strings, then the selected byte.
     */
    public Addon(Parcel in) {
        this.planId = in.readString();
        this.planName = in.readString();
        this.planType = in.readString();
        this.planTypeName = in.readString();
        this.planRate = in.readString();
        this.planChannel = in.readString();
        this.planService = in.readString();
        this.planGenre = in.readString();
        this.planBroadcast = in.readString();
        this.planGroup = in.readString();
        this.planChannelList = in.readString();
        this.planValue1 = in.readString();
        this.selected = in.readByte() != 0;
    }

    @Override
    public String toString() {
        // The display text is the group value, which is null when planGroup is unset.
        return planGroup;
    }

    @Override
    public int describeContents() {
        // Returns zero because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.planId);
        dest.writeString(this.planName);
        dest.writeString(this.planType);
        dest.writeString(this.planTypeName);
        dest.writeString(this.planRate);
        dest.writeString(this.planChannel);
        dest.writeString(this.planService);
        dest.writeString(this.planGenre);
        dest.writeString(this.planBroadcast);
        dest.writeString(this.planGroup);
        dest.writeString(this.planChannelList);
        dest.writeString(this.planValue1);
        // The boolean is written as one byte, 1 or 0, which the Parcel constructor turns back into
        // a boolean with != 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }
}

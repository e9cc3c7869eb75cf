/*
 * Stores a customer row in the ActiveAndroid Customer table and passes customers between
 * components as a Parcelable. The parcel carries only customerName and selected, so a customer
 * rebuilt from a Parcel has every other field null or 0. selected is not a column, so it exists
 * only in memory and in parcels.
 */
package in.scv.lite.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Customer")
public class Customer extends Model implements Parcelable {

    /**
     * Rebuilds customers from parcels through the private constructor and allocates typed arrays
     * for the platform.
     */
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel source) {
            return new Customer(source);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[ size ];
        }
    };
    @Column(name = "name")
    public String customerName;
    @Column(name = "due")
    public String dueAmount;
    @Column(name = "custId")
    public String customerId;
    @Column(name = "custInvID")
    public String customerInvoiceId;
    @Column(name = "custDesc")
    public String customerDescription;
    @Column(name = "plan_name")
    public String planName;
    @Column(name = "smc")
    public String smcNumber;
    @Column(name = "status")
    public String status;
    @Column(name = "custPos")
    public int customerPosition;
    @Column(name = "custAddr")
    public String customerAddress;
    @Column(name = "mrp")
    public String maxRetailPrice;
    @Column(name = "yellowCard")
    public String yellowCard;
    @Column(name = "remarks")
    public String remarks;
    /**
     * This field has no column annotation, so saving and loading through ActiveAndroid does not
     * keep it.
     */
    public boolean selected;

    public Customer() {
    }

    /**
     * Sets only the name, smcNumber and selected; every other field keeps its default until
     * assigned.
     */
    public Customer(String customerName, String smcNumber, boolean selected) {
        this.customerName = customerName;
        this.smcNumber = smcNumber;
        this.selected = selected;
    }

    /**
     * Private because only CREATOR calls it. It reads the name and then the selected byte, in the
     * same order writeToParcel writes them.
     */
    private Customer(Parcel in) {
        this.customerName = in.readString();
        this.selected = in.readByte() != 0;
    }

    @Override
    public String toString() {
        // Returns the name as display text, or null if the name is unset.
        return customerName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerName);
        // Encodes selected as one byte, 1 or 0, which the Parcel constructor decodes with != 0.
        dest.writeByte(this.selected ? ( byte ) 1 : ( byte ) 0);
    }
}

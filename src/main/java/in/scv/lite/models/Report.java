/*
 * Maps a report entry to the ActiveAndroid Report table: four text columns plus a long timestamp
 * stored in the timeStampDt column.
 */
package in.scv.lite.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Report")
public class Report extends Model {

    @Column(name = "type")
    public String type;

    @Column(name = "Desc")
    public String description;

    @Column(name = "Smc")
    public String smc;

    @Column(name = "Status")
    public String status;

    @Column(name = "timeStampDt")
    public long timeStamp;
}

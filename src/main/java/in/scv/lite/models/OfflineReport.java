/*
 * ActiveAndroid model for the OfflineReport table, one row per job. Every column, the counts and
 * the amount included, is stored as text.
 */
package in.scv.lite.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Stored bulk offline pay job (step 10 reply); the dates keep the server's "/Date(ms)/" text.
 */
@Table(name = "OfflineReport")
public class OfflineReport extends Model {

    @Column(name = "jobId")
    public String jobId;

    @Column(name = "status")
    public String status;

    @Column(name = "createdOn")
    public String createdOn;

    @Column(name = "scheduledOn")
    public String scheduledOn;

    /**
     * Counts are strings, so they must be parsed before adding or comparing: as text, "10" sorts
     * before "9".
     */
    @Column(name = "totalCount")
    public String totalCount;

    @Column(name = "successCount")
    public String successCount;

    @Column(name = "failedCount")
    public String failedCount;

    @Column(name = "invalidCount")
    public String invalidCount;

    @Column(name = "pendingCount")
    public String pendingCount;

    @Column(name = "totalAmount")
    public String totalAmount;
}

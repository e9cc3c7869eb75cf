/*
 * Maps a job record to the ActiveAndroid Job table with four string columns: description, smc,
 * status and amount, with the amount kept as text.
 */
package in.scv.lite.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Job")
public class Job extends Model {

    @Column(name = "jobDesc")
    public String jobDescription;

    @Column(name = "jobSmc")
    public String jobSmc;

    @Column(name = "jobStatus")
    public String jobStatus;

    @Column(name = "jobAmount")
    public String jobAmount;
}
